/* Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner), not served by any registry: only what this app calls. */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/** One banner page: finds its views once, then shows each item it is given. */
public abstract class Holder<T> {

    public Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
