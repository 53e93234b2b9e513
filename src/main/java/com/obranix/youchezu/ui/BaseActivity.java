package com.obranix.youchezu.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Screens set their content, then their views, then load their data; the toolbar's up arrow
 * closes the screen.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context ct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ct is set before the hooks run, so all three can use it.
        ct = this;
        // The order matters: initView looks up views that the content layout created, and initData
        // may use them.
        setContentLayout();
        initView();
        initData();
    }

    protected abstract void setContentLayout();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
