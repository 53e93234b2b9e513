/*
 * Requests oil information for a province through the shared API service and returns it as
 * LiveData of a Resource wrapping GetOilInfoResponse. Callers use one lazily created instance.
 */
package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.net.response.GetOilInfoResponse;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

public class OilInfoRepo {

    private static OilInfoRepo INSTANCE;

    public static OilInfoRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new OilInfoRepo();
        }
        return INSTANCE;
    }

    /**
     * province is forwarded unchanged, so a null or empty value is not caught here.
     */
    public LiveData<Resource<GetOilInfoResponse>> getOilInfo(String province) {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().getOilInfo(province));
    }
}
