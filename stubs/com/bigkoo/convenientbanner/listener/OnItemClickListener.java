/* Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner), not served by any registry: only what this app calls. */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
