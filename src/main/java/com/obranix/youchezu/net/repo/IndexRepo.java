package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.net.response.IndexResponse;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

/**
 * Repository for the paged index feed.
 */
public class IndexRepo {

    private static IndexRepo INSTANCE;

    /**
     * Creates the shared instance on first use and returns it unchanged afterwards.
     */
    public static IndexRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new IndexRepo();
        }
        return INSTANCE;
    }

    /**
     * Both pageNum and pageSize go to the service exactly as given; no range check is done here.
     */
    public LiveData<Resource<IndexResponse>> index(int pageNum, int pageSize) {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().index(pageNum, pageSize));
    }
}
