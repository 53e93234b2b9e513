/*
 * Holds a process-wide flag, fetched from the server only on the HuaWei channel, that tells
 * screens whether to hide certain content. A lazily created singleton observes the view model's
 * status request with the calling activity as owner and stores each successful value. Until such a
 * value arrives the flag stays at show.
 */
package com.obranix.youchezu.utils;

import com.obranix.youchezu.App;
import com.obranix.youchezu.common.Status;
import com.obranix.youchezu.ui.BaseActivity;
import com.obranix.youchezu.view.MainViewModel;

public class HuaWeiStatusUtils {
    public static final int STATUS_HIDE = 1;
    public static final int STATUS_SHOW = 0;

    private MainViewModel mainViewModel = new MainViewModel();

    private int huaWeiStatus = STATUS_SHOW;

    /**
     * The nested holder defers creating the instance until the first call, and class
     * initialization ensures it is created once.
     */
    public static HuaWeiStatusUtils getInstance() {
        return Holder.mHuaWeiStatusUtils;
    }

    private static class Holder {
        private static HuaWeiStatusUtils mHuaWeiStatusUtils = new HuaWeiStatusUtils();
    }

    private HuaWeiStatusUtils() {

    }

    public void requestServiceStatus(BaseActivity activity) {
        if (!isHuaWeiChannel())
            return;

        mainViewModel.getHuaWeiStatus().observe(activity, resource -> {
            if (resource == null) {
                return;
            }

            if (resource.status == Status.SUCCESS) {
                // Only a successful result updates the flag, and any other status leaves the
                // previous value in place.
                huaWeiStatus = resource.data;
            }
        });

    }

    /**
     * 是否需要隐藏华为app内部的内容
     */
    public boolean isHindeHuaWei() {
        if (!isHuaWeiChannel())
            return false;
        // Off the HuaWei channel this method returns false whatever value is stored.
        return huaWeiStatus == STATUS_HIDE;
    }

    /**
     * 是否华为渠道
     */
    public boolean isHuaWeiChannel() {
        return App.getChannel().equals("HuaWei");
    }

}
