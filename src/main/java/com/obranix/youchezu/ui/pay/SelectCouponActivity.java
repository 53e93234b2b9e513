/*
 * Asks the server once, in initData, for the coupons usable with the package and price the caller
 * passes, and finishes with the tapped coupon as its result. Each row reuses the user coupon
 * layout with fixed usable-style drawables.
 */
package com.obranix.youchezu.ui.pay;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.youchezu.R;
import com.obranix.youchezu.net.response.CouponAvailableResponse;
import com.obranix.youchezu.ui.BaseActivity;
import com.obranix.youchezu.utils.ToastUtils;
import com.obranix.youchezu.view.MainViewModel;

import java.util.List;

/**
 * Lists the coupons usable for the package in extra "id" at the total in extra "price"; a tap
 * returns the coupon's id and amount as "id" and "price" with RESULT_OK.
 */
public class SelectCouponActivity extends BaseActivity {
    private CouponAdapter adapter;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_select_coupon);
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        RecyclerView recyclerView = findViewById(R.id.couponRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CouponAdapter();
        recyclerView.setAdapter(adapter);
        // The coupon's id and amount go back under the same keys the caller used for the package
        // id and the total, so the caller must read them as the coupon's values.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            CouponAvailableResponse coupon = adapter.getItem(position);
            setResult(RESULT_OK, new Intent()
                    .putExtra("id", coupon.id)
                    .putExtra("price", coupon.amount));
            finish();
        });
    }

    @Override
    public void initData() {
        // Both extras are read as Strings; one the caller did not put arrives as null and is
        // passed on as it is.
        String id = getIntent().getStringExtra("id");
        String price = getIntent().getStringExtra("price");
        new MainViewModel().couponAvailable(id, price).observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    List<CouponAvailableResponse> data = resource.data;
                    // A null body leaves the list as it was. An empty one shows a toast and still
                    // replaces the list, clearing any earlier rows.
                    if (data == null) return;
                    if (data.size() == 0) {
                        Toast.makeText(ct, "暂无可用优惠券", Toast.LENGTH_SHORT).show();
                    }
                    adapter.setNewData(data);
                    break;
                case ERROR:
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
    }

    /**
     * Uses the coupon row of the user's coupon list, in its usable style.
     */
    static class CouponAdapter extends BaseQuickAdapter<CouponAvailableResponse, BaseViewHolder> {

        CouponAdapter() {
            super(R.layout.adapter_user_coupon);
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponAvailableResponse item) {
            // The background and badge drawable are set on every bind, because rows share the
            // coupon list layout and always appear as usable here.
            helper.getView(R.id.cardBg).setBackgroundResource(R.drawable.ic_yhj_1);
            ImageView badge = helper.getView(R.id.isaqj);
            badge.setImageResource(R.drawable.ic_aoqingjun_1);
            // The badge shows only when onlyFirst is 1.
            badge.setVisibility(item.onlyFirst == 1 ? View.VISIBLE : View.GONE);
            // useType "A-B": A goes to couponContent2, B to couponContent, as in the coupon list.
            helper.setText(R.id.couponContent2, "");
            helper.setText(R.id.couponContent, "");
            if (item.useType != null) {
                // A value without '-' gives one part and fills couponContent2 only; any parts
                // after a second '-' are dropped.
                String[] s = item.useType.split("-");
                helper.setText(R.id.couponContent2, s[0]);
                if (s.length >= 2) {
                    helper.setText(R.id.couponContent, s[1]);
                }
            }
            helper.setText(R.id.couponPrice, item.amount);
            // days goes in through %s, so a value of 30 shows as 有效期30天.
            helper.setText(R.id.couponDay, String.format("有效期%s天", item.days));
        }
    }
}
