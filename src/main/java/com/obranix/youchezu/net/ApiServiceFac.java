/*
 * Builds a Retrofit-backed ApiService with a Gson converter, a LiveData call adapter and an OkHttp
 * client made from the given Context. The service is kept in a static field that get hands out, so
 * init must run before any get.
 */
package com.obranix.youchezu.net;

import android.content.Context;

import com.google.gson.Gson;
import com.obranix.youchezu.utils.calladapter.LiveDataCallAdapterFactory;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * api service factory
 */
public class ApiServiceFac {

    /**
     * Only the constructor sets this, so it stays null until init runs, and each later init
     * replaces it with a freshly built service.
     */
    private static ApiService mApiService;

    private ApiServiceFac(Context context) {
        mApiService = new Retrofit.Builder()
                .baseUrl(Constants.apiUrl("https://api.example/api/"))
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .client(OkHttpUtils.newInstance(context).build())
                .build()
                .create(ApiService.class);
    }

    /**
     * Returns null if init has not been called yet.
     */
    public static ApiService get() {
        return mApiService;
    }

    public static ApiServiceFac init(Context context) {
        return new ApiServiceFac(context);
    }
}
