/*
 * Holds two string fields, petrochina and sinopec, read from the response.
 */
package com.obranix.youchezu.net.response;

public class GetCardNumResponse {
    public String petrochina;
    public String sinopec;
}
