package com.obranix.youchezu.ui.shopping;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.obranix.youchezu.R;
import com.obranix.youchezu.net.Constants;
import com.obranix.youchezu.net.repo.ShoppingPayRepo;
import com.obranix.youchezu.net.response.GetAddressResponse;
import com.obranix.youchezu.net.response.GetShoppingDetailsResponse;
import com.obranix.youchezu.ui.BaseActivity;
import com.obranix.youchezu.ui.pay.PayResult;
import com.obranix.youchezu.utils.AppUtils;
import com.obranix.youchezu.utils.ToastUtils;
import com.obranix.youchezu.view.MainViewModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 确认订单 (extra "id", the goods id): the goods, the delivery address and paying for it.
 */
public class ShoppingPayActivity extends BaseActivity {

    private static final int REQUEST_ADDRESS = 100;
    /**
     * payType values as the other pay calls send them.
     */
    private static final String PAY_ALI = "0";
    private static final String PAY_WX = "1";

    private MainViewModel viewModel;
    private IWXAPI msgApi;
    private TextView tvTitle;
    private TextView tvPrice;
    private TextView tvDescribe;
    private TextView tvAddressName;
    private TextView tvAddressPhone;
    private TextView tvAddress;
    private String goodsId;
    private String addressId;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_shopping_pay);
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
        tvDescribe = findViewById(R.id.tvDescribe);
        tvAddressName = findViewById(R.id.tvAddressName);
        tvAddressPhone = findViewById(R.id.tvAddressPhone);
        tvAddress = findViewById(R.id.tvAddress);

        findViewById(R.id.layoutAddress).setOnClickListener(v ->
                startActivityForResult(new Intent(this, AddressMangerActivity.class).putExtra("check", true),
                        REQUEST_ADDRESS));
        findViewById(R.id.btnPay).setOnClickListener(v -> {
            if (TextUtils.isEmpty(addressId)) {
                Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
                return;
            }
            showPayDialog();
        });
    }

    @Override
    public void initData() {
        goodsId = getIntent().getStringExtra("id");
        viewModel.getShoppingDetails(goodsId).observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    GetShoppingDetailsResponse data = resource.data;
                    if (data == null) return;
                    tvTitle.setText(data.title);
                    tvPrice.setText(String.format("¥%s", data.price));
                    tvDescribe.setText(TextUtils.isEmpty(data.describe) ? "" : Html.fromHtml(data.describe));
                    break;
                case ERROR:
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
        viewModel.getDefaultAddress().observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    GetAddressResponse address = resource.data;
                    // A user with no address picks one through the address screen.
                    if (address == null || addressId != null) return;
                    showAddress(address.id, address.consignee, address.mobilePhone,
                            address.area + address.detailedAddress);
                    break;
                case ERROR:
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
    }

    private void showAddress(String id, String name, String phone, String address) {
        addressId = id;
        tvAddressName.setText(name);
        tvAddressPhone.setText(phone);
        tvAddress.setText(address);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADDRESS && resultCode == Activity.RESULT_OK && data != null) {
            showAddress(data.getStringExtra("id"), data.getStringExtra("name"),
                    data.getStringExtra("phone"), data.getStringExtra("address"));
        }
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
        // The repo forwards its arguments in ApiService.shoppingPay order: giId, addressId, payType.
        ShoppingPayRepo.newInstance().shoppingPay(goodsId, addressId, payType).observe(this, resource -> {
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
