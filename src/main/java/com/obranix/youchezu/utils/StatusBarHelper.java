package com.obranix.youchezu.utils;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar look; callers run these on API 24 and above.
 */
public class StatusBarHelper {

    /**
     * Lays the content out under a transparent status bar.
     */
    public static void setFullWindow(Window window) {
        // setStatusBarColor only takes effect while this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // OR keeps the flags already set. LAYOUT_STABLE keeps the insets unchanged when the bars
        // hide or show.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * light true: white status bar text and icons; false: dark ones.
     */
    public static void setStatusBarTextColor(Window window, boolean light) {
        View decor = window.getDecorView();
        if (light) {
            // Clearing LIGHT_STATUS_BAR gives light icons for dark backgrounds. All other
            // visibility flags are kept.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
