/*
 * Submits a password change, old password then new, through the shared API service. The untyped
 * result comes back as LiveData of a Resource, from one lazily created instance.
 */
package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

public class MobilePwdRepo {

    private static MobilePwdRepo INSTANCE;

    public static MobilePwdRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MobilePwdRepo();
        }
        return INSTANCE;
    }

    /**
     * oldPass and newPass are both Strings passed by position, so reversing them still compiles.
     */
    public LiveData<Resource<Object>> mobilePwd(String oldPass, String newPass) {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().mobilePwd(oldPass, newPass));
    }
}
