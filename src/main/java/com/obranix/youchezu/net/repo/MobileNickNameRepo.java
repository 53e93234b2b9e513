/*
 * Submits a new nickname through the shared API service and returns the untyped result as LiveData
 * of a Resource. Callers use the single instance that newInstance keeps in a static field.
 */
package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

public class MobileNickNameRepo {

    private static MobileNickNameRepo INSTANCE;

    public static MobileNickNameRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MobileNickNameRepo();
        }
        return INSTANCE;
    }

    /**
     * nickName is forwarded as given, with no trimming, empty check or null check here.
     */
    public LiveData<Resource<Object>> mobileName(String nickName) {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().mobileName(nickName));
    }
}
