package com.tencent.mta.track;

import android.content.Context;

/**
 * Stand-in of the Tencent MTA visual tracking SDK (a vendor jar, not served): nothing is tracked.
 */
public class StatisticsDataAPI {

    private static StatisticsDataAPI instance;

    public static synchronized StatisticsDataAPI instance(Context context) {
        if (instance == null) {
            instance = new StatisticsDataAPI();
        }
        return instance;
    }
}
