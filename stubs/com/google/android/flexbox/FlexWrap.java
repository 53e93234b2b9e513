/* Stand-in for Flexbox (com.google.android.flexbox), served only for AndroidX: only what this app calls. */
package com.google.android.flexbox;

public final class FlexWrap {
    public static final int NOWRAP = 0;
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
