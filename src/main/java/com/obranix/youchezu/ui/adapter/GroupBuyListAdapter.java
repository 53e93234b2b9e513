/*
 * Shows group-buy entries, each with a title, the fee, the payment time and a status badge. The
 * badge's text, colour and background are picked from a one-letter status code.
 */
package com.obranix.youchezu.ui.adapter;

import android.graphics.Color;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.youchezu.R;
import com.obranix.youchezu.net.response.GroupBuyListBean;

public class GroupBuyListAdapter extends BaseQuickAdapter<GroupBuyListBean, BaseViewHolder> {

    public GroupBuyListAdapter() {
        super(R.layout.item_group_buy_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupBuyListBean item) {
        holder.setText(R.id.tvMealTitle, item.title);
        // The fee value is appended as-is after a fixed label and the yuan sign.
        holder.setText(R.id.tvPayMoney, "参团经费:¥"+item.imprest);
        // paymentTime is read as epoch milliseconds and formatted with the utility's default
        // pattern.
        holder.setText(R.id.tvGroupBuyTime, TimeUtils.millis2String(item.paymentTime));
        // Only the codes "R", "U" and "O" set the badge. The equals calls need groupBuyingStatus
        // to be non-null.
        if (item.groupBuyingStatus.equals("R")) {
            // 发布中
            holder.setText(R.id.tvGroupBuyStatus, "发布中");
            holder.setTextColor(R.id.tvGroupBuyStatus, Color.parseColor("#FFFBAA43"));
            holder.setBackgroundRes(R.id.tvGroupBuyStatus, R.drawable.shape_bg_43);
        } else if (item.groupBuyingStatus.equals("U")) {
            // 进行中
            holder.setText(R.id.tvGroupBuyStatus, "进行中");
            holder.setTextColor(R.id.tvGroupBuyStatus, Color.parseColor("#FFF66866"));
            holder.setBackgroundRes(R.id.tvGroupBuyStatus, R.drawable.shape_bg_44);
        } else if (item.groupBuyingStatus.equals("O")) {
            // 已结束
            holder.setText(R.id.tvGroupBuyStatus, "已结束");
            holder.setTextColor(R.id.tvGroupBuyStatus, Color.parseColor("#FFAFADAD"));
            holder.setBackgroundRes(R.id.tvGroupBuyStatus, R.drawable.shape_bg_45);
        }
    }
}
