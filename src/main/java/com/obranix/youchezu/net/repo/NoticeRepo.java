/*
 * Fetches notices through the shared API service and returns them as LiveData of a Resource
 * holding a List of NoticeResponse. Access goes through one instance stored in a static field.
 */
package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.net.response.NoticeResponse;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

import java.util.List;

public class NoticeRepo {

    private static NoticeRepo INSTANCE;

    public static NoticeRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new NoticeRepo();
        }
        return INSTANCE;
    }

    /**
     * The request takes no paging or filter arguments.
     */
    public LiveData<Resource<List<NoticeResponse>>> notice() {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().notice());
    }
}
