/*
 * Lets a user top up an oil card by tapping one of the amounts the server lists in a three-column
 * grid. The card comes either from the first entry of the user's card list at start or from
 * SelectOilActivity through onActivityResult, and is kept in cardId. A tap is refused until the
 * user is logged in and cardId is set. Payment goes through PayUtils.choose, which receives a
 * function that builds the order for the chosen pay type, plus gotoUnpaidOrder as its second
 * callback. A CleanWechatPayEvent arriving over EventBus also opens the last unpaid order, so the
 * activity stays registered from initData until onDestroy.
 */
package com.obranix.youchezu.ui.home;

import android.arch.lifecycle.LiveData;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.youchezu.R;
import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.common.Status;
import com.obranix.youchezu.event.CleanWechatPayEvent;
import com.obranix.youchezu.net.response.DirectPayResponse;
import com.obranix.youchezu.net.response.UserCardResponse;
import com.obranix.youchezu.ui.BaseActivity;
import com.obranix.youchezu.ui.pay.SelectOilActivity;
import com.obranix.youchezu.ui.user.OrderDetailActivity;
import com.obranix.youchezu.utils.DialogLoginUtils;
import com.obranix.youchezu.utils.PayUtils;
import com.obranix.youchezu.utils.SharedPreferencesUtils;
import com.obranix.youchezu.utils.ToastUtils;
import com.obranix.youchezu.view.MainViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;

/**
 * Direct oil card top-up: a tapped amount is paid for the chosen card by Alipay or WeChat, the way
 * PayOilActivity pays a package.
 */
public class DirectPayActivity extends BaseActivity {
    /**
     * Request code checked in onActivityResult, so only results coming back from SelectOilActivity
     * change the card.
     */
    private static final int REQUEST_CARD = 100;

    private TextView directCardText;
    private ProgressBar progress;
    private AmountAdapter adapter;
    /**
     * Id of the card to top up. It stays null until getCard or a SelectOilActivity result sets it,
     * and the amount tap checks that it is non-empty before paying.
     */
    private String cardId;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_direct_pay);
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        directCardText = findViewById(R.id.directCardText);
        progress = findViewById(R.id.progress);
        // Choosing a card needs a login; a logged-out user gets the login dialog instead of the
        // card picker.
        findViewById(R.id.directCard).setOnClickListener(v -> {
            if (!SharedPreferencesUtils.isLogin()) {
                new DialogLoginUtils().dialogLogin(this);
                return;
            }
            startActivityForResult(new Intent(ct, SelectOilActivity.class), REQUEST_CARD);
        });
        RecyclerView recyclerView = findViewById(R.id.directRecycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new AmountAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            if (!SharedPreferencesUtils.isLogin()) {
                new DialogLoginUtils().dialogLogin(this);
                return;
            }
            // Login is checked before the card, so a logged-out user sees the login dialog rather
            // than the card toast.
            if (TextUtils.isEmpty(cardId)) {
                Toast.makeText(ct, "请选择要充值的油卡", Toast.LENGTH_SHORT).show();
                return;
            }
            DirectPayResponse item = adapter.getItem(position);
            PayUtils.choose(this, payType -> {
                // For the pay type PayUtils hands in, this creates the order from the item's id,
                // its needMoney as a String, the chosen card and an empty fourth argument. It
                // shows the progress bar only while that request is LOADING and returns the
                // LiveData to PayUtils. A needMoney of 100.0 is sent as "100.0", unlike the "100"
                // the grid shows.
                LiveData<Resource<Object>> order = new MainViewModel()
                        .payMoney(item.id, String.valueOf(item.needMoney), cardId, "", payType);
                order.observe(this, resource ->
                        progress.setVisibility(resource.status == Status.LOADING ? View.VISIBLE : View.GONE));
                return order;
            }, this::gotoUnpaidOrder);
        });
    }

    @Override
    public void initData() {
        // The amount grid loads whether or not the user is logged in. LOADING is ignored, a
        // success with a null body leaves the grid unchanged, and errors go to ToastUtils.errMake.
        new MainViewModel().directPay().observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    if (resource.data == null) return;
                    adapter.setNewData(resource.data);
                    break;
                case ERROR:
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
        // The default card is fetched only for a logged-in user, since the card list belongs to
        // that user.
        if (SharedPreferencesUtils.isLogin()) {
            getCard();
        }
        // This registration pairs with the unregister in onDestroy; without it
        // onCleanWechatPayEvent would never be called.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A WeChat payment that did not go through leaves the order unpaid: open it, as on the package
     * payment screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCleanWechatPayEvent(CleanWechatPayEvent event) {
        gotoUnpaidOrder();
    }

    /**
     * Looks up the user's last unpaid top-up order and opens its detail screen. A success with no
     * order does nothing, and an error shows the error toast.
     */
    private void gotoUnpaidOrder() {
        new MainViewModel().getLastUnPayRechargeOrder("0").observe(this, resource -> {
            if (resource.status == Status.SUCCESS && resource.data != null) {
                // Passes the order id along with the fixed extras type 2, orderType 0 and phone 1.
                startActivity(new Intent(ct, OrderDetailActivity.class).putExtra("id", resource.data.id)
                        .putExtra("type", 2).putExtra("orderType", 0).putExtra("phone", 1));
            } else if (resource.status == Status.ERROR) {
                ToastUtils.errMake(this, resource.errorCode);
            }
        });
    }

    /**
     * The first card is chosen by default, as on the package payment screen.
     */
    private void getCard() {
        new MainViewModel().getUserCard(1, 100).observe(this, resource -> {
            // A failure, a missing body or an empty card list leaves cardId as it was, so the user
            // must pick a card by hand.
            if (resource.status != Status.SUCCESS || resource.data == null
                    || resource.data.rows == null || resource.data.rows.isEmpty()) {
                return;
            }
            // The first row fills the same three values that SelectOilActivity returns: id, type
            // and cardNo.
            UserCardResponse.Rows card = resource.data.rows.get(0);
            showCard(card.id, card.type, card.cardNo);
        });
    }

    private void showCard(String id, String type, String num) {
        cardId = id;
        // Type "0" gets the 中国石化 label and every other type 中国石油; for example, type "1" with
        // number 8888 shows "中国石油 8888".
        directCardText.setText(("0".equals(type) ? "中国石化 " : "中国石油 ") + num);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data keeps the current card. The extras keys id, type and
        // num match the ones SelectOilActivity puts.
        if (requestCode == REQUEST_CARD && resultCode == RESULT_OK && data != null) {
            showCard(data.getStringExtra("id"), data.getStringExtra("type"), data.getStringExtra("num"));
        }
    }

    /**
     * Renders each DirectPayResponse as a grid cell showing its face value and its sale price.
     */
    static class AmountAdapter extends BaseQuickAdapter<DirectPayResponse, BaseViewHolder> {

        AmountAdapter() {
            super(R.layout.item_direct_pay);
        }

        @Override
        protected void convert(BaseViewHolder helper, DirectPayResponse item) {
            // For originalMoney 100.0 and needMoney 98.5, the cell reads "100元" and "售价98.5元"; a
            // null amount leaves just the unit.
            helper.setText(R.id.tvDirectMoney, plain(item.originalMoney) + "元");
            helper.setText(R.id.tvDirectNeed, "售价" + plain(item.needMoney) + "元");
        }

        /**
         * 100.0 shows as "100", 99.5 as "99.5".
         */
        private static String plain(Double d) {
            // valueOf goes through Double.toString, so 100.0 starts as 100.0. stripTrailingZeros
            // turns that into 1E+2, and toPlainString prints it back as 100 without the exponent.
            return d == null ? "" : BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
        }
    }
}
