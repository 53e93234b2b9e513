/*
 * Offers a fixed list of shop sort options, each row showing the option's display name.
 */
package com.obranix.youchezu.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.youchezu.R;
import com.obranix.youchezu.enums.ShoopSortEnums;

public class ShoopSortListAdapter extends BaseQuickAdapter<ShoopSortEnums, BaseViewHolder> {

    public ShoopSortListAdapter() {
        super(R.layout.adapter_shopping_more_screen);
        // Loaded at construction in this order, so positions 0 to 2 are sales volume, price up,
        // then price down.
        addData(ShoopSortEnums.SALES_VOLUME);
        addData(ShoopSortEnums.PRICE_UP);
        addData(ShoopSortEnums.PRICE_DOWN);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoopSortEnums item) {
        helper.setText(R.id.tv_name,item.getName());
    }


}
