/*
 * Fetches a list of orders filtered by a state string, choosing one of two endpoint paths by a
 * numeric type. Both paths are joined onto the base from Constants.apiUrl and sent through
 * getOrderInfoOld. The result comes back as LiveData of a Resource holding a List.
 */
package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.net.Constants;
import com.obranix.youchezu.net.response.GetOrderInfoResponse;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

import java.util.List;

public class OrderInfoRepo {

    private static OrderInfoRepo INSTANCE;

    public static OrderInfoRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new OrderInfoRepo();
        }
        return INSTANCE;
    }

    public LiveData<Resource<List<GetOrderInfoResponse>>> getOrderInfo(int type, String stateType) {
        // Only type 1 selects the oilcard order path. Every other value, such as 0 or 3, uses the
        // cost order path.
        if (type == 1) {
            // stateType is forwarded unchanged. Only the URL differs between the two branches.
            return ResourceConvertUtils.convertResource(ApiServiceFac.get().getOrderInfoOld(Constants.apiUrl("https://api.fuelapp.example/api/") + "order/account/oilcard/order", stateType));
        } else {
            return ResourceConvertUtils.convertResource(ApiServiceFac.get().getOrderInfoOld(Constants.apiUrl("https://api.fuelapp.example/api/") + "order/account/cost/order", stateType));
        }
    }
}
