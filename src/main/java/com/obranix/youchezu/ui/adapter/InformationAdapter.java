/*
 * Lists news items with data-bound rows that show HTML content, a title and a cover image. upDate
 * replaces the whole list and redraws; a null list shows no rows. Tapping a row opens
 * WebNewsActivity with the item's URL and a fixed news-detail title.
 */
package com.obranix.youchezu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.obranix.youchezu.R;
import com.obranix.youchezu.databinding.AdapterInformationBinding;
import com.obranix.youchezu.net.response.HomeNewsResponse;
import com.obranix.youchezu.ui.home.WebNewsActivity;

import java.util.List;

public class InformationAdapter extends RecyclerView.Adapter<DataBoundViewHolder<AdapterInformationBinding>> {
    /**
     * Held by reference as given to upDate and indexed directly in onBindViewHolder.
     */
    private List<HomeNewsResponse.Rows> rows;
    private Context context;

    public InformationAdapter(Context context) {
        this.context = context;
    }

    public void upDate(List<HomeNewsResponse.Rows> rows) {
        this.rows = rows;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DataBoundViewHolder<AdapterInformationBinding> onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // The binding is inflated from the constructor's context and not attached to the parent,
        // as RecyclerView requires.
        AdapterInformationBinding adapterInformationBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_information, parent, false);
        return new DataBoundViewHolder<>(adapterInformationBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBoundViewHolder<AdapterInformationBinding> holder, int i) {
        // Empty content clears the text, so a recycled row does not keep the previous row's text.
        if (!TextUtils.isEmpty(rows.get(i).content)) {
            // Non-empty content is parsed as HTML, so tags are rendered instead of shown.
            holder.binding.infoContent.setText(Html.fromHtml(rows.get(i).content));
        } else {
            holder.binding.infoContent.setText("");
        }
        holder.binding.infoTitle.setText(rows.get(i).title);
        // The cover URL is loaded by the shared image loader into this row's image view.
        ILFactory.INSTANCE.getLoader().loadNet(holder.binding.infoImage, rows.get(i).cover);
        // The click reads the URL at tap time using the bound position, so it uses the list that
        // upDate set most recently.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, WebNewsActivity.class);
            intent.putExtra("title", "新闻详情");
            intent.putExtra("url", rows.get(i).url);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Returns the full size of the list, or 0 before the first upDate.
        return rows == null ? 0 : rows.size();
    }
}
