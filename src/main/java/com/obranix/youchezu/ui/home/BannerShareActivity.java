/*
 * Shows an invite screen under a toolbar with an up button, and lets the user send a fixed invite
 * text to any app picked from the system chooser.
 */
package com.obranix.youchezu.ui.home;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.obranix.youchezu.R;
import com.obranix.youchezu.ui.BaseActivity;

/**
 * 邀请分享: the invite image and a button that opens the system share sheet.
 */
public class BannerShareActivity extends BaseActivity {

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_banner_share);
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initData() {
        // The intent carries plain text only, no image; createChooser makes the system list every
        // app that accepts ACTION_SEND for text/plain, under the title "分享到".
        findViewById(R.id.btnShare).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "我在这里充值加油卡享折扣，快来和我一起省油费吧！");
            startActivity(Intent.createChooser(intent, "分享到"));
        });
    }
}
