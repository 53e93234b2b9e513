package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

/**
 * Repository that pays for a shopping order.
 */
public class ShoppingPayRepo {

    private static ShoppingPayRepo INSTANCE;

    /**
     * Returns the shared instance, creating it lazily on first use.
     */
    public static ShoppingPayRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ShoppingPayRepo();
        }
        return INSTANCE;
    }

    /**
     * The order is identified by giId. addressId and payType go with it in the same request.
     */
    public LiveData<Resource<Object>> shoppingPay(String giId, String addressId, String payType) {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().shoppingPay(giId, addressId, payType));
    }
}
