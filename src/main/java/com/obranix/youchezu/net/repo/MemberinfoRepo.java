/*
 * Loads the member's information as a MemberBean through the shared API service. The result comes
 * back wrapped as LiveData of a Resource, from one lazily created repository instance.
 */
package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.net.response.MemberBean;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

public class MemberinfoRepo {

    private static MemberinfoRepo INSTANCE;

    public static MemberinfoRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MemberinfoRepo();
        }
        return INSTANCE;
    }

    public LiveData<Resource<MemberBean>> getMemberInfo() {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().getMemberInfo());
    }
}
