/*
 * Holds an id plus needed and original amounts as boxed Doubles, which may be null.
 */
package com.obranix.youchezu.net.response;

public class DirectPayResponse {
    public String id;
    public Double needMoney;
    public Double originalMoney;
}
