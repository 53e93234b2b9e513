/* Stand-in for the Banner library (com.youth.banner), not served by any registry: only what this app calls. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
