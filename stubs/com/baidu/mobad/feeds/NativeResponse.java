package com.baidu.mobad.feeds;

import android.content.Context;
import android.view.View;

/**
 * Stand-in of the Baidu ad SDK's feed ad (ads are not rebuilt; the stand-in serves none).
 */
public interface NativeResponse {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    void recordImpression(View view);

    void handleClick(View view);

    boolean isAdAvailable(Context context);
}
