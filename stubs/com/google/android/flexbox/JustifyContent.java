/* Stand-in for Flexbox (com.google.android.flexbox), served only for AndroidX: only what this app calls. */
package com.google.android.flexbox;

/** Only FLEX_START is laid out. */
public final class JustifyContent {
    public static final int FLEX_START = 0;

    private JustifyContent() {
    }
}
