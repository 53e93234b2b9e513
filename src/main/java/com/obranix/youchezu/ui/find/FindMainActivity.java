/*
 * Hosts FindFragment as a standalone screen: it sets up a toolbar with an up button and adds the
 * fragment into the layoutContgent container. All loading happens inside the fragment, so initData
 * does nothing.
 */
package com.obranix.youchezu.ui.find;

import android.support.v7.widget.Toolbar;

import com.blankj.utilcode.util.FragmentUtils;
import com.obranix.youchezu.R;
import com.obranix.youchezu.ui.BaseActivity;

/**
 * 发现页面
 */
public class FindMainActivity extends BaseActivity {

    private Toolbar toolbar;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_find_main);
    }

    @Override
    public void initView() {
        toolbar = findViewById(cn.droidlover.xdroidmvp.R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        FindFragment findFragment = new FindFragment();
        FragmentUtils.add(getSupportFragmentManager(),findFragment,R.id.layoutContgent);
    }

    @Override
    public void initData() {

    }

}
