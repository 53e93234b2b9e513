/* Stand-in for Flexbox (com.google.android.flexbox), served only for AndroidX: only what this app calls. */
package com.google.android.flexbox;

public final class AlignItems {
    public static final int FLEX_START = 0;
    public static final int STRETCH = 4;

    private AlignItems() {
    }
}
