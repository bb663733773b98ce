/*
 * Event for account changes: login and logout carry null user info, while updated carries the new
 * UserInfo under TYPE_USER_INFO. The private constructor leaves the three factories as the only
 * way to build one, and both fields are final and public.
 */
package com.valnodex.headline.event;

import com.valnodex.headline.data.proto.ResponseProto;

public class UserEvent {
    public static final int TYPE_LOGIN = 1;
    public static final int TYPE_USER_INFO = 2;
    public static final int TYPE_LOGOUT = 3;

    public final int type;
    public final ResponseProto.UserInfo userInfo;

    private UserEvent(int type, ResponseProto.UserInfo userInfo) {
        this.type = type;
        this.userInfo = userInfo;
    }

    public int getType() {
        return type;
    }

    public ResponseProto.UserInfo getUserInfo() {
        return userInfo;
    }

    public static UserEvent login() {
        return new UserEvent(TYPE_LOGIN, null);
    }

    public static UserEvent updated(ResponseProto.UserInfo info) {
        return new UserEvent(TYPE_USER_INFO, info);
    }

    public static UserEvent logout() {
        return new UserEvent(TYPE_LOGOUT, null);
    }
}
