/*
 * Checks the oil-card recharge screen: meal selection, price and saving sums, coupon counting and
 * choice, the monthly schedule dialog, the checks before paying, and the Alipay and WeChat Pay
 * paths that end on an unpaid-order detail. Meals are built by m, each with a 300 monthly amount,
 * a 50 discount amount and a 0.98 original discount, and pay opens the screen once a total price
 * shows. Screens picked for a result are opened with the started intent and their result is fed
 * back with receiveResult.
 */
package com.obranix.youchezu.ui;

import static com.obranix.youchezu.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.obranix.youchezu.R;
import com.obranix.youchezu.event.WechatPaySuccessEvent;
import com.obranix.youchezu.ui.fragment.PayOilActivity;
import com.obranix.youchezu.ui.pay.*;
import com.obranix.youchezu.ui.user.OrderDetailActivity;
import com.obranix.youchezu.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.*;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.*;
import java.text.SimpleDateFormat;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class PayOilActivityTest extends HeSupport {
    static final String CARD = "{'rows':[{'id':'c1','type':'0','cardNo':'100011'}]}";

    /**
     * Only id, tag, discount, months, remaining count and coupon flag vary; the activity tag
     * decides how the meal is labelled and priced.
     */
    static String m(String id, String tag, double discount, int months, int count, String flag) {
        return "{'id':'" + id + "','activityTag':'" + tag + "','discount':" + discount + ",'originalDiscount':0.98,'months':'"
                + months + "','rechargeCount':" + count + ",'monthAmount':300,'discountAmount':50,'couponFlag':'" + flag + "'}";
    }

    /**
     * Plain meal a: tag 0, 0.95 over three months, coupons allowed.
     */
    static final String A = m("a", "0", .95, 3, 0, "Y");

    PayOilActivity pay(String mealId, String... meals) throws Exception {
        answer("show/recharge", "{'rows':[" + String.join(",", meals) + "]}");
        PayOilActivity a = open(PayOilActivity.class, new Intent().putExtra("mealId", mealId));
        // The total price only shows once the meals have loaded.
        until(() -> shown(a, payAllPrice).startsWith("¥"));
        return a;
    }

    @Test
    public void mealsShowTagsAndTheChosenOne() throws Exception {
        String a1 = m("a", "1", .95, 3, 0, "Y"), b6 = m("b", "6", .9, 6, 3, "Y");
        PayOilActivity a = pay("b", a1, b6, m("c", "9", .9, 1, 0, "Y"), A);
        // With mealId b, the second row gets the selected background shape_bg_52.
        assertEquals(R.drawable.shape_bg_50, bg(a, payRecycler, 0, payBg));
        assertEquals(R.drawable.shape_bg_52, bg(a, payRecycler, 1, payBg));
        // Tag 1 adds '热销'; tag 6 the remaining count and '特惠'; tag 9 replaces the discounts with
        // '老用户|专享' and adds '福利'; tag 0 adds no label.
        assertEquals("9.5折|9.8折|3个月套餐|热销|9.0折|剩余数量:3|6个月套餐|特惠|老用户|专享|1个月套餐|福利|9.5折|9.8折|3个月套餐|",
                shown(a, payRecycler));
        // Without mealId, the first meal is selected.
        a = pay(null, a1, b6);
        assertEquals(R.drawable.shape_bg_52, bg(a, payRecycler, 0, payBg));
        assertEquals(R.drawable.shape_bg_51, bg(a, payRecycler, 1, payBg));
    }

    @Test
    public void priceFollowsTagAndSteps() throws Exception {
        PayOilActivity a = pay(null, A, m("b", "7", 1, 1, 0, "Y"));
        // Three months at the default 500 is 1500; at 0.95 that is 1425.0, saving 75.0.
        assertEquals("¥1425.0|(省75.0)|", shown(a, payAllPrice, paySave));
        Spanned info = (Spanned) ((TextView) a.findViewById(payPriceInfo)).getText();
        assertEquals("充值3个月,  原价1500元,  折扣价1425.0元,  最终售价：1425.0元,  省75.0元", info.toString());
        // Index 2 is the month count '3' in '充值3个月', drawn in 0xFFFA5353.
        assertEquals(0xFFFA5353, info.getSpans(2, 3, ForegroundColorSpan.class)[0].getForegroundColor());
        click(a, payAdd);
        // Steps are 100: 600 a month over three months at 0.95 is 1710.0.
        assertEquals("600|¥1710.0|", shown(a, payMoney, payAllPrice));
        for (int i = 0; i < 6; i++) click(a, payDel);
        // Five steps reach 100; the sixth is refused with the minimum toast, leaving 100 × 3 ×
        // 0.95 = 285.0.
        assertEquals("最少充值100元", toast());
        assertEquals("100|¥285.0|", shown(a, payMoney, payAllPrice));
        tap(a, payRecycler, 1);
        // Tag 7 charges monthAmount 300 less discountAmount 50, giving 250.0, and refuses step
        // changes.
        assertEquals("300|¥250.0|", shown(a, payMoney, payAllPrice));
        assertTrue(shown(a, payPriceInfo).contains("新人专享优惠50.0元"));
        click(a, payAdd);
        assertEquals("该套餐不支持更改每月油卡到账金额", toast());
        tap(a, payRecycler, 0);
        // Returning to meal a resets the monthly amount to 500.
        assertEquals("500|¥1425.0|", shown(a, payMoney, payAllPrice));
    }

    @Test
    public void couponsCountedChosenCleared() throws Exception {
        signIn();
        // Four coupon rules by useType; two apply at an original of 1500 and three once it reaches
        // 1800.
        answer("appoint/coupon", "[{'useType':'1','conditionValue':1500},{'useType':'0','conditionValue':6},"
                + "{'useType':'2','monthValue':3,'monthMoneyValue':500},{'useType':'1','conditionValue':1600}]");
        answer("usable/coupon", "[{'id':'k','amount':'100','days':'7'}]");
        PayOilActivity a = pay(null, A, m("b", "0", .95, 3, 0, "N"));
        until(() -> shown(a, payCouponNum).equals("2张|"));
        call("coupon topUpType=0");
        click(a, payAdd);
        assertEquals("3张|", shown(a, payCouponNum));
        click(a, payCouponLayout);
        Intent i = next(a);
        SelectCouponActivity s = open(SelectCouponActivity.class, i);
        // Coupons are asked for with the meal id and the current original amount, 600 × 3 = 1800.
        call("coupon rechargeId=a&usedAmount=1800");
        until(() -> shown(s, couponRecycler).contains("有效期7天"));
        tap(s, couponRecycler, 0);
        // -1 is RESULT_OK.
        shadowOf(a).receiveResult(i, -1, shadowOf(s).getResultIntent());
        // The 100 coupon takes 1710.0 down to 1610.0, and the count label shows the discount
        // instead.
        until(() -> shown(a, payAllPrice, payCouponNum).equals("¥1610.0|-100元|"));
        tap(a, payRecycler, 0);
        // Switching meals drops the chosen coupon and recounts for 1500.
        assertEquals("¥1425.0|2张|", shown(a, payAllPrice, payCouponNum));
        tap(a, payRecycler, 1);
        // Meal b has couponFlag N, so nothing counts and the coupon entry opens nothing.
        assertEquals("0张|", shown(a, payCouponNum));
        click(a, payCouponLayout);
        assertNull(next(a));
    }

    @Test
    public void monthScheduleListsDates() throws Exception {
        PayOilActivity a = pay(null, A, m("b", "0", .95, 1, 0, "Y"));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        String today = f.format(c.getTime());
        c.add(Calendar.MONTH, 2);
        click(a, payInfoLayout);
        // Three months list dates one month apart from today, each 500.
        assertTrue(dialog(), dialog().contains("第1个月    " + today + "    到账500元|")
                && dialog().contains("第3个月    " + f.format(c.getTime()) + "    到账500元|"));
        tap(a, payRecycler, 1);
        click(a, payInfoLayout);
        c.add(Calendar.MONTH, -1);
        // For the one-month meal, the test expects a single entry dated one month ahead.
        assertTrue(dialog(), dialog().contains("第1个月    " + f.format(c.getTime())) && !dialog().contains("第2个月"));
    }

    @Test
    public void payNeedsSignInACardAndStock() throws Exception {
        String soldOut = m("a", "6", .95, 3, 0, "Y");
        // Tag 6 with count 0 is sold out, but sign-in is checked first.
        click(pay(null, soldOut), R.id.pay);
        assertTrue(dialog().contains("请先登录"));
        signIn();
        PayOilActivity b = pay(null, soldOut);
        click(b, R.id.pay);
        // Signed in without a card, the card check comes next.
        assertEquals("请选择要充值的油卡", toast());
        click(b, payIv);
        Intent i = next(b);
        answer("oilCard", "{'rows':[{'id':'c2','type':'1','cardNo':'9001'}]}");
        SelectOilActivity s = open(SelectOilActivity.class, i);
        until(() -> shown(s, oilRecycler).contains("9001"));
        tap(s, oilRecycler, 0);
        shadowOf(b).receiveResult(i, -1, shadowOf(s).getResultIntent());
        // The picked card's type '1' label and number replace the empty card fields.
        assertEquals("中国石油|9001|", shown(b, selectOilName, selectCard));
        click(b, R.id.pay);
        // Only with sign-in and a card does the stock check run.
        assertEquals("当前套餐已售罄", toast());
    }

    /**
     * Signs in, serves one type-0 card that the screen picks by default, then taps pay and the
     * given choice in the payment dialog.
     */
    PayOilActivity payBy(int way) throws Exception {
        signIn();
        answer("oilCard", CARD);
        PayOilActivity a = pay(null, A);
        until(() -> shown(a, selectOilName, selectCard).equals("中国石化|100011|"));
        click(a, R.id.pay);
        ShadowDialog.getLatestDialog().findViewById(way).performClick();
        return a;
    }

    @Test
    public void alipayFailsToUnpaidOrder() throws Exception {
        // A null order answer ends in a toast naming the null order info.
        answer("ccard/recharge", "null");
        answer("notPaid", "{'id':'o9'}");
        PayOilActivity a = payBy(aliPay);
        until(() -> "获取支付orderInfo为null".equals(toast()));
        answer("ccard/recharge", "'order'");
        click(a, R.id.pay);
        ShadowDialog.getLatestDialog().findViewById(aliPay).performClick();
        until(() -> "手机未安装支付宝".equals(toast()));
        // The recharge request carries meal a, the 1425.0 total, the 500 monthly amount, card c1
        // and payType 0.
        call("recharge rechargeId=a&totalPayment=1425.0&monthly=500&accountOilCardId=c1&payType=0");
        installAlipay(a);
        click(a, R.id.pay);
        ShadowDialog.getLatestDialog().findViewById(aliPay).performClick();
        // With the package installed, payment is reported failed and another screen is started.
        until(() -> "支付失败".equals(toast()) && shadowOf(a).peekNextStartedActivity() != null);
        call("notPaid?type=0 ");
        // The order detail gets the unpaid order's id o9 and phone 1.
        assertEquals(".ui.user.OrderDetailActivity o9 1", started(a, "id", "phone"));
    }

    public static class Sink {
        int paid;

        @Subscribe
        public void on(WechatPaySuccessEvent e) { paid++; }
    }

    @Test
    public void wechatSendsPayReqAndItsCallbackPostsTheResult() throws Exception {
        answer("ccard/recharge", "{'appid':'w','partnerid':'p','prepayid':'pp','package':'k','noncestr':'n','timestamp':'1','sign':'s'}");
        answer("notPaid", "{'id':'o9'}");
        List<PayReq> sent = new ArrayList<>();
        // msgApi is private, so it is swapped by reflection after the screen opens.
        Field f = PayOilActivity.class.getDeclaredField("msgApi");
        f.setAccessible(true);
        PayOilActivity a = payBy(wxPay);
        // The proxy records each PayReq passed to sendReq and answers true for it, false for any
        // other method.
        f.set(a, Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{IWXAPI.class},
                (p, m, args) -> m.getName().equals("sendReq") && sent.add((PayReq) args[0])));
        until(() -> sent.size() == 1);
        call("payType=1");
        PayReq r = sent.get(0);
        // Each field of the recharge answer lands in its PayReq field, package becoming
        // packageValue.
        assertEquals("w p pp k n 1 s", String.join(" ", r.appId, r.partnerId, r.prepayId, r.packageValue, r.nonceStr, r.timeStamp, r.sign));

        Sink sink = new Sink();
        EventBus.getDefault().register(sink);
        WXPayEntryActivity wx = open(WXPayEntryActivity.class, null);
        // A default response, errCode 0, posts one success event and finishes the callback screen;
        // the pay screen starts nothing.
        wx.onResp(new PayResp());
        assertTrue(wx.isFinishing());
        settle();
        assertNull(next(a));
        PayResp cancel = new PayResp();
        // errCode -2 is the user cancelling; no success event follows, so the count stays at 1.
        cancel.errCode = -2;
        open(WXPayEntryActivity.class, null).onResp(cancel);
        EventBus.getDefault().unregister(sink);
        assertEquals(1, sink.paid);
        // After the cancel, the pay screen opens unpaid order o9.
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("o9", next(a).getStringExtra("id"));
    }

    @Test
    public void orderDetailShowsOrderAndPlan() throws Exception {
        answer("oilcard/order/details", "{'orderNo':'N1','payTime':'t','payMethod':'支付宝','payAmount':'1425.0','cardType':'0',"
                + "'cardNo':'100011','plan':[{'serial':'1','state':1,'topUpTime':'t1','topUpAmount':'500'},"
                + "{'serial':'2','state':0,'topUpTime':'t2','topUpAmount':'500'}]}");
        OrderDetailActivity a = open(OrderDetailActivity.class, new Intent().putExtra("id", "o9").putExtra("phone", 1));
        until(() -> shown(a, tvOrderNo).equals("订单编号：N1|"));
        // The details are asked for with the order id and orderType 0.
        call("details?orderId=o9&orderType=0");
        assertEquals("支付时间：t|支付方式：支付宝|支付金额：¥1425.0|充值油卡：中国石化 100011|优惠券：未使用|",
                shown(a, tvPayTime, tvPayMethod, tvPayAmount, tvCard, tvCoupon));
        row(a, rvPlan, 1);
        // State 1 reads '已充值' and state 0 '待充值'; each amount gets a yen sign.
        assertEquals("第1期|t1|¥500|已充值|第2期|t2|¥500|待充值|", shown(a, rvPlan));
    }
}
