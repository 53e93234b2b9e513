/*
 * Asks the shared API service for a status value and returns it as LiveData of a Resource wrapping
 * an Integer. Callers reach the request through the one instance that newInstance keeps in a
 * static field.
 */
package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

public class HuaWeiStatusRepo {

    private static HuaWeiStatusRepo INSTANCE;

    /**
     * The first call creates the instance, and later calls reuse the stored one.
     */
    public static HuaWeiStatusRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new HuaWeiStatusRepo();
        }
        return INSTANCE;
    }

    public LiveData<Resource<Integer>> getHuaWeiStatus() {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().getHuaWeiStatus());
    }
}
