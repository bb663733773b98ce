/*
 * show and showToast are other names for showShort. Both durations build the toast on the
 * application context, so a toast does not hold on to the activity that asked for it.
 */
package com.ralreza.library.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts for the library. Call on the UI thread.
 */
public class ToastUtils {

    public static void show(Context context, String text) {
        showShort(context, text);
    }

    public static void showToast(Context context, String text) {
        showShort(context, text);
    }

    public static void showShort(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG).show();
    }
}
