package com.umeng.socialize.bean;

/**
 * Stand-in of the UMeng share SDK (com.umeng.umsdk:share-core, not served, not rebuilt): the
 * platforms it signs in with and shares to.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
