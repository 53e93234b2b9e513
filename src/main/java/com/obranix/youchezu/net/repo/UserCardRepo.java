/*
 * Requests one page of the user's oil card bindings from the shared API service and returns it,
 * through ResourceConvertUtils, as LiveData of a Resource wrapping the response.
 */
package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.net.response.UserCardResponse;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

/**
 * 油卡的绑定情况
 */
public class UserCardRepo {

    private static UserCardRepo INSTANCE;

    public static UserCardRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UserCardRepo();
        }
        return INSTANCE;
    }

    /**
     * page and size go to the API unchanged, with no range check here.
     */
    public LiveData<Resource<UserCardResponse>> getUserCard(int page, int size) {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().getUserCard(page, size));
    }
}
