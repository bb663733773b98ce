/*
 * Runs the app's startup sequence inside Tinker's application delegate. The constructor only
 * forwards Tinker's launch flags and timestamps to DefaultApplicationLike. Once the base context
 * is attached, the app modules are initialised, Umeng analytics is configured, Tinker is
 * installed, and FileLogger is pointed at an error.txt file in the public Downloads directory.
 */
package com.elvetor.module.tinker;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import com.elvetor.module.core.ContextInitializer;
import com.elvetor.module.base.AppSetup;
import com.elvetor.module.base.StartupTasks;
import com.elvetor.module.util.FileLogger;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.loader.app.DefaultApplicationLike;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;

/**
 * Tinker 热加载以及整体的应用程序启动流程
 *
 */

public class TinkerAppLike extends DefaultApplicationLike {
 
    public TinkerAppLike(Application application, int tinkerFlags,
                          boolean tinkerLoadVerifyFlag,
                          long applicationStartElapsedTime,
                          long applicationStartMillisTime,
                          Intent tinkerResultIntent
                           ) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag,
                applicationStartElapsedTime, applicationStartMillisTime,
                tinkerResultIntent);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        // The Tinker base runs first. The module setup below then runs in a fixed order: AppSetup
        // gets the Application, ContextInitializer gets the base context, and StartupTasks runs
        // last.
        super.onBaseContextAttached(base);
        AppSetup.init(getApplication());
        ContextInitializer.init(base);
        StartupTasks.run();
        // Turns off Umeng debug logging and its automatic per-activity duration tracking.
        MobclickAgent.setDebugMode(false);
        MobclickAgent.openActivityDurationTrack(false);
        TinkerInstaller.install(this);
        // 确保下载目录中存在 error.txt，并交给 FileLogger 使用
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "error.txt");
        // createNewFile runs only when error.txt is missing. If creation throws IOException,
        // setLogFile is skipped and startup goes on without a log file.
        try {
            if(!file.exists()){
                file.createNewFile();
            }
            FileLogger.setLogFile(file);
        } catch (IOException ignored) {
        }
    }

}
