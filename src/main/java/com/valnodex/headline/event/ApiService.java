package com.valnodex.headline.event;

import com.valnodex.headline.data.proto.ResponseProto;
import com.valnodex.headline.ui.view.MessageReceiver;

/**
 * The app's event bus: screens register for event ids (1 config changed, 2 user changed, 5
 * balance, 7 cropped image, 8 dynamic data, 12 page notification) and get each event posted
 * under an id on the main thread.
 */
public class ApiService extends EventBus {

    public void attachListener(MessageReceiver receiver) {
        register(receiver);
    }

    public void detachListener(MessageReceiver receiver) {
        unregister(receiver);
    }

    public void post(int eventType, Object object) {
        send(eventType, object);
    }

    public void sendMessage(int eventType, Object object) {
        send(eventType, object);
    }

    public void reportEvent(int eventType) {
        send(eventType);
    }

    public void reportEvent(int eventType, Object object) {
        send(eventType, object);
    }

    /** Tells the listeners of the event that the user, whose last info this is, was logged out. */
    public void logout(int eventType, ResponseProto.UserInfo userInfo) {
        send(eventType, userInfo);
    }
}
