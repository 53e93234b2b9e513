/*
 * Loads member orders from the view model into a list adapter and opens MemberOrderDetailActivity
 * for a tapped row. The adapter, layout manager and click listener are all set up in initView.
 * initData then creates the view model and starts the request, so rows arriving on success land in
 * the adapter already created.
 */
package com.obranix.youchezu.ui.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.blankj.utilcode.util.ActivityUtils;
import com.obranix.youchezu.R;
import com.obranix.youchezu.net.response.MemberOrderListResponse;
import com.obranix.youchezu.ui.BaseActivity;
import com.obranix.youchezu.ui.adapter.MemberOrderListAdapter;
import com.obranix.youchezu.utils.ToastUtils;
import com.obranix.youchezu.view.MainViewModel;

import java.util.List;

public class MemberOrderListActivity extends BaseActivity {

    private Toolbar mToolbar;
    private RecyclerView rvOrderList;
    private MemberOrderListAdapter listAdapter;
    private MainViewModel viewModel;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_member_order_list);
    }

    @Override
    public void initView() {
        mToolbar = this.findViewById(R.id.toolbar);
        rvOrderList = findViewById(R.id.rvOrderList);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listAdapter = new MemberOrderListAdapter();
        rvOrderList.setAdapter(listAdapter);
        rvOrderList.setLayoutManager(new LinearLayoutManager(this));
        // Tapping a row opens its detail.
        listAdapter.setOnItemClickListener((adapter, view, position) ->
                MemberOrderDetailActivity.startAty(listAdapter.getData().get(position)));
    }

    @Override
    public void initData() {
        viewModel = new MainViewModel();
        // Only SUCCESS and ERROR are handled. A null list leaves the adapter as it is; otherwise
        // setNewData replaces all rows, and the click listener later looks up the tapped order by
        // position in this same data.
        viewModel.getMemberOrderList().observe(this, resource -> {

            switch (resource.status) {
                case SUCCESS:
                    List<MemberOrderListResponse> response = resource.data;
                    if (response == null) return;
                    listAdapter.setNewData(response);
                    break;

                case ERROR:
                    ToastUtils.errMake(this, resource.errorCode);
                    break;

            }
        });
    }

    /**
     * Static entry that starts this screen through ActivityUtils without needing a caller context.
     */
    public static void startAty() {
        ActivityUtils.startActivity(MemberOrderListActivity.class);
    }
}
