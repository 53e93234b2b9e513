/*
 * Detects the Alipay app by asking PackageManager for its package name; NameNotFoundException
 * means it is absent.
 */
package com.obranix.youchezu.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /**
     * Whether the Alipay app is installed.
     */
    public static boolean checkAliPayInstalled(Context context) {
        try {
            // Flags 0 asks for no extra package details, since only existence matters.
            context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
