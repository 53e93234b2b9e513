/*
 * Shows a list of events from MainViewModel, loading a first batch in initData and appending more
 * batches when the user pulls up to load more. Pull-down refresh is switched off, so after the
 * first load new rows arrive only through load-more. Tapping a row opens its link through
 * BannerSkipUtils, but only when the row's status is 0; taps on rows with any other status do
 * nothing.
 */
package com.obranix.youchezu.ui.find;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.obranix.youchezu.R;
import com.obranix.youchezu.net.response.HistoryEventResponse;
import com.obranix.youchezu.ui.BaseActivity;
import com.obranix.youchezu.utils.BannerSkipUtils;
import com.obranix.youchezu.utils.ToastUtils;
import com.obranix.youchezu.view.MainViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 参加活动列表
 */
public class ActiveListActivity extends BaseActivity {

    private MainViewModel viewModel;
    private Toolbar toolbar;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private FindPageListAdapter listAdapter;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_active_list);
    }

    @Override
    public void initView() {
        viewModel = new MainViewModel();
        toolbar = findViewById(cn.droidlover.xdroidmvp.R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mSmartRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        mRecyclerView = findViewById(R.id.rvActive);
        listAdapter = new FindPageListAdapter();
        mRecyclerView.setAdapter(listAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The position is an index into the adapter's data, so getItem returns the row that
        // convert bound at that position.
        listAdapter.setOnItemClickListener((adapter, view, i) -> {
            HistoryEventResponse.Rows rows = listAdapter.getItem(i);
            // Status 0 is the state that FindPageListAdapter shows without a tag, and it is the
            // only state that navigates.
            if (rows.status == 0) {
                BannerSkipUtils.skip(this,rows.link);
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(refreshlayout -> loadMoreData());
    }

    @Override
    public void initData() {
        // The first request passes 1 and 10, and setNewData makes its rows replace anything
        // already in the adapter.
        viewModel.getHistoryEvent(1, 10).observe(
                this,
                listResource -> {
                    switch (listResource.status) {
                        case SUCCESS:
                            HistoryEventResponse historyEventResponse = listResource.data;
                            // A success with no body leaves the list as it is.
                            if (historyEventResponse == null) {
                                return;
                            }

                            listAdapter.setNewData(historyEventResponse.rows);

                            break;
                        case ERROR:
                            ToastUtils.errMake(this, listResource.errorCode);
                            break;
                    }
                }
        );
    }

    private void loadMoreData() {
        // Ends the load-more animation after a 2000 ms delay, whenever the request below answers.
        mSmartRefreshLayout.finishLoadMore(2000);
        // The next request's arguments come from the number of rows already shown: with 10 rows it
        // passes 10 and 20.
        int size = listAdapter.getData().size();
        //上拉加载
        viewModel.getHistoryEvent(size,size+10).observe(
                this,
                listResource -> {

                    switch (listResource.status) {
                        case SUCCESS:

                            HistoryEventResponse data = listResource.data;
                            if (data == null || data.rows == null) {
                                return;
                            }
                            // The rows returned here are appended to the rows already shown.
                            listAdapter.addData(data.rows);
                            break;
                        case ERROR:
                            ToastUtils.errMake(this, listResource.errorCode);
                            break;
                    }
                }
        );
    }
}
