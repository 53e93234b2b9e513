package com.obranix.youchezu.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.obranix.youchezu.App;
import com.obranix.youchezu.net.Constants;

/**
 * String values in the app's default preferences file.
 */
public class SharedPreferencesUtils {

    /**
     * Logged in while a non-empty token is stored.
     */
    public static boolean isLogin() {
        // A stored empty string counts as logged out, the same as an absent key.
        return !TextUtils.isEmpty(getString(Constants.USER_TOKEN));
    }

    /**
     * Empty string when the key is absent.
     */
    public static String getString(String key) {
        return getString(App.getContext(), key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void saveString(String key, String value) {
        saveString(App.getContext(), key, value);
    }

    public static void saveString(Context context, String key, String value) {
        // apply writes to disk in the background, but getString sees the new value at once.
        prefs(context).edit().putString(key, value).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
