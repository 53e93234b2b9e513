/* Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner), not served by any registry: only what this app calls. */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    /** Wraps a page view inflated from getLayoutId(). */
    Holder createHolder(View itemView);

    int getLayoutId();
}
