/*
 * Shows a web page inside a WebView and lets the page drive native actions. The page comes from
 * the "url" extra, with the saved user token and "os=android" added to its query. Script on the
 * page calls two bridges. androidJs.appRouter hands a string to webHandler on the main thread:
 * "menbershipPay" starts the membership flow, and any other string goes to BannerSkipUtils. The
 * membership flow fetches member info, then either claims the card for free or asks the user to
 * pay. Alipay results come back through mHandler, and WeChat results come back as an EventBus
 * event. Every success path ends in showDialog.
 */
package com.obranix.youchezu.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.obranix.youchezu.R;
import com.obranix.youchezu.databinding.ActivityWebNewsBinding;
import com.obranix.youchezu.event.WechatPaySuccessEvent;
import com.obranix.youchezu.net.Constants;
import com.obranix.youchezu.net.response.HomeMealBean;
import com.obranix.youchezu.net.response.WxPayResponse;
import com.obranix.youchezu.ui.BaseActivity;
import com.obranix.youchezu.ui.dialog.PayMemberSuccessDialog;
import com.obranix.youchezu.ui.fragment.PayOilActivity;
import com.obranix.youchezu.ui.pay.AuthResult;
import com.obranix.youchezu.ui.pay.PayResult;
import com.obranix.youchezu.utils.AppUtils;
import com.obranix.youchezu.utils.BannerSkipUtils;
import com.obranix.youchezu.utils.SharedPreferencesUtils;
import com.obranix.youchezu.utils.StatusBarHelper;
import com.obranix.youchezu.utils.ToastUtils;
import com.obranix.youchezu.view.MainViewModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebNewsActivity extends BaseActivity {

    private ActivityWebNewsBinding newsBinding;

    @Override
    public void setContentLayout() {
        // The full-window layout and status bar text color are applied only on API 24 and above;
        // older devices keep the default window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StatusBarHelper.setFullWindow(getWindow());
            StatusBarHelper.setStatusBarTextColor(getWindow(), false);
        }
        // newsBinding is assigned here, and initView, initData and back all dereference it, so
        // this must run before any of them.
        newsBinding = DataBindingUtil.setContentView(this, R.layout.activity_web_news);
    }

    @Override
    public void initView() {
        // The on-screen back button and the system back key share back(), so both step through web
        // history before closing.
        newsBinding.back.setOnClickListener(view -> back());
        mainViewModel = new MainViewModel();
        // No app id is given here; each PayReq built in wxAli carries the appid returned by the
        // server for that order.
        msgApi = WXAPIFactory.createWXAPI(this, null);

        // Registration is required for onWechatPaySuccessEvent to fire, and it is paired with the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // If no token is saved, the default "" is used, and the page is loaded with an empty token
        // parameter.
        String token = SharedPreferencesUtils.getString(this, Constants.USER_TOKEN, "");
        // The "url" extra is required; it is used below with contains() and to compare hosts for
        // every link.
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");

        // JavaScript must be on, because the page reaches the native side only through the two
        // script bridges added below.
        newsBinding.webView.getSettings().setJavaScriptEnabled(true);
        newsBinding.webView.setWebViewClient(new WebViewClient() {

            // The host of the clicked link is compared with the host of the starting url;
            // TextUtils.equals treats two null hosts as equal. A same-host link stays in this
            // WebView. A link to another host, or one with no host, such as a tel: link, is handed
            // to the system instead.
            public boolean shouldOverrideUrlLoading(WebView view, String url) { // 重写此方法
                // 站外链接交给浏览器打开，不带原生接口
                if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(getIntent().getStringExtra("url")).getHost())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // 在当前WebView内加载链接
                view.loadUrl(url);
                // Returning true after calling loadUrl means the navigation is handled here, so
                // the WebView does not start a second load of the same link.
                return true;
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        // Each progress update, from 0 to 100, is pushed into the layout binding's progress
        // variable.
        newsBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                newsBinding.setProgress(newProgress);
            }
        });
        Map map = new HashMap();
        map.put("token", token);
        map.put("os", "android");
        // This exposes appRouter to page script as androidJs.
        newsBinding.webView.addJavascriptInterface(new WebJsInterface(), "androidJs");
        // The query is joined with "&" when one already exists. For example, "news?id=3" becomes
        // "news?id=3&token=T&os=android", and "news" becomes "news?token=T&os=android". The token
        // is appended as stored.
        if (url.contains("?")) {
            newsBinding.webView.loadUrl(url + "&token=" + token + "&os=android");
        } else {
            newsBinding.webView.loadUrl(url+"?token="+token+"&os=android");
        }

        // finishInterface.finishJS lets the page close this screen.
        newsBinding.webView.addJavascriptInterface(new JsInterface(), "finishInterface");
    }

    /**
     * Steps back one entry in the WebView history; the activity finishes only when there is no
     * page left to go back to.
     */
    protected void back() {
        if (newsBinding.webView == null) {
            return;
        }
        if (!newsBinding.webView.canGoBack()) {
            finish();
        } else {
            newsBinding.webView.goBack();
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler webHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only obj is read here; the what value set by appRouter is not checked.
            String str = (String) msg.obj;
            SharedPreferencesUtils.getString(WebNewsActivity.this, Constants.USER_TOKEN, "");
            // An exact match on the page's string, with its spelling kept as the page sends it;
            // any other value is treated as a route for BannerSkipUtils.
            if (str.equals("menbershipPay")) {
                getMemberInfo();
            } else {
                BannerSkipUtils.skip(WebNewsActivity.this, str);
            }
        }
    };

    private void getMemberInfo() {
        // Only a SUCCESS status that carries non-null memberInfo moves on to payment. ERROR shows
        // a toast for its errorCode, and every other status is ignored.
        mainViewModel.getMemberInof().observe(this, homeMealBeanResource -> {
            switch (homeMealBeanResource.status) {
                case SUCCESS:
                    HomeMealBean homeMealBean = homeMealBeanResource.data;
                    if ((null != homeMealBean) && (null != homeMealBean.memberInfo)) {
                        payMember(homeMealBean.memberInfo);
                    }
                    break;
                case ERROR:
                    ToastUtils.errMake(this, homeMealBeanResource.errorCode);
                    break;
                default:
                    break;
            }
        });
    }

    private void payMember(HomeMealBean.MemberInfoBean memberInfo) {

        try {
            // "Y" means a free claim, and anything else opens the payment choice. A null flag
            // throws inside the try block, and the catch turns that into the failure toast.
            if (memberInfo.getFreeToReceive().equals("Y")) {
                freePayMember();
            } else {
                showPayMemberDialog();
            }
        } catch (Exception e) {
            com.blankj.utilcode.util.ToastUtils.showShort("获取会员卡信息失败");
        }

    }

    private void freePayMember() {
        // The three payMember callers pass "", "1" and "0" (free claim, WeChat and Alipay). Only
        // the free claim reports success directly from this response.
        mainViewModel.payMember("").observe(this, stringResource -> {
            switch (stringResource.status) {
                case SUCCESS:
                    showDialog();
                    break;
                case ERROR:
                    ToastUtils.errMake(this, stringResource.errorCode);
                    break;
                default:
                    break;
            }
        });
    }

    private void showPayMemberDialog() {
        View pay_dialog;
        AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(this);
        pay_dialog = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null);
        alertdialogbuilder.setView(pay_dialog);
        alertdialogbuilder.setMessage("请选择支付方式");
        // The dialog is built from the inflated layout; each option dismisses it before starting
        // its payment, so it cannot be tapped twice.
        final AlertDialog alertdialog = alertdialogbuilder.create();
        alertdialog.show();
        LinearLayout aliPay, wxPay;
        aliPay = pay_dialog.findViewById(R.id.aliPay);
        wxPay = pay_dialog.findViewById(R.id.wxPay);
        aliPay.setOnClickListener(v -> {
            alertdialog.dismiss();
            ailPay();
        });
        wxPay.setOnClickListener(v -> {
            alertdialog.dismiss();
            wxPay();
        });
    }


    private void wxPay() {
        // On success, data is treated as a Map of seven string fields, which are copied into a
        // WxPayResponse and then into a PayReq. A null map shows a toast and stops.
        mainViewModel.payMember("1").observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    Map map = (Map) resource.data;
                    if (map == null) {
                        Toast.makeText(this, "获取支付wx_orderInfo为null", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String appid = (String) map.get("appid");
                    String partnerid = (String) map.get("partnerid");
                    String prepayid = (String) map.get("prepayid");
                    String packageValue = (String) map.get("package");
                    String noncestr = (String) map.get("noncestr");
                    String timestamp = (String) map.get("timestamp");
                    String sign = (String) map.get("sign");
                    final WxPayResponse wxPayResponse = new WxPayResponse();
                    wxPayResponse.appid = appid;
                    wxPayResponse.partnerid = partnerid;
                    wxPayResponse.prepayid = prepayid;
                    wxPayResponse.packageValue = packageValue;
                    wxPayResponse.noncestr = noncestr;
                    wxPayResponse.timestamp = timestamp;
                    wxPayResponse.sign = sign;
                    wxAli(wxPayResponse);
                    break;
                case ERROR:
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
                default:
                    break;
            }
        });
    }


    /**
     * sendReq only hands the request to the WeChat app; the outcome arrives later as a
     * WechatPaySuccessEvent, not as a return value here.
     */
    private void wxAli(WxPayResponse wxPayResponse) {
        PayReq req = new PayReq();
        req.appId = wxPayResponse.appid;
        req.partnerId = wxPayResponse.partnerid;
        req.prepayId = wxPayResponse.prepayid;
        req.packageValue = wxPayResponse.packageValue;
        req.nonceStr = wxPayResponse.noncestr;
        req.timeStamp = wxPayResponse.timestamp;
        req.sign = wxPayResponse.sign;
        msgApi.sendReq(req);
    }

    private void ailPay() {
        // On success, data is the signed Alipay order string. A null or empty string shows a toast
        // and does not start payment.
        mainViewModel.payMember("0").observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    String orderInfo = (String) resource.data;
                    if (TextUtils.isEmpty(orderInfo)) {
                        Toast.makeText(this, "获取支付orderInfo为null", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    payAli(orderInfo);
                    break;
                case ERROR:
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
                default:
                    break;
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success opens the membership dialog and also shows a toast.
                        showDialog();
                        Toast.makeText(WebNewsActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        Toast.makeText(WebNewsActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(WebNewsActivity.this, "授权成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(WebNewsActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    /**
     * 调用支付宝
     */
    private void payAli(final String orderInfo) {
        // The installed check runs on the calling thread before any worker thread is started, so a
        // missing app gives an immediate toast.
        if (!AppUtils.checkAliPayInstalled(this)) {
            com.obranix.youchezu.utils.ToastUtils.makeText(this, "手机未安装支付宝");
            return;
        }

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the user leaves the Alipay screen, which is why it runs on
                // its own thread. Its result map is posted back as an SDK_PAY_FLAG message.
                PayTask alipay = new PayTask(WebNewsActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 会员支付成功dialog
     */
    private void showDialog() {
        // Three paths reach this dialog: a free claim, Alipay status "9000" and the WeChat success
        // event. Its next button closes this screen and then opens PayOilActivity.
        PayMemberSuccessDialog payMemberSuccessDialog = new PayMemberSuccessDialog();
        payMemberSuccessDialog.setOnNextListener(v -> {
            finish();
            ActivityUtils.startActivity(PayOilActivity.class);
        });
        payMemberSuccessDialog.show(getSupportFragmentManager(), PayMemberSuccessDialog.class.getName());
    }

    //微信支付
    private IWXAPI msgApi;
    private MainViewModel mainViewModel;

    /**
     * 微信支付后
     *
     * @param event 微信支付成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPaySuccessEvent(WechatPaySuccessEvent event) {
        showDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops pay events from reaching an activity that has been destroyed.
        EventBus.getDefault().unregister(this);
    }

    public class WebJsInterface {
        //js中调用该类的方法
        @JavascriptInterface
        public void appRouter(String str) {
            // Called by page script on a WebView worker thread, so the string is handed to
            // webHandler rather than acted on here.
            Message msg = new Message();
            msg.what = 1;
            msg.obj = str;
            webHandler.sendMessage(msg);
        }
    }

    public class JsInterface {
        //js中调用该类的方法
        @JavascriptInterface
        public void finishJS() {
            // Closes the screen at the page's request; unlike appRouter, this call does not go
            // through webHandler.
            WebNewsActivity.this.finish();
        }
    }
}
