/*
 * Hosts the four-tab home screen: a ViewPager of four fragments kept in step with a RadioGroup of
 * tab buttons, each updating the other. On first resume it either sends the user back through
 * LaunchActivity, when the intent lacks EXTRA_INIT, or starts push. Later intents and EventBus
 * events switch tabs or open an article, a URL, envelopes or the cash record. Article fetches go
 * through ArticleApi. Its callback posts messages to handler, and handleMessage shows a toast or
 * opens the article, then dismisses the progress dialog. onDestroy releases receivers and SDKs,
 * then ends the whole process.
 */
package com.elvetor.module.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobads.BaiduManager;
import com.baidu.mobads.production.BaiduXAdSDKContext;
import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.net.api.ArticleApi;
import com.elvetor.module.base.AppState;
import com.elvetor.module.base.MessageHandler;
import com.elvetor.module.base.PushManager;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.event.ArticleMoreEvent;
import com.elvetor.module.data.event.MenuEvent;
import com.elvetor.module.data.protobuf.article.PBArticle;
import com.elvetor.module.data.protobuf.global.PBConfig;
import com.elvetor.module.receiver.DownloadReceiver;
import com.elvetor.module.statistics.StatisticsReporter;
import com.elvetor.module.ui.helper.LifecycleTracker;
import com.elvetor.module.ui.activity.article.ArticleDetailActivity;
import com.elvetor.module.ui.activity.cash.CashActivity;
import com.elvetor.module.ui.activity.envelopes.EnvelopesGroupListActivity;
import com.elvetor.module.ui.activity.user.LoginActivity;
import com.elvetor.module.ui.activity.user.dialog.NotBindPhoneTipActivity;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.module.ui.fragment.HomeArticleFragment;
import com.elvetor.module.ui.fragment.HomeGuideFragment;
import com.elvetor.module.ui.fragment.HomeIndexFragment;
import com.elvetor.module.ui.fragment.HomeInviteFragment;
import com.elvetor.ycb.R;
import com.taobao.sophix.SophixManager;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements Handler.Callback {

    /**
     * Set to true by LaunchActivity; onResume sends any intent without it back through the splash.
     */
    public static final String EXTRA_INIT = "is_init";
    /**
     * onNewIntent checks these keys only for presence; their values are never read.
     */
    public static final String EXTRA_EXIT = "exit";
    public static final String EXTRA_TO_MONEY = "to_money";
    public static final String EXTRA_TO_ARTICLE = "to_article";
    public static final String EXTRA_TO_INVITE = "to_invite";

    /**
     * The request code and the message codes are separate value spaces, so sharing 0x01 causes no
     * clash.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 0x01;
    private static final int MSG_SHOW_TOAST = 0x01;
    private static final int MSG_OPEN_ARTICLE = 0x02;
    private static final int MSG_RESTART_LAUNCH = 0x03;

    @BindView(R.id.content_pager) ViewPager mContentPager;
    @BindView(R.id.tab_rg_menu) RadioGroup mTabRgMenu;

    // 以下变量和请求dialog及相关的线程参数有关
    private ProgressDialog progressDialog;
    /**
     * Id returned by requestArticle; onDestroy uses it to cancel a fetch that may still be
     * pending. A later fetch overwrites it.
     */
    private String requestId;

    /**
     * Built with this activity, which implements Handler.Callback through handleMessage below.
     */
    private MessageHandler handler = new MessageHandler(this);

    private DownloadReceiver downloadReceiver;

    /**
     * Time of the last Back press on the home tab, used for the 1000 ms double-press exit.
     */
    private long lastBackPressTime;

    /**
     * Set in onDestroy; after that, handleMessage drops every message.
     */
    private boolean isDestroying;

    /**
     * Makes the routing in onResume run once per activity instance; it is reset in onDestroy.
     */
    private boolean hasInitialized;

    private LifecycleTracker lifecycleTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        registerEventBus();

        AppState.isMainRunning = true;

        gestureEnabled = false;

        lifecycleTracker = new LifecycleTracker();

        mContentPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager()));
        // A limit of 3 with 4 pages keeps every page alive, whichever one is shown.
        mContentPager.setOffscreenPageLimit(3);
        mContentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page index to tab id. This must mirror the mapping in onCheckedChanged below, or
                // swipes and tab taps will point at different pages.
                switch (position) {
                    case 0:
                        mTabRgMenu.check(R.id.nav_home);
                        break;
                    case 1:
                        mTabRgMenu.check(R.id.nav_help);
                        break;
                    case 2:
                        mTabRgMenu.check(R.id.nav_invite);
                        break;
                    case 3:
                        mTabRgMenu.check(R.id.nav_article);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        mTabRgMenu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.nav_home:
                        mContentPager.setCurrentItem(0);
                        break;
                    case R.id.nav_help:
                        mContentPager.setCurrentItem(1);
                        break;
                    case R.id.nav_invite:
                        mContentPager.setCurrentItem(2);
                        break;
                    case R.id.nav_article:
                        mContentPager.setCurrentItem(3);
                        break;
                }
            }

        });

        final ToastHelper toastHelper = ToastHelper.getInstance();
        // The helper's toast is shown only if it is neither showing now nor has ever been shown.
        if (!toastHelper.isShowing() && !toastHelper.hasShown()) {
            toastHelper.show(this);
        }

        // The receiver is kept in a field because onDestroy unregisters it, and it must match the
        // object registered here.
        final IntentFilter downloadFilter = new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE");
        final DownloadReceiver receiver = new DownloadReceiver();
        downloadReceiver = receiver;
        registerReceiver(receiver, downloadFilter);

        BaiduManager.init(this.getApplicationContext());

        // 检查并加载新补丁
        SophixManager.getInstance().queryAndLoadNewPatch();

        // 将配置的内容复制到剪贴板
        PBConfig config = UserSession.getInstance().getConfig();
        // The clipboard is written only when config, viewConfig and copyContent are all present
        // and non-empty.
        if (config != null) {
            if (config.viewConfig != null) {
                if (!TextUtils.isEmpty(config.viewConfig.copyContent)) {
                    ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("ycb", config.viewConfig.copyContent));
                }
            }
        }

        StatisticsReporter.reportLifecycle(2);

        // Only write access is checked, but read and write are requested together; the answer
        // arrives in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // The first denied permission shows the message and finishes. An empty grantResults
            // array, as with a cancelled request, leaves the activity open.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    ToastHelper.getInstance().showMessage(AppState.appContext, "应用没有相关权限执行，请在手机设置中打开相关权限");
                    finish();
                    break;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleTracker.resume();

        if (hasInitialized) {
            return;
        }
        // The flag is set before routing, so the delayed relaunch is also scheduled at most once.
        hasInitialized = true;
        Intent intent = getIntent();
        // Without EXTRA_INIT the user came in some other way. After 200 ms, MSG_RESTART_LAUNCH
        // opens LaunchActivity, which later returns here with EXTRA_INIT set.
        if (!intent.getBooleanExtra(EXTRA_INIT, false)) {
            Message msg = handler.obtainMessage(MSG_RESTART_LAUNCH);
            handler.sendMessageDelayed(msg, 200);
        } else {
            PushManager.getInstance().start(this);
        }

        // This activity's own onMenuEvent acts only on item 3, so this event matters only to other
        // subscribers.
        MenuEvent menuEvent = new MenuEvent(2);
        EventBus.getDefault().post(menuEvent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the first matching key acts, checked in this order. Tab changes go through check(),
        // and its listener moves the pager. The return value of handleIntentExtras is unused here.
        if (intent.hasExtra(EXTRA_EXIT)) {
            finish();
        } else if (intent.hasExtra(EXTRA_TO_MONEY)) {
            mTabRgMenu.check(R.id.nav_help);
        } else if (intent.hasExtra(EXTRA_TO_ARTICLE)) {
            mTabRgMenu.check(R.id.nav_article);
        } else if (intent.hasExtra(EXTRA_TO_INVITE)) {
            mTabRgMenu.check(R.id.nav_invite);
        } else {
            handleIntentExtras(intent);
        }
    }

    /**
     * Acts on at most one extra, in priority order: aid > 0, then a non-empty url, then
     * open_envelopes, then open_cash_record. For example, aid=5 with a url set fetches article 5
     * and ignores the url. Returns false only when none applies.
     */
    private boolean handleIntentExtras(final Intent intent) {
        boolean handled = true;
        //处理打开的文章
        int articleId = intent.getIntExtra("aid",0);
        //处理跳转的url
        String url = intent.getStringExtra("url");
        if (articleId > 0) {

            // 加载时显示进度提示
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setTitle(getString(R.string.app_name));
            progressDialog.setMessage(getString(R.string.getting_data_tips));
            progressDialog.show();

            requestId = new ArticleApi().requestArticle(articleId, new ArticleRequestCallback());
        } else if (!TextUtils.isEmpty(url)){
            Intent browserIntent = new Intent(getApplicationContext(), BrowserActivity.class);
            browserIntent.putExtra("url", url);
            startActivity(browserIntent);
        }else if(intent.getBooleanExtra("open_envelopes", false)) {
            Intent envelopes = new Intent(this, EnvelopesGroupListActivity.class);
            startActivity(envelopes);
        }
        // 打开提现记录
        else if(intent.getBooleanExtra("open_cash_record", false)) {
            // 检查是否登录，如果没登录先提示登录
            if (!ensureLoggedIn()) {
                // The login prompt counts as handling the intent, so true is returned even though
                // CashActivity was not opened.
                return handled;
            }
            Intent cash = new Intent(this, CashActivity.class);
            cash.putExtra("page", 1);
            startActivity(cash);
        } else {
            handled = false;
        }
        return handled;
    }

    private boolean ensureLoggedIn() {
        boolean hasLoggedIn = true;
        // A missing user shows the not-logged-in toast, opens LoginActivity and reports false.
        if (UserSession.getInstance().getUser() == null) {
            hasLoggedIn = false;
            final Context context = getApplicationContext();
            ToastHelper.getInstance().showToast(context, context.getString(R.string.not_login_tips));

            startActivity(new Intent(context, LoginActivity.class));
        }
        return hasLoggedIn;
    }


    @Override
    protected void onDestroy() {

        StatisticsReporter.reportLifecycle(3);

        AppState.isMainRunning = false;

        hasInitialized = false;

        isDestroying = true;

        PushManager.getInstance().stop();

        PushManager.getInstance().release();

        // A cancel is attempted only when a dialog exists, meaning an article fetch was started at
        // some point.
        if (progressDialog != null) {
            progressDialog.dismiss();
            if (!TextUtils.isEmpty(requestId)) {
                ArticleApi articleApi = new ArticleApi();
                articleApi.cancel(requestId);
            }
        }

        // Pairs with registerReceiver in onCreate.
        unregisterReceiver(downloadReceiver);

        lifecycleTracker.release();

        BaiduXAdSDKContext.exit();

        // Ending the process clears every static field, such as AppState, so the next launch
        // starts from a fresh process.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);

        super.onDestroy();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabEvent(ArticleMoreEvent articleMoreEvent) {
        // Only these three event types switch tabs; any other type is ignored here.
        if (articleMoreEvent.getType() == ArticleMoreEvent.TYPE_TO_ARTICLE) {
            mTabRgMenu.check(R.id.nav_article);
        } else if (articleMoreEvent.getType() == ArticleMoreEvent.TYPE_TO_MONEY) {
            mTabRgMenu.check(R.id.nav_help);
        }else if (articleMoreEvent.getType() == ArticleMoreEvent.TYPE_TO_INVITE) {
            mTabRgMenu.check(R.id.nav_invite);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMenuEvent(MenuEvent menuEvent) {
        // 3: what the user asked for needs a bound phone; the tip offers to bind one.
        if (menuEvent.menuItem == 3) {
            Intent tip = new Intent(this, NotBindPhoneTipActivity.class);
            tip.putExtra("show_not_again_check", false);
            startActivity(tip);
        }
    }

    /**
     * A tab tap runs both this click handler and the RadioGroup's checked-change listener.
     */
    @OnClick({R.id.nav_home})
    public void nav_home() {
            StatisticsReporter.reportHomeTab(1);
    }

    @OnClick({R.id.nav_help})
    public void nav_help() {
            StatisticsReporter.reportHelpTab(13);
    }

    @OnClick({R.id.nav_invite})
    public void nav_invite() {
            StatisticsReporter.reportInviteTab(14);
    }

    @OnClick({R.id.nav_article})
    public void nav_article() {
        StatisticsReporter.reportArticleTab(17);
        // The event is posted for other subscribers.
        ArticleMoreEvent articleMoreEvent = new ArticleMoreEvent(ArticleMoreEvent.TYPE_ARTICLE_TAB_CLICK);
        EventBus.getDefault().post(articleMoreEvent);
    }

    @Override
    public boolean handleMessage(Message msg) {

        // Once destruction has begun, messages are dropped without touching the dialog.
        if (isDestroying) {
            return true;
        }

        switch (msg.what) {
            case MSG_SHOW_TOAST:
                ToastHelper.getInstance().showToast(this, (String) msg.obj);
                break;
            case MSG_OPEN_ARTICLE:
                ArticleDetailActivity.start(this, (PBArticle) msg.obj);
                break;

            case MSG_RESTART_LAUNCH:
                // A fresh LaunchActivity intent is built from aid, url (null turned into "") and
                // open_envelopes. LaunchActivity then forwards its own intent back here with
                // EXTRA_INIT.
                Intent intent = getIntent();
                //处理打开的文章
                int articleId = intent.getIntExtra("aid",0);
                //处理跳转的url
                String url = intent.getStringExtra("url");
                if (null == url) {
                    url = "";
                }
                boolean isOpenEnvelope = intent.getBooleanExtra("open_envelopes",false);
                Intent launch = new Intent(this, LaunchActivity.class);
                launch.putExtra("open_envelopes",isOpenEnvelope);
                launch.putExtra("url",url);
                launch.putExtra("aid",articleId);
                startActivity(launch);
                break;
            default:
                break;
        }

        // Every handled message dismisses the dialog, including the relaunch message, which has
        // nothing to do with it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // On the home tab, two Back presses within 1000 ms finish the activity. Press at 0
                // ms shows the toast; a press at 800 ms finishes; a press at 1500 ms would show
                // the toast again. On any other tab, Back returns to home.
                final int checkedId = mTabRgMenu.getCheckedRadioButtonId();
                switch (checkedId) {
                    case R.id.nav_home:
                        long ts = System.currentTimeMillis();
                        if (ts - lastBackPressTime > 1000) {
                            lastBackPressTime = ts;
                            // 显示Toast提示
                            ToastHelper.getInstance().showToast(getApplicationContext(), "再点击一次退出");
                        } else {
                            finish();
                        }
                        break;
                    default:
                        mTabRgMenu.check(R.id.nav_home);
                        break;
                }
                ret = false;
                break;
            default:
                ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /**
     * 主页Fragment
     */
    private final class HomePagerAdapter extends FragmentPagerAdapter {

        /**
         * Each fragment is created once, in the constructor. FragmentPagerAdapter calls getItem
         * only when the FragmentManager has no fragment for that position yet.
         */
        private Fragment[] pages;

        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
            this.pages = new Fragment[4];
            pages[0] = new HomeIndexFragment();
            pages[1] = new HomeGuideFragment();
            pages[2] = new HomeInviteFragment();
            pages[3] = new HomeArticleFragment();

        }

        @Override
        public Fragment getItem(int position) {
            // Valid positions are 0 to 3, matching the tab mapping above.
            return pages[position];
        }

        @Override
        public int getCount() {
            return pages.length;
        }

    }

    /**
     * 获取文章回调
     */
    private class ArticleRequestCallback implements ApiCallback {

        @Override
        public void onFailure(String url, int httpStatus, int apiErrorCode, String apiErrorDesp) {
            // Every callback posts to handler instead of touching views, so the toast or article
            // screen appears from handleMessage, which also dismisses the dialog.
            handler.sendMessage(MSG_SHOW_TOAST, apiErrorDesp);
        }

        @Override
        public void onSuccess(byte[] dataBuf) {
            try {
                // A decode IOException posts the get_data_fail toast. A null result posts nothing.
                PBArticle article = PBArticle.ADAPTER.decode(dataBuf);
                if (article != null) {
                    handler.sendMessage(MSG_OPEN_ARTICLE, article);
                }
            } catch (IOException ignore) {
                handler.sendMessage(MSG_SHOW_TOAST, getString(R.string.get_data_fail));
            }
        }

        @Override
        public void onError(int errCode, String errDesp) {
            handler.sendMessage(MSG_SHOW_TOAST, errDesp);
        }

    }

}
