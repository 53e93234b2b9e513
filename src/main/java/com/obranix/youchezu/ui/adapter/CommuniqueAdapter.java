/*
 * Lists announcements, with each row showing a title and HTML-rendered content. Tapping a row
 * opens WebNewsActivity with that announcement's URL and a fixed title.
 */
package com.obranix.youchezu.ui.adapter;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.youchezu.R;
import com.obranix.youchezu.net.response.SystemCommuniqueResponse;
import com.obranix.youchezu.ui.home.WebNewsActivity;

public class CommuniqueAdapter extends BaseQuickAdapter<SystemCommuniqueResponse.Rows, BaseViewHolder> {

    public CommuniqueAdapter() {
        super(R.layout.item_communique);
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemCommuniqueResponse.Rows item) {
        holder.setText(R.id.tvTitle, item.getTitle());
        // 公告内容
        if (!TextUtils.isEmpty(item.getContent())) {
            // Content is parsed as HTML, so markup in it is rendered rather than shown as tags.
            holder.setText(R.id.tvContent, Html.fromHtml(item.getContent()));
        } else {
            // Empty content clears the text, so a recycled row does not keep the previous
            // announcement's body.
            holder.setText(R.id.tvContent, "");
        }

        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, WebNewsActivity.class);
            intent.putExtra("title", "公告详情");
            intent.putExtra("url", item.getUrl());
            // The activity is started through the utility class rather than mContext directly.
            ActivityUtils.startActivity(intent);
        });
    }
}
