/*
 * Plugs into Retrofit as a CallAdapter.Factory: get accepts return types whose raw type is
 * LiveData and builds a LiveDataCallAdapter around the type argument. adapt wraps each Call in a
 * LiveData that enqueues the call on its first activation and posts one Result: either the parsed
 * body or a 999 Result built from the HTTP message or the exception message.
 */
package com.obranix.youchezu.utils.calladapter;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.net.Result;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets ApiService methods return LiveData&lt;Result&lt;X&gt;&gt;. The call is sent once, when the
 * LiveData first gets an active observer; an HTTP error or a failed connection is delivered as a
 * Result with code 999.
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so other adapters
        // get a chance.
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        // For LiveData<Result<User>>, argument 0's upper bound is Result<User>, which becomes the
        // type the body converter parses; a raw LiveData with no type argument fails the
        // ParameterizedType cast.
        return new LiveDataCallAdapter<>(getParameterUpperBound(0, (ParameterizedType) returnType));
    }

    private static class LiveDataCallAdapter<R> implements CallAdapter<Result<R>, LiveData<Result<R>>> {

        private final Type responseType;

        LiveDataCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public LiveData<Result<R>> adapt(Call<Result<R>> call) {
            return new LiveData<Result<R>>() {
                private final AtomicBoolean started = new AtomicBoolean(false);

                @Override
                protected void onActive() {
                    // compareAndSet lets only the first activation enqueue. Later ones, such as
                    // re-observing after onInactive, keep the earlier value and send nothing.
                    if (!started.compareAndSet(false, true)) {
                        return;
                    }
                    call.enqueue(new Callback<Result<R>>() {
                        @Override
                        public void onResponse(Call<Result<R>> call, Response<Result<R>> response) {
                            Result<R> body = response.body();
                            // postValue works from any thread. A 404 with a body and a 200 with a
                            // null body both become Result(999, response.message()).
                            postValue(response.isSuccessful() && body != null
                                    ? body : new Result<>(999, response.message()));
                        }

                        @Override
                        public void onFailure(Call<Result<R>> call, Throwable t) {
                            // getMessage may be null, so the 999 Result's msg can be null.
                            postValue(new Result<>(999, t.getMessage()));
                        }
                    });
                }
            };
        }
    }
}
