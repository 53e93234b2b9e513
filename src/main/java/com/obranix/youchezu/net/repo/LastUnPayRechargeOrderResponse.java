/*
 * Carries one public id string, the type that LastUnPayRechargeOrderRepo's request result is
 * converted into.
 */
package com.obranix.youchezu.net.repo;

public class LastUnPayRechargeOrderResponse {
    public String id;

}
