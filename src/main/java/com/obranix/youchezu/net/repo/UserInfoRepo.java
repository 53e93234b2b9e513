/*
 * Loads the user's profile data. getUserInfo takes the call from the shared API service, and
 * ResourceConvertUtils wraps it as LiveData of a Resource holding UserInfoResponse for the caller
 * to observe.
 */
package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.net.response.UserInfoResponse;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

/**
 * 获取个人信息
 */
public class UserInfoRepo {
    private static UserInfoRepo INSTANCE;

    /**
     * Stores one instance in a static field and returns it on every later call.
     */
    public static UserInfoRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UserInfoRepo();
        }
        return INSTANCE;
    }

    public LiveData<Resource<UserInfoResponse>> getUserInfo() {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().getUserInfo());
    }

}
