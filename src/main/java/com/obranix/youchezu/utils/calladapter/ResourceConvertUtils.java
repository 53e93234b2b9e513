package com.obranix.youchezu.utils.calladapter;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.Result;

/**
 * Turns the server envelope into the state screens observe.
 */
public class ResourceConvertUtils {

    /**
     * Emits LOADING first, then SUCCESS with the envelope's data when its code is 200, else ERROR
     * with the server's code and msg (999 when the server could not be reached). Call on the main
     * thread.
     */
    public static <T> LiveData<Resource<T>> convertResource(LiveData<Result<T>> source) {
        MediatorLiveData<Resource<T>> resource = new MediatorLiveData<>();
        // setValue must run on the main thread, which is why callers must be there.
        resource.setValue(Resource.loading(null));
        resource.addSource(source, result -> {
            // Detached after the first result, so the mapping happens once and later values from
            // source are ignored.
            resource.removeSource(source);
            if (result.getCode() == 200) {
                resource.setValue(Resource.success(result.getData()));
            } else {
                // The envelope's data is kept on ERROR too, so a failed Resource may still carry
                // data.
                resource.setValue(Resource.error(result.getCode(), result.getMsg(), result.getData()));
            }
        });
        return resource;
    }
}
