package com.obranix.youchezu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.net.Constants;
import com.obranix.youchezu.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.*;

/**
 * Points the app's API at a MockWebServer of the test's own, answers it in order (enqueue) or by path (answer), and
 * drives screens on the paused main looper. A request is written "path body": the path after /api/, a space, the body.
 */
public abstract class ApiTestSupport {

    protected MockWebServer server;
    /** The requests answered by path, in order, URL-decoded. */
    protected final List<String> asked = new CopyOnWriteArrayList<>();
    /**
     * Keeps keys in registration order, which decides which key wins. Putting an existing key
     * again changes its data but not its place.
     */
    private final Map<String, String> answers = Collections.synchronizedMap(new LinkedHashMap<>());
    protected final Dispatcher answering = new Dispatcher() {
        @Override
        public MockResponse dispatch(RecordedRequest r) {
            // The request is URL-decoded so keys and asked entries can be written as plain text.
            // The answer of the "" key, else data null, is the fallback.
            String c = URLDecoder.decode(said(r), StandardCharsets.UTF_8), body = answers.getOrDefault("", envelope(200, "null"));
            asked.add(c);
            // The dispatcher runs on the server's thread while the test may still register keys,
            // so iteration holds the map's lock.
            synchronized (answers) {
                for (Map.Entry<String, String> e : answers.entrySet()) {
                    // The empty key is skipped here because every string contains it.
                    if (!e.getKey().isEmpty() && c.contains(e.getKey())) {
                        body = e.getValue();
                        break;
                    }
                }
            }
            return new MockResponse().setBody(body);
        }
    };

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
        // Set before init, which reads it. It is cleared after each test so no later test reaches
        // a stopped server.
        System.setProperty("api.url", server.url("/api/").toString());
        ApiServiceFac.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        System.clearProperty("api.url");
    }

    private static String envelope(int code, String dataJson) {
        return "{\"code\":" + code + ",\"msg\":\"m\",\"data\":" + dataJson + "}";
    }

    private static String said(RecordedRequest r) {
        // substring(5) drops "/api/", so "/api/account/login" becomes "account/login". Reading the
        // body consumes it.
        return r.getPath().substring(5) + " " + r.getBody().readUtf8();
    }

    /** Queues one envelope answer: {"code":code,"msg":"m","data":data}. */
    protected void enqueue(int code, String dataJson) {
        server.enqueue(new MockResponse().setBody(envelope(code, dataJson)));
    }

    /** The next request in order, as "path body" (not decoded). */
    protected String took() throws InterruptedException {
        return said(server.takeRequest());
    }

    /**
     * From now on answers by path: pairs of a key and the data (' stands for ") for requests holding the key; the
     * first key registered that a request holds wins. Key "" answers the requests no other key holds (else data null).
     */
    protected void answer(String... keyData) {
        // An odd count of arguments throws on the missing data.
        for (int i = 0; i < keyData.length; i += 2) answer(200, keyData[i], keyData[i + 1]);
        server.setDispatcher(answering);
    }

    /** Answers key with this envelope code. */
    protected void answer(int code, String key, String dataJson) {
        answers.put(key, envelope(code, dataJson.replace('\'', '"')));
        // Setting a dispatcher replaces MockWebServer's queue, so answers given by enqueue are no
        // longer used.
        server.setDispatcher(answering);
    }

    /** Idles the main looper until the condition holds (network answers arrive on other threads). */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        do {
            // Main-thread tasks run here, and the sleep gives network threads time to post their
            // answers. The deadline is 5 seconds.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("condition not met in time");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void settle() {
        // Advances the looper's clock by 50 ms, so tasks delayed up to that long run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return a;
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    protected static void set(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Row i of the list, laid out. */
    protected static View row(Activity a, int list, int i) {
        RecyclerView rv = a.findViewById(list);
        // Laid out at 1000 by 5000 pixels so holders exist. A row outside that area has no holder,
        // and this throws.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** The next started screen's short class name, then the extras of the keys. */
    protected static String started(Activity a, String... keys) {
        Intent i = next(a);
        String s = i.getComponent().getShortClassName();
        // A key missing from the extras prints as null.
        for (String k : keys) s += " " + i.getExtras().get(k);
        return s;
    }

    protected static void signIn() {
        SharedPreferencesUtils.saveString(Constants.USER_TOKEN, "t");
    }
}
