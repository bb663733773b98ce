package com.sogou.feedads.api;

import android.app.Activity;

/**
 * Stand-in of the Sogou feed ad SDK's ad (a vendor jar, not served; ads are not rebuilt, so the
 * stand-in serves none): only the member the second program calls.
 */
public interface AdData {
    void onAdClick(Activity activity);
}
