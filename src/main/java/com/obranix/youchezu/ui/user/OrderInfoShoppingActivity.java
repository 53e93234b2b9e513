/*
 * Lists mall orders of one kind, chosen by the type extra, under a toolbar title taken from the
 * title extra, and opens OrderDetailActivity for a tapped order. type is read in initView and used
 * in initData to pick the server's order kind, so initView has to run first. Orders come from
 * getShoppingOrders as OrderListResponse rows, shown with the same row layout as
 * OrderInfoListActivity.
 */
package com.obranix.youchezu.ui.user;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.youchezu.R;
import com.obranix.youchezu.net.response.OrderListResponse;
import com.obranix.youchezu.ui.BaseActivity;
import com.obranix.youchezu.utils.ToastUtils;
import com.obranix.youchezu.view.MainViewModel;

/**
 * Mall orders under the toolbar title of extra "title"; extra "type" (int) is 0 for goods orders
 * and 1 for card orders.
 */
public class OrderInfoShoppingActivity extends BaseActivity {
    private OrderAdapter adapter;
    private int type;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_order_info_shopping);
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        // Defaults to 0, goods orders, when the extra is missing.
        type = getIntent().getIntExtra("type", 0);
        RecyclerView rvOrder = findViewById(R.id.rvOrder);
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderAdapter();
        rvOrder.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            OrderListResponse order = adapter.getItem(position);
            // type also goes out as "phone", which OrderDetailActivity uses to choose its
            // endpoint, so a value of 1 here selects that screen's oil card endpoint.
            startActivity(new Intent(ct, OrderDetailActivity.class)
                    .putExtra("id", order.id)
                    .putExtra("type", type)
                    .putExtra("orderType", order.orderType)
                    .putExtra("phone", type));
        });
    }

    @Override
    public void initData() {
        // The server's order kinds: goods_order (商品订单) and amt_buy_recharge (充值订单, a card
        // comes with a top-up package).
        String orderType = type == 0 ? "goods_order" : "amt_buy_recharge";
        new MainViewModel().getShoppingOrders(orderType, "all").observe(this, resource -> {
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

    static class OrderAdapter extends BaseQuickAdapter<OrderListResponse, BaseViewHolder> {

        OrderAdapter() {
            super(R.layout.item_order_info);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListResponse item) {
            helper.setText(R.id.tvOrderTitle, item.title);
            helper.setText(R.id.tvOrderTime, item.placeOrderTime);
            helper.setText(R.id.tvOrderAmount, "¥" + item.totalPayment);
        }
    }
}
