/*
 * Holds four string fields: ninety_eight, zero, ninety_two and ninety_five.
 */
package com.obranix.youchezu.net.response;

public class GetOilInfoResponse {
    public String ninety_eight;
    public String zero;
    public String ninety_two;
    public String ninety_five;
}
