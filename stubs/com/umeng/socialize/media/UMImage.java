package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in of the UMeng share SDK (com.umeng.umsdk:share-core, not served, not rebuilt): an image
 * given by its URL.
 */
public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }
}
