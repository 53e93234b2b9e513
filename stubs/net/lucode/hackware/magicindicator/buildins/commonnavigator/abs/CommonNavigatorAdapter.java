/* Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), not served by any registry: only what this app calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** Supplies the navigator's titles (each a View implementing IPagerTitleView) and its indicator (a View). */
public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
