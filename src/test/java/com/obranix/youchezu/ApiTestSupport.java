package com.obranix.youchezu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obranix.youchezu.net.ApiServiceFac;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Points the app's API at a MockWebServer of the test's own and waits for the app's callbacks on the main looper. */
public abstract class ApiTestSupport {

    protected MockWebServer server;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty("api.url", server.url("/api/").toString());
        ApiServiceFac.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        System.clearProperty("api.url");
    }

    /** Queues one envelope answer: {"code":code,"msg":"m","data":data}. */
    protected void enqueue(int code, String dataJson) {
        server.enqueue(new MockResponse().setBody("{\"code\":" + code + ",\"msg\":\"m\",\"data\":" + dataJson + "}"));
    }

    /** Idles the main looper until the condition holds (network answers arrive on other threads). */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("condition not met in time");
    }
}
