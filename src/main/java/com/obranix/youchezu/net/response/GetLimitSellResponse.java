/*
 * One sale item with sales, price, cover, id and title, all text.
 */
package com.obranix.youchezu.net.response;

public class GetLimitSellResponse {
    public String sales;
    public String price;
    public String cover;
    public String id;
    public String title;
}
