package com.ralreza.flowad;

import android.content.Context;

/**
 * Stand-in of the flow ad SDK that the second program's main screen asks for an ad after its
 * splash (not served, not rebuilt): ads are not rebuilt, so a request never brings an ad.
 */
public class FlowAd {

    public static class FlowAdBusiness {

        private static FlowAdBusiness instance;

        public static synchronized FlowAdBusiness getInstance(Context context) {
            if (instance == null) {
                instance = new FlowAdBusiness();
            }
            return instance;
        }

        /** The ad's place, the user's id (0 when logged out), the ad type and whether to show it. */
        public void requestAd(String adId, int uid, int type, boolean show) {
        }
    }
}
