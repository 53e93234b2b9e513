/*
 * Shows one goods item's title, price and HTML description, and fills in the delivery address from
 * the user's default address, which the user can change by picking one in AddressMangerActivity.
 * addressId and the three address views are set only through showAddress, which both the
 * default-address callback and onActivityResult use. The pay button needs an address id first,
 * then asks PayUtils.choose for a pay type and sends goodsId, addressId and that type to
 * shoppingPay.
 */
package com.obranix.youchezu.ui.shopping;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.obranix.youchezu.R;
import com.obranix.youchezu.net.response.GetAddressResponse;
import com.obranix.youchezu.net.response.GetShoppingDetailsResponse;
import com.obranix.youchezu.ui.BaseActivity;
import com.obranix.youchezu.utils.PayUtils;
import com.obranix.youchezu.utils.ToastUtils;
import com.obranix.youchezu.view.MainViewModel;

/**
 * 确认订单 (extra "id", the goods id): the goods, the delivery address and paying for it.
 */
public class ShoppingPayActivity extends BaseActivity {

    /**
     * Request code matched in onActivityResult to tell the address pick apart from other results.
     */
    private static final int REQUEST_ADDRESS = 100;

    private MainViewModel viewModel;
    private TextView tvTitle;
    private TextView tvPrice;
    private TextView tvDescribe;
    private TextView tvAddressName;
    private TextView tvAddressPhone;
    private TextView tvAddress;
    private String goodsId;
    /**
     * Null until an address is shown; checked by the pay button and by the default-address
     * callback.
     */
    private String addressId;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_shopping_pay);
    }

    @Override
    public void initView() {
        viewModel = new MainViewModel();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvTitle = findViewById(R.id.tvTitle);
        tvPrice = findViewById(R.id.tvPrice);
        tvDescribe = findViewById(R.id.tvDescribe);
        tvAddressName = findViewById(R.id.tvAddressName);
        tvAddressPhone = findViewById(R.id.tvAddressPhone);
        tvAddress = findViewById(R.id.tvAddress);

        // The check extra puts the address screen in pick mode, where a tapped row comes back as
        // the result.
        findViewById(R.id.layoutAddress).setOnClickListener(v ->
                startActivityForResult(new Intent(this, AddressMangerActivity.class).putExtra("check", true),
                        REQUEST_ADDRESS));
        findViewById(R.id.btnPay).setOnClickListener(v -> {
            // isEmpty covers both a null id, when no address has been shown yet, and an empty one.
            if (TextUtils.isEmpty(addressId)) {
                Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
                return;
            }
            PayUtils.choose(this, payType -> viewModel.shoppingPay(goodsId, addressId, payType), null);
        });
    }

    @Override
    public void initData() {
        // Read here and sent unchanged with the order when the user pays.
        goodsId = getIntent().getStringExtra("id");
        viewModel.getShoppingDetails(goodsId).observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    GetShoppingDetailsResponse data = resource.data;
                    if (data == null) return;
                    tvTitle.setText(data.title);
                    // e.g. price "59.00" shows as ¥59.00.
                    tvPrice.setText(String.format("¥%s", data.price));
                    // Html.fromHtml renders the description's markup as styled text; an empty or
                    // null description shows blank.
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
                    // The addressId check keeps an address picked on the address screen if that
                    // pick came back before this default did.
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
        // A cancelled pick, with no RESULT_OK, leaves the current address as it was.
        if (requestCode == REQUEST_ADDRESS && resultCode == Activity.RESULT_OK && data != null) {
            showAddress(data.getStringExtra("id"), data.getStringExtra("name"),
                    data.getStringExtra("phone"), data.getStringExtra("address"));
        }
    }
}
