package com.valnodex.headline.base;

/**
 * Each helper owns the bus built in its constructor. The static methods call EventBus.a() instead,
 * so they never use an instance's own bus.
 */
public class EventBusHelper {
    private final org.greenrobot.eventbus.EventBus eventBus;

    private EventBusHelper() {
        eventBus = org.greenrobot.eventbus.EventBus.b().e();
    }

    public void register(Object object) {
        eventBus.a(object);
    }

    public void unregister(Object object) {
        eventBus.c(object);
    }

    public void post(Object object) {
        eventBus.d(object);
    }

    public static void postEvent(Object object) {
        org.greenrobot.eventbus.EventBus.a().a(object);
    }

    public static void postStickyEvent(Object object) {
        org.greenrobot.eventbus.EventBus.a().c(object);
    }

    public static void removeStickyEvent(Object object) {
        org.greenrobot.eventbus.EventBus.a().d(object);
    }

    public static EventBusHelper create() {
        return new EventBusHelper();
    }
}
