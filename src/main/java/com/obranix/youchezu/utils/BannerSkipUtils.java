/*
 * Routes a banner click to a screen chosen by the banner's url value: two fixed keywords open
 * dedicated activities, and anything else opens a web page.
 */
package com.obranix.youchezu.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.obranix.youchezu.R;
import com.obranix.youchezu.ui.home.BannerShareActivity;
import com.obranix.youchezu.ui.home.BannerViewActivity;
import com.obranix.youchezu.ui.home.WebNewsActivity;

public class BannerSkipUtils {

    public static void skip(Context context, String url) {
        // Null or empty values do nothing.
        if (TextUtils.isEmpty(url))
            return;

        if (url.equals("share")) {
            ActivityUtils.startActivity(BannerShareActivity.class);
        } else if (url.equals("security")) {
            Intent intent = new Intent(context, BannerViewActivity.class);
            intent.putExtra("imageId", R.drawable.banner_long);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, WebNewsActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", "详情");
            context.startActivity(intent);
        }

    }
}
