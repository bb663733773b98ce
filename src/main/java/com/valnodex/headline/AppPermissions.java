/*
 * Permission name strings, grouped in a nested class. As compile-time constants, they are copied
 * into every class that reads them.
 */
package com.valnodex.headline;

/** 权限名称 */
public final class AppPermissions {

    public static final class PushPermissions {

        /** 接收推送消息权限 */
        public static final String C2D_MESSAGE_PERMISSION = "com.example.newsapp.permission.C2D_MESSAGE";

        public static final String PUSH_MESSAGE_PERMISSION = "com.example.newsapp.push.permission.MESSAGE";

        /** 小米推送接收权限 */
        public static final String MIPUSH_RECEIVE_PERMISSION = "com.example.newsapp.permission.MIPUSH_RECEIVE";

    }
}
