/*
 * Home screen data parsed into one tree. It has single objects for a popup window, three
 * advertising slots, an exclusive offer, a coupon, a group purchase and an old-user recharge
 * offer, plus lists of seckill and time-limited offers. Every nested class implements
 * Serializable, which Java serialization of the whole tree needs; adding a field of a
 * non-Serializable type would make that fail.
 */
package com.obranix.youchezu.net.response;

import java.io.Serializable;
import java.util.List;

public class HomeDataBean implements Serializable {

    public WindowBean window;
    public AdvertisingOneBean advertisingOne;
    public AdvertisingTwoBean advertisingTwo;
    public AdvertisingThree advertisingThree;
    public ExclusiveBean exclusive;
    public CouponBean coupon;
    public GroupBuying groupBuying;//拼团
    /**
     * Reuses ExclusiveBean, so this offer parses with the same field names and types as exclusive.
     */
    public ExclusiveBean oldUserRecharge;
    public List<SeckillBean> seckill;
    public List<TimeLimitBean> timeLimit;

    /**
     * The window times are longs and id, category and sort are ints, while the two advertising
     * beans hold the same names as strings; changing a field between these types changes which
     * JSON values parse.
     */
    public static class WindowBean implements Serializable {
        public long createTime;
        public int id;
        public int category;
        public int sort;
        public String remark;
        public long beginTime;
        public long endTime;
        public String imgPath;
        public String urlPath;


    }

    /**
     * Every field here is a String, including member counts and times, so callers must parse them
     * before any arithmetic.
     */
    public static class GroupBuying implements Serializable {
        public String createTime;
        public String endTime;
        public String groupBuyingStatus;
        public String currentMember;
        public String id;
        public String imprest;
        public String deleteFlag;
        public String title;
        public String rechargeId;
        public String rechargeOriginalCost;
        public String startTime;
        public String updateTime;
        public String maxMember;
        public String rechargeDiscountPrice;
        public String monthAmount;
    }

    public static class AdvertisingOneBean implements Serializable {

        public String createTime;
        public String id;
        public String imgPath;
        public String category;
        public String urlPath;
        public String sort;
        public String remark;
        public String beginTime;
        public String endTime;
    }

    public static class AdvertisingTwoBean implements Serializable {
        public String createTime;
        public String id;
        public String imgPath;
        public String category;
        public String urlPath;
        public String sort;
        public String remark;
        public String beginTime;
        public String endTime;
    }

    /**
     * Carries only the image path and target URL, unlike the other two advertising beans.
     */
    public static class AdvertisingThree implements Serializable {
        public String imgPath;
        public String urlPath;

    }

    /**
     * rechargeCount and months are ints; the prices and discounts stay as strings.
     */
    public static class ExclusiveBean implements Serializable {

        public int rechargeCount;
        public String activityTag;
        public String canUseCoupon;
        public String discount;
        public String discountAmount;
        public String id;
        public String monthAmount;
        public int months;
        public String originalCost;
        public String originalDiscount;
        public String purchasedFlag;
        public String rechargeType;
        public String shaJia;
        public String status;
        public String title;
        public String oilCostTotal;
    }

    public static class CouponBean implements Serializable {
        public String title;
        public String skipUrl;
        public String amount;
        public String accountGetStatus;
    }

    /**
     * Has the same fields as ExclusiveBean minus purchasedFlag and oilCostTotal, but months is a
     * String here.
     */
    public static class SeckillBean implements Serializable {
        public String activityTag;
        public String canUseCoupon;
        public String discount;
        public String discountAmount;
        public String id;
        public String monthAmount;
        public String months;
        public String originalCost;
        public String originalDiscount;
        public int rechargeCount;
        public String rechargeType;
        public String shaJia;
        public String status;
        public String title;
    }

    /**
     * remainingTime is the only long; every other field, including rechargeCount, is a String.
     */
    public static class TimeLimitBean implements Serializable {

        public String rechargeType;
        public String amount;
        public String title;
        public String months;
        public String activityTag;
        public String discount;
        public String id;
        public String rechargeCount;
        public String originalDiscount;
        public long remainingTime;
        public String canUseCoupon;
        public String economyMoney;
        public String status;
    }
}
