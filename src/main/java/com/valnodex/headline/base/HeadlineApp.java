/*
 * Acts as the process's Application object: it installs multidex before the base context is
 * attached, publishes itself through the static app field, and, in the main process only, builds
 * the Dagger graph that fills the injected fields below. Activity and service injection are
 * answered from those injected dispatchers. A lifecycle listener pairs the last paused activity
 * with its next resume to detect a return from sharing, then encodes the shared content as a
 * protobuf report and posts it through the injected ApiClient.
 */
package com.valnodex.headline.base;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.VisibleForTesting;
import android.support.multidex.MultiDex;

import com.ralreza.library.util.SystemUtils;
import com.ralreza.library.c.ShareContent;
import com.ralreza.library.c.ShareManager;
import com.tencent.tinker.loader.app.TinkerApplication;
import com.valnodex.headline.di.AppComponent2;
import com.valnodex.headline.di.AppModule;
import com.valnodex.headline.data.proto.ShareProto;
import com.valnodex.headline.network.ApiClient;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;

import javax.inject.Inject;

/**
 * desc   : 全局入口
 */
public class HeadlineApp extends TinkerApplication implements HasActivityInjector, HasServiceInjector {

    /**
     * Set in attachBaseContext in every process, including those where injection is skipped, so it
     * is non-null from then on.
     */
    @VisibleForTesting
    public static HeadlineApp app;
    private final String TAG = "HeadlineApp";
    /**
     * Null outside the main process; in the main process it is injected before the callbacks that
     * use it are registered.
     */
    @Inject
    ApiClient netModel;
    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;
    @Inject
    DispatchingAndroidInjector<Service> serviceInjector;

    /**
     * Tinker routes the real lifecycle work to HeadlineAppLike, with TinkerLoader as the loader
     * class.
     */
    public HeadlineApp() {
        super(7, "com.valnodex.headline.base.HeadlineAppLike", "com.tencent.tinker.loader.TinkerLoader", false);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Installed before super so classes in secondary dex files can be loaded from this point
        // on.
        MultiDex.install(base);
        super.attachBaseContext(base);
        app = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the main process gets injection and the share listener; other processes keep
        // netModel and both injectors null.
        if (SystemUtils.isMainProcess(this)) {
            // 构建Dagger图
            AppComponent2.builder()
                    .appModule(new AppModule(this))
                    .build()
                    .inject(this);
            // 注册分享回调监听，上报分享情况
            registerActivityLifecycleCallbacks(callbacks);
        }
    }

    /**
     * Field initializers run during construction, so this listener already exists when onCreate
     * registers it.
     */
    private final ActivityLifecycleCallbacks callbacks = new ActivityLifecycleCallbacks() {
        private Activity pausedActivity;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            // A resume ends a share only when the resuming activity is the one that paused last.
            // For example, activity A pauses as the share screen opens and A then resumes; if a
            // different activity resumes instead, the share stays pending.
            if (ShareManager.isSharing() && pausedActivity == activity) {
                ShareManager.endSharing();
                ShareContent content = ShareManager.getContent();
                // Sharing is already ended at this point, so a null content drops the report
                // rather than retrying on a later resume.
                if (content != null) {
                    // 上报分享现情况.
                    ShareProto.ShareReport shareReport = ShareProto.ShareReport.newBuilder()
                            .setUrl(content.getUrl())
                            .setId(content.getId())
                            .setSource(ShareProto.ShareInfo.ShareSource.forNumber(content.getSource()))
                            .setType(ShareProto.ShareInfo.ShareType.forNumber(content.getType()))
                            .setTarget(ShareProto.ShareTarget.forNumber(content.getTarget()))
                            .build();
                    // Source, type and target are mapped from ShareContent's numbers to proto
                    // enums with forNumber; the serialized bytes are posted with no response
                    // callback.
                    netModel.postRequest("http://api.headline.example/share/report", shareReport.toByteArray(), null);
                }
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Keeps only the most recently paused activity and holds that reference until the next
            // pause or until that activity is destroyed.
            pausedActivity = activity;
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Clears the reference only when the destroyed activity is the one held, so it cannot
            // match a later resume.
            if (pausedActivity == activity) {
                pausedActivity = null;
            }

        }
    };

    /**
     * Returns the dispatcher injected in onCreate, which is null in non-main processes.
     */
    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceInjector;
    }
}
