/*
 * One order row with title, times, cover, id and amounts as strings, and an int orderType.
 */
package com.obranix.youchezu.net.response;

public class OrderListResponse {
    public String title;
    public String placeOrderTime;
    public String cover;
    public int orderType;
    public String id;
    public String payAmount;
    public String totalPayment;
    public String createTime;
}
