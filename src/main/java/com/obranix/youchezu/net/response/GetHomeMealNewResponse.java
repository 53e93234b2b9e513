/*
 * One plan entry where position is the only int; prices, discounts and month values all arrive as
 * strings.
 */
package com.obranix.youchezu.net.response;

public class GetHomeMealNewResponse {
    public String discount;
    public int position;
    public String months;
    public String discountedPrice;
    public String memberOrderInfo;
    public String monthSspread;
    public String economyMoney;
    public String monthly;
    public String id;
}
