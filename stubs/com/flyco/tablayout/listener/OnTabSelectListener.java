/* Stand-in for the FlycoTabLayout library (com.flyco.tablayout), not served by any registry: only what this app calls. */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
