/*
 * Binds event rows to cards, loading each cover with Glide and showing a colored status tag chosen
 * from the row's status.
 */
package com.obranix.youchezu.ui.find;

import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.youchezu.R;
import com.obranix.youchezu.net.response.HistoryEventResponse;

/**
 * 发现-活动列表
 */
public class FindPageListAdapter extends BaseQuickAdapter<HistoryEventResponse.Rows, BaseViewHolder> {

    /**
     * Shared by every bind; it holds the placeholder shown until a cover finishes loading.
     */
    private RequestOptions requestOptions = new RequestOptions();

    public FindPageListAdapter() {
        super(R.layout.fragment_find_item);
        // Set once in the constructor, so every cover request that applies these options shows the
        // same placeholder.
        requestOptions.placeholder(R.drawable.ic_banner_loading);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryEventResponse.Rows item) {
        Glide.with(mContext).load(item.cover).apply(requestOptions).into((ImageView) helper.getView(R.id.round_img));

        // Fetched once so that the color change and the visibility change below act on the same
        // tag view.
        CardView cardStatus = helper.getView(R.id.cardStatus);
        // Status 0 hides the tag, 1 shows a grey 已结束 tag and 2 shows a blue 敬请期待 tag; any other
        // value leaves the tag as this recycled holder last had it.
        switch (item.status){
            case 0://进行中,无标签显示
                helper.setVisible(R.id.cardStatus,false);
                break;
            case 1://已结束,灰色
                helper.setVisible(R.id.cardStatus,true);
                cardStatus.setCardBackgroundColor(Color.parseColor("#737070"));
                helper.setText(R.id.tvStatus,"已结束");
                break;
            case 2://未开始,蓝色
                helper.setVisible(R.id.cardStatus,true);
                cardStatus.setCardBackgroundColor(Color.parseColor("#6FADDB"));
                helper.setText(R.id.tvStatus,"敬请期待");
                break;
        }

    }
}
