/*
 * Uploads a profile picture. setUserHead forwards the caller-built OkHttp request body to the
 * shared API service and returns the call wrapped as LiveData of a Resource with an untyped
 * result.
 */
package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

import okhttp3.RequestBody;

/**
 * 设置头像
 */
public class UserHeadRepo {
    private static UserHeadRepo INSTANCE;

    public static UserHeadRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UserHeadRepo();
        }
        return INSTANCE;
    }

    /**
     * The caller sets the body's content type and encoding; nothing here inspects them.
     */
    public LiveData<Resource<Object>> setUserHead(RequestBody body) {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().setUserHead(body));
    }

}
