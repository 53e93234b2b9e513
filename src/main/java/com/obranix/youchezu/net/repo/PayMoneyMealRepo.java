package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

/**
 * Repository that pays for a money meal.
 */
public class PayMoneyMealRepo {

    private static PayMoneyMealRepo INSTANCE;

    /**
     * Creates the instance once and returns it on every later call.
     */
    public static PayMoneyMealRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PayMoneyMealRepo();
        }
        return INSTANCE;
    }

    /**
     * The argument order must match the service method exactly, since several adjacent parameters
     * are Strings and a swap would still compile.
     */
    public LiveData<Resource<Object>> payMoneyMeal(String mobile, String accessToken, int id, String cardCode, String address, String payType) {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().payMoneyMeal(mobile, accessToken, id, cardCode, address, payType));
    }
}
