/*
 * Shows at most three numbered announcement lines in a compact list. Every row opens the full
 * announcement list screen rather than a single announcement.
 */
package com.obranix.youchezu.ui.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.youchezu.R;
import com.obranix.youchezu.net.response.SystemCommuniqueResponse;
import com.obranix.youchezu.ui.find.CommuniqueListActivity;

public class CommuniqueAdapter2 extends BaseQuickAdapter<SystemCommuniqueResponse.Rows, BaseViewHolder> {

    public CommuniqueAdapter2() {
        super(R.layout.item_communique2);
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemCommuniqueResponse.Rows item) {
        // 公告内容
        if (!TextUtils.isEmpty(item.getContent())) {
            // The int additions run before the string join, so position 2 gives "3." followed by
            // the content; joining converts the parsed HTML into plain text.
            holder.setText(R.id.tvContent, holder.getLayoutPosition() + 1 + "." + Html.fromHtml(item.getContent()));
        } else {
            holder.setText(R.id.tvContent, "");
        }

        holder.itemView.setOnClickListener(view -> {
            // The click ignores which row was tapped.
            ActivityUtils.startActivity(CommuniqueListActivity.class);
        });
    }

    @Override
    public int getItemCount() {
        // With five announcements the count is 3; with two it is 2, taken from the base count.
        if (getData().size() > 3) {
            return 3;
        }
        return super.getItemCount();
    }
}
