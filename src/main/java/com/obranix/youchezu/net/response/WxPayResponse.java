package com.obranix.youchezu.net.response;

/**
 * The order fields a WeChat PayReq needs.
 */
public class WxPayResponse {
    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * This carries PayReq's package value. The name differs because package is a Java keyword.
     */
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
