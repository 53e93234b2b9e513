/*
 * Binds time-limited meal offers into list rows and opens the payment screen for a tapped offer,
 * passing its id and its amount as the price. The original discount is struck through by OR-ing
 * the strike flag into the view's existing paint flags on every bind.
 */
package com.obranix.youchezu.ui.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.youchezu.R;
import com.obranix.youchezu.net.response.HomeMealBean;
import com.obranix.youchezu.ui.fragment.PayOilActivity;

public class LimitMeslListAdapter extends BaseQuickAdapter<HomeMealBean.TimeLimitBean, BaseViewHolder> {
    public LimitMeslListAdapter() {
        super(R.layout.item_limit_mesl_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMealBean.TimeLimitBean item) {
        helper.setText(R.id.tvLimitTitle,item.title + " | " + item.amount + "/月");
        helper.setText(R.id.tvLimitDiscount,item.discount + "折");
        helper.setText(R.id.tvLimitOriginalDiscount,item.originalDiscount + "折");
        helper.setText(R.id.tvEconomyMoney, "立省" + item.economyMoney + "元");
        // Each bind replaces the row's click listener, so a recycled row opens payment for the
        // item it currently shows.
        helper.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, PayOilActivity.class);
            intent.putExtra("mealId", item.id);
            intent.putExtra("price", item.amount);
            mContext.startActivity(intent);
        });
        ((TextView)helper.getView(R.id.tvLimitOriginalDiscount)).getPaint().setFlags(((TextView)helper.getView(R.id.tvLimitOriginalDiscount)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
