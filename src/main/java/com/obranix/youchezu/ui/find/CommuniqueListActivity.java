/*
 * Shows the system announcement list on a full screen with a toolbar that has an up button,
 * filling the adapter once from MainViewModel.getSystemCommunique. initView must run before
 * initData, because the observer writes into the adapter that initView creates.
 */
package com.obranix.youchezu.ui.find;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.blankj.utilcode.util.SizeUtils;
import com.obranix.youchezu.R;
import com.obranix.youchezu.net.response.SystemCommuniqueResponse;
import com.obranix.youchezu.ui.BaseActivity;
import com.obranix.youchezu.ui.adapter.CommuniqueAdapter;
import com.obranix.youchezu.ui.weiget.LineDividerDecoration;
import com.obranix.youchezu.utils.ToastUtils;
import com.obranix.youchezu.view.MainViewModel;

import java.util.List;

public class CommuniqueListActivity extends BaseActivity {
    private MainViewModel viewModel;
    private CommuniqueAdapter adapter;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_communique_list);
    }

    @Override
    public void initView() {
        viewModel = new MainViewModel();
        toolbar = findViewById(cn.droidlover.xdroidmvp.R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adapter = new CommuniqueAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row gets a 10 dp divider, converted to pixels for the screen density.
        recyclerView.addItemDecoration(new LineDividerDecoration(this, SizeUtils.dp2px(10)));
    }

    @Override
    public void initData() {
        viewModel.getSystemCommunique().observe(this, resource -> {
            // A null emission is ignored rather than treated as an error.
            if (resource == null) return;
            switch (resource.status) {
                case LOADING:
                    break;
                case SUCCESS:
                    List<SystemCommuniqueResponse.Rows> rowsList = resource.data.rows;
                    // Only a non-empty list replaces the adapter contents; an empty or missing
                    // list keeps whatever is already shown.
                    if (rowsList != null && rowsList.size() != 0) {
                        adapter.setNewData(rowsList);
                    }
                    break;
                case ERROR:
                    // Errors are shown by their code through ToastUtils, and the list stays as it
                    // was.
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
    }

    /**
     * These are assigned in initView before the adapter is attached.
     */
    Toolbar toolbar;
    RecyclerView recyclerView;
}
