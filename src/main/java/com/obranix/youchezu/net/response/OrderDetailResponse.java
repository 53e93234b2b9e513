/*
 * Order detail with order number, payment, card, coupon and discount strings, plus a plan list of
 * scheduled top-ups.
 */
package com.obranix.youchezu.net.response;

import java.util.List;

public class OrderDetailResponse {

    public String orderNo;
    public String payTime;
    public String payMethod;
    public String payAmount;
    public String orderContent;
    public String cardType;
    public String cardNo;
    public String useCoupons;
    public String accountMemberDiscount;
    public String rechargeType;
    public String planNum;
    public String monthTopUp;
    public List<Plan> plan;

    /**
     * One plan step: serial, time and amount as strings, and state as an int.
     */
    public class Plan {
        public String serial;
        public int state;
        public String topUpTime;
        public String topUpAmount;
    }
}
