package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

/**
 * Repository that confirms an order identified by orderId.
 */
public class OrderConfrimRepo {

    private static OrderConfrimRepo INSTANCE;

    /**
     * Returns the shared instance, building it only the first time.
     */
    public static OrderConfrimRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new OrderConfrimRepo();
        }
        return INSTANCE;
    }

    /**
     * The order type is sent together with orderId.
     */
    public LiveData<Resource<Object>> orderConfrim(String type, String orderId) {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().orderConfrim(type, orderId));
    }
}
