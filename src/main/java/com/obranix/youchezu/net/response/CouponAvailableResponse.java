/*
 * Holder for one available coupon, with onlyFirst as an int and every other field as a String.
 */
package com.obranix.youchezu.net.response;

public class CouponAvailableResponse {
    public String amount;
    public String minAmount;
    public String useType;
    public String days;
    public String id;
    public int onlyFirst;
    public String conditions;
    public String overdueTime;
}
