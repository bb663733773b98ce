package com.elvetor.module.data.event;

/**
 * Posted when the user's state changes: 1 logged in, 2 logged out or password changed, 5 profile
 * changed, 6 balance changed, 16 avatar changed, -4001 and -4002 session expired.
 */
public class UserEvent {
    public int type;
    public int uid;

    public UserEvent(int type, int uid) {
        this.type = type;
        this.uid = uid;
    }
}
