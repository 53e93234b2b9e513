/*
 * Binds violation query results into rows with date, points, fine, offense, city and a handling
 * status.
 */
package com.obranix.youchezu.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.youchezu.R;
import com.obranix.youchezu.net.response.QueryViolationResponse;

public class ViolationQueryResultAdapter extends BaseQuickAdapter<QueryViolationResponse.ListsBean, BaseViewHolder> {

    public ViolationQueryResultAdapter() {
        super(R.layout.item_violation_query_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryViolationResponse.ListsBean item) {
        helper.setText(R.id.tvTime,item.getDate());
        helper.setText(R.id.tvFen,item.getFen());
        helper.setText(R.id.tvMoney,item.getMoney());
        helper.setText(R.id.tvAtc,item.getAct());
        helper.setText(R.id.tvAddress,item.getWzcity());
        // Status 0 shows the unhandled label and 1 the handled label, each with its own text
        // color; any other value sets nothing, leaving whatever the recycled row last displayed.
        switch (item.getHandled()){
            case 0:
                helper.setText(R.id.tvHandled,"暂未处理");
                helper.setTextColor(R.id.tvHandled, Color.parseColor("#F5AF34"));
                break;
            case 1:
                helper.setText(R.id.tvHandled,"已处理");
                helper.setTextColor(R.id.tvHandled,Color.parseColor("#575552"));
                break;
            default:
                break;
        }

    }
}
