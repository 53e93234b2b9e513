package com.obranix.youchezu.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obranix.youchezu.ApiTestSupport;

import org.robolectric.Robolectric;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** Answers API paths in any order and records each request as "path body" (URL-decoded). */
public abstract class AnsweringTest extends ApiTestSupport {

    protected final Map<String, String> answers = new HashMap<>();
    protected final List<String> asked = new CopyOnWriteArrayList<>();

    /** Pairs of path after /api/ (query included) and the data answered for it. */
    protected void answer(String... pathData) {
        for (int i = 0; i < pathData.length; i += 2) answers.put(pathData[i], pathData[i + 1]);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                String path = r.getPath().substring(5);
                asked.add(URLDecoder.decode(path + " " + r.getBody().readUtf8()));
                return new MockResponse().setBody("{\"code\":200,\"msg\":\"m\",\"data\":" + answers.get(path) + "}");
            }
        });
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
