/*
 * Exposes the system notice request as observable state. getSystemCommunique() takes the call from
 * the shared API service, and ResourceConvertUtils turns it into LiveData of a Resource holding
 * the response.
 */
package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.net.response.SystemCommuniqueResponse;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

/**
 * 系统公告
 */
public class SystemCommuniqueRepo {

    private static SystemCommuniqueRepo INSTANCE;

    /**
     * Builds the cached instance once and returns it unchanged on every later call.
     */
    public static SystemCommuniqueRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SystemCommuniqueRepo();
        }
        return INSTANCE;
    }

    public LiveData<Resource<SystemCommuniqueResponse>> getSystemCommunique() {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().getSystemCommunique());
    }

}
