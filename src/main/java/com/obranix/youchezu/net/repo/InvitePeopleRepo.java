/*
 * Sends an invite request carrying two phone strings through the shared API service. The untyped
 * result comes back as LiveData of a Resource, from a lazily created single instance.
 */
package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

public class InvitePeopleRepo {

    private static InvitePeopleRepo INSTANCE;

    public static InvitePeopleRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new InvitePeopleRepo();
        }
        return INSTANCE;
    }

    /**
     * phone and invitePhone are both Strings passed by position, so swapping them at the call site
     * still compiles.
     */
    public LiveData<Resource<Object>> invitePeople(String phone, String invitePhone) {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().invitePeople(phone, invitePhone));
    }
}
