/*
 * Displays one drawable resource, chosen by the caller through the int extra "imageId", under a
 * toolbar with an up button.
 */
package com.obranix.youchezu.ui.home;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.obranix.youchezu.R;
import com.obranix.youchezu.ui.BaseActivity;

/**
 * Shows the drawable passed as the int extra "imageId" (see BannerSkipUtils), scrollable.
 */
public class BannerViewActivity extends BaseActivity {

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_banner_view);
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initData() {
        ImageView imgBanner = findViewById(R.id.imgBanner);
        // When the caller leaves out "imageId", getIntExtra passes the default 0 to
        // setImageResource.
        imgBanner.setImageResource(getIntent().getIntExtra("imageId", 0));
    }
}
