/*
 * Loads one order's details through getOrderInfoDetail, writes them as labelled lines and lists
 * the order's top-up plan in a RecyclerView. The id, orderType and phone extras are read once in
 * initData, and all three go into that single request. PlanAdapter shows each plan entry as its
 * period number, time, amount and top-up state.
 */
package com.obranix.youchezu.ui.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.youchezu.R;
import com.obranix.youchezu.net.response.OrderDetailResponse;
import com.obranix.youchezu.ui.BaseActivity;
import com.obranix.youchezu.utils.ToastUtils;
import com.obranix.youchezu.view.MainViewModel;

/**
 * One order's details. Extras: "id" (String order id), "orderType" (int, sent as the orderType
 * query), "phone" (int: 1 the oil card order endpoint, any other the cost order endpoint, as
 * OrderDetailRepo reads its type).
 */
public class OrderDetailActivity extends BaseActivity {
    private TextView tvOrderNo;
    private TextView tvPayTime;
    private TextView tvPayMethod;
    private TextView tvPayAmount;
    private TextView tvCard;
    private TextView tvCoupon;
    private PlanAdapter planAdapter;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvOrderNo = findViewById(R.id.tvOrderNo);
        tvPayTime = findViewById(R.id.tvPayTime);
        tvPayMethod = findViewById(R.id.tvPayMethod);
        tvPayAmount = findViewById(R.id.tvPayAmount);
        tvCard = findViewById(R.id.tvCard);
        tvCoupon = findViewById(R.id.tvCoupon);
        RecyclerView rvPlan = findViewById(R.id.rvPlan);
        rvPlan.setLayoutManager(new LinearLayoutManager(this));
        planAdapter = new PlanAdapter();
        rvPlan.setAdapter(planAdapter);
    }

    @Override
    public void initData() {
        String id = getIntent().getStringExtra("id");
        // Turned into a string for the query; a missing extra sends "0".
        int orderType = getIntent().getIntExtra("orderType", 0);
        // Defaults to 1 when the extra is missing, which selects the oil card endpoint.
        int type = getIntent().getIntExtra("phone", 1);
        new MainViewModel().getOrderInfoDetail(type, id, String.valueOf(orderType)).observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    OrderDetailResponse data = resource.data;
                    if (data == null) return;
                    tvOrderNo.setText("订单编号：" + data.orderNo);
                    tvPayTime.setText("支付时间：" + data.payTime);
                    tvPayMethod.setText("支付方式：" + data.payMethod);
                    tvPayAmount.setText("支付金额：¥" + data.payAmount);
                    // Card type "0" shows 中国石化, any other non-empty value shows 中国石油, and an empty
                    // or null type shows no brand, e.g. type "0" with card 123 gives 充值油卡：中国石化
                    // 123.
                    String brand = TextUtils.isEmpty(data.cardType) ? ""
                            : ("0".equals(data.cardType) ? "中国石化 " : "中国石油 ");
                    tvCard.setText("充值油卡：" + brand + data.cardNo);
                    // An empty or null coupon field shows 未使用.
                    tvCoupon.setText("优惠券：" + (TextUtils.isEmpty(data.useCoupons) ? "未使用" : data.useCoupons));
                    // setNewData replaces any plan rows already shown.
                    planAdapter.setNewData(data.plan);
                    break;
                case ERROR:
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
    }

    static class PlanAdapter extends BaseQuickAdapter<OrderDetailResponse.Plan, BaseViewHolder> {

        PlanAdapter() {
            super(R.layout.item_order_detail_plan);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderDetailResponse.Plan item) {
            // e.g. serial 3 shows as 第3期.
            helper.setText(R.id.tvPlanSerial, "第" + item.serial + "期");
            helper.setText(R.id.tvPlanTime, item.topUpTime);
            helper.setText(R.id.tvPlanAmount, "¥" + item.topUpAmount);
            // Only state 1 shows as 已充值; every other state shows 待充值.
            helper.setText(R.id.tvPlanState, item.state == 1 ? "已充值" : "待充值");
        }
    }
}
