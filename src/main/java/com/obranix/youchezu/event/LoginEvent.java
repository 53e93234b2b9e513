/*
 * Posts a new, data-free instance on the default EventBus through the static post.
 */
package com.obranix.youchezu.event;

import org.greenrobot.eventbus.EventBus;

public class LoginEvent {
    public static void post() {
        EventBus.getDefault().post(new LoginEvent());
    }
}
