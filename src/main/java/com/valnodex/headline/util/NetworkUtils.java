package com.valnodex.headline.util;

import android.content.Context;

/**
 * The kind of network the device is on; see the library's NetworkUtils.
 */
public class NetworkUtils {

    /**
     * @return "WIFI" on Wi-Fi, else "2G", "3G", "4G", "MOBILE", "OTHER" or "NONE"
     */
    public static String getNetworkType(Context context) {
        return com.ralreza.library.util.NetworkUtils.getNetworkType(context);
    }
}
