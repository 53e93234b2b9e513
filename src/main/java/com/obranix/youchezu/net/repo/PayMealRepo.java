/*
 * Requests one page of meal data through the shared API service and returns it as LiveData of a
 * Resource wrapping PayMealResponse. Callers use one lazily created instance.
 */
package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.net.response.PayMealResponse;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

public class PayMealRepo {

    private static PayMealRepo INSTANCE;

    public static PayMealRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PayMealRepo();
        }
        return INSTANCE;
    }

    /**
     * pageNum and pageSize are both ints passed by position, and neither range is checked here.
     */
    public LiveData<Resource<PayMealResponse>> payMeal(int pageNum, int pageSize) {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().payMeal(pageNum, pageSize));
    }
}
