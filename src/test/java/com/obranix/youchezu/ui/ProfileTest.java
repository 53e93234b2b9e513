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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.TreeSet;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** Signing in and out, the profile tab and its screens. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends ApiTestSupport {

    private static final int[] GATED = {R.id.mineCard, R.id.btnMineReceiveOil, R.id.tvMineOrder1, R.id.tvMineOrder2,
            R.id.tvMineOrder3, R.id.tvMineOrder4, R.id.mineCoupon, R.id.mineAddress, R.id.unSelectLinear};
    private static final String[] OPENS = {"OilUserCardActivity", "ReceiveOilActivity", "OrderInfoListActivity type=1",
            "OrderInfoShoppingActivity title=领卡订单 type=1", "OrderInfoShoppingActivity title=商品订单 type=0",
            "GroupBuyListActivity", "CouponUserActivity", "AddressMangerActivity check=true", "SelectOilActivity"};

    private int loginEvents;
    private volatile String cards;

    @Subscribe
    public void onLogin(LoginEvent event) {
        loginEvents++;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int vis(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private String body() throws Exception {
        RecordedRequest request = server.takeRequest();
        return request.getPath().substring(5) + " " + request.getBody().readUtf8();
    }

    /** The next started screen, its extras sorted by key. */
    private static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        String s = i.getComponent() == null ? i.getAction() + " " + i.getData()
                : i.getComponent().getClassName().replaceAll(".*\\.", "");
        if (i.getExtras() != null) {
            for (String key : new TreeSet<>(i.getExtras().keySet())) s += " " + key + "=" + i.getExtras().get(key);
        }
        return s;
    }

    /** MainActivity past the guide, on its 我的 tab; the API answers the user and cards, else 404. */
    private ActivityController<MainActivity> userTab() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath(), data = path.endsWith("account/detail")
                        ? "{\"mobile\":\"138\",\"accountMember\":\"Y\"}" : path.endsWith("oil/card/oilCard") ? cards : null;
                return new MockResponse().setBody("{\"code\":" + (data == null ? 404 : 200) + ",\"data\":" + data + "}");
            }
        });
        SPUtils.getInstance().put(Constants.FLAG_FIRST, false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) controller.get().findViewById(R.id.tabLayout)).getChildAt(2).performClick();
        return controller;
    }

    @Test
    public void signInRefusesAnEmptyPhoneThenUsesTheSmsCode() throws Exception {
        EventBus.getDefault().register(this);
        LoginTypeSelectActivity a = Robolectric.buildActivity(LoginTypeSelectActivity.class).setup().get();
        click(a, R.id.requestBtn);
        assertEquals("请输入手机号", toast());
        type(a, R.id.requestPhone, "138");
        enqueue(200, "{\"id\":\"v1\"}");
        click(a, R.id.requestBtn);
        await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("请输入验证码", toast());
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0)).setText("1234");
        enqueue(200, "{\"token\":\"tk\"}");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(a::isFinishing);
        EventBus.getDefault().unregister(this);
        assertEquals("account/vcode tel=138&rid=", body());
        assertEquals("account/login type=1&mobile=138&vcode=1234&source=android", body());
        assertEquals("tk", SharedPreferencesUtils.getString(Constants.USER_TOKEN));
        assertEquals(1, loginEvents);
    }

    @Test
    public void registerRefusesEmptyFieldsCountsDownAndSignsIn() throws Exception {
        LoginTypeSelectActivity a = Robolectric.buildActivity(LoginTypeSelectActivity.class).setup().get();
        click(a, R.id.requestNext);
        click(a, R.id.registerBtn);
        assertEquals("请输入手机号", toast());
        type(a, R.id.registerPhone, "138");
        click(a, R.id.registerBtn);
        assertEquals("请输入密码", toast());
        type(a, R.id.registerPass, "p");
        click(a, R.id.registerBtn);
        assertEquals("请输入验证码", toast());
        TextView timeCode = a.findViewById(R.id.timeCode);
        enqueue(200, "{\"id\":\"v1\"}");
        timeCode.performClick();
        await(() -> timeCode.getText().toString().matches("\\d+s"));
        assertFalse(timeCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", timeCode.getText().toString());
        assertTrue(timeCode.isEnabled());
        type(a, R.id.registerCode, "1234");
        type(a, R.id.requestPhone, "139");
        enqueue(200, "{\"token\":\"tk\"}");
        click(a, R.id.registerBtn);
        await(a::isFinishing);
        assertEquals("account/vcode tel=138&rid=", body());
        assertEquals("account/register mobile=138&vcode=1234&pwd=p&source=android&inviterNumber=139", body());
        assertTrue(SharedPreferencesUtils.isLogin());
    }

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
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("LoginTypeSelectActivity", started(a));
            assertNull(shadowOf(a).getNextStartedActivity());
        }
        click(a, R.id.minePhone);
        assertEquals("LoginTypeSelectActivity", started(a));
        // These need no sign-in.
        int[] open = {R.id.mineSet, R.id.mineHelpLinear, R.id.mineAboutLinear, R.id.mineYSXY, R.id.userAgreement, R.id.mineServiceLinear};
        String web = "WebNewsActivity title=详情 url=http://";
        String[] opens = {"UserInfoActivity", web + "wap.fuel-portal.example/#/helpList_YCZJY", web + "wap.fuel-portal.example/#/aboutUs_YCZJY",
                web + "img.fuel-static.example/privacy.html", web + "wap.fuel-portal.example/#/agreement_YCZJY", Intent.ACTION_DIAL + " tel:400-000-0000"};
        for (int i = 0; i < open.length; i++) {
            click(a, open[i]);
            assertEquals(opens[i], started(a));
        }
    }

    @Test
    public void signedInTabShowsUserAndCardTakesAPickAndOpensEntries() throws Exception {
        SharedPreferencesUtils.saveString(Constants.USER_TOKEN, "t");
        cards = "{\"rows\":[{\"type\":\"1\",\"cardNo\":\"9\"}]}";
        ActivityController<MainActivity> controller = userTab();
        MainActivity a = controller.get();
        await(() -> "中国石油".equals(text(a, R.id.selectName)) && "138".equals(text(a, R.id.minePhone)));
        assertEquals("9", text(a, R.id.selectCard));
        assertEquals(R.drawable.zsy, shadowOf(((ImageView) a.findViewById(R.id.selectImg)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, vis(a, R.id.unSelectLinear));
        assertEquals(View.VISIBLE, vis(a, R.id.imgUserMember));
        assertEquals("138", SharedPreferencesUtils.getString("phone"));

        cards = "{\"rows\":[]}";
        controller.pause().resume();
        await(() -> vis(a, R.id.unSelectLinear) == View.VISIBLE);
        assertEquals(View.GONE, vis(a, R.id.selectLinear));
        click(a, R.id.unSelectLinear);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("type", "0").putExtra("num", "123"));
        assertEquals("中国石化", text(a, R.id.selectName));
        assertEquals("123", text(a, R.id.selectCard));
        assertEquals(R.drawable.zsh, shadowOf(((ImageView) a.findViewById(R.id.selectImg)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, vis(a, R.id.selectLinear));

        for (int i = 0; i < GATED.length; i++) {
            click(a, GATED[i]);
            assertEquals(OPENS[i], started(a));
        }
    }

    @Test
    public void userInfoShowsDetailsChangesNameAndPasswordSignsOut() throws Exception {
        SharedPreferencesUtils.saveString(Constants.USER_TOKEN, "t");
        SharedPreferencesUtils.saveString(Constants.IMTOKEN, "im");
        enqueue(200, "{\"mobile\":\"138\",\"nickname\":\"n\",\"accountMember\":\"Y\",\"money\":\"1.5\",\"couponCount\":\"3\",\"oilCardCount\":\"2\"}");
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        await(() -> "昵称：n".equals(text(a, R.id.infoNickname)));
        assertEquals("手机号：138 会员：是 余额：1.5 优惠券：3张 油卡：2张", text(a, R.id.infoPhone) + " " + text(a, R.id.infoMember)
                + " " + text(a, R.id.infoMoney) + " " + text(a, R.id.infoCoupon) + " " + text(a, R.id.infoCard));
        assertEquals("account/detail ", body());

        click(a, R.id.infoNickBtn);
        assertEquals("请输入昵称", toast());
        type(a, R.id.infoNickEdit, "m");
        enqueue(200, "null");
        enqueue(200, "{\"nickname\":\"m\"}");
        click(a, R.id.infoNickBtn);
        await(() -> "昵称：m".equals(text(a, R.id.infoNickname)));
        assertEquals("account/update/nickname nickName=m", body());
        body();

        type(a, R.id.infoOldPwd, "o");
        type(a, R.id.infoNewPwd, "n");
        enqueue(200, "null");
        click(a, R.id.infoPwdBtn);
        await(() -> text(a, R.id.infoOldPwd).isEmpty());
        assertEquals("account/modifyPwd oldPwd=o&newPwd=n", body());

        click(a, R.id.infoLogout);
        assertFalse(SharedPreferencesUtils.isLogin());
        assertEquals("", SharedPreferencesUtils.getString(Constants.IMTOKEN));
        assertTrue(a.isFinishing());
    }

    @Test
    public void selectOilReturnsTheTappedCardOrOffersToAdd() throws Exception {
        enqueue(200, "{\"rows\":[{\"id\":\"c1\",\"type\":\"0\",\"cardNo\":\"123\"}]}");
        SelectOilActivity a = Robolectric.buildActivity(SelectOilActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.oilRecycler);
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        firstRow(list).performClick();
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("c1 0 123", result.getStringExtra("id") + " " + result.getStringExtra("type") + " " + result.getStringExtra("num"));
        assertTrue(a.isFinishing());

        enqueue(200, "{\"rows\":[]}");
        SelectOilActivity empty = Robolectric.buildActivity(SelectOilActivity.class).setup().get();
        await(() -> server.getRequestCount() == 2);
        firstRow(empty.findViewById(R.id.oilRecycler)).performClick();
        assertEquals("AddCardActivity", started(empty));
    }

    private static View firstRow(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 800, 1600);
        return list.getChildAt(0);
    }
}
