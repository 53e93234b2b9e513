package com.obranix.youchezu.net.response;

import java.util.List;

/**
 * Hot packages of the home page and the membership offer.
 */
public class HomeMealBean {
    /**
     * This is null when the response omits the list, so check before iterating.
     */
    public List<TimeLimitBean> timeLimit;
    public MemberInfoBean memberInfo;

    public static class TimeLimitBean {
        public String id;
        public String title;
        /**
         * Monthly amount in yuan.
         */
        public String amount;
        public String discount;
        public String originalDiscount;
        public String economyMoney;
    }

    public static class MemberInfoBean {
        /**
         * "Y" when the membership can be taken for free.
         */
        private String freeToReceive;

        /**
         * Compare with "Y". Null or any other value means it is not free.
         */
        public String getFreeToReceive() {
            return freeToReceive;
        }
    }
}
