/*
 * Posts a new, data-free instance on the default EventBus as a bare signal.
 */
package com.obranix.youchezu.event;

import org.greenrobot.eventbus.EventBus;

public class CleanWechatPayEvent {
    public static void post() {
        EventBus.getDefault().post(new CleanWechatPayEvent());
    }
}
