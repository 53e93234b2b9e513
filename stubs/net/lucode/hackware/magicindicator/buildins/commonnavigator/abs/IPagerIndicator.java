/* Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), not served by any registry: only what this app calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/** Marks the selected title; the navigator hands it the laid-out title views. */
public interface IPagerIndicator {
    /**
     * The library passes PositionData, not views.
     */
    void onPositionDataProvide(List<View> titleViews);

    void onPageSelected(int position);
}
