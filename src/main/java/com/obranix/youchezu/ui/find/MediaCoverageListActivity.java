/*
 * Shows every media report in a vertical list and loads them once through MainViewModel when the
 * screen opens. A successful reply replaces the adapter's rows, and an error code goes to
 * ToastUtils. Other statuses do nothing.
 */
package com.obranix.youchezu.ui.find;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.obranix.youchezu.R;
import com.obranix.youchezu.net.response.MediaCoverageResponse;
import com.obranix.youchezu.ui.BaseActivity;
import com.obranix.youchezu.ui.adapter.MediaCoverageAdapter;
import com.obranix.youchezu.utils.ToastUtils;
import com.obranix.youchezu.view.MainViewModel;

/**
 * 媒体报道: the full list of reports; a row opens its page (see MediaCoverageAdapter).
 */
public class MediaCoverageListActivity extends BaseActivity {

    private MediaCoverageAdapter adapter;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_media_coverage_list);
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new MediaCoverageAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The request starts in initData, after initView has created the adapter it fills, and it
        // is observed for this screen's lifetime.
        new MainViewModel().getMediaCoverage().observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    MediaCoverageResponse data = resource.data;
                    // A success without a body keeps the list as it is.
                    if (data == null) return;
                    adapter.setNewData(data.rows);
                    break;
                case ERROR:
                    ToastUtils.errMake(this, resource.errorCode);
                    break;
            }
        });
    }
}
