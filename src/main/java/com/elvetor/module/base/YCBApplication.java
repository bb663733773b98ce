/*
 * Sets up the hot-fix patch manager as soon as the base context is attached. Then, in onCreate, it
 * initialises app state, module initialisers and startup work in that order, and turns off
 * analytics debug mode and automatic activity duration tracking.
 */
package com.elvetor.module.base;

import android.app.Application;
import android.content.Context;

import com.elvetor.module.init.AppInitializer;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;
import com.umeng.analytics.MobclickAgent;

public class YCBApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        // Patch setup runs here, before onCreate, with debug output off and no AES key.
        super.attachBaseContext(base);

        // 这里以下是热修复集成
        SophixManager.getInstance().setContext(this)
            .setAppVersion("2.0.2").setSecretMetaData("YOUR_APP_ID",
                                                      "YOUR_APP_SECRET",
                                                      "YOUR_RSA_PRIVATE_KEY")
            .setAesKey(null)
            .setEnableDebug(false)
            .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                // Code 12 sets AppState.patched, code 13 clears stored patches, and code 1 or any
                // other code changes nothing.
                @Override
                public void onLoad(final int mode, final int code, final String msg,
                                   final int handlePatchVersion) {
                    // 补丁加载回调通知
                    if (code == 12) {
                        AppState.patched = true;
                    } else if (code != 1) {
                        if (code == 13) {
                            // 清空本地补丁
                            SophixManager.getInstance().cleanPatches();
                        }
                    }
                }
            }).initialize();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AppState.init(this);
        AppInitializer.init(this);
        AppBootstrap.start();

        MobclickAgent.setDebugMode(false);
        MobclickAgent.openActivityDurationTrack(false);
    }
}
