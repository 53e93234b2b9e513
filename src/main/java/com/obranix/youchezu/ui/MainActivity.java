/*
 * Hosts the three bottom tabs; each tab shows one fragment class in R.id.container through
 * AddFragmentShow, and the toolbar title is set to match. Titles, icons and page classes are
 * parallel arrays indexed by tab position. On first run the screen hands over to GuideActivity and
 * finishes before any view is set up, which is why initData and onDestroy guard against that path.
 * A HomePageJumpEvent on EventBus switches tabs from elsewhere; the registration lasts from
 * initView to onDestroy.
 */
package com.obranix.youchezu.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obranix.youchezu.R;
import com.obranix.youchezu.event.HomePageJumpEvent;
import com.obranix.youchezu.net.Constants;
import com.obranix.youchezu.ui.find.FindFragment;
import com.obranix.youchezu.ui.fragment.HomeFragment;
import com.obranix.youchezu.ui.fragment.UserFragment;
import com.obranix.youchezu.utils.AddFragmentShow;
import com.obranix.youchezu.utils.BannerSkipUtils;
import com.obranix.youchezu.utils.NavigatorTab;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 主页: 首页 / 发现 / 我的, one fragment instance per tab, the others hidden.
 */
public class MainActivity extends BaseActivity {

    private final String[] titles = {"首页", "发现", "我的"};
    /**
     * Each icon is passed as both the selected and the unselected icon, so a tab looks the same
     * either way.
     */
    private final int[] icons = {
            android.R.drawable.ic_menu_view,
            android.R.drawable.ic_menu_compass,
            android.R.drawable.ic_menu_myplaces
    };
    /**
     * Same order as titles and icons; one tab position indexes all three.
     */
    private final List<Class<? extends Fragment>> pages = Arrays.asList(
            HomeFragment.class, FindFragment.class, UserFragment.class);

    private final AddFragmentShow fragmentShow = new AddFragmentShow();
    private Toolbar toolbar;
    private CommonTabLayout tabLayout;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initView() {
        // GuideActivity clears the flag and starts this screen again when it is done.
        if (SPUtils.getInstance().getBoolean(Constants.FLAG_FIRST, true)) {
            // Nothing below runs on first launch: no toolbar lookup, no tabs and no EventBus
            // registration.
            startActivity(new Intent(this, GuideActivity.class));
            finish();
            return;
        }
        toolbar = findViewById(R.id.toolbar);
        tabLayout = findViewById(R.id.tabLayout);

        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            tabs.add(new NavigatorTab(icons[i], icons[i], titles[i]));
        }
        tabLayout.setTabData(tabs);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showPage(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // The first page is shown directly here rather than waiting for a tab event.
        showPage(0);
        // Registered only after the tabs and toolbar exist, since a jump event touches both.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // After the first-run hand-over the screen is finishing and its views were never looked
        // up, so the startup link is not followed.
        if (isFinishing()) return;
        // The startup ad's link, if it was tapped; an absent url does nothing.
        BannerSkipUtils.skip(this, getIntent().getStringExtra("url"));
    }

    private void showPage(int position) {
        fragmentShow.addFragmentShow(this, R.id.container, pages.get(position));
        toolbar.setTitle(titles[position]);
    }

    /**
     * Runs on the main thread because it changes views; event.pageIndex must be 0 to 2, or the
     * pages and titles lookups throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageJumpEvent(HomePageJumpEvent event) {
        // setCurrentTab does not call the tab listener, so the page is shown here too.
        tabLayout.setCurrentTab(event.pageIndex);
        showPage(event.pageIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the first-run path finishes without ever registering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
