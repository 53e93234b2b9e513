/*
 * Sends vehicle details to the shared API service to look up violations, returning LiveData of a
 * Resource that wraps QueryViolationResponse. Access goes through one instance stored in a static
 * field.
 */
package com.obranix.youchezu.net.repo;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.net.response.QueryViolationResponse;
import com.obranix.youchezu.utils.calladapter.ResourceConvertUtils;

public class QueryViolationRepo {

    private static QueryViolationRepo INSTANCE;

    public static QueryViolationRepo newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new QueryViolationRepo();
        }
        return INSTANCE;
    }

    /**
     * The four Strings go in order: plate, plate type, engine number, frame number. Nothing is
     * validated here, and a swap between them still compiles.
     */
    public LiveData<Resource<QueryViolationResponse>> queryViolation(String licencePlate,String licencePlateType,String engineNumber,String frameNumber) {
        return ResourceConvertUtils.convertResource(ApiServiceFac.get().queryViolation(licencePlate,licencePlateType,engineNumber,frameNumber));
    }
}
