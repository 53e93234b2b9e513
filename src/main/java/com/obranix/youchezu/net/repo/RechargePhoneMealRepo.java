package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

/**
 * Repository for phone meal recharge.
 */
public class RechargePhoneMealRepo {

    private static RechargePhoneMealRepo INSTANCE;

    /**
     * Only the first call allocates; every later call reuses that instance.
     */
    public static RechargePhoneMealRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RechargePhoneMealRepo();
        }
        return INSTANCE;
    }

    /**
     * Arguments are forwarded unchanged and in order. Five of the six are Strings, so the compiler
     * cannot detect a reordering among them.
     */
    public LiveData<Resource<Object>> rechargePhoneMeal(String rechargeId, String totalPayment, int monthly, String mobile, String accountCouponId, String payType) {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().rechargePhoneMeal(rechargeId, totalPayment, monthly, mobile, accountCouponId, payType));
    }
}
