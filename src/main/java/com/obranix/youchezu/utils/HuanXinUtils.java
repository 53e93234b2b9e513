package com.obranix.youchezu.utils;

import android.preference.PreferenceManager;

import com.obranix.youchezu.App;
import com.obranix.youchezu.net.Constants;

/**
 * The IM (HuanXin) identity kept for the signed-in user.
 */
public class HuanXinUtils {

    /**
     * Forgets the stored IM identity.
     */
    public static void outLogin() {
        // Only this key is removed; every other value in the default preferences stays.
        PreferenceManager.getDefaultSharedPreferences(App.getContext()).edit().remove(Constants.IMTOKEN).apply();
    }
}
