package com.obranix.youchezu.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.TextView;

import com.obranix.youchezu.ApiTestSupport;
import com.obranix.youchezu.net.Constants;
import com.obranix.youchezu.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;

import okhttp3.mockwebserver.*;

/** Answers the first api key in "path body" with its data (' for "), else fails; text(): visible texts + "|". */
abstract class HeSupport extends ApiTestSupport {
    final Map<String, String> api = new LinkedHashMap<>();
    final List<String> calls = new CopyOnWriteArrayList<>();

    @Before
    public void route() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                String c = URLDecoder.decode(r.getPath() + " " + r.getBody().readUtf8(), StandardCharsets.UTF_8);
                calls.add(c);
                for (Map.Entry<String, String> e : api.entrySet())
                    if (c.contains(e.getKey())) return new MockResponse().setBody(
                            ("{'code':200,'data':" + e.getValue() + "}").replace('\'', '"'));
                return new MockResponse().setResponseCode(500);
            }
        });
    }

    static void signIn() {
        SharedPreferencesUtils.saveString(Constants.USER_TOKEN, "t");
    }

    static <T extends Activity> T open(Class<T> c, Intent i) {
        T a = Robolectric.buildActivity(c, i).setup().get();
        settle();
        return a;
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void until(Callable<Boolean> c) throws Exception {
        await(() -> {
            settle();
            return c.call();
        });
    }

    /** Waits for a call holding p. */
    void call(String p) throws Exception {
        try {
            until(() -> calls.stream().anyMatch(c -> c.contains(p)));
        } catch (AssertionError e) {
            throw new AssertionError(p + " not in " + calls);
        }
    }

    static String text(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        String s = "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            s += text(((ViewGroup) v).getChildAt(i));
        return s;
    }

    static String text(Activity a, int... ids) {
        String s = "";
        for (int id : ids) s += text(a.findViewById(id));
        return s;
    }

    static void set(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    static String dialog() {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    static View row(Activity a, int list, int i) {
        RecyclerView rv = a.findViewById(list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static void tap(Activity a, int list, int i) {
        row(a, list, i).performClick();
        settle();
    }

    static int bg(Activity a, int list, int i, int id) {
        return shadowOf(row(a, list, i).findViewById(id).getBackground()).getCreatedFromResId();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static String started(Activity a, String... keys) {
        Intent i = next(a);
        String s = i.getComponent().getShortClassName();
        for (String k : keys) s += " " + i.getExtras().get(k);
        return s;
    }

    static void installAlipay(Activity a) {
        PackageInfo p = new PackageInfo();
        p.packageName = "com.eg.android.AlipayGphone";
        shadowOf(a.getPackageManager()).installPackage(p);
    }
}
