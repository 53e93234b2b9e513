/*
 * Shows limited-sale goods on the home page with data-bound rows, each with a title, sales count,
 * price and cover image. upDate replaces the list and redraws every row. Tapping an item opens
 * ShoppingPayActivity with that item's id.
 */
package com.obranix.youchezu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.obranix.youchezu.R;
import com.obranix.youchezu.databinding.AdapterHomeShoppingBinding;
import com.obranix.youchezu.net.response.GetLimitSellResponse;
import com.obranix.youchezu.ui.shopping.ShoppingPayActivity;

import java.util.List;

public class HomeShoppingAdapter extends RecyclerView.Adapter<DataBoundViewHolder<AdapterHomeShoppingBinding>> {
    /**
     * Stays null until the first upDate, and getItemCount reports 0 until then.
     */
    List<GetLimitSellResponse> data;
    private Context context;

    public HomeShoppingAdapter(Context context) {
        this.context = context;
    }

    public void upDate(List<GetLimitSellResponse> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DataBoundViewHolder<AdapterHomeShoppingBinding> onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Inflates with the parent's context, while clicks start activities with the context given
        // to the constructor.
        AdapterHomeShoppingBinding adapterHomeShoppingBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_home_shopping, parent, false);
        return new DataBoundViewHolder<>(adapterHomeShoppingBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBoundViewHolder<AdapterHomeShoppingBinding> holder, int i) {
        holder.binding.homeContent.setText(data.get(i).title);
        // Sales and price are inserted with %s, so each appears in whatever text form its value
        // has.
        holder.binding.homeNum.setText(String.format("已售%s", data.get(i).sales));
        holder.binding.homePrice.setText(String.format("￥%s", data.get(i).price));
        // The cover is loaded from the network through the shared image loader into the row's
        // image view.
        ILFactory.INSTANCE.getLoader().loadNet(holder.binding.homeIv, data.get(i).cover);

        // The id is read from data when tapped, using the position that was bound.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, ShoppingPayActivity.class).putExtra("id", data.get(i).id)));
    }

    @Override
    public int getItemCount() {
        // Shows every item with no cap, unlike the meal adapter.
        return data == null ? 0 : data.size();
    }
}
