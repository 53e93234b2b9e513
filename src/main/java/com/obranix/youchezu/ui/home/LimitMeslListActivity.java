/*
 * A list screen of time-limited meals. initView builds the view model, toolbar and a RecyclerView
 * with a LimitMeslListAdapter, a vertical layout and line dividers; initData then observes
 * MainViewModel.homeHotMeal and hands the timeLimit part of the result to the adapter. startAty
 * opens this screen from anywhere.
 */
package com.obranix.youchezu.ui.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.blankj.utilcode.util.ActivityUtils;
import com.obranix.youchezu.R;
import com.obranix.youchezu.net.response.HomeMealBean;
import com.obranix.youchezu.ui.BaseActivity;
import com.obranix.youchezu.ui.adapter.LimitMeslListAdapter;
import com.obranix.youchezu.ui.weiget.LineDividerDecoration;
import com.obranix.youchezu.utils.ToastUtils;
import com.obranix.youchezu.view.MainViewModel;

public class LimitMeslListActivity extends BaseActivity {
    LimitMeslListAdapter limitMeslListAdapter;
    Toolbar toolbar;
    RecyclerView recyclerView;
    private MainViewModel viewModel;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_limit_mesl_list);
    }

    @Override
    public void initView() {
        // Created here rather than in setContentLayout; initData depends on it being set first.
        viewModel = new MainViewModel();
        // The toolbar id comes from the MVP library's resources, not this app's R.
        toolbar = findViewById(cn.droidlover.xdroidmvp.R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        limitMeslListAdapter = new LimitMeslListAdapter();
        recyclerView.setAdapter(limitMeslListAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LineDividerDecoration(this));
    }

    @Override
    public void initData() {
        viewModel.homeHotMeal().observe(this, homeMealBeanResource -> {
            // A null resource is ignored, and LOADING has no case, so nothing changes while
            // loading.
            if (homeMealBeanResource == null) return;
            switch (homeMealBeanResource.status) {
                case SUCCESS:
                    HomeMealBean data = homeMealBeanResource.data;
                    if (data != null) {
                        // Only the timeLimit list of the response is shown; a null data object
                        // leaves the list unchanged.
                        limitMeslListAdapter.setNewData(data.timeLimit);
                    }
                    break;
                case ERROR:
                    ToastUtils.errMake(this, homeMealBeanResource.errorCode);
                    break;
            }
        });
    }

    /**
     * Uses ActivityUtils to start the screen, so callers need no Context of their own.
     */
    public static void startAty() {
        ActivityUtils.startActivity(LimitMeslListActivity.class);
    }
}
