/*
 * Receives the application lifecycle from the Tinker shell and sets up crash handling and
 * third-party SDKs. On base-context attach it installs Tinker through Bugly's Beta. In the main
 * process it also changes crash behavior: a posted task keeps re-entering Looper.loop, so a
 * main-thread exception is logged and dispatch resumes, and a default handler logs exceptions from
 * other threads along with the thread name. onCreate initializes Bugly in every process, then the
 * statistics, analytics, X5 web and push SDKs in the main process only, and finally turns logging
 * off.
 */
package com.valnodex.headline.base;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ralreza.library.util.SystemUtils;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.mta.track.StatisticsDataAPI;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.valnodex.headline.util.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;

public class HeadlineAppLike extends DefaultApplicationLike {
    private final String TAG = "HeadlineAppLike";

    /**
     * The arguments come from the Tinker shell and are passed through unchanged.
     */
    public HeadlineAppLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                           long applicationStartElapsedTime, long applicationStartMillisTime,
                           Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag,
                applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // Runs in every process, before the main-process check.
        Beta.installTinker(this);
        if (SystemUtils.isMainProcess(base)) {
            // Because this is posted to the main looper, run executes inside that looper's loop,
            // and its nested Looper.loop takes over dispatching later messages.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Keep the main looper running after an uncaught exception
                    while (true) {
                        try {
                            // Looper.loop returns only when the looper quits. An exception thrown
                            // by any message escapes to the catch, is logged, and the while loop
                            // re-enters loop so later messages are still dispatched.
                            Looper.loop();
                        } catch (Throwable e) {
                            StringWriter sw = new StringWriter();
                            e.printStackTrace(new PrintWriter(sw));
                            String stack = sw.getBuffer().toString();
                            Log.e(TAG, "Throwable: " + stack);
                        }
                    }
                }
            });
            // Covers exceptions that the loop above does not catch, such as those on background
            // threads. It only logs and does not call the handler it replaces.
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    String name = t.getName();
                    StringWriter sw = new StringWriter();
                    e.printStackTrace(new PrintWriter(sw));
                    String stack = sw.getBuffer().toString();
                    Log.e(TAG, "Thread name: " + name + "\r\n" + stack);
                }
            });
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Application app = getApplication();
        // Unlike the SDKs below, Bugly is initialized in every process; the final false turns its
        // debug mode off.
        Bugly.init(app, "YOUR_BUGLY_APP_ID", false);
        if (SystemUtils.isMainProcess(app)) {
            StatisticsDataAPI.instance(app);
            com.umeng.analytics.MobclickAgent.setScenarioType(app, com.umeng.analytics.MobclickAgent.EScenarioType.E_UM_NORMAL);
            com.umeng.analytics.MobclickAgent.setDebugMode(false);
            com.umeng.commonsdk.UMConfigure.init(app, null, null, 1, null);
            // X5 initialization completes asynchronously, and both callbacks only log; the view
            // flag is logged as received.
            QbSdk.initX5Environment(app, new QbSdk.PreInitCallback() {
                @Override
                public void onCoreInitFinished() {
                    Logger.info(TAG, "QbSdk init finished");
                }

                @Override
                public void onViewInitFinished(boolean b) {
                    Logger.info(TAG, "QbSdk view init finished: " + b);
                }
            });
            XGPushConfig.enableDebug(app, false);
            // Logging is switched off as the last step of main-process setup.
            Logger.setEnabled(false);
        }
    }

    /**
     * Registers directly on the Application that this delegate wraps.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }
}
