/*
 * List item for a group purchase: id, title, status and imprest strings plus a long paymentTime.
 */
package com.obranix.youchezu.net.response;

import java.io.Serializable;

public class GroupBuyListBean implements Serializable{

    public String id;
    public String title;
    public String groupBuyingStatus;
    public String imprest;
    public long paymentTime;
}
