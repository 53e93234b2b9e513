/* Stand-in for Flexbox (com.google.android.flexbox), served only for AndroidX: only what this app calls. */
package com.google.android.flexbox;

/** Only ROW is laid out. */
public final class FlexDirection {
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
