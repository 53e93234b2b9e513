/*
 * Lists membership payment records, each row showing the paid amount with a yuan sign and the pay
 * time.
 */
package com.obranix.youchezu.ui.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.youchezu.R;
import com.obranix.youchezu.net.response.MemberOrderListResponse;

public class MemberOrderListAdapter extends BaseQuickAdapter<MemberOrderListResponse, BaseViewHolder> {

    public MemberOrderListAdapter() {
        super(R.layout.item_member_order_lsit);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberOrderListResponse item) {
        helper.setText(R.id.tvPayMoney,"¥"+item.getPayMoney());
        // Pay time is taken as epoch milliseconds and shown as year.month.day with 24-hour time to
        // the second.
        helper.setText(R.id.tvPayDate, TimeUtils.millis2String(item.getPayTime(),"yyyy.MM.dd HH:mm:ss"));
    }
}
