package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.net.response.QuestionResponse;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

/**
 * Repository for the paged question list.
 */
public class QuestionRepo {

    private static QuestionRepo INSTANCE;

    /**
     * Returns the shared instance, creating it only on the first call.
     */
    public static QuestionRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new QuestionRepo();
        }
        return INSTANCE;
    }

    /**
     * Both values are ints and are passed positionally, so pageNum and pageSize must not be
     * swapped at the call site.
     */
    public LiveData<Resource<QuestionResponse>> question(int pageNum, int pageSize) {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().question(pageNum, pageSize));
    }
}
