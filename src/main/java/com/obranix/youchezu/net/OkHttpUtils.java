package com.obranix.youchezu.net;

import android.content.Context;

import com.obranix.youchezu.utils.SharedPreferencesUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Builds the HTTP client the API service uses.
 */
public class OkHttpUtils {

    /**
     * Timeouts in seconds, a response cache in the app's cache dir, and the stored login token
     * sent as header "token" on every request (empty when logged out).
     */
    public static OkHttpClient.Builder newInstance(Context context) {
        // A builder is returned rather than a client, so callers can add settings before build().
        return new OkHttpClient.Builder()
                .connectTimeout(Constants.HTTP_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(Constants.HTTP_READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(Constants.HTTP_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .cache(new Cache(new File(context.getCacheDir(), "http"), Constants.RESPONSE_CACHE_SIZE))
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", SharedPreferencesUtils.getString(Constants.USER_TOKEN))
                        .build()));
    }
}
