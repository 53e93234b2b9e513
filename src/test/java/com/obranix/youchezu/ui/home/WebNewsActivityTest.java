/*
 * Tests WebNewsActivity, which loads a page in a WebView. It covers the token and os parameters
 * added to the URL, and which links the page follows itself and which it hands to another app. It
 * also covers the progress bar, back navigation, the two JavaScript interfaces and the membership
 * flow. Each test must call open, which builds the activity with a url extra and runs setup, and
 * close takes that activity through pause, stop and destroy after the test. The fields ctl, a and
 * web are overwritten by each open, so a test that opens twice destroys the first controller
 * itself. The membership tests queue server replies in the order the flow requests them and read
 * the requests back with took.
 */
package com.obranix.youchezu.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.obranix.youchezu.ApiTestSupport;
import com.obranix.youchezu.R;
import com.obranix.youchezu.event.WechatPaySuccessEvent;
import com.obranix.youchezu.ui.dialog.PayMemberSuccessDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** WebNewsActivity: the page, its JavaScript interfaces and the member card flow. */
@RunWith(RobolectricTestRunner.class)
public class WebNewsActivityTest extends ApiTestSupport {

    /**
     * These fields are set only by open and are read by the helpers and by close.
     */
    private ActivityController<WebNewsActivity> ctl;
    private WebNewsActivity a;
    private WebView web;

    private void open(String url) {
        ctl = Robolectric.buildActivity(WebNewsActivity.class, new Intent().putExtra("url", url)).setup();
        a = ctl.get();
        web = a.findViewById(R.id.webView);
    }

    @After
    public void close() {
        // Runs after every test; if a test never called open, ctl is null and this throws
        // NullPointerException.
        ctl.pause().stop().destroy(); // unregisters from EventBus
    }

    private WebNewsActivity.WebJsInterface js() {
        // The page-facing interface is registered under the JavaScript name androidJs; the cast
        // fails if another type sits there.
        return (WebNewsActivity.WebJsInterface) shadowOf(web).getJavascriptInterface("androidJs");
    }

    private DialogFragment memberDialog() {
        // The member success dialog is found by its class name used as the fragment tag; it is
        // null while not shown.
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(PayMemberSuccessDialog.class.getName());
    }

    @Test
    public void loadsUrlWithTokenAndOsAndFollowsInPageLinksItself() {
        open("http://h/p");
        // Signed out, the token is empty, and since the URL had no query the parameters start with
        // "?".
        assertEquals("http://h/p?token=&os=android", shadowOf(web).getLastLoadedUrl());
        // The first activity is destroyed here, so close only has the second one left.
        ctl.pause().stop().destroy();
        signIn();
        open("http://h/p?a=1");
        // Because a query already exists, the parameters are joined with "&". The token t comes
        // from signIn.
        assertEquals("http://h/p?a=1&token=t&os=android", shadowOf(web).getLastLoadedUrl());
        // A link to the same host h is loaded in the WebView and reported as handled.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://h/q"));
        assertEquals("http://h/q", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://other/x"));
        assertEquals("http://h/q", shadowOf(web).getLastLoadedUrl());
        Intent out = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " http://other/x", out.getAction() + " " + out.getDataString());
    }

    @Test
    public void progressBarFollowsThePageAndBackGoesBackInThePageBeforeClosing() {
        open("http://h/p");
        // The bar is found as the second child of the WebView's parent, so this depends on the
        // layout's child order.
        ProgressBar bar = (ProgressBar) ((ViewGroup) web.getParent()).getChildAt(1);
        // At progress 40 the bar shows 40; at 100 it is hidden. idle() runs the UI work these
        // calls post.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        idle();
        assertEquals(40, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        idle();
        assertEquals(View.GONE, bar.getVisibility());
        // With history, back calls goBack once and keeps the activity open; without history, the
        // back view closes it.
        shadowOf(web).setCanGoBack(true);
        a.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(a.isFinishing());
        shadowOf(web).setCanGoBack(false);
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void pageRoutesThroughBannerSkipUtilsAndFinishJsClosesIt() {
        open("http://h/p");
        // The route name "security" leads to BannerViewActivity.
        js().appRouter("security");
        idle();
        assertEquals(".ui.home.BannerViewActivity", started(a));
        ((WebNewsActivity.JsInterface) shadowOf(web).getJavascriptInterface("finishInterface")).finishJS();
        assertTrue(a.isFinishing());
    }

    @Test
    public void freeMembershipIsTakenAndTheSuccessDialogLeadsToPayment() throws Exception {
        // First reply: member info with freeToReceive Y. Second: an empty object for the
        // member/pay request.
        enqueue(200, "{\"memberInfo\":{\"freeToReceive\":\"Y\"}}");
        enqueue(200, "{}");
        open("http://h/p");
        js().appRouter("menbershipPay");
        await(() -> memberDialog() != null && memberDialog().getView() != null);
        // The info request carries no parameters, hence the trailing space; the free path sends an
        // empty payType.
        assertEquals("top/up/show/memberInfo ", took());
        assertEquals("member/pay payType=", took());
        // Next dismisses the dialog, finishes the page and opens payment.
        memberDialog().getView().findViewById(R.id.btnNext).performClick();
        idle();
        assertNull(memberDialog());
        assertTrue(a.isFinishing());
        assertEquals(".ui.fragment.PayOilActivity", started(a));
    }

    @Test
    public void paidMembershipOffersAlipayAndWechatUnpaidUntilWechatReportsSuccess() throws Exception {
        // Four replies, used in order: info, the Alipay order string, info again, then the WeChat
        // pay parameters.
        String notFree = "{\"memberInfo\":{\"freeToReceive\":\"N\"}}";
        enqueue(200, notFree);
        enqueue(200, "\"order\"");
        enqueue(200, notFree);
        enqueue(200, "{\"appid\":\"w\",\"prepayid\":\"p\"}");
        open("http://h/p");
        js().appRouter("menbershipPay");
        // The paid path shows a plain Dialog to choose the pay method, not the member dialog.
        await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.aliPay).performClick();
        // Robolectric has no Alipay app, so the toast appears. The following took() drops the info
        // request so the pay request can be checked.
        await(() -> "手机未安装支付宝".equals(toast()));
        took();
        assertEquals("member/pay payType=0", took());

        // The first dialog is kept so the await can tell when the second one appears.
        Dialog first = ShadowDialog.getLatestDialog();
        js().appRouter("menbershipPay");
        await(() -> ShadowDialog.getLatestDialog() != first);
        ShadowDialog.getLatestDialog().findViewById(R.id.wxPay).performClick();
        // Each attempt makes two requests, so four means the WeChat pay request was sent.
        await(() -> server.getRequestCount() == 4);
        took();
        assertEquals("member/pay payType=1", took());
        // About 50 × 10 ms lets the WeChat reply be handled; the member dialog still being null
        // shows it waits for success.
        for (int i = 0; i < 50; i++) { // the answer arrives; nothing reports paid
            idle();
            Thread.sleep(10);
        }
        assertNull(memberDialog());
        // Only the success event brings up the member dialog.
        WechatPaySuccessEvent.post();
        idle();
        assertTrue(memberDialog().getShowsDialog());
    }
}
