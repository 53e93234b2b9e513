/*
 * Submits a meal payment with six values through the shared API service. The untyped result comes
 * back as LiveData of a Resource, from one lazily created instance.
 */
package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

public class PayMoneyMealRepo {

    private static PayMoneyMealRepo INSTANCE;

    public static PayMoneyMealRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PayMoneyMealRepo();
        }
        return INSTANCE;
    }

    /**
     * Arguments go to the service in this exact order. monthly is the only int, so a reordering
     * among the five Strings would still compile.
     */
    public LiveData<Resource<Object>> payMoneyMeal(String rechargeId, String totalPayment, int monthly, String accountOilCardId, String accountCouponId, String payType) {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().payMoneyMeal(rechargeId, totalPayment, monthly, accountOilCardId, accountCouponId, payType));
    }
}
