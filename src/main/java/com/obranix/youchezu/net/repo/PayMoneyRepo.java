/*
 * Submits a payment of five string values through the shared API service. The untyped result comes
 * back as LiveData of a Resource, from one lazily created instance.
 */
package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

public class PayMoneyRepo {

    private static PayMoneyRepo INSTANCE;

    public static PayMoneyRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PayMoneyRepo();
        }
        return INSTANCE;
    }

    /**
     * All five parameters are Strings passed by position, so the compiler cannot catch two of them
     * being swapped.
     */
    public LiveData<Resource<Object>> payMoney(String qbId, String totalPayment, String accountOilCardId, String accountCouponId, String payType) {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().payMoney(qbId, totalPayment, accountOilCardId, accountCouponId, payType));
    }
}
