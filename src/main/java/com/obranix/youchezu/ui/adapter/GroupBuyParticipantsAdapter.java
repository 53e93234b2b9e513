/*
 * Shows one line per participant, wrapping each string in fixed text that says that user has
 * joined.
 */
package com.obranix.youchezu.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.youchezu.R;

public class GroupBuyParticipantsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GroupBuyParticipantsAdapter() {
        super(R.layout.item_group_buy_participants);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tvPhoneNum, "用户"+item+" 已参与");
    }
}
