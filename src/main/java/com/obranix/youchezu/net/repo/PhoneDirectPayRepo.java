/*
 * Fetches phone direct-pay options through the shared API service. They come back as LiveData of a
 * Resource holding a List of DirectPayResponse, from a single lazily created instance.
 */
package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.net.response.DirectPayResponse;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

import java.util.List;

public class PhoneDirectPayRepo {

    private static PhoneDirectPayRepo INSTANCE;

    public static PhoneDirectPayRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PhoneDirectPayRepo();
        }
        return INSTANCE;
    }

    /**
     * The request takes no arguments.
     */
    public LiveData<Resource<List<DirectPayResponse>>> phoneDirectPay() {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().phoneDirectPay());
    }
}
