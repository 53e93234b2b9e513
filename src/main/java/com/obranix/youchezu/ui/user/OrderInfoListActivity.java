/*
 * Lists the user's top-up orders, fetched with the type extra and the phone number saved in
 * SharedPreferences, and opens OrderDetailActivity for a tapped order. type is read in initView
 * and used in initData, so initView has to run first.
 */
package com.obranix.youchezu.ui.user;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.youchezu.R;
import com.obranix.youchezu.net.Constants;
import com.obranix.youchezu.net.response.GetOrderInfoResponse;
import com.obranix.youchezu.ui.BaseActivity;
import com.obranix.youchezu.utils.SharedPreferencesUtils;
import com.obranix.youchezu.utils.ToastUtils;
import com.obranix.youchezu.view.MainViewModel;

/**
 * The user's top-up orders; extra "type" (int) is OrderInfoRepo's type, 1 for oil card orders.
 */
public class OrderInfoListActivity extends BaseActivity {
    private OrderAdapter adapter;
    private int type;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_order_info_list);
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Defaults to 1, oil card orders, when the extra is missing.
        type = getIntent().getIntExtra("type", 1);
        RecyclerView rvOrder = findViewById(R.id.rvOrder);
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderAdapter();
        rvOrder.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            GetOrderInfoResponse order = adapter.getItem(position);
            // The list's type also goes out as "phone", the extra OrderDetailActivity reads to
            // choose its endpoint; orderType comes from the tapped order itself.
            startActivity(new Intent(ct, OrderDetailActivity.class)
                    .putExtra("id", order.id)
                    .putExtra("type", type)
                    .putExtra("orderType", order.orderType)
                    .putExtra("phone", type));
        });
    }

    @Override
    public void initData() {
        // The phone number saved under Constants.PHONE decides whose orders are fetched.
        String phone = SharedPreferencesUtils.getString(Constants.PHONE);
        new MainViewModel().getOrderInfo(type, phone).observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    // A null list leaves any rows already shown.
                    if (resource.data == null) return;
                    adapter.setNewData(resource.data);
                    break;
                case ERROR:
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
    }

    static class OrderAdapter extends BaseQuickAdapter<GetOrderInfoResponse, BaseViewHolder> {

        OrderAdapter() {
            super(R.layout.item_order_info);
        }

        @Override
        protected void convert(BaseViewHolder helper, GetOrderInfoResponse item) {
            helper.setText(R.id.tvOrderTitle, item.title);
            helper.setText(R.id.tvOrderTime, item.placeOrderTime);
            // Amounts get a ¥ prefix, e.g. 100 shows as ¥100.
            helper.setText(R.id.tvOrderAmount, "¥" + item.totalPayment);
        }
    }
}
