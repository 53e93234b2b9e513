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
     * Both mobile and phone are sent, as two separate values. Keep their positions distinct,
     * because both are Strings.
     */
    public LiveData<Resource<Object>> rechargePhoneMeal(String mobile, String accessToken, int id, String phone, String cardCode, String payType) {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().rechargePhoneMeal(mobile, accessToken, id, phone, cardCode, payType));
    }
}
