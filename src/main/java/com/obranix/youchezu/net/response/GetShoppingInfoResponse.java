/*
 * One product summary with sales, id, cover, price and title, all strings.
 */
package com.obranix.youchezu.net.response;

public class GetShoppingInfoResponse {
    public String sales;
    public String id;
    public String cover;
    public String price;
    public String title;
}
