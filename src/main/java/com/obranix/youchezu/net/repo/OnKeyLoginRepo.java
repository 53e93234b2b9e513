/*
 * Logs in with a single token and a source string through the shared API service. The result comes
 * back as LiveData of a Resource holding a LoginResponse, the same result type that LoginRepo's
 * login uses, from one lazily created instance.
 */
package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.net.response.LoginResponse;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

public class OnKeyLoginRepo {

    private static OnKeyLoginRepo INSTANCE;

    public static OnKeyLoginRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new OnKeyLoginRepo();
        }
        return INSTANCE;
    }

    /**
     * Both token and source are required by the service call and are forwarded unchanged.
     */
    public LiveData<Resource<LoginResponse>> onKeyLogin(String token, String source) {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().onKeyLogin(token, source));
    }
}
