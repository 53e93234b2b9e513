/*
 * Requests media coverage data through the shared API service, with no arguments, and returns it
 * as LiveData of a Resource. Callers reach the request through the single instance that
 * newInstance stores in a static field.
 */
package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.net.response.MediaCoverageResponse;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

public class MediaCoverageRepo {

    private static MediaCoverageRepo INSTANCE;

    public static MediaCoverageRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MediaCoverageRepo();
        }
        return INSTANCE;
    }

    public LiveData<Resource<MediaCoverageResponse>> getMediaCoverage() {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().getMediaCoverage());
    }
}
