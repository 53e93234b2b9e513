/*
 * Lists the user's group buys for one status at a time, chosen through the indicator tabs.
 * selectStatus records the chosen index, moves the indicator and requests the list for that
 * status. A reply for a tab that is no longer selected is dropped by comparing its index with
 * currentIndex. Tapping a row opens GroupBugActivity with that row's id.
 */
package com.obranix.youchezu.ui.groupbuy;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.obranix.youchezu.R;
import com.obranix.youchezu.ui.BaseActivity;
import com.obranix.youchezu.ui.adapter.GroupBuyListAdapter;
import com.obranix.youchezu.ui.adapter.IntegralNavigatorAdapter;
import com.obranix.youchezu.utils.ToastUtils;
import com.obranix.youchezu.view.MainViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 我的拼团: the user's group buys by status, 发布中 (R) / 进行中 (U) / 已结束 (O).
 */
public class GroupBuyListActivity extends BaseActivity {

    /**
     * Status codes in the order of IntegralNavigatorAdapter's titles.
     */
    private static final String[] STATUS = {"R", "U", "O"};

    private MainViewModel viewModel;
    private MagicIndicator magicIndicator;
    private GroupBuyListAdapter adapter;
    /**
     * Index of the last selected tab; replies are compared against it to drop out-of-order
     * results.
     */
    private int currentIndex;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_group_buy_list);
    }

    @Override
    public void initView() {
        viewModel = new MainViewModel();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        magicIndicator = findViewById(R.id.magicIndicator);
        IntegralNavigatorAdapter navigatorAdapter = new IntegralNavigatorAdapter();
        // The navigator adapter reports a tab index, which must stay within the bounds of STATUS.
        navigatorAdapter.setOnChangeNavigatorIndexListener(this::selectStatus);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new GroupBuyListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) ->
                GroupBugActivity.startAty(adapter.getItem(position).id));
    }

    @Override
    public void initData() {
        // Opens on 发布中, status R, at index 0.
        selectStatus(0);
    }

    private void selectStatus(int index) {
        currentIndex = index;
        // No ViewPager here, so the indicator is moved by hand.
        magicIndicator.onPageSelected(index);
        // Each call starts its own request and adds its own observer; index is captured for the
        // stale-reply check below.
        viewModel.getGroupBuyList(STATUS[index]).observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    // A late answer for a tab left since is dropped.
                    if (index != currentIndex) return;
                    adapter.setNewData(resource.data);
                    break;
                case ERROR:
                    // Errors are shown whichever tab's request they came from.
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
    }
}
