/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry: only what this app calls. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Wraps one list. When the list is scrolled up to its end (or autoLoadMore() is called) the
 * load-more listener runs once, until finishLoadMore. Pull-down refresh is not offered.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;

    private final Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            loading = false;
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = getChildAt(0);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        autoLoadMore();
                    }
                }
            });
        }
    }

    /** Pull-down refresh is not offered, enabled or not. */
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
        return this;
    }

    /** Runs the load-more listener unless a load is still going on. */
    public boolean autoLoadMore() {
        if (loading || onLoadMoreListener == null) return false;
        loading = true;
        onLoadMoreListener.onLoadMore(this);
        return true;
    }

    /** Ends the current load after the given milliseconds. */
    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        removeCallbacks(finishTask);
        if (delayed <= 0) {
            loading = false;
        } else {
            postDelayed(finishTask, delayed);
        }
        return this;
    }
}
