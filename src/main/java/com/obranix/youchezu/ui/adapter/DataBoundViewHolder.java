package com.obranix.youchezu.ui.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * A row holding the data binding of its layout.
 */
public class DataBoundViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public final T binding;

    public DataBoundViewHolder(T binding) {
        // The binding's root becomes the item view, so it must not already be attached to a
        // parent.
        super(binding.getRoot());
        this.binding = binding;
    }
}
