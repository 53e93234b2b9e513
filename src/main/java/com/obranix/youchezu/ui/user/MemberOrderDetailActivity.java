/*
 * Shows one member order's amount, id, payment method and time. The order is taken from the
 * serialized object that startAty puts into the launching intent under "response". initData writes
 * into the text views that initView looks up, so it depends on initView having run first.
 */
package com.obranix.youchezu.ui.user;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obranix.youchezu.R;
import com.obranix.youchezu.net.response.MemberOrderListResponse;
import com.obranix.youchezu.ui.BaseActivity;

public class MemberOrderDetailActivity extends BaseActivity {

    private Toolbar mToolbar;
    private MemberOrderListResponse response;
    private TextView tvOrderId;
    private TextView tvPayType;
    private TextView tvPayTime;
    private TextView tvPayManey;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_member_order_detail);
    }

    @Override
    public void initView() {
        mToolbar = this.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvPayManey = findViewById(R.id.tvPayManey);
        tvOrderId = findViewById(R.id.tvOrderId);
        tvPayType = findViewById(R.id.tvPayType);
        tvPayTime = findViewById(R.id.tvPayTime);

    }

    @Override
    public void initData() {
        // Any failure while reading or formatting the order is caught and reported with a single
        // toast, including a null response when the extra is absent. Fields not reached before the
        // failure are left unset.
        try {
            response = (MemberOrderListResponse) getIntent().getSerializableExtra("response");
            tvPayManey.setText("¥" + response.getPayMoney());
            tvOrderId.setText(response.id);
            // A pay type equal to "1" shows the first label; any other value shows the second.
            tvPayType.setText(response.getPayType().equals("1") ? "微信" : "支付宝");
            // getPayTime is treated as epoch milliseconds and formatted as year.month.day
            // hour:minute:second.
            tvPayTime.setText(TimeUtils.millis2String(response.getPayTime(), "yyyy.MM.dd HH:mm:ss"));
        } catch (Exception e) {
            ToastUtils.showShort("获取订单数据失败");
        }
    }

    /**
     * Packs the order into a bundle under the key that initData reads, then starts the activity
     * through ActivityUtils, which needs no caller context.
     */
    public static void startAty(MemberOrderListResponse response) {
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("response", response);
        ActivityUtils.startActivity(mBundle, MemberOrderDetailActivity.class);
    }
}
