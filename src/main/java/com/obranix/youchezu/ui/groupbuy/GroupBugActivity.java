package com.obranix.youchezu.ui.groupbuy;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.obranix.youchezu.R;
import com.obranix.youchezu.net.Constants;
import com.obranix.youchezu.net.response.GroupBuyDetailBean;
import com.obranix.youchezu.ui.BaseActivity;
import com.obranix.youchezu.ui.adapter.GroupBuyParticipantsAdapter;
import com.obranix.youchezu.ui.pay.PayResult;
import com.obranix.youchezu.utils.AppUtils;
import com.obranix.youchezu.utils.ToastUtils;
import com.obranix.youchezu.view.MainViewModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 拼团详情 (extra "id"): the group buy, its participants, and paying the deposit (参团经费).
 */
public class GroupBugActivity extends BaseActivity {

    /**
     * payType values as the other pay calls send them.
     */
    private static final String PAY_ALI = "0";
    private static final String PAY_WX = "1";

    public static void startAty(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        ActivityUtils.startActivity(bundle, GroupBugActivity.class);
    }

    private MainViewModel viewModel;
    private IWXAPI msgApi;
    private GroupBuyParticipantsAdapter adapter;
    private TextView tvTitle;
    private TextView tvPrice;
    private TextView tvOriginalPrice;
    private TextView tvImprest;
    private TextView tvMember;
    private GroupBuyDetailBean detail;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_group_bug);
    }

    @Override
    public void initView() {
        viewModel = new MainViewModel();
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(Constants.WXKEY);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvTitle = findViewById(R.id.tvTitle);
        tvPrice = findViewById(R.id.tvPrice);
        tvOriginalPrice = findViewById(R.id.tvOriginalPrice);
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvImprest = findViewById(R.id.tvImprest);
        tvMember = findViewById(R.id.tvMember);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new GroupBuyParticipantsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Paying needs the deposit amount, so it waits for the detail.
        findViewById(R.id.btnPay).setOnClickListener(v -> {
            if (detail != null) showPayDialog();
        });
    }

    @Override
    public void initData() {
        viewModel.getGroupBuyDetail(getIntent().getStringExtra("id")).observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    GroupBuyDetailBean data = resource.data;
                    if (data == null) return;
                    detail = data;
                    tvTitle.setText(data.title);
                    tvPrice.setText("拼团价：¥" + data.rechargeDiscountPrice);
                    tvOriginalPrice.setText("原价：¥" + data.rechargeOriginalCost);
                    tvImprest.setText("参团经费：¥" + data.imprest);
                    tvMember.setText("已参团 " + data.currentMember + "/" + data.maxMember + " 人");
                    adapter.setNewData(data.accountMobileList);
                    break;
                case ERROR:
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
    }

    private void showPayDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setMessage("请选择支付方式")
                .create();
        dialog.show();
        view.findViewById(R.id.aliPay).setOnClickListener(v -> {
            dialog.dismiss();
            pay(PAY_ALI);
        });
        view.findViewById(R.id.wxPay).setOnClickListener(v -> {
            dialog.dismiss();
            pay(PAY_WX);
        });
    }

    private void pay(String payType) {
        viewModel.groupBuyingImprestPay(detail.id, detail.imprest, payType).observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    if (PAY_ALI.equals(payType)) {
                        String orderInfo = (String) resource.data;
                        if (TextUtils.isEmpty(orderInfo)) {
                            Toast.makeText(this, "获取支付orderInfo为null", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        payAli(orderInfo);
                    } else {
                        Map map = (Map) resource.data;
                        if (map == null) {
                            Toast.makeText(this, "获取支付wx_orderInfo为null", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        payWx(map);
                    }
                    break;
                case ERROR:
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
    }

    private void payAli(String orderInfo) {
        if (!AppUtils.checkAliPayInstalled(this)) {
            ToastUtils.makeText(this, "手机未安装支付宝");
            return;
        }
        // payV2 blocks until Alipay returns, so it runs off the main thread.
        new Thread(() -> {
            Map<String, String> result = new PayTask(this).payV2(orderInfo, true);
            runOnUiThread(() -> {
                // Only Alipay's own 9000 means paid.
                if (TextUtils.equals(new PayResult(result).getResultStatus(), "9000")) {
                    Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    private void payWx(Map map) {
        PayReq request = new PayReq();
        request.appId = (String) map.get("appid");
        request.partnerId = (String) map.get("partnerid");
        request.prepayId = (String) map.get("prepayid");
        request.packageValue = (String) map.get("package");
        request.nonceStr = (String) map.get("noncestr");
        request.timeStamp = (String) map.get("timestamp");
        request.sign = (String) map.get("sign");
        msgApi.sendReq(request);
    }
}
