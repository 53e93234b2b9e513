/*
 * Order summary with id, title, time and total as text, and an int orderType.
 */
package com.obranix.youchezu.net.response;

public class GetOrderInfoResponse {
    public String id;
    public String title;
    public String placeOrderTime;
    public String totalPayment;
    public int orderType;
}
