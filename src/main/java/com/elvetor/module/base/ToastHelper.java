package com.elvetor.module.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.elvetor.ycb.R;

import java.util.UUID;

/**
 * Shows toasts and the startup tip, reads strings for code that has no context at hand, turns
 * push on and off, and names this device.
 */
public class ToastHelper {

    private static final ToastHelper INSTANCE = new ToastHelper();

    /** How long a short toast stays on screen. */
    private static final long SHORT_TOAST_MS = 2000;

    private String deviceId;

    /** When the startup tip's toast ends; 0 until the tip is shown. */
    private long tipShowingUntil;

    public static ToastHelper getInstance() {
        return INSTANCE;
    }

    public static String getString(int resId) {
        return AppState.appContext.getString(resId);
    }

    public void show(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** Each start of the app, from the splash, may show the startup tip once more. */
    public void init() {
        tipShowingUntil = 0;
    }

    public boolean isShowing() {
        return SystemClock.uptimeMillis() < tipShowingUntil;
    }

    public boolean hasShown() {
        return tipShowingUntil != 0;
    }

    /** Shows the startup tip. */
    public void show(Context context) {
        show(context, context.getString(R.string.startup_tip));
        tipShowingUntil = SystemClock.uptimeMillis() + SHORT_TOAST_MS;
    }

    public void showToast(Context context, String message) {
        show(context, message);
    }

    public void showShortToast(Context context, String message) {
        show(context, message);
    }

    public void showMessage(Context context, String message) {
        show(context, message);
    }

    public void showError(Context context, String message) {
        show(context, message);
    }

    public void showErrorToast(Context context, String message) {
        show(context, message);
    }

    public void showTip(Activity activity, String message) {
        show(activity, message);
    }

    public void showLong(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /** Registers this device for push (the settings' push switch turned on). */
    public void enablePush(Activity activity) {
        PushManager.getInstance().start(activity);
    }

    /** Unregisters this device from push (the settings' push switch turned off). */
    public void disablePush(Activity activity) {
        PushManager.getInstance().stop();
    }

    /**
     * The system's Android id, or an id made once and kept when the system gives none.
     */
    public synchronized String getDeviceId(Context context) {
        if (deviceId == null) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(deviceId)) {
                SharedPreferences prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
                deviceId = prefs.getString("id", null);
                if (deviceId == null) {
                    deviceId = UUID.randomUUID().toString();
                    prefs.edit().putString("id", deviceId).apply();
                }
            }
        }
        return deviceId;
    }
}
