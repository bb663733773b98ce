/*
 * Contract for EventBus subscribers: the event ids to receive, plus their message handler.
 */
package com.valnodex.headline.event;

import android.os.Message;

@Deprecated
public interface BindingListener {
    Integer[] event();

    void handleEvent(Message message);
}
