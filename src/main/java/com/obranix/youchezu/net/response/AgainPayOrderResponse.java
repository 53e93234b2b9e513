/*
 * Empty response type with no fields, so no returned data is kept.
 */
package com.obranix.youchezu.net.response;

public class AgainPayOrderResponse {
}
