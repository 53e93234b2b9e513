/*
 * Submits a direct phone recharge with five string values through the shared API service. The
 * untyped result comes back as LiveData of a Resource, from one lazily created instance.
 */
package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

public class RechargePhoneDirectRepo {

    private static RechargePhoneDirectRepo INSTANCE;

    public static RechargePhoneDirectRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RechargePhoneDirectRepo();
        }
        return INSTANCE;
    }


    /**
     * All five parameters are Strings passed by position. mobile sits third, the place where
     * PayMoneyRepo sends an oil card id, so the order must match the service signature.
     */
    public LiveData<Resource<Object>> rechargePhoneDirect(String qbId, String totalPayment, String mobile, String accountCouponId, String payType) {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().rechargePhoneDirect(qbId, totalPayment, mobile, accountCouponId, payType));
    }


}
