/* Stand-in for utilcode (com.blankj.utilcode.util), served only for AndroidX: only what this app calls. */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Starts screens from the top activity, or from the application as a new task when there is none. */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static Activity getTopActivity() {
        return Utils.ACTIVITIES.peekLast();
    }

    public static void startActivity(Class<? extends Activity> clz) {
        startActivity(new Intent(context(), clz));
    }

    public static void startActivity(Bundle extras, Class<? extends Activity> clz) {
        startActivity(new Intent(context(), clz).putExtras(extras));
    }

    public static void startActivity(Intent intent) {
        Context context = context();
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static Context context() {
        Activity top = getTopActivity();
        return top != null ? top : Utils.getApp();
    }
}
