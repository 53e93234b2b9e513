/* Stand-in for the XDroidMvp library (cn.droidlover.xdroidmvp), not served by any registry: only what this app calls. */
package cn.droidlover.xdroidmvp.imageloader;

import android.widget.ImageView;

public interface ILoader {
    void loadNet(ImageView target, String url);
}
