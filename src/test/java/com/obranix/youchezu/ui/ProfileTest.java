/*
 * Drives the sign-in and registration screens, the 我的 tab of MainActivity, the user info screen
 * and the oil-card picker under Robolectric, with API replies queued or mapped by path through the
 * inherited support class. Each test builds its screen and clicks through it. It waits with await
 * for replies to reach the main thread, then checks toasts, views, the requests taken in order
 * with took(), and the started intents read through opened(). GATED and OPENS are parallel arrays.
 * Entry i of GATED is the view whose click, once signed in, must start the screen described by
 * entry i of OPENS.
 */
package com.obranix.youchezu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obranix.youchezu.ApiTestSupport;
import com.obranix.youchezu.R;
import com.obranix.youchezu.event.LoginEvent;
import com.obranix.youchezu.net.Constants;
import com.obranix.youchezu.ui.login.LoginTypeSelectActivity;
import com.obranix.youchezu.ui.pay.SelectOilActivity;
import com.obranix.youchezu.ui.user.UserInfoActivity;
import com.obranix.youchezu.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.TreeSet;

/** Signing in and out, the profile tab and its screens. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends ApiTestSupport {

    /**
     * Views on the profile tab that need a signed-in user. The signed-out test expects each one to
     * raise the login prompt. The signed-in test walks them by index against OPENS, so both arrays
     * must keep the same length and order.
     */
    private static final int[] GATED = {R.id.mineCard, R.id.btnMineReceiveOil, R.id.tvMineOrder1, R.id.tvMineOrder2,
            R.id.tvMineOrder3, R.id.tvMineOrder4, R.id.mineCoupon, R.id.mineAddress, R.id.unSelectLinear};
    /**
     * Expected opened() strings for GATED, index by index: the simple class name, then any extras
     * as key=value in key order. For example, the address entry must carry check=true.
     */
    private static final String[] OPENS = {"OilUserCardActivity", "ReceiveOilActivity", "OrderInfoListActivity type=1",
            "OrderInfoShoppingActivity title=领卡订单 type=1", "OrderInfoShoppingActivity title=商品订单 type=0",
            "GroupBuyListActivity", "CouponUserActivity", "AddressMangerActivity check=true", "SelectOilActivity"};

    /**
     * Counts LoginEvent deliveries while this instance is registered on the default EventBus;
     * JUnit makes a new instance per test method, so it starts at zero in each test.
     */
    private int loginEvents;

    /**
     * EventBus calls this for each posted LoginEvent, but only between the register and unregister
     * calls in the sign-in test.
     */
    @Subscribe
    public void onLogin(LoginEvent event) {
        loginEvents++;
    }

    private static int vis(Activity a, int id) {
        // Throws NullPointerException when the shown layout has no view with this id, so a wrong
        // id fails the test instead of passing.
        return a.findViewById(id).getVisibility();
    }

    /** The next started screen, its extras sorted by key. */
    private static String opened(Activity a) {
        // Each call reads the next started intent, so the test's following next(a) sees the one
        // after it; the signed-out test relies on this for its null check.
        Intent i = next(a);
        // An intent with no component, such as the dial intent, is described by its action and
        // data. Otherwise the greedy regex strips everything up to the last dot, leaving the
        // simple class name.
        String s = i.getComponent() == null ? i.getAction() + " " + i.getData()
                : i.getComponent().getClassName().replaceAll(".*\\.", "");
        // Keys go through a TreeSet, so title is always listed before url and type, whatever order
        // the bundle was filled in.
        if (i.getExtras() != null) {
            for (String key : new TreeSet<>(i.getExtras().keySet())) s += " " + key + "=" + i.getExtras().get(key);
        }
        return s;
    }

    /** MainActivity past the guide, on its 我的 tab; the API answers the user and cards, else 404. */
    private ActivityController<MainActivity> userTab() {
        // Registered before setup, so the requests fired while MainActivity starts and the user
        // tab loads find their replies; the user is a member with mobile 138.
        answer("account/detail", "{'mobile':'138','accountMember':'Y'}");
        answer(404, "", "null");
        // Marks the first launch as done; otherwise MainActivity starts the guide and finishes, as
        // StartTest's first-launch test shows.
        SPUtils.getInstance().put(Constants.FLAG_FIRST, false);
        // setup() runs create, start and resume; the following click on child 2 of tabLayout picks
        // the third tab, the user page.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) controller.get().findViewById(R.id.tabLayout)).getChildAt(2).performClick();
        return controller;
    }

    /**
     * The phone check runs before any request is sent. The code is asked for in an AlertDialog
     * whose positive button refuses an empty code, and a successful login stores the token and
     * posts exactly one LoginEvent.
     */
    @Test
    public void signInRefusesAnEmptyPhoneThenUsesTheSmsCode() throws Exception {
        EventBus.getDefault().register(this);
        LoginTypeSelectActivity a = open(LoginTypeSelectActivity.class, null);
        click(a, R.id.requestBtn);
        assertEquals("请输入手机号", toast());
        set(a, R.id.requestPhone, "138");
        enqueue(200, "{\"id\":\"v1\"}");
        click(a, R.id.requestBtn);
        // The dialog only appears once the vcode reply has come back, hence the wait instead of an
        // immediate read.
        await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("请输入验证码", toast());
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0)).setText("1234");
        // Reply for the login call; its token is read back later from preferences under
        // USER_TOKEN.
        enqueue(200, "{\"token\":\"tk\"}");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The screen finishes after a successful login, so this wait also covers storing the token
        // and posting the event.
        await(a::isFinishing);
        // Unregisters before the asserts, so this instance does not stay subscribed on the shared
        // default bus after the test.
        EventBus.getDefault().unregister(this);
        // Requests are taken in the order they were sent: first the vcode for tel 138, then the
        // login with type 1 and the typed code 1234.
        assertEquals("account/vcode tel=138&rid=", took());
        assertEquals("account/login type=1&mobile=138&vcode=1234&source=android", took());
        assertEquals("tk", SharedPreferencesUtils.getString(Constants.USER_TOKEN));
        assertEquals(1, loginEvents);
    }

    /**
     * The register page is reached through requestNext. It checks phone, then password, then code,
     * each with its own toast, before it sends anything.
     */
    @Test
    public void registerRefusesEmptyFieldsCountsDownAndSignsIn() throws Exception {
        LoginTypeSelectActivity a = open(LoginTypeSelectActivity.class, null);
        click(a, R.id.requestNext);
        click(a, R.id.registerBtn);
        assertEquals("请输入手机号", toast());
        set(a, R.id.registerPhone, "138");
        click(a, R.id.registerBtn);
        assertEquals("请输入密码", toast());
        set(a, R.id.registerPass, "p");
        click(a, R.id.registerBtn);
        assertEquals("请输入验证码", toast());
        TextView timeCode = a.findViewById(R.id.timeCode);
        enqueue(200, "{\"id\":\"v1\"}");
        timeCode.performClick();
        // After the code request is answered, the label shows a seconds count such as 60s and is
        // disabled while it counts.
        await(() -> timeCode.getText().toString().matches("\\d+s"));
        assertFalse(timeCode.isEnabled());
        // Advancing the paused main looper by 61 seconds runs the whole countdown, after which the
        // label has its first text back and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", timeCode.getText().toString());
        assertTrue(timeCode.isEnabled());
        set(a, R.id.registerCode, "1234");
        set(a, R.id.requestPhone, "139");
        enqueue(200, "{\"token\":\"tk\"}");
        click(a, R.id.registerBtn);
        await(a::isFinishing);
        assertEquals("account/vcode tel=138&rid=", took());
        // The inviterNumber is 139, taken from the requestPhone field set above. The phone and
        // code come from the register fields.
        assertEquals("account/register mobile=138&vcode=1234&pwd=p&source=android&inviterNumber=139", took());
        assertTrue(SharedPreferencesUtils.isLogin());
    }

    /**
     * Signed out, each GATED view raises the same 请先登录 alert, and its positive button opens only
     * the login screen. The six entries after the loop open without signing in.
     */
    @Test
    public void signedOutTabPromptsAndGatesEntriesWithTheLoginDialog() {
        MainActivity a = userTab().get();
        assertEquals("登录/注册", text(a, R.id.minePhone));
        assertEquals(View.GONE, vis(a, R.id.selectLinear));
        assertEquals(View.GONE, vis(a, R.id.imgUserMember));
        for (int id : GATED) {
            click(a, id);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("请先登录", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Lets the work posted by the button click run on the main looper before started
            // intents are read.
            idle();
            assertEquals("LoginTypeSelectActivity", opened(a));
            assertNull(next(a));
        }
        click(a, R.id.minePhone);
        assertEquals("LoginTypeSelectActivity", opened(a));
        // These need no sign-in.
        int[] open = {R.id.mineSet, R.id.mineHelpLinear, R.id.mineAboutLinear, R.id.mineYSXY, R.id.userAgreement, R.id.mineServiceLinear};
        // Web entries open WebNewsActivity; because opened() sorts the extras, title comes before
        // url in each expected string.
        String web = "WebNewsActivity title=详情 url=http://";
        // Parallel to open: the settings entry goes to UserInfoActivity, and the service entry is
        // a dial intent, described by its action and tel data.
        String[] opens = {"UserInfoActivity", web + "wap.fuel-portal.example/#/helpList_YCZJY", web + "wap.fuel-portal.example/#/aboutUs_YCZJY",
                web + "img.fuel-static.example/privacy.html", web + "wap.fuel-portal.example/#/agreement_YCZJY", Intent.ACTION_DIAL + " tel:400-000-0000"};
        for (int i = 0; i < open.length; i++) {
            click(a, open[i]);
            assertEquals(opens[i], opened(a));
        }
    }

    /**
     * Signed in, the tab shows the user and the first card from oil/card/oilCard: type 1 shows
     * 中国石油 with the zsy drawable, type 0 shows 中国石化 with zsh. An empty card list swaps the card
     * row for the unselected row. The picker's result then fills the card row.
     */
    @Test
    public void signedInTabShowsUserAndCardTakesAPickAndOpensEntries() throws Exception {
        signIn();
        answer("oil/card/oilCard", "{'rows':[{'type':'1','cardNo':'9'}]}");
        ActivityController<MainActivity> controller = userTab();
        MainActivity a = controller.get();
        // The card and account replies arrive separately, so the wait covers both.
        await(() -> "中国石油".equals(text(a, R.id.selectName)) && "138".equals(text(a, R.id.minePhone)));
        assertEquals("9", text(a, R.id.selectCard));
        assertEquals(R.drawable.zsy, shadowOf(((ImageView) a.findViewById(R.id.selectImg)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, vis(a, R.id.unSelectLinear));
        assertEquals(View.VISIBLE, vis(a, R.id.imgUserMember));
        // The phone from account/detail is also saved to preferences under "phone".
        assertEquals("138", SharedPreferencesUtils.getString("phone"));

        // Answering an empty list before pause/resume shows that the tab reloads the cards on
        // resume.
        answer("oil/card/oilCard", "{'rows':[]}");
        controller.pause().resume();
        await(() -> vis(a, R.id.unSelectLinear) == View.VISIBLE);
        assertEquals(View.GONE, vis(a, R.id.selectLinear));
        click(a, R.id.unSelectLinear);
        // The click started SelectOilActivity; feeding back type 0 with number 123 updates the
        // name, number and drawable without any request.
        shadowOf(a).receiveResult(next(a), Activity.RESULT_OK, new Intent().putExtra("type", "0").putExtra("num", "123"));
        assertEquals("中国石化", text(a, R.id.selectName));
        assertEquals("123", text(a, R.id.selectCard));
        assertEquals(R.drawable.zsh, shadowOf(((ImageView) a.findViewById(R.id.selectImg)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, vis(a, R.id.selectLinear));

        // Signed in, each gated view starts its screen directly, with the extras listed in OPENS.
        for (int i = 0; i < GATED.length; i++) {
            click(a, GATED[i]);
            assertEquals(OPENS[i], opened(a));
        }
    }

    /**
     * account/detail fills the labels with their prefixes, for example 昵称：n. A nickname change
     * sends the update and then reloads the details. A password change empties the old-password
     * field. Logout clears the login and the IM token and closes the screen.
     */
    @Test
    public void userInfoShowsDetailsChangesNameAndPasswordSignsOut() throws Exception {
        signIn();
        SharedPreferencesUtils.saveString(Constants.IMTOKEN, "im");
        enqueue(200, "{\"mobile\":\"138\",\"nickname\":\"n\",\"accountMember\":\"Y\",\"money\":\"1.5\",\"couponCount\":\"3\",\"oilCardCount\":\"2\"}");
        UserInfoActivity a = open(UserInfoActivity.class, null);
        await(() -> "昵称：n".equals(text(a, R.id.infoNickname)));
        assertEquals("手机号：138 会员：是 余额：1.5 优惠券：3张 油卡：2张", text(a, R.id.infoPhone) + " " + text(a, R.id.infoMember)
                + " " + text(a, R.id.infoMoney) + " " + text(a, R.id.infoCoupon) + " " + text(a, R.id.infoCard));
        // account/detail is sent without parameters, hence the trailing space in the expected
        // string.
        assertEquals("account/detail ", took());

        click(a, R.id.infoNickBtn);
        assertEquals("请输入昵称", toast());
        set(a, R.id.infoNickEdit, "m");
        // Two replies in order: null for the nickname update, then refreshed details with nickname
        // m.
        enqueue(200, "null");
        enqueue(200, "{\"nickname\":\"m\"}");
        click(a, R.id.infoNickBtn);
        await(() -> "昵称：m".equals(text(a, R.id.infoNickname)));
        assertEquals("account/update/nickname nickName=m", took());
        // Discards the details reload that follows the update.
        took();

        set(a, R.id.infoOldPwd, "o");
        set(a, R.id.infoNewPwd, "n");
        enqueue(200, "null");
        click(a, R.id.infoPwdBtn);
        // The old-password field is emptied once the change succeeds, which marks that the reply
        // has arrived.
        await(() -> text(a, R.id.infoOldPwd).isEmpty());
        assertEquals("account/modifyPwd oldPwd=o&newPwd=n", took());

        click(a, R.id.infoLogout);
        assertFalse(SharedPreferencesUtils.isLogin());
        // Logout also drops the IM token saved at the start of this test.
        assertEquals("", SharedPreferencesUtils.getString(Constants.IMTOKEN));
        assertTrue(a.isFinishing());
    }

    /**
     * Tapping a listed card returns its id, type and number with RESULT_OK and finishes the
     * screen. With no cards, row 0 opens AddCardActivity.
     */
    @Test
    public void selectOilReturnsTheTappedCardOrOffersToAdd() throws Exception {
        enqueue(200, "{\"rows\":[{\"id\":\"c1\",\"type\":\"0\",\"cardNo\":\"123\"}]}");
        SelectOilActivity a = open(SelectOilActivity.class, null);
        RecyclerView list = a.findViewById(R.id.oilRecycler);
        // Waits until the adapter holds the one parsed card, so row 0 exists before it is clicked.
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        row(a, R.id.oilRecycler, 0).performClick();
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("c1 0 123", result.getStringExtra("id") + " " + result.getStringExtra("type") + " " + result.getStringExtra("num"));
        assertTrue(a.isFinishing());

        enqueue(200, "{\"rows\":[]}");
        SelectOilActivity empty = open(SelectOilActivity.class, null);
        // A request count of two means the second screen's list request has been served. Its row 0
        // is not a card, since the reply had none.
        await(() -> server.getRequestCount() == 2);
        row(empty, R.id.oilRecycler, 0).performClick();
        assertEquals("AddCardActivity", opened(empty));
    }
}
