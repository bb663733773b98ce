/*
 * Event that carries a channel item. The private constructor makes of the only factory, so type is
 * always TYPE_CHANNEL and data is the given ChannelItem, which may be null.
 */
package com.valnodex.headline.event;

import com.valnodex.headline.data.proto.AccountProtos;

public class ChannelEvent {
    public static final int TYPE_CHANNEL = 1;
    private final int type;
    private Object data;

    private ChannelEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public static ChannelEvent of(AccountProtos.ChannelItem item) {
        ChannelEvent e = new ChannelEvent(TYPE_CHANNEL);
        e.data = item;
        return e;
    }
}
