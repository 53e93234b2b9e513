/*
 * Wraps a list of plan rows. The rows are Serializable so one can be passed on alone, though the
 * outer class is not.
 */
package com.obranix.youchezu.net.response;

import java.io.Serializable;
import java.util.List;

public class PayMealResponse {
    public List<Rows> rows;

    public class Rows implements Serializable {
        /**
         * Boxed Doubles stay null when the JSON omits them, and unboxing such a value throws.
         */
        public Double discount;
        public String months;
        public int rechargeCount;
        public String id;
        public String title;
        public int monthAmount;
        public Double originalDiscount;
        public String sold;
        public String activityTag;
        public Double discountAmount;
        public String couponFlag;
    }
}
