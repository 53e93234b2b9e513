/*
 * Shows up to three membership meal plans on the home page with data-bound rows. upDate swaps the
 * whole list and redraws; before the first upDate the list is null and the count is 0. Tapping a
 * plan opens PayOilActivity with the plan's id and price difference.
 */
package com.obranix.youchezu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obranix.youchezu.R;
import com.obranix.youchezu.databinding.AdapterHomePayNewBinding;
import com.obranix.youchezu.net.response.GetHomeMealNewResponse;
import com.obranix.youchezu.ui.fragment.PayOilActivity;

import java.util.List;

public class HomeMealAdapter extends RecyclerView.Adapter<DataBoundViewHolder<AdapterHomePayNewBinding>> {
    private Context context;
    private List<GetHomeMealNewResponse> rows;

    public HomeMealAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference without copying, then refreshes every row.
     */
    public void upDate(List<GetHomeMealNewResponse> rows) {
        this.rows = rows;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DataBoundViewHolder<AdapterHomePayNewBinding> onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        AdapterHomePayNewBinding adapterHomePayNewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_home_pay_new, parent, false);
        return new DataBoundViewHolder<>(adapterHomePayNewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBoundViewHolder<AdapterHomePayNewBinding> holder, int i) {
        holder.binding.homeMonth.setText(rows.get(i).months);
        // Removes the currency sign from the monthly price text, since the layout supplies its
        // own.
        holder.binding.homeMonthPrice.setText(rows.get(i).monthly.replace("￥", ""));
        holder.binding.title.setText(rows.get(i).memberOrderInfo);
        // Removes a fixed label word from the discount text so only the remaining text is shown.
        holder.binding.homeSavePrice.setText(rows.get(i).discount.replace("扣后价", ""));
        // The click looks up rows by the bound position when tapped, so it reads whichever list
        // upDate set most recently.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, PayOilActivity.class)
                .putExtra("mealId", rows.get(i).id)
                .putExtra("price", rows.get(i).monthSspread)));
    }

    @Override
    public int getItemCount() {
        // Null data gives 0; five plans give 3; two plans give 2.
        if (rows == null) return 0;
        if (rows.size() > 3) {
            return 3;
        }
        if (rows != null) return rows.size();
        return 0;
    }
}
