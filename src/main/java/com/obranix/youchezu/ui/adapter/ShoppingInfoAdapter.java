/*
 * Renders a grid of sale products for one shop column through data binding; each cell shows sales
 * count, price, title and cover, and opens the purchase screen with the product id on tap. The
 * column adapter sets any cap, then supplies the list through upDate, whose refresh applies both.
 * Text sizes live in fields so every rebind reapplies them.
 */
package com.obranix.youchezu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.obranix.youchezu.R;
import com.obranix.youchezu.databinding.AdapterHomeShoppingBinding;
import com.obranix.youchezu.net.response.GetSellResponse;
import com.obranix.youchezu.ui.shopping.ShoppingPayActivity;

import java.util.List;

public class ShoppingInfoAdapter extends RecyclerView.Adapter<DataBoundViewHolder<AdapterHomeShoppingBinding>> {

    /**
     * Stays null until upDate supplies it, and getItemCount reads its size, so upDate must run
     * before the first layout.
     */
    private List<GetSellResponse.Row> sellColumnLinks;
    private Context context;
    /**
     * Row cap; zero or below means no cap.
     */
    private int isLimitDataCount = -1;
    /**
     * Sizes are in sp and are applied on every bind.
     */
    private int titleTextSize = 14;
    private int priceTextSize = 14;
    private int homeNumTextSize = 14;

    public ShoppingInfoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Package-private so only adapters in this package feed it; the list reference is kept as
     * given and every row is redrawn.
     */
    void upDate(List<GetSellResponse.Row> sellColumnLinks) {
        this.sellColumnLinks = sellColumnLinks;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DataBoundViewHolder<AdapterHomeShoppingBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterHomeShoppingBinding adapterHomeShoppingBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.adapter_home_shopping,
                parent,
                false
        );
        return new DataBoundViewHolder<>(adapterHomeShoppingBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBoundViewHolder<AdapterHomeShoppingBinding> holder, int position) {
        holder.binding.homeNum.setText(String.format("已售%s件", sellColumnLinks.get(position).sales));
        holder.binding.homeNum.setTextSize(TypedValue.COMPLEX_UNIT_SP,homeNumTextSize);
        holder.binding.homePrice.setText(String.format("¥%s", sellColumnLinks.get(position).price));
        holder.binding.homePrice.setTextSize(TypedValue.COMPLEX_UNIT_SP,priceTextSize);
        holder.binding.homeContent.setText(sellColumnLinks.get(position).title);
        holder.binding.homeContent.setTextSize(TypedValue.COMPLEX_UNIT_SP,titleTextSize);

        ILFactory.INSTANCE.getLoader().loadNet(holder.binding.homeIv,sellColumnLinks.get(position).cover);

        // The listener captures this bind's position and looks up the product id when tapped.
        holder.itemView.setOnClickListener(view -> context.startActivity(new Intent(context, ShoppingPayActivity.class)
                .putExtra("id", sellColumnLinks.get(position).id)));

    }

    @Override
    public int getItemCount() {
        // A cap of 6 over 10 products shows 6; over 4 products it shows all 4; a cap of -1 shows
        // every product.
        if (isLimitDataCount > 0 && sellColumnLinks.size() > isLimitDataCount) {
            return isLimitDataCount;
        } else {
            return sellColumnLinks.size();
        }
    }

    /**
     * Does not refresh by itself; the column adapter calls upDate right after, which does.
     */
    public void setLimitDataCount(int isLimitDataCount) {
        this.isLimitDataCount = isLimitDataCount;
    }

    /**
     * Each size setter redraws all rows so the new size shows at once.
     */
    public void setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
        notifyDataSetChanged();
    }

    public void setPriceTextSize(int priceTextSize) {
        this.priceTextSize = priceTextSize;
        notifyDataSetChanged();
    }

    public void setHomeNumTextSize(int homeNumTextSize) {
        this.homeNumTextSize = homeNumTextSize;
        notifyDataSetChanged();
    }
}
