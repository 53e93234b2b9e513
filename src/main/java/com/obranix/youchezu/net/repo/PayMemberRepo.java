/*
 * Submits a member payment that carries only a pay type, through the shared API service. The
 * untyped result comes back as LiveData of a Resource, from one instance that newInstance keeps in
 * a static field.
 */
package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

public class PayMemberRepo {

    private static PayMemberRepo INSTANCE;

    /**
     * The first call creates the instance, and later calls return the stored one.
     */
    public static PayMemberRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PayMemberRepo();
        }
        return INSTANCE;
    }

    /**
     * The payType is forwarded unchanged as the only request argument.
     */
    public LiveData<Resource<Object>> payMember(String payType) {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().payMember(payType));
    }
}
