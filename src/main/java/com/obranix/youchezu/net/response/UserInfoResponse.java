/*
 * Profile data with nickname, head, member, mobile, money and count fields, all kept as strings.
 */
package com.obranix.youchezu.net.response;

public class UserInfoResponse {

    public String nickname;
    public String head;
    public String accountMember;
    public String mobile;
    public String money;
    public String couponCount;
    public String oilCardCount;
    public String recentTopUpAmount;
}
