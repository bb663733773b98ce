/*
 * Shows toasts on the application context and keeps a reference to the latest one in a static
 * field, so cancel can hide it from anywhere.
 */
package com.valnodex.headline.util;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toasts. Call on the UI thread; cancel hides the last one shown.
 */
public class ToastUtils {

    /**
     * Only the latest toast; show replaces the reference without cancelling the previous one,
     * which then runs its full time.
     */
    private static Toast toast;

    public static void show(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    private static void show(Context context, String text, int duration) {
        // The application context keeps the toast from holding on to an activity that may be gone
        // by the time it shows.
        toast = Toast.makeText(context.getApplicationContext(), text, duration);
        toast.show();
    }
}
