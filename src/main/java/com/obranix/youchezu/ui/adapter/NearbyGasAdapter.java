/*
 * Lists nearby gas-station points of interest with a running number, name and address snippet.
 */
package com.obranix.youchezu.ui.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.youchezu.R;

public class NearbyGasAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public NearbyGasAdapter() {
        super(R.layout.item_nearby_gas);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        // Integer addition happens before the string join, so layout position 0 displays 1.
        helper.setText(R.id.tvOilNum, helper.getLayoutPosition() + 1 + "");
        helper.setText(R.id.tvOilName, item.getTitle());
        helper.setText(R.id.tvOilAddress, item.getSnippet());
    }

}
