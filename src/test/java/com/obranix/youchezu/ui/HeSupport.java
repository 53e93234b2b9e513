/*
 * Shared helpers for the payment and order tests: a failing default answer before each test, waits
 * that settle the UI before every check, and readers that flatten visible text into one string for
 * plain comparison.
 */
package com.obranix.youchezu.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.view.*;
import android.widget.TextView;

import com.obranix.youchezu.ApiTestSupport;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** Screen helpers of the payment and account tests; calls no answer holds fail; shown(): visible texts, each + "|". */
abstract class HeSupport extends ApiTestSupport {

    @Before
    public void failOthers() {
        answer(999, "", "null"); // what the app makes of an HTTP error
    }

    /**
     * Runs settle before each check so queued work reaches the views before c reads them.
     */
    static void until(Callable<Boolean> c) throws Exception {
        await(() -> {
            settle();
            return c.call();
        });
    }

    /** Waits for a call holding p. */
    void call(String p) throws Exception {
        try {
            until(() -> asked.stream().anyMatch(c -> c.contains(p)));
        } catch (AssertionError e) {
            // Lists the recorded calls so a missing one can be spotted.
            throw new AssertionError(p + " not in " + asked);
        }
    }

    /**
     * Hidden views give nothing; a TextView or subclass gives its text and '|'; groups join their
     * children in order, so labels 'a' then 'b' give 'a|b|'.
     */
    static String shown(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        String s = "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            s += shown(((ViewGroup) v).getChildAt(i));
        return s;
    }

    static String shown(Activity a, int... ids) {
        String s = "";
        for (int id : ids) s += shown(a.findViewById(id));
        return s;
    }

    static String dialog() {
        return shown(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    static void tap(Activity a, int list, int i) {
        row(a, list, i).performClick();
        settle();
    }

    /**
     * Returns the drawable resource the view's background was created from.
     */
    static int bg(Activity a, int list, int i, int id) {
        return shadowOf(row(a, list, i).findViewById(id).getBackground()).getCreatedFromResId();
    }

    static void installAlipay(Activity a) {
        PackageInfo p = new PackageInfo();
        // Registering this package name lets the app's installed-app check find Alipay.
        p.packageName = "com.eg.android.AlipayGphone";
        shadowOf(a.getPackageManager()).installPackage(p);
    }
}
