package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.net.response.RegisterResponse;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

/**
 * 用户模块
 */
public class UserRepo {
    /**
     * Shared instance, created on the first call to newInstance and reused after that.
     */
    private static UserRepo INSTANCE;

    /**
     * Returns the shared repository, creating it on the first call.
     */
    public static UserRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UserRepo();
        }
        return INSTANCE;
    }

    /**
     * Registers with phone and code plus the password, source and invite code, passed in this
     * order.
     */
    public LiveData<Resource<RegisterResponse>> register(String phone, String code, String pwd, String source, String invitedCode) {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().register(phone, code, pwd, source, invitedCode));
    }

}
