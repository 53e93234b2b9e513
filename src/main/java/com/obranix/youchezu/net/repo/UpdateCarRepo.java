/*
 * Sends a vehicle update request. updateCar passes its five strings to the shared API service in
 * the same order and returns the call wrapped as LiveData of a Resource with an untyped body.
 */
package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

/**
 * 更新车辆信息
 */
public class UpdateCarRepo {
    private static UpdateCarRepo INSTANCE;

    public static UpdateCarRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UpdateCarRepo();
        }
        return INSTANCE;
    }

    /**
     * The arguments must keep the API method's parameter order, because all five are Strings and a
     * swap would still compile.
     */
    public LiveData<Resource<Object>> updateCar(String avId, String licensePlateNum, String licensePlateType, String engineNum, String carDiscernCode) {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().updateCar(avId, licensePlateNum, licensePlateType, engineNum, carDiscernCode));
    }

}
