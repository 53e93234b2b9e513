/*
 * Fetches the sliding notice list. slideshow() takes the call from the shared API service and
 * hands it to ResourceConvertUtils, which wraps it as LiveData of a Resource for observers.
 */
package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.net.response.SlideNoticeResponse;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

import java.util.List;

/**
 * 轮播公告
 */
public class SlideShowRepo {

    private static SlideShowRepo INSTANCE;

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static SlideShowRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SlideShowRepo();
        }
        return INSTANCE;
    }

    public LiveData<Resource<List<SlideNoticeResponse>>> slideshow() {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().slideshow());
    }

}
