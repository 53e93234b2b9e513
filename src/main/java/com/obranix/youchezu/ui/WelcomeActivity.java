/*
 * Shows the splash screen, with a countdown on a Timer, a skip button and a start-up image that is
 * requested one second after initData runs. Countdown ticks run on the timer thread and post their
 * text updates to the UI thread. Whichever comes first of the countdown ending, a tap on the
 * countdown text or a tap on the loaded image calls next, which opens MainActivity and finishes.
 * All three paths share the same timer and cancel it before leaving, and onDestroy cancels it
 * again.
 */
package com.obranix.youchezu.ui;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.obranix.youchezu.R;
import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.databinding.ActivityWelcomeBinding;
import com.obranix.youchezu.net.response.StartupPageResponse;
import com.obranix.youchezu.utils.StatusBarHelper;
import com.obranix.youchezu.view.MainViewModel;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @description: 欢迎页
 */

public class WelcomeActivity extends BaseActivity {
    private MainViewModel mainViewModel;
    private Timer timer = new Timer();
    /**
     * Each tick decrements before displaying, so the text reads 3s, 2s, 1s, 0s and the jump to the
     * main screen happens on the fourth tick.
     */
    private int time = 4;
    private ActivityWelcomeBinding welcomeBinding;

    @Override
    public void setContentLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StatusBarHelper.setFullWindow(getWindow());
            StatusBarHelper.setStatusBarTextColor(getWindow(), true);
        }
        welcomeBinding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);
    }

    @Override
    public void initView() {
        mainViewModel = new MainViewModel();
        // The first tick runs after 10 ms and the rest follow every 1000 ms, so the countdown ends
        // roughly 3 seconds after it starts.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Decremented on the timer thread; each posted runnable reads its own tick's value.
                final int left = --time;
                runOnUiThread(() -> {
                    welcomeBinding.timeWe.setText(String.format("%ds", left));
                    // The timer is stopped on the UI thread once the count reaches 0, so no
                    // further ticks run after the jump.
                    if (left == 0) {
                        timer.purge();
                        timer.cancel();
                        next(new Intent());
                    }
                });
            }
        }, 10, 1000);
    }

    @Override
    public void initData() {
        //跳转主页
        welcomeBinding.timeWe.setOnClickListener(view -> {
            timer.purge();
            timer.cancel();
            next(new Intent());
        });
        // The start-up page request waits 1000 ms on the main thread before it is made and
        // observed with this activity as the lifecycle owner.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mainViewModel.getStartupPage(0).observe(WelcomeActivity.this, new Observer<Resource<StartupPageResponse>>() {
                    @Override
                    public void onChanged(@Nullable Resource<StartupPageResponse> resource) {
                        // Results without data are ignored, and only SUCCESS shows the image;
                        // other statuses leave it hidden.
                        if (resource.data == null) return;
                        switch (resource.status) {
                            case SUCCESS:
                                final StartupPageResponse data = resource.data;
                                welcomeBinding.imgWelcome.setVisibility(View.VISIBLE);
                                Glide.with(WelcomeActivity.this).load(data.getImgPath()).into(welcomeBinding.imgWelcome);
                                // Tapping the image stops the countdown and forwards the
                                // response's link URL and a fixed title as extras, which next
                                // keeps because it only sets the target class.
                                welcomeBinding.imgWelcome.setOnClickListener(view -> {
                                    timer.cancel();
                                    Intent intent = new Intent();
                                    intent.putExtra("url", data.urlPath);
                                    intent.putExtra("title", "活动");
                                    next(intent);

                                });
                                break;
                        }
                    }
                });
            }
        }, 1000);
    }

    /**
     * 跳转到下个界面
     */
    private void next(Intent intent) {
        // next is the single exit: it sets MainActivity on the caller's intent, so any extras
        // carry over, and finishes so Back does not return to the splash screen.
        intent.setClass(ct, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Leaving by back also stops the countdown, so it cannot open the main screen later.
        timer.cancel();
        super.onDestroy();
    }
}
