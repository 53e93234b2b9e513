/*
 * Fetches the details of one order, picking between two endpoint paths by a numeric type. Each
 * path is joined onto the base returned by Constants.apiUrl and passed to the service together
 * with orderId and orderType. The result comes back as LiveData of a Resource wrapping
 * OrderDetailResponse.
 */
package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.net.Constants;
import com.obranix.youchezu.net.response.OrderDetailResponse;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

public class OrderDetailRepo {

    private static OrderDetailRepo INSTANCE;

    public static OrderDetailRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new OrderDetailRepo();
        }
        return INSTANCE;
    }

    public LiveData<Resource<OrderDetailResponse>> getOrderInfoDetail(int type, String orderId, String orderType) {
        // Only type 1 selects the oilcard details path. Any other value, for example 0, 2 or -1,
        // falls through to the cost details path.
        if (type == 1) {
            // The endpoint string is the Constants.apiUrl result concatenated with the path.
            // orderId and orderType are forwarded unchanged in both branches.
            return ResourceConvertUtils.convertResource(ApiServiceFac.get().getOrderInfoDetail(Constants.apiUrl("https://api.fuelapp.example/api/") + "order/account/oilcard/order/details", orderId, orderType));
        } else {
            return ResourceConvertUtils.convertResource(ApiServiceFac.get().getOrderInfoDetail(Constants.apiUrl("https://api.fuelapp.example/api/") + "order/account/cost/order/details", orderId, orderType));
        }
    }
}
