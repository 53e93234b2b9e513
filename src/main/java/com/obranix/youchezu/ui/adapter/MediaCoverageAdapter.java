/*
 * Shows media-coverage entries with title, formatted creation time and cover image, and opens the
 * entry's url in the web news screen on tap. A limit flag can cap the visible rows at three.
 */
package com.obranix.youchezu.ui.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.youchezu.R;
import com.obranix.youchezu.net.response.MediaCoverageResponse;
import com.obranix.youchezu.ui.home.WebNewsActivity;

public class MediaCoverageAdapter extends BaseQuickAdapter<MediaCoverageResponse.Rows, BaseViewHolder> {

    private boolean isLimit = false;

    public MediaCoverageAdapter() {
        super(R.layout.item_media_coverage);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaCoverageResponse.Rows item) {
        helper.setText(R.id.tvTitle,item.title);
        // createTime is treated as epoch milliseconds and formatted with the utility's default
        // pattern.
        helper.setText(R.id.tvDate, TimeUtils.millis2String(item.createTime));
        Glide.with(mContext).load(item.cover).into((ImageView) helper.getView(R.id.imgCover));
        helper.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, WebNewsActivity.class);
            intent.putExtra("title", "报道详情");
            intent.putExtra("url", item.url);
            ActivityUtils.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // With the limit on, five items show three; two items fall through to the base count and
        // both show.
        if (isLimit && getData().size() >= 3){
            return 3;
        } else {
            return super.getItemCount();
        }
    }

    /**
     * Does not refresh the list; the new value applies the next time the RecyclerView asks for the
     * count.
     */
    public void setLimit(boolean limit) {
        isLimit = limit;
    }
}
