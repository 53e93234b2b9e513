package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

/**
 * Repository that looks up the most recent unpaid recharge order of a user.
 */
public class LastUnPayRechargeOrderRepo {

    private static LastUnPayRechargeOrderRepo INSTANCE;

    /**
     * The first call builds the instance; every later call returns that same one.
     */
    public static LastUnPayRechargeOrderRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LastUnPayRechargeOrderRepo();
        }
        return INSTANCE;
    }

    /**
     * pageType is passed through unchanged, so a null or empty value reaches the service as is.
     */
    public LiveData<Resource<LastUnPayRechargeOrderResponse>> getLastUnPayRechargeOrder(String pageType) {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().getLastUnPayRechargeOrder(pageType));
    }
}
