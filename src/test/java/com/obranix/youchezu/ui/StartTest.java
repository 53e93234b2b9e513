/*
 * Covers app start under Robolectric. It checks WelcomeActivity's countdown and skip label, the
 * startup ad that passes its page to MainActivity, the first-launch guide that clears FLAG_FIRST,
 * and MainActivity's tab switching. Before each test, the startup page path is answered with an ad
 * and every other path with 500. Tests that need MainActivity to stay up set FLAG_FIRST to false
 * first; otherwise it starts the guide and finishes.
 */
package com.obranix.youchezu.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.obranix.youchezu.ApiTestSupport;
import com.obranix.youchezu.R;
import com.obranix.youchezu.event.HomePageJumpEvent;
import com.obranix.youchezu.net.Constants;
import com.obranix.youchezu.ui.home.WebNewsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The start: welcome countdown, skip label, startup ad, first-launch guide, MainActivity's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends ApiTestSupport {

    /**
     * The page the ad must carry into MainActivity, which then passes it to WebNewsActivity as the
     * url extra.
     */
    private static final String AD = "http://ad.example/page";

    /** The startup page answers an ad; every other call fails. */
    @Before
    public void answers() {
        answer("startupPage/index", "{'imgPath':'http://127.0.0.1:1/a.png','urlPath':'" + AD + "'}");
        // Fallback for every other path, so the other startup requests fail with 500.
        answer(500, "", "null");
    }

    /**
     * One welcome screen counts down into MainActivity. The other is backed out and destroyed, and
     * it must start nothing.
     */
    @Test
    public void countdownEndsInMainEvenWhenTicksQueueUpButNotAfterBack() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ActivityController<WelcomeActivity> left = Robolectric.buildActivity(WelcomeActivity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        // A busy main thread: all ticks, one past zero, are queued before any of them runs.
        Thread.sleep(4500);
        // After the sleep, await runs the queued ticks. The welcome screen must still start
        // MainActivity and finish, even though one tick arrives past zero.
        await(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next(welcome).getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // Backing out must keep the countdown from starting MainActivity after the screen is gone.
        assertNull(next(left.get()));
    }

    @Test
    public void skipLabelCountsDownAndSkips() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TextView label = welcome.findViewById(R.id.timeWe);
        // Waiting for 3s makes sure the countdown has started before the skip.
        await(() -> label.getText().toString().equals("3s"));
        label.performClick();
        assertEquals(MainActivity.class.getName(), next(welcome).getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void startupAdOpensMainWithItsPage() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // One second of looper time lets the startup ad reply be applied before the image is
        // checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        ImageView ad = welcome.findViewById(R.id.imgWelcome);
        await(() -> ad.getVisibility() == View.VISIBLE);
        ad.performClick();
        Intent main = next(welcome);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The ad click passes a title extra along with the page.
        assertEquals("活动", main.getStringExtra("title"));

        // MainActivity built from that intent opens WebNewsActivity with the ad URL at once.
        SPUtils.getInstance().put(Constants.FLAG_FIRST, false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent page = next(controller.get());
        assertEquals(WebNewsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(AD, page.getStringExtra("url"));
        controller.destroy();
    }

    /**
     * On first launch, MainActivity starts GuideActivity and finishes. Only the second guide
     * page's click clears FLAG_FIRST and opens MainActivity, which then stays.
     */
    @Test
    public void firstLaunchWalksTheGuideIntoMain() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent guideIntent = next(first);
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        assertTrue(first.isFinishing());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewpager);
        // A click on the first page starts nothing.
        pager.getChildAt(0).performClick();
        assertNull(next(guide));
        pager.setCurrentItem(1);
        pager.getChildAt(1).performClick();
        assertFalse(SPUtils.getInstance().getBoolean(Constants.FLAG_FIRST, true));
        Intent main = next(guide);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(guide.isFinishing());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        // With FLAG_FIRST now false, MainActivity starts no guide and keeps running.
        assertNull(next(controller.get()));
        assertFalse(controller.get().isFinishing());
        controller.destroy();
    }

    /** Also AddFragmentShow: one instance per page class, added once, the others hidden. */
    @Test
    public void tabsAndJumpEventsSwitchPages() {
        // Home shows first. Tab 1 hides it and shows FindFragment, and tab 0 brings back the same
        // HomeFragment instance.
        SPUtils.getInstance().put(Constants.FLAG_FIRST, false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        FragmentManager fm = main.getSupportFragmentManager();
        CommonTabLayout tabs = main.findViewById(R.id.tabLayout);
        Fragment home = fm.findFragmentByTag("HomeFragment");
        assertFalse(home.isHidden());

        tabs.getChildAt(1).performClick();
        Fragment find = fm.findFragmentByTag("FindFragment");
        assertTrue(home.isHidden());
        assertFalse(find.isHidden());
        tabs.getChildAt(0).performClick();
        assertSame(home, fm.findFragmentByTag("HomeFragment"));
        assertFalse(home.isHidden());
        assertTrue(find.isHidden());

        // The event switches to tab 2 once the looper runs, which sets the toolbar title and shows
        // UserFragment.
        HomePageJumpEvent.post(2);
        idle();
        assertEquals(2, tabs.getCurrentTab());
        assertEquals("我的", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        assertFalse(fm.findFragmentByTag("UserFragment").isHidden());
        assertTrue(home.isHidden());
        assertTrue(find.isHidden());
        // Three fragments in the container mean each page class was added once, despite the
        // repeated switches.
        assertEquals(3, fm.getFragments().stream().filter(f -> f.getId() == R.id.container).count());
        controller.destroy();
    }
}
