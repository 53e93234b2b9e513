/*
 * Shows each type entry's title in one text view per row of a quick-adapter list.
 */
package com.obranix.youchezu.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.youchezu.R;
import com.obranix.youchezu.net.response.GetTypeResponse;

public class CategoryListAdapter extends BaseQuickAdapter<GetTypeResponse, BaseViewHolder> {

    public CategoryListAdapter() {
        super(R.layout.adapter_shopping_more_screen);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetTypeResponse item) {
        helper.setText(R.id.tv_name, item.title);
    }
}
