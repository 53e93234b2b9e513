/*
 * Stores the application Context in a static field at startup, initialises the utility library and
 * the API service factory with it, and sends upgrade download progress to a notification.
 * getChannel reads one manifest meta-data string through that same static Context.
 */
package com.obranix.youchezu;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.utils.DownLoadNotification;
import com.tencent.bugly.beta.Beta;

public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext and getChannel both read this field, so they see null until onCreate has
        // stored it.
        context = this;
        Utils.init(this);
        ApiServiceFac.init(this);
        // Upgrade downloads show their progress in the notification bar.
        Beta.registerDownloadListener(new DownLoadNotification(this));
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The store channel from the manifest meta-data UMENG_CHANNEL, e.g. "YingYongBao" or "HuaWei".
     */
    public static String getChannel() {
        try {
            // Only NameNotFoundException is caught; any other exception thrown along this call
            // chain reaches the caller.
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
