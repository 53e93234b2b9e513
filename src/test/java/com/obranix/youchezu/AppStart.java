/*
 * Walks the app through its launch under Robolectric with native graphics. The welcome screen is
 * built and the looper is run in real-time steps until it starts another screen, and MainActivity
 * is built from that intent. If MainActivity starts the guide, the guide is paged to its end and
 * tapped, which leads to a fresh MainActivity. Each tab is then clicked and its visible texts are
 * printed, along with those of any dialog that is showing. Those dialogs are dismissed and the
 * window is drawn into a PNG. Only the screens started along the way are checked; the output is
 * the printed text and the images.
 */
package com.obranix.youchezu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obranix.youchezu.ui.GuideActivity;
import com.obranix.youchezu.ui.MainActivity;
import com.obranix.youchezu.ui.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start (start.sh runs it; `mvn test` leaves it out): WelcomeActivity's countdown runs out, the first
 * launch walks through the guide into MainActivity, then each tab prints its texts and is saved as
 * target/start/tab<N>.png. The app talks to the API at the system property api.url.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("API: " + System.getProperty("api.url"));
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = waitForNext(welcome);
        System.out.println("welcome -> " + next.getComponent().getShortClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        next = waitForNext(main);
        // A MainActivity that starts GuideActivity marks a first launch; any other started screen
        // skips the guide and keeps the first MainActivity.
        if (next.getComponent().getClassName().equals(GuideActivity.class.getName())) {
            // First launch: swipe to the guide's last page and tap it.
            Activity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
            ViewPager pager = guide.findViewById(R.id.viewpager);
            // The jump is made without animation, so after a short settle the last page lies where
            // the pager has scrolled to.
            pager.setCurrentItem(GuideActivity.PAGE_SIZE - 1, false);
            settle(200);
            // Only the child whose left edge equals the scroll offset is clicked, which is the
            // page on screen; other pages the pager keeps laid out are left alone.
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
            }
            System.out.println("guide, last page tapped");
            next = waitForNext(guide);
            main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        }
        System.out.println("main screen: " + main.getClass().getSimpleName());
        ViewGroup tabs = main.findViewById(R.id.tabLayout);
        File dir = new File("target/start");
        dir.mkdirs();
        // Every direct child of tabLayout is taken to be a tab and a TextView. Each is clicked and
        // then given 3 s of looper and real time to load before it is printed and captured.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            settle(3000);
            System.out.println("== tab " + i + ": " + ((TextView) tabs.getChildAt(i)).getText());
            View decor = main.getWindow().getDecorView();
            printTexts(decor);
            // Dismissing here stops a dialog opened on one tab from staying up while the next tab
            // is clicked.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("-- dialog (closed after this):");
                    printTexts(dialog.getWindow().getDecorView());
                    dialog.dismiss();
                }
            }
            // The bitmap takes the decor view's laid-out size, which follows the screen set in
            // @Config: 360x640 dp at xhdpi.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File(dir, "tab" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getPath());
        }
    }

    /** Runs the main looper alongside real time until the activity starts another one. */
    private static Intent waitForNext(Activity activity) throws InterruptedException {
        // 200 rounds of settle(50) give up after about 10 s. getNextStartedActivity removes the
        // intent it returns, so each started screen is seen once.
        for (int i = 0; i < 200; i++) {
            settle(50);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " started nothing");
    }

    private static void settle(long millis) throws InterruptedException {
        // Works in 50 ms slices. Each slice advances the paused looper's clock and sleeps as long
        // in real time, so posted delays and network threads both move on. Any millis from 1 to 50
        // runs one slice, and 3000 runs 60.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static void printTexts(View view) {
        // A shown TextView with text is printed; empty or hidden ones print nothing. isShown also
        // fails when an ancestor is hidden, so texts inside hidden groups are skipped even though
        // the groups are walked.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
