/*
 * Coupon record with use type, amount and expiry as text, and four int values for conditions,
 * money and months.
 */
package com.obranix.youchezu.net.response;

public class GetCouponNumResponse {

    public String useType;
    public String amount;
    public String overdueTime;
    public int conditionValue;
    public int moneyValue;
    public int monthValue;
    public int monthMoneyValue;
    public String id;
}
