package com.ralreza.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * The app's analytics reports, over UMeng.
 */
public class Analytics {

    public static class UmLogger {

        private static Context context;
        private static String channel;

        /**
         * Starts a session of the app's channel; reports go to it from then on.
         */
        public static void onResume(Context context, String channel) {
            UmLogger.context = context.getApplicationContext();
            UmLogger.channel = channel;
            MobclickAgent.onResume(context);
        }

        /**
         * Reports an action (1 first launch ended, 2 launch, 3 session ended) of a type.
         */
        public static void report(int type, int action) {
            if (context != null) {
                MobclickAgent.onEvent(context, channel + "_" + type, String.valueOf(action));
            }
        }
    }
}
