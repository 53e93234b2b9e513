package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.net.response.LoginResponse;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

/**
 * Repository for account login. One method covers every login type.
 */
public class LoginRepo {

    private static LoginRepo INSTANCE;

    /**
     * Lazily creates one shared instance and hands back the same object on each call.
     */
    public static LoginRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LoginRepo();
        }
        return INSTANCE;
    }

    /**
     * Fields that a given loginType does not use, such as vcode or pwd, are still forwarded
     * and may be null.
     */
    public LiveData<Resource<LoginResponse>> login(int loginType, String account, String vcode, String pwd, String source) {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().login(loginType, account, vcode, pwd, source));
    }
}
