/*
 * Fetches member orders through the shared API service and returns them as LiveData of a Resource
 * holding a List. Access goes through one lazily created instance kept in a static field.
 */
package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.net.response.MemberOrderListResponse;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

import java.util.List;

public class MemberOrderListRepo {

    private static MemberOrderListRepo INSTANCE;

    public static MemberOrderListRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MemberOrderListRepo();
        }
        return INSTANCE;
    }

    /**
     * No page number or size is sent, so one call asks for the whole list in a single request.
     */
    public LiveData<Resource<List<MemberOrderListResponse>>> getMemberOrderList() {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().getMemberOrderList());
    }
}
