package com.elvetor.module.base;

import android.content.Context;

/**
 * Process-wide state: the application context and flags that screens set while they are shown.
 */
public class AppState {

    public static Context appContext;

    /** Set when a hot-fix patch has been loaded. */
    public static boolean patched;

    /** MainActivity is between onCreate and onDestroy. */
    public static boolean isMainRunning;

    /** A follow tab is shown; this app has none, so nothing sets it. */
    public static boolean followTabVisible;

    /** CashActivity is open. */
    public static boolean isCashPageShowing;

    /** EnvelopesGroupActivity is open. */
    public static boolean active;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
