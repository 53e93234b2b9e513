/*
 * Sends a phone number change, together with a code, through the shared API service. The untyped
 * result comes back as LiveData of a Resource, from a single lazily created instance.
 */
package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

public class MobilePhoneRepo {

    private static MobilePhoneRepo INSTANCE;

    public static MobilePhoneRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MobilePhoneRepo();
        }
        return INSTANCE;
    }

    /**
     * phone comes before code, and both are Strings, so a swap at the call site still compiles.
     */
    public LiveData<Resource<Object>> modifyPhone(String phone, String code) {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().modifyPhone(phone, code));
    }
}
