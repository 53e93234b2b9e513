/* Stand-in for the XRecyclerView library (cn.droidlover.xrecyclerview), not served by any registry: only what this app calls. */
package cn.droidlover.xrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/** Wraps an adapter and passes its rows and change notices through. */
@SuppressWarnings({"unchecked", "rawtypes"})
public class XRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView.Adapter adapter;

    public XRecyclerAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
    }

    // View types are not passed on from the wrapped adapter here, unlike the library.
    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }
}
