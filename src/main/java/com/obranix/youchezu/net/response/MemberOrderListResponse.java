package com.obranix.youchezu.net.response;

import java.io.Serializable;

/**
 * One membership purchase; travels to the detail screen as a Serializable extra.
 */
public class MemberOrderListResponse implements Serializable {
    /**
     * Every field must stay Serializable, or passing this object as an extra fails.
     */
    public String id;
    public String payMoney;
    /**
     * "1" WeChat, otherwise Alipay.
     */
    public String payType;
    /**
     * Epoch milliseconds.
     */
    public long payTime;

    public String getPayMoney() {
        return payMoney;
    }

    public String getPayType() {
        return payType;
    }

    public long getPayTime() {
        return payTime;
    }
}
