/*
 * Runs the app's main screen and its startup work. On creation it decides whether to show the
 * splash fragment, starts the config fetch and the stats, download, ad and dictionary SDKs, and
 * asks for missing permissions. It then collects device info, registers for push, and listens for
 * bus events, the home-key broadcast and the light sensor. Navigation arrives in two forms, each
 * parsed into ModifyArgs for the router: Base64 in the data URI's "route" parameter, handled in
 * onResume through pendingIntent, and raw protobuf bytes under PB_ROUTE, handled in onPostCreate
 * and onNewIntent. Session-end stats are sent from onDestroy and from the first home-key press.
 */
package com.valnodex.headline.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.mobads.production.BaiduXAdSDKContext;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralreza.analytics.Analytics.UmLogger;
import com.ralreza.flowad.FlowAd.FlowAdBusiness;
import com.liulishuo.filedownloader.FileDownloader;
import com.elvetor.ycb.R;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatService;
import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.proto.AccountProtos;
import com.valnodex.headline.data.proto.NavigationProto;
import com.valnodex.headline.data.proto.ResponseProto;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.BindingListener;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.push.PushManager;
import com.valnodex.headline.service.HLService;
import com.valnodex.headline.ui.contract.ArticleListContract;
import com.valnodex.headline.ui.base.BaseActivity;
import com.valnodex.headline.ui.dialog.PlaneDialog;
import com.valnodex.headline.ui.fragment.SplashFragment;
import com.valnodex.headline.ui.widget.HLVideoView;
import com.valnodex.headline.util.Logger;
import com.valnodex.headline.util.ToastUtils;
import com.youdao.sdk.common.YoudaoSDK;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

public class MainActivity extends BaseActivity implements SensorEventListener,
        BindingListener, SplashFragment.SplashListener {

    /**
     * Added to an IntentFilter in onResume; nothing else in this class uses it.
     */
    public static final String ACTION_XG_PUSH_RECEIVER = "intent.action.XG_PUSH_RECEIVER";
    /**
     * Intent extra holding raw NavigationProto.ModifyArgs bytes, read by handlePbRoute.
     */
    public static final String PB_ROUTE = "pb_route";
    /**
     * Written by start(Context, ChannelItem) as the serialized channel; this class never reads it.
     */
    public static final String ROUTE_TAB = "route_tab";

    @Inject
    AppPreferences userPrefs;
    @Inject
    ApiService messageBus;
    @Inject
    ApiClient deviceManager;
    @Inject
    CacheStore userRepository;
    @Inject
    ArticleListContract configLoader;
    @Inject
    NavigationHandler router;
    @Inject
    PushManager pushManager;
    /**
     * Registered in onCreate and unregistered in onDestroy, so the two calls stay paired per
     * instance.
     */
    private HomeWatcherReceiver homeWatcher;
    /**
     * Starts at 0, so the first back press always shows the toast instead of finishing.
     */
    private long lastBackPressTime;
    /**
     * Set once and never cleared here, so only the first home press in an activity instance ends
     * the session stats.
     */
    private boolean homeKeyHandled;
    /**
     * Set to null after the first light reading, which makes onDestroy skip its own unregister.
     */
    private SensorManager sensorManager;
    /**
     * Intent whose data URI route is still waiting for the next onResume; cleared once handled.
     */
    private Intent pendingIntent;
    /**
     * Key in the activity-private preferences holding the last time the splash was shown on a
     * recreated activity.
     */
    private final String splashTimeKey = "splash_time";

    private final int permissionRequestCode = 1024;

    private final String logTag = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        SplashFragment splashFragment = null;
        // A fresh launch always gets the splash. A recreated activity gets it only if more than
        // 180000 ms have passed since the stored time, which starts at 0. For example, recreation
        // 120000 ms after the stored time adds no splash, and nothing is written.
        if (savedInstanceState == null) {
            splashFragment = SplashFragment.newInstance();
        } else {
            long now = System.currentTimeMillis();
            SharedPreferences sp = getPreferences(MODE_PRIVATE);
            long splashTime = sp.getLong(splashTimeKey, 0);
            if ((now - splashTime) > 180000) {
                // 重启超过3分钟后显示启动页面
                splashFragment = SplashFragment.newInstance();
                sp.edit().putLong(splashTimeKey, now).apply();
            }
        }
        if (splashFragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content, splashFragment, splashFragment.getClass().getSimpleName())
                    .commit();
        }

        // A SecurityException from starting the service is swallowed, so the rest of onCreate
        // still runs.
        try {
            HLService.startConfigFetch(this);
        } catch (SecurityException e) {
        }
        try {
            StatService.startStatService(this, null, "3.4.2");
            Logger.debug("MTA", "MTA初始化成功");
        } catch (MtaSDkException e) {
            Logger.debug("MTA", "MTA初始化失败" + e);
        }

        FileDownloader.setup(this);
        com.baidu.mobads.BaiduManager.init(getApplicationContext());
        YoudaoSDK.init(getApplicationContext());

        // Runtime permission requests exist only from API 23; the results come back in
        // onRequestPermissionsResult.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestRuntimePermissions();
        }

        // Collects device info now if the permission is already held; otherwise
        // onRequestPermissionsResult does it once the permission is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            deviceManager.collectDeviceInfo(this);
        }

        ResponseProto.UserInfo loginUser = userRepository.getLoginUser();
        if (loginUser != null) {
            configLoader.refresh();
        }
        // Registers for push only while the notice switch is on: with the uid as a string when
        // logged in, with null otherwise.
        if (userPrefs.isNoticeSwitch()) {
            if (loginUser != null) {
                pushManager.register(String.valueOf(loginUser.getUid()));
            } else {
                pushManager.register(null);
            }
        }

        messageBus.register(this);
        homeWatcher = new HomeWatcherReceiver();
        // The system sends ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey" when Home is pressed,
        // and HomeWatcherReceiver checks for that reason.
        registerReceiver(homeWatcher, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (sensorManager != null) {
            // Light-sensor availability is flagged, and the listener is removed by onSensorChanged
            // after the first reading.
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            if (null != sensor) {
                deviceManager.setLightSensorAvailable(true);
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_FASTEST);
            }
        }

        // Kept so that onResume routes the launch intent's data URI.
        pendingIntent = getIntent();

        long now = System.currentTimeMillis();
        // Report (0, 2) is sent only when the stored first-launch time is earlier than now;
        // trackSessionEnd moves that time to now when it lies in the future.
        if (userPrefs.getFirstLaunchTime() < now) {
            UmLogger.onResume(this, "ycb");
            UmLogger.report(0, 2);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_XG_PUSH_RECEIVER);
        // Clearing pendingIntent after use means later resumes do not replay the same route.
        if (pendingIntent != null) {
            handleRouteIntent(pendingIntent);
            pendingIntent = null;
        }
    }

    /**
     * Decodes the URI's "route" parameter from Base64, parses it as ModifyArgs and routes it. A
     * missing URI or empty parameter does nothing. Bad Base64 (IllegalArgumentException) or bad
     * protobuf bytes are logged and dropped without navigating.
     */
    private void handleRouteIntent(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            String route = uri.getQueryParameter("route");
            if (!TextUtils.isEmpty(route)) {
                try {
                    byte[] pb = Base64.decode(route, Base64.DEFAULT);
                    NavigationProto.ModifyArgs args = NavigationProto.ModifyArgs.parseFrom(pb);
                    router.route(this, args);
                } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for this activity's own request code 1024 are handled.
        if (requestCode == permissionRequestCode) {
            // A toast is shown when any permission was denied; an empty result array counts as all
            // granted, so it shows no toast.
            if (!areAllGranted(grantResults)) {
                ToastUtils.showLong(this, "应用缺少必要的权限, 某些功能可能无法正常使用！请在手机设置中打开所需要的权限。");
            }

            boolean locationGranted = false;
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION) && grantResults.length > i
                        && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    locationGranted = true;
                    break;
                }
            }
            // Permission names are matched by index against grantResults; the length check guards
            // a result array shorter than the name array. Device info is collected at most once
            // here.
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE) && grantResults.length > i
                        && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    deviceManager.collectDeviceInfo(this);
                    break;
                }
            }
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Routes the launch intent's PB_ROUTE bytes once creation has finished; later intents are
        // routed from onNewIntent.
        handlePbRoute(getIntent());
    }

    @Override
    protected void onDestroy() {
        // Session stats are sent before the receiver and bus listeners are removed.
        trackSessionEnd();
        BaiduXAdSDKContext.exit();
        unregisterReceiver(homeWatcher);
        messageBus.unregister(this);
        ToastUtils.cancel();

        super.onDestroy();

        // sensorManager is already null here if a light reading arrived, and then nothing is
        // unregistered.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * Report (0, 1) is sent only while the stored first-launch time is in the future, and storing
     * now stops it from repeating. Report (0, 3) is sent on every call. Because both onDestroy and
     * the first home press call this, one session can report end twice.
     */
    private void trackSessionEnd() {
        UmLogger.onResume(this, "ycb");
        long now = System.currentTimeMillis();
        if (userPrefs.getFirstLaunchTime() > now) {
            userPrefs.setFirstLaunchTime(now);
            UmLogger.report(0, 1);
        }
        UmLogger.report(0, 3);
    }

    /**
     * Adds only those of the three permissions not yet granted, and makes no request when the list
     * is empty.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestRuntimePermissions() {
        List<String> requestPermissions = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (requestPermissions.size() > 0) {
            String[] ss = new String[requestPermissions.size()];
            requestPermissions.toArray(ss);
            requestPermissions(ss, permissionRequestCode);
        }
    }

    /**
     * Stops at the first denial; an empty array returns true.
     */
    private boolean areAllGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Ids of the bus messages this activity receives. Id 10 has no case in handleEvent, so it is
     * ignored.
     */
    @Override
    public Integer[] event() {
        return new Integer[]{1, 2, 10, 8};
    }

    @Override
    public void handleEvent(Message message) {
        switch (message.what) {
            case 1:
                Logger.info(logTag, "app config changed");
                break;
            case 8:
                // show push
                final AccountProtos.Article article = (AccountProtos.Article) message.obj;
                long now = System.currentTimeMillis();
                // A popup needs no video playing and more than 300000 ms since the last push. For
                // example, with the last push at time t, a message at t + 240000 is dropped and
                // the timestamp is left unchanged.
                if (!HLVideoView.isPlaying && (now - userPrefs.getLastPushTime()) > 5 * 60 * 1000) {
                    // 上次推送事件大于5分钟后才弹出推送气泡
                    userPrefs.setLastPushTime(now);
                    if (article.hasContent()) {
                        // 显示热点文章推送气泡
                        PlaneDialog.show(getSupportFragmentManager(), "popup_img_hot", null, getString(R.string.dialog_article_push_title),
                                article.getContent().getTitle(), "#ff333333", getString(R.string.dialog_article_push_view_detail), getString(R.string.dialog_article_push_ignore),
                                false, false, new PlaneDialog.PlaneDialogListener() {
                                    @Override
                                    public void onCancel(PlaneDialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onConfirm(PlaneDialog dialog) {
                                        dialog.dismiss();
                                        // The article content is passed on as protobuf bytes to
                                        // open its detail screen.
                                        router.openArticleDetail(MainActivity.this, article.getContent().toByteString());
                                    }
                                });
                        // The article is stored with its content cleared, after the popup has been
                        // shown.
                        userRepository.saveDynamicData(article.toBuilder()
                                .clearContent()
                                .build());
                    }
                }
                break;
            case 2:
                // Login event: sex becomes 1 if the user's sex text contains the male string, and
                // 2 otherwise, including when it is empty.
                ResponseProto.UserInfo userInfo = userRepository.getLoginUser();
                if (userInfo != null) {
                    if (userInfo.getSex().contains(getString(R.string.fragment_user_info_row_sex_male))) {
                        userPrefs.setDefaultSex(1);
                    } else {
                        userPrefs.setDefaultSex(2);
                    }
                }
                // The logged-in uid is preferred for push binding; if there is no stored user, a
                // UserInfo carried in the message is bound as an authorized account.
                if (userPrefs.isNoticeSwitch()) {
                    if (userInfo != null) {
                        pushManager.bindAccount(String.valueOf(userInfo.getUid()));
                    } else if (message.obj != null && message.obj instanceof ResponseProto.UserInfo) {
                        ResponseProto.UserInfo tmpInfo = (ResponseProto.UserInfo) message.obj;
                        pushManager.bindAuthorizedAccount(String.valueOf(tmpInfo.getUid()));
                    }
                }
                break;
        }
    }


    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        // Two presses less than 1000 ms apart finish the activity; a slower press only restarts
        // the window.
        if (now - lastBackPressTime < 1000) {
            finish();
        } else {
            lastBackPressTime = now;
            ToastUtils.show(this, "再次点击退出应用");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onResume follows onNewIntent, so storing the intent here lets its data URI route there.
        // setIntent makes getIntent return the new intent, and the PB_ROUTE bytes are routed at
        // once.
        pendingIntent = intent;
        setIntent(intent);
        handlePbRoute(intent);
    }

    @Override
    public void onSplashCompleted() {
        ResponseProto.UserInfo userInfo = userRepository.getLoginUser();
        // A logged-out user is sent to the ad request as uid 0.
        int uid = userInfo != null ? userInfo.getUid() : 0;
        FlowAdBusiness.getInstance(this)
                .requestAd("YOUR_FLOW_AD_ID", uid, 2, true);
    }

    /**
     * PB_ROUTE holds raw protobuf bytes with no Base64 step, so only a parse failure is caught; a
     * missing extra does nothing.
     */
    private void handlePbRoute(Intent intent) {
        byte[] pb = intent.getByteArrayExtra(PB_ROUTE);
        if (pb != null) {
            try {
                NavigationProto.ModifyArgs args = NavigationProto.ModifyArgs.parseFrom(pb);
                router.route(this, args);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * An inner (non-static) class, so it can read homeKeyHandled and call trackSessionEnd on its
     * activity.
     */
    public class HomeWatcherReceiver extends BroadcastReceiver {

        private static final String reasonKey = "reason";
        private static final String homeKey = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String intentAction = intent.getAction();
            Logger.info(logTag, "intentAction =" + intentAction);
            if (TextUtils.equals(intentAction, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(reasonKey);
                Logger.info(logTag, "reason =" + reason);
                // Other reasons, such as the recent-apps key, are logged and ignored.
                if (TextUtils.equals(homeKey, reason)) {
                    if (!homeKeyHandled) {
                        // 只在第一次按下home键时结束会话统计
                        homeKeyHandled = true;
                        trackSessionEnd();
                    }
                }
            }
        }
    }


    /**
     * Only the first reading matters: it flags the change, then unregisters and nulls
     * sensorManager so later events and onDestroy skip the sensor.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        deviceManager.setLightSensorChanged(true);
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * The channel must be non-null, because it is serialized into ROUTE_TAB.
     */
    public static void start(Context context, AccountProtos.ChannelItem channel) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(ROUTE_TAB, channel.toByteArray());
        context.startActivity(intent);
    }
}
