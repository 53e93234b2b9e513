/*
 * Shows one group buy, fetched by the id passed in through startAty, with its prices, deposit,
 * member count and participant list. The loaded detail is kept in a field because the pay button
 * needs its id and deposit; until it arrives, presses do nothing. Paying goes through
 * PayUtils.choose, which hands the chosen pay type to groupBuyingImprestPay on the shared view
 * model.
 */
package com.obranix.youchezu.ui.groupbuy;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obranix.youchezu.R;
import com.obranix.youchezu.net.response.GroupBuyDetailBean;
import com.obranix.youchezu.ui.BaseActivity;
import com.obranix.youchezu.ui.adapter.GroupBuyParticipantsAdapter;
import com.obranix.youchezu.utils.PayUtils;
import com.obranix.youchezu.utils.ToastUtils;
import com.obranix.youchezu.view.MainViewModel;

/**
 * 拼团详情 (extra "id"): the group buy, its participants, and paying the deposit (参团经费).
 */
public class GroupBugActivity extends BaseActivity {

    /**
     * Packs the id under the key "id", which initData reads back, and starts the screen through
     * ActivityUtils.
     */
    public static void startAty(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        ActivityUtils.startActivity(bundle, GroupBugActivity.class);
    }

    /**
     * One instance serves both the detail load and the payment.
     */
    private MainViewModel viewModel;
    private GroupBuyParticipantsAdapter adapter;
    private TextView tvTitle;
    private TextView tvPrice;
    private TextView tvOriginalPrice;
    private TextView tvImprest;
    private TextView tvMember;
    /**
     * Null until the detail loads successfully; each later success replaces it.
     */
    private GroupBuyDetailBean detail;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_group_bug);
    }

    @Override
    public void initView() {
        viewModel = new MainViewModel();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvTitle = findViewById(R.id.tvTitle);
        tvPrice = findViewById(R.id.tvPrice);
        tvOriginalPrice = findViewById(R.id.tvOriginalPrice);
        // ORs the strike-through bit into the existing paint flags instead of replacing them, so
        // the original price is crossed out and its other flags are kept.
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvImprest = findViewById(R.id.tvImprest);
        tvMember = findViewById(R.id.tvMember);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new GroupBuyParticipantsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Paying needs the deposit amount, so it waits for the detail.
        findViewById(R.id.btnPay).setOnClickListener(v -> {
            // The pay type picked in the chooser is sent with the group id and the deposit amount.
            if (detail != null) PayUtils.choose(this,
                    payType -> viewModel.groupBuyingImprestPay(detail.id, detail.imprest, payType), null);
        });
    }

    @Override
    public void initData() {
        viewModel.getGroupBuyDetail(getIntent().getStringExtra("id")).observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    GroupBuyDetailBean data = resource.data;
                    // A success without a body leaves any earlier detail, and so the pay button's
                    // state, unchanged.
                    if (data == null) return;
                    detail = data;
                    tvTitle.setText(data.title);
                    tvPrice.setText("拼团价：¥" + data.rechargeDiscountPrice);
                    tvOriginalPrice.setText("原价：¥" + data.rechargeOriginalCost);
                    tvImprest.setText("参团经费：¥" + data.imprest);
                    // Reads e.g. 已参团 3/10 人 when 3 of 10 members have joined.
                    tvMember.setText("已参团 " + data.currentMember + "/" + data.maxMember + " 人");
                    adapter.setNewData(data.accountMobileList);
                    break;
                case ERROR:
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
    }
}
