/*
 * Shows a two-button pay dialog and turns the button chosen into a server request and then a
 * payment hand-off. choose inflates dialog_pay, and either button dismisses it and calls pay with
 * ALIPAY or WECHAT. pay observes the PayCall's LiveData with the activity as lifecycle owner and,
 * on SUCCESS, passes the data to payAli or payWx. payAli runs Alipay's payV2 on a new thread and
 * reports on the UI thread, while payWx fills a PayReq from the map and sends it to WeChat.
 */
package com.obranix.youchezu.utils;

import android.arch.lifecycle.LiveData;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.obranix.youchezu.R;
import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.Constants;
import com.obranix.youchezu.ui.pay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * The pay choice (dialog_pay) of the group-buy, mall and direct top-up screens: the server's answer
 * for payType "0" is an order string for Alipay's PayTask, for "1" the PayReq fields for WeChat.
 * Nothing here reports paid by itself.
 */
public class PayUtils {

    /**
     * Sent to the server as payType and compared in pay to pick the SDK; any value other than
     * ALIPAY takes the WeChat branch.
     */
    public static final String ALIPAY = "0";
    public static final String WECHAT = "1";

    /**
     * Asks the server for the parameters of the chosen payType.
     */
    public interface PayCall {
        /**
         * pay observes the returned LiveData; its SUCCESS data must be a non-empty String for
         * ALIPAY or a Map for WECHAT.
         */
        LiveData<Resource<Object>> pay(String payType);
    }

    /**
     * onAliFailed (may be null) runs after 支付失败 when Alipay does not answer 9000.
     */
    public static void choose(AppCompatActivity activity, PayCall call, Runnable onAliFailed) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_pay, null);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setMessage("请选择支付方式")
                .create();
        dialog.show();
        // The dialog is dismissed before the request starts, so it is gone while the server is
        // asked.
        view.findViewById(R.id.aliPay).setOnClickListener(v -> {
            dialog.dismiss();
            pay(activity, call, ALIPAY, onAliFailed);
        });
        view.findViewById(R.id.wxPay).setOnClickListener(v -> {
            dialog.dismiss();
            pay(activity, call, WECHAT, onAliFailed);
        });
    }

    private static void pay(AppCompatActivity activity, PayCall call, String payType, Runnable onAliFailed) {
        // The activity owns the observation, so the observer is dropped when the activity is
        // destroyed; LOADING falls through the switch unhandled.
        call.pay(payType).observe(activity, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    if (ALIPAY.equals(payType)) {
                        // instanceof also rejects null, so a missing or non-String order string
                        // stops here with a toast.
                        if (!(resource.data instanceof String) || TextUtils.isEmpty((String) resource.data)) {
                            Toast.makeText(activity, "获取支付orderInfo为null", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        payAli(activity, (String) resource.data, onAliFailed);
                    } else {
                        // payWx casts each value it reads to String, so the values for those seven
                        // keys must be Strings or absent.
                        if (!(resource.data instanceof Map)) {
                            Toast.makeText(activity, "获取支付wx_orderInfo为null", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        payWx(activity, (Map<?, ?>) resource.data);
                    }
                    break;
                case ERROR:
                    ToastUtils.errMake(activity, resource.errorCode);
                    break;
            }
        });
    }

    private static void payAli(AppCompatActivity activity, String orderInfo, Runnable onAliFailed) {
        // Checked before the thread starts, so no worker is spawned when Alipay is absent;
        // onAliFailed does not run in this case.
        if (!AppUtils.checkAliPayInstalled(activity)) {
            ToastUtils.makeText(activity, "手机未安装支付宝");
            return;
        }
        // payV2 blocks until Alipay returns, so it runs off the main thread.
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            // Toasts and onAliFailed need the main thread, hence the hop back from the worker.
            activity.runOnUiThread(() -> {
                // Only Alipay's own 9000 means paid.
                if (TextUtils.equals(new PayResult(result).getResultStatus(), "9000")) {
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                    // onAliFailed therefore runs on the UI thread, after the failure toast.
                    if (onAliFailed != null) onAliFailed.run();
                }
            });
        }).start();
    }

    private static void payWx(AppCompatActivity activity, Map<?, ?> map) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, null);
        // Registers Constants.WXKEY before sendReq, since createWXAPI above was given a null app
        // id.
        msgApi.registerApp(Constants.WXKEY);
        PayReq request = new PayReq();
        // Keys are the server's lowercase names; a missing key leaves that field null.
        request.appId = (String) map.get("appid");
        request.partnerId = (String) map.get("partnerid");
        request.prepayId = (String) map.get("prepayid");
        request.packageValue = (String) map.get("package");
        request.nonceStr = (String) map.get("noncestr");
        request.timeStamp = (String) map.get("timestamp");
        request.sign = (String) map.get("sign");
        // sendReq only hands the request to WeChat; nothing here learns whether the payment went
        // through.
        msgApi.sendReq(request);
    }
}
