/*
 * Shows recommended home-page activities with a cover image, a title and a description, capped at
 * two rows. A tap records a statistics event and then routes by the item's link.
 */
package com.obranix.youchezu.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.youchezu.R;
import com.obranix.youchezu.net.response.IndexResponse;
import com.obranix.youchezu.utils.BannerSkipUtils;
import com.obranix.youchezu.utils.UMengEventUtils;

public class HomeActivityAdapter extends BaseQuickAdapter<IndexResponse.Rows, BaseViewHolder> {

    public HomeActivityAdapter() {
        super(R.layout.item_home_activity);
    }

    @Override
    protected void convert(BaseViewHolder holder, IndexResponse.Rows item) {
        ImageView imageView = holder.getView(R.id.ivBg);
        // The cover URL is loaded through Glide with the adapter's context.
        Glide.with(mContext).load(item.cover).into(imageView);
        holder.setText(R.id.tvTitle, item.title);
        holder.setText(R.id.tvContent, item.describe);

        holder.itemView.setOnClickListener(v -> {
            // 友盟事件统计
            UMengEventUtils.eventHomeRecommendActivity();
            // 处理路由跳转
            BannerSkipUtils.skip(mContext, item.link);
        });
    }

    @Override
    public int getItemCount() {
        // Three or more items give 2; fewer give the base count, so only the first two items ever
        // show.
        if (super.getItemCount() > 2) {
            return 2;
        }
        return super.getItemCount();
    }
}
