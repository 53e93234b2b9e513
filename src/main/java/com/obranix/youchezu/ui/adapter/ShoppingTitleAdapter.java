/*
 * Builds a vertical list of shop columns, each row holding the column title, an open-all link and
 * a nested two-column grid of that column's products driven by a ShoppingInfoAdapter. In home-page
 * mode the first two columns are capped and the open-all link is shown; tapping it posts a home
 * page jump event with value 1. The infoAdapter field is a shared scratch reference reassigned on
 * each bind, so it only points at the grid of the row bound most recently.
 */
package com.obranix.youchezu.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obranix.youchezu.R;
import com.obranix.youchezu.event.HomePageJumpEvent;
import com.obranix.youchezu.net.response.GetSellResponse;

import java.util.List;

public class ShoppingTitleAdapter extends RecyclerView.Adapter<ShoppingTitleAdapter.MyViewHolder> {

    /**
     * Null until upDate, in which case the list reports no rows.
     */
    private List<GetSellResponse> data;
    private Context context;
    private ShoppingInfoAdapter infoAdapter;
    private boolean isHomePage  = false;


    public ShoppingTitleAdapter(Context context) {
        this.context = context;
    }

    public void upDate(List<GetSellResponse> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_shopping_title,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.title.setText(data.get(position).columnTitle);

        // The child adapter and grid are created only the first time a holder is bound.
        if (holder.infoRecycler.getAdapter() == null){
            infoAdapter = new ShoppingInfoAdapter(context);
            holder.infoRecycler.setAdapter(infoAdapter);
            holder.infoRecycler.setLayoutManager(new GridLayoutManager(context,2,GridLayoutManager.VERTICAL,false));
        }

        // Read back from the holder so a recycled row reuses its own grid adapter, not one left in
        // the field by another row.
        infoAdapter = (ShoppingInfoAdapter) holder.infoRecycler.getAdapter();

        // The home page caps of 2 and 6 follow the position on every bind; other columns show all.
        infoAdapter.setLimitDataCount(-1);
        if (isHomePage){
            if (position == 0){
                infoAdapter.setLimitDataCount(2);
            } else if (position == 1){
                infoAdapter.setLimitDataCount(6);
            }
        }

        // Comes after the cap is set because upDate's refresh is what makes the new cap visible.
        infoAdapter.upDate(data.get(position).sellColumnLinks);

        if (isHomePage){
            holder.openAll.setVisibility(View.VISIBLE);
        } else {
            holder.openAll.setVisibility(View.GONE);
        }

        holder.openAll.setOnClickListener(view -> {
            HomePageJumpEvent.post(1);
        });
    }



    @Override
    public int getItemCount() {
        if (null ==  data){
            return 0;
        } else {
            return data.size();
        }
    }


    public void setHomePage(boolean homePage) {
        isHomePage = homePage;
        // Rebinds every row, so the caps and the open-all button follow the new mode.
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView title;
        public TextView openAll;
        public RecyclerView infoRecycler;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.shoppingTitle);
            infoRecycler = itemView.findViewById(R.id.titleRecycler);
            openAll = itemView.findViewById(R.id.openAll);
            // Replaced by a two-column grid on the first bind; auto-measure lets the nested list
            // size itself to its content inside the scrolling parent.
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            layoutManager.setAutoMeasureEnabled(true);
            infoRecycler.setLayoutManager(layoutManager);
        }
    }
}
