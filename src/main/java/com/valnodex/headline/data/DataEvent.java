package com.valnodex.headline.data;

/**
 * A server-side event (such as an ActionResponse) posted on the ActionManager, with an optional
 * second value.
 */
public class DataEvent {

    public final Object data;
    public final Object extra;

    public DataEvent(Object data, Object extra) {
        this.data = data;
        this.extra = extra;
    }
}
