/*
 * Carries a page index through the default EventBus, and post builds the event and sends it in one
 * call.
 */
package com.obranix.youchezu.event;

import org.greenrobot.eventbus.EventBus;

public class HomePageJumpEvent {

    public int pageIndex;

    public HomePageJumpEvent(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public static void post(int pageIndex) {
        EventBus.getDefault().post(new HomePageJumpEvent(pageIndex));
    }
}
