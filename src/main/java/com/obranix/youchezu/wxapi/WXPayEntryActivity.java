/*
 * Handles the result WeChat sends back after a payment request. Each intent, whether it starts the
 * activity or reaches it later, goes to the WeChat API object, which calls onResp. A pay response
 * with ERR_OK posts the success event, every other response posts the clean-up event, and the
 * activity then finishes.
 */
package com.obranix.youchezu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obranix.youchezu.event.CleanWechatPayEvent;
import com.obranix.youchezu.event.WechatPaySuccessEvent;
import com.obranix.youchezu.net.Constants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat returns here after a payment: a paid result posts WechatPaySuccessEvent, anything else
 * CleanWechatPayEvent.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate with the app's WeChat key; onNewIntent relies on onCreate having set it.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.WXKEY);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent just delivered, so later reads see this result,
        // not the one that created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat are ignored; only responses lead to an event.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Both the command type and the error code must match, so a cancelled or failed payment,
        // or a response to any other command, takes the else branch.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            WechatPaySuccessEvent.post();
        } else {
            CleanWechatPayEvent.post();
        }
        // Finishing after either event closes the screen once the result has been passed on.
        finish();
    }
}
