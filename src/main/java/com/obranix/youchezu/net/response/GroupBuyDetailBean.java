/*
 * Full record of one group purchase: its timing, member counts, recharge pricing, the
 * participants' phone list and a nested Recharge plan. The outer bean is Serializable, so the
 * nested Recharge must also stay Serializable, or serializing the whole object fails.
 */
package com.obranix.youchezu.net.response;

import java.io.Serializable;
import java.util.List;

public class GroupBuyDetailBean implements Serializable {

    public String id;
    public String title;
    public String groupBuyingStatus;
    /**
     * endTime and startTime are longs here, unlike the string times in HomeDataBean.GroupBuying.
     */
    public long endTime;
    public String imprest;
    public String rechargeId;
    public String rechargePrice;
    public String rechargeDiscountPrice;
    public int rechargeOriginalCost;
    public long startTime;
    public String tuxedoStatus;
    public int maxMember;
    public int economyMoney;
    public int currentMember;
    public String rechargeStatus;
    public Recharge recharge;
    public List<String> accountMobileList;

    public static class Recharge implements Serializable {
        public long createTime;
        public long modifyTime;
        public String id;
        public String title;
        public String status;
        public String rechargeType;
        public String activityTag;
        public String monthAmount;
        public int rechargeCount;
        public double discount;
        public int discountAmount;
        public double originalDiscount;
        public int minAmount;
        public int maxAmount;
        public String canUseCoupon;
        public String couponFlag;
        public int months;

    }
}
