package com.valnodex.headline.base;

/**
 * Each helper owns the bus built in its constructor. The static methods use EventBus.getDefault() instead,
 * so they never use an instance's own bus.
 */
public class EventBusHelper {
    private final org.greenrobot.eventbus.EventBus eventBus;

    private EventBusHelper() {
        eventBus = org.greenrobot.eventbus.EventBus.builder().build();
    }

    public void register(Object object) {
        eventBus.register(object);
    }

    public void unregister(Object object) {
        eventBus.unregister(object);
    }

    public void post(Object object) {
        eventBus.post(object);
    }

    public static void postEvent(Object object) {
        org.greenrobot.eventbus.EventBus.getDefault().post(object);
    }

    public static void postStickyEvent(Object object) {
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(object);
    }

    public static void removeStickyEvent(Object object) {
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(object);
    }

    public static EventBusHelper create() {
        return new EventBusHelper();
    }
}
