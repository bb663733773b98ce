package com.youdao.sdk.nativeads;

import android.view.View;

/**
 * Stand-in of the Youdao ad SDK's feed ad (a vendor jar, not served; ads are not rebuilt, so the
 * stand-in serves none): only the member the second program calls.
 */
public interface NativeResponse {
    void handleClick(View view);
}
