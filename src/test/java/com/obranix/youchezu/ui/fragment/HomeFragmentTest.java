/*
 * Exercises HomeFragment inside MainActivity: banner slides, the startup message dialog and
 * agreement prompt, function tiles and shortcuts, hot meals, home recharge data, the time-limit
 * banner, the notice line and the loading state. Each test maps API paths to replies with answer.
 * Then launch builds MainActivity with FLAG_FIRST off, so it stays on the home tab. The helpers
 * click a view, run the main looper and check the next started screen by simple class name and url
 * extra; pay and loginGate build on click. Requests made are checked through asked as "path
 * params" strings.
 */
package com.obranix.youchezu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.obranix.youchezu.ApiTestSupport;
import com.obranix.youchezu.R;
import com.obranix.youchezu.net.Constants;
import com.obranix.youchezu.ui.MainActivity;
import com.obranix.youchezu.utils.UserAgreementDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** The home tab, the first tab of MainActivity, against the test's own API answers. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends ApiTestSupport {

    /**
     * Kept so that tests can pause and resume the activity.
     */
    private ActivityController<MainActivity> ctl;
    private MainActivity a;

    @Before
    public void answerByPath() {
        // Without this, MainActivity would start the guide and finish instead of showing home.
        SPUtils.getInstance().put(Constants.FLAG_FIRST, false);
        answer();
    }

    private void launch() {
        // Reassigns both fields on each call, so a second launch in one test replaces the earlier
        // activity in a and ctl.
        a = (ctl = Robolectric.buildActivity(MainActivity.class).setup()).get();
    }

    private <T extends View> T v(int id) {
        return a.findViewById(id);
    }

    /** Clicks the view and checks the screen (simple name) and url it started. */
    private Intent click(View view, String screen, String url) {
        // idle() lets posted work run before next(a) reads the started intent. The regex strips
        // everything up to the last dot, and a null url skips the url check.
        view.performClick();
        idle();
        Intent i = next(a);
        assertEquals(screen, i.getComponent().getClassName().replaceAll(".*\\.", ""));
        if (url != null) assertEquals(url, i.getStringExtra("url"));
        return i;
    }

    private void pay(View view, String mealId, String price) {
        // Payment screens carry mealId and price extras; a null price expects the extra to be
        // absent.
        Intent i = click(view, "PayOilActivity", null);
        assertEquals(mealId, i.getStringExtra("mealId"));
        assertEquals(price, i.getStringExtra("price"));
    }

    /**
     * Signed out, the click raises an alert whose positive button must open the login screen.
     * signIn() then lets the next click on the same view go through.
     */
    private void loginGate(View view) {
        view.performClick();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE),
                "LoginTypeSelectActivity", null);
        signIn();
    }

    private ViewPager pager(int id) {
        // Each banner view holds its ViewPager as child 0.
        return (ViewPager) ((ViewGroup) v(id)).getChildAt(0);
    }

    private static View page(ViewPager pager, int i) {
        // instantiateItem builds the page view for index i directly, so pages can be clicked
        // without scrolling.
        return (View) pager.getAdapter().instantiateItem(pager, i);
    }

    private DialogFragment msgDialog() {
        // The message dialog lives in HomeFragment's child fragment manager under HomeMsgDialog;
        // this is null when it is not shown or has been removed.
        Fragment home = a.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        return (DialogFragment) home.getChildFragmentManager().findFragmentByTag("HomeMsgDialog");
    }

    private List<Dialog> alerts() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).collect(Collectors.toList());
    }

    /**
     * A share link opens BannerShareActivity and a security link opens BannerViewActivity with
     * banner_long. An http link opens WebNewsActivity with that url. The request parameters are
     * checked exactly as the app sends them.
     */
    @Test
    public void bannerSlidesOpenTheirLinksThroughBannerSkipUtils() throws Exception {
        answer("slideshow/index", "{'rows':[{'cover':'c1','link':'share'},"
                + "{'cover':'c2','link':'security'},{'cover':'c3','link':'http://x/p'}]}");
        launch();
        ViewPager pager = pager(R.id.banner);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertTrue(asked.contains("slideshow/index pageNum=1&pageSise=5"));
        click(page(pager, 0), "BannerShareActivity", null);
        Intent i = click(page(pager, 1), "BannerViewActivity", null);
        assertEquals(R.drawable.banner_long, i.getIntExtra("imageId", 0));
        click(page(pager, 2), "WebNewsActivity", "http://x/p");
    }

    /**
     * Signed in, the startup message is requested with category 2. Its image opens the page and
     * closes the dialog. The agreement prompt shows alongside it with a visible negative button,
     * and pressing that button stores false under KEY_USER_AGREEMENT_SHOW_DIALOG.
     */
    @Test
    public void startupMessageOpensItsPageThenTheAgreementPrompt() throws Exception {
        signIn();
        answer("startupPage/index", "{'imgPath':'i','urlPath':'http://u'}");
        launch();
        await(() -> msgDialog() != null && msgDialog().getDialog() != null);
        assertTrue(asked.contains("startupPage/index category=2"));
        AlertDialog agree = (AlertDialog) alerts().get(0);
        assertEquals(View.VISIBLE, agree.getButton(Dialog.BUTTON_NEGATIVE).getVisibility()); // YingYongBao
        Dialog shown = msgDialog().getDialog();
        click(shown.findViewById(R.id.imgMsg), "WebNewsActivity", "http://u");
        assertFalse(shown.isShowing());
        agree.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(SPUtils.getInstance().getBoolean(UserAgreementDialog.KEY_USER_AGREEMENT_SHOW_DIALOG, true));
    }

    /**
     * With another channel value and code 5001 for the startup request, the app asks category 1,
     * toasts the error and still shows the prompt without its negative button. Once the positive
     * button is answered, a second launch shows only the message dialog and no new prompt.
     */
    @Test
    public void agreementShowsOnErrorTooUntilAnsweredAndRejectsOnlyOnYingYongBao() throws Exception {
        // Changes the channel value in the app's manifest metadata, which decides whether the
        // negative button is shown.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.obranix.youchezu")
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "HuaWei");
        answer(5001, "startupPage/index", "null");
        launch();
        await(() -> alerts().size() == 1);
        assertTrue(asked.contains("startupPage/index category=1"));
        assertEquals("服务器发生错误", toast());
        AlertDialog agree = (AlertDialog) alerts().get(0);
        assertEquals(View.GONE, agree.getButton(Dialog.BUTTON_NEGATIVE).getVisibility());
        click(agree.getButton(Dialog.BUTTON_POSITIVE), "WebNewsActivity", "http://wap.agreement-site.example/#/agreement_YCZJY");

        answer("startupPage/index", "{'imgPath':'i','urlPath':'http://u'}");
        launch();
        await(() -> msgDialog() != null && msgDialog().getDialog() != null);
        msgDialog().getDialog().findViewById(R.id.btnClose).performClick();
        idle();
        // Closing removes the dialog fragment instead of only hiding it.
        assertEquals(null, msgDialog());
        assertEquals(1, alerts().size());
    }

    /**
     * Each tile string is the label followed by the screen name; removing the shown label leaves
     * the screen name, so a wrong label fails the class check.
     */
    @Test
    public void functionTilesAndShortcutsOpenTheirScreens() throws Exception {
        launch();
        RecyclerView grid = v(R.id.homeRecycler);
        String[] tiles = {"加油套餐PayOilActivity", "油卡直充DirectPayActivity", "领取油卡ReceiveOilActivity",
                "今日油价InformationActivity"};
        for (int i = 0; i < 4; i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.homeName);
            click(grid.getChildAt(i), tiles[i].replace(name.getText(), ""), null);
        }
        String site = "http://wap.portal.example/#/";
        click(v(R.id.btnTop1), "WebNewsActivity", site + "zanyou");
        click(v(R.id.btnTop2), "WebNewsActivity", site + "noviceStrategy");
        click(v(R.id.btnTop4), "ActiveListActivity", null);
        click(v(R.id.btnTop5), "ShoppingMainActivity", null);
        click(v(R.id.btnTop6), "WebNewsActivity", site + "zanyou");
        click(v(R.id.btnTop7), "ActiveListActivity", null);
        click(v(R.id.imgYKDZ), "WebNewsActivity", site + "zsyOilCard");
        click(v(R.id.imgHomeLogin), "LoginTypeSelectActivity", null);

        // btnTop3 comes last because it needs sign-in, which loginGate supplies.
        loginGate(v(R.id.btnTop3));
        click(v(R.id.btnTop3), "FindViolationQueryActivity", null);
    }

    /**
     * Four meals are answered and three rows shown. Row 1 pays m2 with price 82, which is
     * monthSspread for i=2, not monthly.
     */
    @Test
    public void hotMealsShowAtMostThreeAndOpenPayment() throws Exception {
        String meals = "";
        for (int i = 1; i <= 4; i++) {
            meals += ",{'id':'m" + i + "','months':'3','monthly':'￥100','memberOrderInfo':'t',"
                    + "'discount':'扣后价90','monthSspread':'8" + i + "'}";
        }
        answer("top/up/new/fixed/recharge", "[" + meals.substring(1) + "]");
        launch();
        RecyclerView rows = v(R.id.homeMealRec);
        await(() -> rows.getChildCount() == 3);
        pay(rows.getChildAt(1), "m2", "82");
    }

    @Test
    public void homeDataShowsAdvertsSeckillMealCardsGroupBuyAndPopupOnEveryResume() throws Exception {
        answer("top/up/show/homePageRecharge", "{'advertisingOne':{'imgPath':'a','urlPath':'http://a1'},"
                + "'advertisingThree':{'imgPath':'c','urlPath':'security'},"
                + "'seckill':[{'id':'s1','monthAmount':'100','rechargeCount':0}],"
                + "'exclusive':{'id':'e1','purchasedFlag':'N'},'oldUserRecharge':{'purchasedFlag':'Y'},"
                + "'groupBuying':{'id':'g1'},'window':{'imgPath':'w','urlPath':'http://w'}}");
        launch();
        await(() -> v(R.id.layoutAdvert).getVisibility() == View.VISIBLE);
        click(v(R.id.layoutActivity), "WebNewsActivity", "http://a1");
        click(v(R.id.imgAdvertisingThree), "BannerViewActivity", null);
        assertEquals(View.VISIBLE, v(R.id.imgSkillMealYsqOne).getVisibility());
        pay(v(R.id.layoutSkillMealOne), "s1", "100");
        // The exclusive meal carries no price extra.
        pay(v(R.id.layoutNeMeal), "e1", null);
        // purchasedFlag Y for the old-user meal keeps its block hidden.
        assertEquals(View.GONE, v(R.id.layoutOldMeal).getVisibility());
        loginGate(v(R.id.layoutHomeGroupBuy));
        assertEquals("g1", click(v(R.id.layoutHomeGroupBuy), "GroupBugActivity", null).getStringExtra("id"));
        click(v(R.id.imgAdvert), "WebNewsActivity", "http://w");
        v(R.id.imgAdvertClose).performClick();
        assertEquals(View.GONE, v(R.id.layoutAdvert).getVisibility());

        answer("top/up/show/homePageRecharge", "{'window':{'imgPath':'w'}}");
        // Each resume requests the home data again, so the count below reaches 2. The second
        // reply, with only a url-less window, hides every block.
        ctl.pause().resume();
        await(() -> v(R.id.layoutActivity).getVisibility() == View.GONE);
        assertEquals(2, asked.stream().filter(c -> c.startsWith("top/up/show/homePageRecharge ")).count());
        for (int id : new int[]{R.id.layoutAdvert, R.id.layoutSkillMealOne, R.id.layoutNeMeal, R.id.layoutHomeGroupBuy}) {
            assertEquals(View.GONE, v(id).getVisibility());
        }
    }

    /**
     * remainingTime is read in milliseconds, and the 500 below a whole second is not shown. The
     * original discount is struck through. While resumed the banner turns to page 1 within 5 s,
     * and after pause it stays there.
     */
    @Test
    public void timeLimitBannerShowsCountdownOpensPaymentAndTurnsOnlyWhileResumed() throws Exception {
        String page = "{'id':'t%d','title':'限时','amount':'200','discount':'8',"
                + "'originalDiscount':'9','economyMoney':'20','remainingTime':90061500}";
        answer("top/up/show/homePageRecharge", "{'timeLimit':[" + String.format(page, 1) + ","
                + String.format(page, 2) + "]}");
        launch();
        ViewPager pager = pager(R.id.netConvenientBanner);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, v(R.id.netConvenientBanner).getVisibility());
        View p = page(pager, 0);
        // Lets the countdown on page 0 write its fields before they are read.
        idle();
        String shown = ""; // 90061 s = 1 d 1 h 1 min 1 s
        for (int id : new int[]{R.id.tvLimitTitle, R.id.tvMealPrice, R.id.tvLimitDiscount, R.id.tvLimitOriginalDiscount,
                R.id.tvEconomyMoney, R.id.tvLimitDay, R.id.tvLimitHours, R.id.tvLimitMin, R.id.tvLimitSec}) {
            shown += ((TextView) p.findViewById(id)).getText() + " ";
        }
        assertEquals("限时 200/月 8折 9折 立省20元 1 1 1 1 ", shown);
        assertTrue((((TextView) p.findViewById(R.id.tvLimitOriginalDiscount)).getPaintFlags()
                & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        pay(p.findViewById(R.id.btnStart), "t1", "200");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, pager.getCurrentItem());
        // 15 more seconds after pause leave the banner on page 1, so the turning stops while
        // paused.
        ctl.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void systemMessageLineShowsFirstNoticeAndMoreOpensTheList() throws Exception {
        // Only the first notice's title is shown on the line.
        answer("communique/list", "{'rows':[{'title':'公告一'},{'title':'公告二'}]}");
        launch();
        await(() -> "公告一".equals(((TextView) v(R.id.tvSystemMsgTitle)).getText().toString()));
        click(v(R.id.btnMoreSystemMsg), "CommuniqueListActivity", null);
    }

    /**
     * The dispatcher blocks every request on the latch, so the progress view is visible before any
     * reply. countDown releases the requests to the answering dispatcher, which replies to the
     * home data with 3008, and the toast for that code is checked.
     */
    @Test
    public void progressShowsWhileLoadingAndAnErrorShowsItsMessage() throws Exception {
        CountDownLatch hold = new CountDownLatch(1);
        answer(3008, "top/up/show/homePageRecharge", "null");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) throws InterruptedException {
                hold.await();
                return answering.dispatch(r);
            }
        });
        launch();
        assertEquals(View.VISIBLE, v(R.id.progress).getVisibility());
        hold.countDown();
        await(() -> v(R.id.progress).getVisibility() == View.GONE);
        await(() -> "已绑油卡".equals(toast()));
    }
}
