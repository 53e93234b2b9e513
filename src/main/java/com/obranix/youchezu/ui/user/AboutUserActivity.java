/*
 * Shows an about screen: the layout is bound and a view model created first, then the toolbar is
 * set up with an up arrow.
 */
package com.obranix.youchezu.ui.user;

import android.databinding.DataBindingUtil;

import com.obranix.youchezu.R;
import com.obranix.youchezu.databinding.ActivityAboutBinding;
import com.obranix.youchezu.ui.BaseActivity;
import com.obranix.youchezu.view.MainViewModel;

public class AboutUserActivity extends BaseActivity {
    private ActivityAboutBinding aboutBinding;
    private MainViewModel viewModel;

    @Override
    public void setContentLayout() {
        aboutBinding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        viewModel = new MainViewModel();
    }

    @Override
    public void initView() {
        setSupportActionBar(aboutBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initData() {

    }

    /**
     * Observes the view model's about-us data with this activity as lifecycle owner. Only a
     * SUCCESS result changes the screen, by writing the data's toString() into the content view;
     * other statuses leave it as it is.
     */
    private void getAboutUs() {
        viewModel.getAboutUs().observe(this, resource -> {

            switch (resource.status) {
                case SUCCESS:
                    aboutBinding.content.setText(resource.data.toString());
                    break;
            }
        });
    }
}
