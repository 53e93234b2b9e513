/*
 * Covers the download notification for upgrades through Bugly's Beta, the HuaWei channel status
 * check, and two Umeng events: the home time-limit banner button and the activity cards. The
 * RecordingMobclickAgent shadow is installed for the whole class through @Config. It stores each
 * MobclickAgent.onEvent id in a static list and then calls the real method. Because that list
 * outlives each test and screens may send events while loading, the tests clear it right before
 * the tap they check.
 */
package com.obranix.youchezu.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obranix.youchezu.ApiTestSupport;
import com.obranix.youchezu.R;
import com.obranix.youchezu.net.Constants;
import com.obranix.youchezu.net.response.IndexResponse;
import com.obranix.youchezu.ui.GuideActivity;
import com.obranix.youchezu.ui.MainActivity;
import com.obranix.youchezu.ui.adapter.HomeActivityAdapter;
import com.obranix.youchezu.ui.fragment.PayOilActivity;
import com.obranix.youchezu.ui.home.WebNewsActivity;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Upgrade notification, channel status, analytics events and the home activity cards. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UpgradeChannelEventsTest.RecordingMobclickAgent.class)
public class UpgradeChannelEventsTest extends ApiTestSupport {

    /** Records each event id, then hands it on to the served SDK. */
    @Implements(MobclickAgent.class)
    public static class RecordingMobclickAgent {
        /**
         * A static list, so it is shared by every test in the class and never emptied on its own.
         */
        static final List<String> EVENTS = new ArrayList<>();

        @Implementation
        protected static void onEvent(Context context, String id) {
            EVENTS.add(id);
            // Calls the real MobclickAgent.onEvent, so recording does not stop the SDK call.
            Shadow.directlyOn(MobclickAgent.class, "onEvent",
                    ClassParameter.from(Context.class, context), ClassParameter.from(String.class, id));
        }
    }

    @Test
    public void upgradeDownloadShowsProgressUntilDoneOrFailed() {
        // The listener App registered with Bugly's Beta (Beta.registerDownloadListener keeps it here).
        DownloadListener listener = com.tencent.bugly.beta.global.e.b.t;
        // The listener that was registered must be the app's DownLoadNotification.
        assertTrue(listener instanceof DownLoadNotification);
        // A task that downloads nothing, reports DOWNLOADING and has no file; only its lengths
        // matter here.
        DownloadTask task = new DownloadTask("http://127.0.0.1/app.apk", "", "", "") {
            public File getSaveFile() { return null; }
            public void download() { }
            public void delete(boolean b) { }
            public void stop() { }
            public int getStatus() { return DOWNLOADING; }
            public long getCostTime() { return 0; }
        };
        // 512 saved of 2048 total is 512 × 100 / 2048 = 25 percent.
        task.setTotalLength(2048);
        task.setSavedLength(512);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Posts an ongoing notification with title 正在下载, text 25% and progress 25.
        listener.onReceive(task);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("正在下载", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("25%", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals(25, n.extras.getInt(Notification.EXTRA_PROGRESS));
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // The notification's channel must exist, and its id is the app package plus ".download".
        assertNotNull(nm.getNotificationChannel(n.getChannelId()));
        assertEquals("com.obranix.youchezu.download", n.getChannelId());
        // Completion removes the notification. Failing after a new progress update removes it as
        // well.
        listener.onCompleted(task);
        assertEquals(0, shadowOf(nm).size());
        listener.onReceive(task);
        listener.onFailed(task, 1, "x");
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void huaWeiStatusOnlyOnTheHuaWeiChannel() throws Exception {
        GuideActivity activity = open(GuideActivity.class, null);
        // A singleton, so the isHindeHuaWei flag carries from the first request to the second.
        HuaWeiStatusUtils huaWei = HuaWeiStatusUtils.getInstance();
        Application app = RuntimeEnvironment.getApplication();
        // The channel is read from the application meta-data UMENG_CHANNEL, edited here in place.
        Bundle meta = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData;
        meta.putString("UMENG_CHANNEL", "HuaWei");
        // On the HuaWei channel a reply of "1" makes isHindeHuaWei true, which the await waits
        // for.
        enqueue(200, "1");
        huaWei.requestServiceStatus(activity);
        await(huaWei::isHindeHuaWei);
        assertEquals("startupPage/getAndroidStatus ", took());

        // On another channel no request is sent, so the count stays 1, and the flag reads false.
        meta.putString("UMENG_CHANNEL", "YingYongBao");
        huaWei.requestServiceStatus(activity);
        idle();
        assertFalse(huaWei.isHindeHuaWei());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void buyNowOnTheTimeLimitBannerSendsItsEvent() throws Exception {
        // The homePageRecharge reply holds one meal: id m7, amount 300, 60000 remaining.
        answer("homePageRecharge", "{'timeLimit':[{'id':'m7','amount':'300','remainingTime':60000}]}");
        answer(500, "", "null");
        // Clears the first-launch flag before MainActivity is built.
        SPUtils.getInstance().put(Constants.FLAG_FIRST, false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // btnStart appears only after the banner's data has been loaded.
        await(() -> main.findViewById(R.id.btnStart) != null);
        RecordingMobclickAgent.EVENTS.clear();
        main.findViewById(R.id.btnStart).performClick();
        // Exactly one event: the banner's buy button.
        assertEquals(Arrays.asList("event_home_time_limit_meal"), RecordingMobclickAgent.EVENTS);
        Intent pay = next(main);
        assertEquals(PayOilActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("m7", pay.getStringExtra("mealId"));
        assertEquals("300", pay.getStringExtra("price"));
        // This test builds its own controller and has no @After, so it destroys it here.
        controller.destroy();
    }

    @Test
    public void activityCardsShowTwoAndATapRoutesItsLink() {
        // A plain Activity only hosts the RecyclerView and its adapter.
        Activity activity = open(Activity.class, null);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        HomeActivityAdapter adapter = new HomeActivityAdapter();
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Three rows are parsed with Gson; the third link is "share" rather than a URL.
        List<IndexResponse.Rows> rows = new Gson().fromJson("[{\"title\":\"a\",\"link\":\"http://a.example/1\"},"
                + "{\"title\":\"b\",\"link\":\"http://a.example/2\"},{\"title\":\"c\",\"link\":\"share\"}]",
                new TypeToken<List<IndexResponse.Rows>>() { }.getType());
        adapter.setNewData(rows);
        idle();
        // Of the three rows only two cards are shown.
        assertEquals(2, list.getChildCount());

        RecordingMobclickAgent.EVENTS.clear();
        // Tapping the second card sends its event and opens WebNewsActivity with that card's link
        // as the url extra.
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList("event_home_recommend_activity"), RecordingMobclickAgent.EVENTS);
        Intent web = next(activity);
        assertEquals(WebNewsActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://a.example/2", web.getStringExtra("url"));
    }
}
