/*
 * Serves as the banner widget's image loader, loading each banner item through Glide with a shared
 * loading placeholder.
 */
package com.obranix.youchezu.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obranix.youchezu.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    private RequestOptions requestOptions;

    public GlideImageLoader() {
        // Options are built once and reused for every image, so each load shows the same
        // placeholder until its image arrives.
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.ic_banner_loading);
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path)
                .apply(requestOptions)
                .into(imageView);
    }
}
