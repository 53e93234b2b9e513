/*
 * Empty response type with no fields to carry returned data.
 */
package com.obranix.youchezu.net.response;

public class DeleteOrderResponse {
}
