/* Stand-in for the XDroidMvp library (cn.droidlover.xdroidmvp), not served by any registry: only what this app calls. */
package cn.droidlover.xdroidmvp.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads pictures through Glide. */
public class GlideLoader implements ILoader {
    @Override
    public void loadNet(ImageView target, String url) {
        Glide.with(target.getContext()).load(url).into(target);
    }
}
