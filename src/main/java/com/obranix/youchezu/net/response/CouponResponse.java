/*
 * Wraps a list of coupon rows, each holding amounts, limits and ids, mostly as strings.
 */
package com.obranix.youchezu.net.response;

import java.util.List;

public class CouponResponse {
    public List<Rows> rows;

    /**
     * Static nested, so Rows can be built without a CouponResponse instance.
     */
    public static class Rows {
        public String amount;
        public String minAmount;
        public int onlyFirst;
        public String useType;
        public String days;
        public String rechargeId;
        public int monthlyRefuelingAmount;
        public String id;
    }
}
