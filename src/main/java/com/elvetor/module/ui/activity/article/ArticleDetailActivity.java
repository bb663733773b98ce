/*
 * Shows one article inside a web view, with sharing, favouriting, font settings and a rotating
 * native ad under it. The article arrives as a serializable extra, and its URL is loaded on the
 * first resume. Links tapped inside the page trigger a new article fetch through ArticleApi.
 * Results from that fetch, and from the favourite and short-URL requests, are posted through
 * messageSender and handled in handleMessage, where they update the shared fields article,
 * collected and shareUrlCache. Sharing always passes through shareToTarget: it first makes sure a
 * short URL is cached for the target code, then chooses between an SDK share, an image share or
 * opening a browser, based on the session's PBConfig.
 */
package com.elvetor.module.ui.activity.article;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobad.feeds.NativeResponse;
import com.elvetor.module.base.AdRefreshTimer;
import com.elvetor.module.base.MessageHandler;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.protobuf.article.PBArticle;
import com.elvetor.module.data.protobuf.article.PBArticleSharedShortURL;
import com.elvetor.module.data.protobuf.global.PBAndroidSharePlugConfig;
import com.elvetor.module.data.protobuf.global.PBBrowserShareConfig;
import com.elvetor.module.data.protobuf.global.PBConfig;
import com.elvetor.module.data.protobuf.user.PBUser;
import com.elvetor.module.db.dao.ArticleFavStore;
import com.elvetor.module.helper.ActivityResultDispatcher;
import com.elvetor.module.net.api.ArticleApi;
import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.share.ShareActionListener;
import com.elvetor.module.share.ShareBuilder;
import com.elvetor.module.share.ShareHelper;
import com.elvetor.module.share.ShareStatusCallback;
import com.elvetor.module.share.ShareTargetPicker;
import com.elvetor.module.statistics.StatisticsReporter;
import com.elvetor.module.ui.activity.user.LoginActivity;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.module.ui.customviews.ArticleDetailWebView;
import com.elvetor.module.ui.customviews.FlexibleDialog;
import com.elvetor.module.ui.dialog.DownloadBrowserDialog;
import com.elvetor.module.ui.helper.ArticleReadTracker;
import com.elvetor.module.ui.helper.FontSettingPanel;
import com.elvetor.module.ui.helper.NativeAdLoader;
import com.elvetor.module.ui.helper.WeiboShareHelper;
import com.elvetor.module.util.NetworkUtils;
import com.elvetor.ycb.R;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements Handler.Callback so that every network callback can hand its result to handleMessage
 * through messageSender. The AdRefreshTimer and ShareTargetPicker listener interfaces bring ad
 * rotation ticks and picked share targets back into this same activity.
 */
public class ArticleDetailActivity extends BaseActivity implements Handler.Callback, AdRefreshTimer.AdRefreshListener, ShareTargetPicker.ShareTargetListener {
    /**
     * Key for the PBArticle extra. Without it initContent shows a failure toast and finishes at
     * once.
     */
    public static final String ARTICLE_DATA_EXTRA = "article_data";
    /**
     * Key for an optional boolean extra. When it is true, the share guide overlay is shown on
     * every page start, not only while the session flag is set; start() never sets it, so it
     * defaults to false there.
     */
    public static final String NEWCOMER_MISSION_EXTRA = "newcomer_mission";
    /**
     * What codes carry: MSG_ERROR and MSG_TOAST carry a String in obj, MSG_SHARE_TARGET carries
     * the target code in arg1, and the others carry nothing.
     */
    private static final int MSG_ERROR = 1;
    private static final int MSG_COLLECT_ADDED = 2;
    private static final int MSG_COLLECT_REMOVED = 3;
    private static final int MSG_REFRESH = 4;
    private static final int MSG_TOAST = 5;
    private static final int MSG_SHARE_TARGET = 6;
    private static final int MSG_TOKEN_TIMEOUT = 80;

    @BindView(R.id.article_detail_load_layout) RelativeLayout mArticleDetailLoadLayout;
    @BindView(R.id.article_share_guide_layout) RelativeLayout mArticleShareGuideLayout;
    @BindView(R.id.action_head_title) TextView mArticleTitleTv;
    @BindView(R.id.share_num_tv) TextView mShareNumTv;
    @BindView(R.id.article_content_wv) ArticleDetailWebView mContentWv;
    @BindView(R.id.article_detail_content_layout) LinearLayout mContentLayout;
    @BindView(R.id.load_article_detail_btn) Button mReloadDataBtn;
    @BindView(R.id.detail_load_fail_tv) TextView mDetailLoadFailTv;
    @BindView(R.id.loading_gif) ImageView mLoadingGif;
    @BindView(R.id.collection_btn) ImageButton mCollectionBtn;
    @BindView(R.id.circle_share_btn) View mCircleShareBtn;
    @BindView(R.id.wechat_share_btn) View mWechatShareButn;
    @BindView(R.id.baidu_ad_content) TextView mBaiduAdContent;
    @BindView(R.id.baidu_ad_title) TextView mBaiduAdTitle;
    @BindView(R.id.baidu_ad_icon) ImageView mBaiduAdIcon;
    @BindView(R.id.baidu_ad_linearLayout) LinearLayout mBaiduAdLo;

    /**
     * One client for the article re-fetch, adding and removing favourites, and fetching short
     * share URLs.
     */
    private ArticleApi articleClient;
    /**
     * Short share URLs keyed by target code (1, 2, 4, 8, 16, and 0 for copy). ShortUrlCallback
     * fills it, and it is cleared on every in-page navigation so that URLs of the previous article
     * are not reused.
     */
    private android.support.v4.util.ArrayMap<Integer, String> shareUrlCache;
    /**
     * A single dialog slot shared by the favourite, short-URL and share flows; each flow
     * overwrites it, and handleMessage cancels whichever instance is current when any message
     * arrives.
     */
    private ProgressDialog progressDialog;
    private ArticleDataCallback articleCallback;
    /**
     * Makes onResume load the page only once, so returning from login or a share app does not
     * reload it.
     */
    private boolean hasResumed;
    /**
     * Starts as the extra, and ArticleDataCallback replaces it with the article decoded after an
     * in-page link is followed.
     */
    private PBArticle article;
    private ShareHelper shareHelper;
    private ActivityResultDispatcher sdkShareHelper;
    /**
     * Set in onDestroy and read in onPageFinished, so that page events arriving after teardown do
     * not touch the views.
     */
    private AtomicBoolean released;
    private ArticleReadTracker readTracker;
    private boolean newcomerMission;
    private ArticleFavStore collectionStore;
    /**
     * Mirrors the local favourite store for the current user and article, and picks the add or
     * cancel branch of the collection button.
     */
    private boolean collected;
    private ShareTargetPicker shareTargetPicker;
    /**
     * Title and cover used by the share calls, copied from article in refreshShareInfo.
     */
    private String shareTitle;
    private String shareCover;
    /**
     * Built lazily by the target-16 share and reset to null in refreshShareInfo, so that the next
     * share of that kind picks up the new article.
     */
    private WeiboShareHelper weiboShareHelper;
    private final int defaultShareType = 1;
    /**
     * Target remembered while LoginActivity is open; onActivityResult replays it after a
     * successful login.
     */
    private int pendingShareTarget = 0;
    /* 百度软广告 */
    private NativeAdLoader adLoader;
    /**
     * Ads from the last successful load; when there is more than one, onAdRefresh cycles through
     * them using adIndex.
     */
    private List<NativeResponse> nativeAds;
    /**
     * True between onPause and onResume. Ad loading and rotation skip their work while it is set.
     */
    private boolean paused;
    private int adIndex;
    private AdRefreshTimer adRefreshTimer;
    /**
     * Set first in onDestroy; from then on handleMessage ignores every message, so late network
     * callbacks do not touch dismissed dialogs or destroyed views.
     */
    private boolean destroyed2;

    /**
     * Carries callback results into handleMessage through this activity's Handler.Callback.
     */
    private MessageHandler messageSender = new MessageHandler(this);
    private FontSettingPanel fontSettingPanel;

    /**
     * Launches the screen for one article. The newcomer extra is not set here, so the share guide
     * depends only on the session flag.
     */
    public static void start(Context context, PBArticle article) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra(ARTICLE_DATA_EXTRA, article);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        // The client is created before initContent because the WebViewClient and the button
        // handlers use it later.
        articleClient = new ArticleApi();
        this.shareUrlCache = new android.support.v4.util.ArrayMap<>();
        // initContent reads the intent and wires the web view; it may finish the activity when no
        // article was passed.
        initContent();
        // The ad is requested even when initContent finished the activity, because adLoader must
        // exist for onDestroy.
        loadNativeAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the page only on the first resume, and only when the network is up. If the device
        // is offline then, hasResumed still becomes true, so the reload button is the only way to
        // load the page later.
        if (!hasResumed && NetworkUtils.isNetworkAvailable(this)) {
            // The same "?from=appshow" suffix is added by the reload button, so both paths request
            // the same URL.
            String url = article.url + "?from=appshow";
            mContentWv.loadUrl(url);
        }
        hasResumed = true;

        // adRefreshTimer exists only after more than one ad was loaded, so a single ad is never
        // rotated.
        if (adRefreshTimer != null) {
            adRefreshTimer.start();
        }
        paused = false;
    }

    @Override
    protected void onPause() {
        // The flag is set before the timer stops, so any ad callback arriving during the pause
        // skips its binding.
        paused = true;
        if (adRefreshTimer != null) {
            adRefreshTimer.stop();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Set before anything is torn down, so handleMessage drops messages posted by requests
        // still in flight.
        destroyed2 = true;
        // readTracker is null when initContent finished early because the article was missing;
        // otherwise a final report with code 1 is sent.
        if (readTracker != null) {
            readTracker.report(1);
        }

        // Any later onPageFinished now leaves the title and load layout alone.
        released.set(true);
        // remove webview from layout and destroy it
        mContentLayout.removeView(mContentWv);
        mContentWv.onPause();
        mContentWv.stopLoading();
        mContentWv.removeAllViews();
        mContentWv.destroy();
        if (this.weiboShareHelper != null) {
            weiboShareHelper.release();
        }
        if (this.fontSettingPanel != null) {
            this.fontSettingPanel.release();
        }
        // adLoader is always assigned in onCreate through loadNativeAd, so it is not null here.
        adLoader.destroy();
        super.onDestroy();
    }

    private void initContent() {
        // The helpers and released are created before the article check, so onDestroy can still
        // use released when the activity finishes early.
        this.shareHelper = new ShareHelper();
        this.sdkShareHelper = new ActivityResultDispatcher();
        this.released = new AtomicBoolean(false);
        Intent intent = this.getIntent();
        this.article = (PBArticle) intent.getSerializableExtra(ARTICLE_DATA_EXTRA);
        this.newcomerMission = intent.getBooleanExtra(NEWCOMER_MISSION_EXTRA, false);
        // platforms is a bit mask: bit 1 keeps the circle share button and bit 2 keeps the friend
        // share button. For example, platforms = 2 hides the circle button and keeps the other; a
        // null mask keeps both visible.
        if (this.article != null && this.article.shareItem != null && this.article.shareItem.platforms != null) {
            int platforms = article.shareItem.platforms;
            if ((platforms & 1) == 0) {
                this.mCircleShareBtn.setVisibility(View.GONE);
            }
            if ((platforms & 2) == 0) {
                this.mWechatShareButn.setVisibility(View.GONE);
            }
        }
        // With no article the activity finishes here, and none of the web view setup below runs.
        if (article == null) {
            ToastHelper.getInstance().showToast(this, getString(R.string.load_article_data_fail));
            this.finish();
        } else {
            // 初始化WebView
            if (!NetworkUtils.isNetworkAvailable(this)) {
                this.showLoadFailed();
            } else {
                this.showLoading();
            }
            this.mArticleTitleTv.setText(article.title);
            this.mContentWv.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    readTracker.report(2);
                    String[] arr = url.split("\\?");
                    int idx = arr[0].indexOf("HtmlPage");
                    idx--;
                    if (idx >= 0) {
                        String articleUrl = arr[0].substring(idx);
                        if (!TextUtils.isEmpty(articleUrl)) {
                            // Only the newest callback is kept in the field; a reply to any
                            // request will still replace article.
                            articleCallback = new ArticleDataCallback();
                            articleClient.requestArticle(articleUrl, articleCallback);
                        }
                    }
                    // Short URLs belong to the previous article, so they are dropped; the next
                    // share fetches fresh ones.
                    shareUrlCache.clear();
                    // At this point article is still the old one, so the icon reflects it until
                    // MSG_REFRESH calls refreshShareInfo, which checks again.
                    updateCollectionIcon();
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Cancelling stops the page load whenever the certificate check fails.
                    handler.cancel();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    UserSession session = UserSession.getInstance();
                    // The guide shows when the session flag is set (and the flag is then cleared)
                    // or, for a newcomer mission, on every page start.
                    if (session.isShowShareGuide() || newcomerMission) {
                        mArticleShareGuideLayout.setVisibility(View.VISIBLE);
                        session.setShowShareGuide(false);
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    if (!released.get()) {
                        String title = view.getTitle();
                        if (title != null && !title.contains("http://") && !title.contains("Html")) {
                            mArticleTitleTv.setText(view.getTitle());
                        }
                        // Hides the loading or failure panel once any page finishes, which also
                        // covers loads started by the reload button.
                        mArticleDetailLoadLayout.setVisibility(View.GONE);
                    }
                }
            });
            mContentWv.setWebChromeClient(new WebChromeClient());
            WebSettings settings = mContentWv.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setAppCacheEnabled(true);
            settings.setLoadsImagesAutomatically(true);
            settings.setSupportZoom(true);
            settings.setGeolocationEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setAllowFileAccess(true);
            // setMixedContentMode only exists from API 21, so older devices keep their default
            // mixed-content handling.
            if (Build.VERSION.SDK_INT >= 21) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // A zero colour together with a zero background alpha makes the web view transparent,
            // so the layout behind it shows through.
            mContentWv.setBackgroundColor(0);
            mContentWv.getBackground().setAlpha(0);
            // Bound to the id of the article passed in; it reports code 2 on every in-page link
            // and code 1 in onDestroy.
            readTracker = new ArticleReadTracker(getApplicationContext(), mContentWv, article.id);
            this.mShareNumTv.setText(String.valueOf(article.share_num));
            this.shareTargetPicker = new ShareTargetPicker(this);
            this.shareTargetPicker.setShareTargetListener(this);
            // Copies the share title and cover and sets the favourite icon for the first article.
            refreshShareInfo();
            this.fontSettingPanel = new FontSettingPanel(this, this.mContentWv);
        }
    }


    /**
     * Runs at start-up and after each MSG_REFRESH. It copies title and cover from the current
     * article and clears the cached helper for target 16 so that it is rebuilt with new content.
     */
    private void refreshShareInfo() {
        shareTitle = this.article.title;
        shareCover = this.article.coverurl_1;

        weiboShareHelper = null;

        updateCollectionIcon();
    }

    /**
     * Checks the local favourite store by user id and article id. When nobody is logged in, both
     * the icon and collected keep their last values.
     */
    private void updateCollectionIcon() {
        // set collection icon by cached data
        if (collectionStore == null) {
            collectionStore = new ArticleFavStore();
        }
        PBUser user = UserSession.getInstance().getUser();
        if (user != null) {
            if (this.collectionStore.find(user.uid, article.id) != null) {
                collected = true;
                mCollectionBtn.setImageResource(R.mipmap.icon_collect_star_pressed);
            } else {
                collected = false;
                mCollectionBtn.setImageResource(R.mipmap.icon_collect_star_normal);
            }
        }
    }

    /**
     * Failure state: the panel, the failure text and the reload button are all visible.
     */
    private void showLoadFailed() {
        mArticleDetailLoadLayout.setVisibility(View.VISIBLE);
        mDetailLoadFailTv.setVisibility(View.VISIBLE);
        mReloadDataBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Loading state: the failure text is INVISIBLE, so it keeps its space, while the reload button
     * is GONE.
     */
    private void showLoading() {
        mArticleDetailLoadLayout.setVisibility(View.VISIBLE);
        mDetailLoadFailTv.setVisibility(View.INVISIBLE);
        mReloadDataBtn.setVisibility(View.GONE);
    }

    @OnClick({R.id.action_head_back_btn, R.id.share_menu_btn, R.id.font_setting_btn,
            R.id.circle_share_btn, R.id.wechat_share_btn, R.id.collection_btn,
            R.id.load_article_detail_btn, R.id.article_share_guide_layout})
    public void onClick(View v) {
        // One handler for every button bound above; ids not listed fall to the default case and do
        // nothing.
        switch (v.getId()) {
            case R.id.article_share_guide_layout:
                mArticleShareGuideLayout.setVisibility(View.GONE);
                break;
            case R.id.action_head_back_btn:
                this.finish();
                break;
            case R.id.share_menu_btn:
                // The share menu and the two quick share buttons all need
                // article.shareItem.platforms; if it is missing they show a failure toast instead.
                if (article != null && article.shareItem != null && article.shareItem.platforms != null) {
                    new ShareBuilder(this, 3, true)
                            .setContent(article.shareItem, article.title, article.abstract_, article.url, article.coverurl_1)
                            .showMenu();
                } else {
                    ToastHelper.getInstance().showShortToast(this, "分享失败");
                }
                break;
            case R.id.circle_share_btn:
                StatisticsReporter.onEvent(23);
                if (article != null && article.shareItem != null && article.shareItem.platforms != null) {
                    new ShareBuilder(this, 3)
                            .setContent(article.shareItem, article.title, article.abstract_, article.url, article.coverurl_1)
                            .shareToTimeline();
                } else {
                    ToastHelper.getInstance().showShortToast(this, "分享失败");
                }
                break;
            case R.id.wechat_share_btn:
                StatisticsReporter.onEvent(24);
                if (article != null && article.shareItem != null && article.shareItem.platforms != null) {
                    new ShareBuilder(this, 3)
                            .setContent(article.shareItem, article.title, article.abstract_, article.url, article.coverurl_1)
                            .shareToWechat();
                } else {
                    ToastHelper.getInstance().showShortToast(this, "分享失败");
                }
                break;
            case R.id.collection_btn:
                StatisticsReporter.onEvent(25);
                // collected becomes true only in updateCollectionIcon or after MSG_COLLECT_ADDED,
                // and both happen only with a user present. The cancel branch therefore reads the
                // user directly.
                if (this.collected) {
                    this.progressDialog = new ProgressDialog(this);
                    this.progressDialog.setCancelable(false);
                    this.progressDialog.setTitle(R.string.fav_cancle_title);
                    this.progressDialog.setMessage(this.getString(R.string.like_wait_tips));
                    this.progressDialog.show();
                    UserSession userSession = UserSession.getInstance();
                    int uid = userSession.getUser().uid;
                    String userToken = userSession.getToken();
                    // Completion comes back as MSG_COLLECT_REMOVED, MSG_TOKEN_TIMEOUT or
                    // MSG_ERROR; each of these cancels the dialog above.
                    articleClient.cancelCollection(article.id, uid, userToken, new CollectionCancelCallback());
                } else {
                    // A logged-out user only gets a toast here; unlike sharing, no login dialog is
                    // offered.
                    if (UserSession.getInstance().getUser() != null) {
                        this.progressDialog = new ProgressDialog(this);
                        this.progressDialog.setMessage(this.getString(R.string.like_wait_tips));
                        this.progressDialog.setCancelable(false);
                        this.progressDialog.show();
                        int uid = UserSession.getInstance().getUser().uid;
                        UserSession us = UserSession.getInstance();
                        String token = us.getToken();
                        int aid = article.id;
                        articleClient.addCollection(aid, uid, token, new CollectionAddCallback());
                    } else {
                        String msg = this.getString(R.string.collection_not_login_tips);
                        ToastHelper.getInstance().showToast(this, msg);
                    }
                }

                break;
            case R.id.font_setting_btn:
                // The panel is anchored to the tapped button and works on mContentWv, which was
                // passed in at creation.
                this.fontSettingPanel.show(v);
                break;
            case R.id.load_article_detail_btn:
                // The reload button is the only path that loads the page again after an offline
                // start.
                showLoading();
                mContentWv.loadUrl(article.url + "?from=appshow");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The dispatcher sees every result first, then the superclass does. Request code 1 is the
        // login started by ensureLoggedIn; on success the favourite icon is refreshed for the new
        // user and the pending share is replayed.
        ActivityResultDispatcher.handleActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            this.updateCollectionIcon();
            onShareTargetSelected(pendingShareTarget, null);
        }
    }

    @Override
    public void onShareTargetSelected(final int target, View targetView) {
        // Called by the picker and by the login replay; it shares right away only when a user is
        // logged in.
        if (ensureLoggedIn(target)) {
            shareToTarget(target);
        }
    }

    /**
     * Returns true when a user is logged in. Otherwise it shows a dialog and returns false. The
     * dialog's cancel button shares anonymously with the same target; its confirm button saves the
     * target in pendingShareTarget and opens LoginActivity with request code 1, and
     * onActivityResult resumes from there.
     */
    private boolean ensureLoggedIn(final int shareType) {
        boolean passed = true;
        if (UserSession.getInstance().getUser() == null) {
            LayoutInflater factory = this.getLayoutInflater();
            View dialogContent = factory.inflate(R.layout.dialog_not_login_tips, null, true);
            String msg = this.getString(R.string.continue_share_tips);
            String gotoLoginTips = this.getString(R.string.goto_login_tips);
            FlexibleDialog dialog = new FlexibleDialog(this, dialogContent, "转发", msg, gotoLoginTips, true);
            dialog.setOnButtonClickListener(new FlexibleDialog.OnButtonClickListener() {
                // do not login
                @Override
                public void onCancel() {
                    shareToTarget(shareType);
                }

                // go login
                @Override
                public void onConfirm() {
                    pendingShareTarget = shareType;
                    Intent intent = new Intent(ArticleDetailActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 1);
                }
            });
            dialog.show();
            passed = false;
        }
        return passed;
    }

    /**
     * The share mode starts with the session's share type. The timeline type from
     * browserShareConfig replaces it only when androidSharePlugConfig.shareType is 0. For example,
     * a session type of 2, a plug shareType of 0 and wechatTimelineSharedType = 1 give 1, which
     * opens the browser on channel 1.
     */
    private void shareToCircle() {
        UserSession us = UserSession.getInstance();
        int platform = us.getShareType();
        PBConfig config = us.getConfig();
        PBAndroidSharePlugConfig androidConf = config != null ? config.androidSharePlugConfig : null;
        if (androidConf != null && androidConf.shareType != null && androidConf.shareType == 0) {
            if (config.browserShareConfig != null && config.browserShareConfig.wechatTimelineSharedType != null) {
                platform = config.browserShareConfig.wechatTimelineSharedType;
            }
        }
        // Collects up to three non-empty covers in order; only the image-share branch uses them.
        ArrayList<String> covers = new ArrayList<>();
        if (!TextUtils.isEmpty(article.coverurl_1)) {
            covers.add(article.coverurl_1);
        }
        if (!TextUtils.isEmpty(article.coverurl_2)) {
            covers.add(article.coverurl_2);
        }
        if (!TextUtils.isEmpty(article.coverurl_3)) {
            covers.add(article.coverurl_3);
        }
        // Mode 1 opens a browser; mode 0 uses the SDK timeline share; any other mode uses the
        // multi-image share. The last two show a progress dialog first.
        if (platform == 1) {
            shareViaBrowser(1);
        } else {
            String text = this.getString(R.string.starting_share_to_circle);
            this.progressDialog = new ProgressDialog(this);
            this.progressDialog.setCancelable(false);
            this.progressDialog.setTitle(R.string.share_text);
            this.progressDialog.setMessage(text);
            this.progressDialog.show();
            if (platform == 0) {
                // ensureShareUrl has already filled key 1 before this point is reached.
                String circleShareUrl = shareUrlCache.get(1);
                sdkShareHelper.shareToTimeline(this, shareTitle, article.abstract_, shareCover,
                        circleShareUrl, new ShareStatusListener());
            } else {
                String circleShareUrl = shareUrlCache.get(1);
                shareHelper.shareImagesToTimeline(this, shareTitle, article.abstract_, circleShareUrl, covers,
                        new ShareFlowCallback());
            }
        }
    }

    /**
     * Same mode choice as shareToCircle, but using the friend type from browserShareConfig. Modes
     * outside 0 and 1 call shareHelper.shareToFriend with no progress dialog.
     */
    private void shareToWechat() {
        UserSession us = UserSession.getInstance();
        int platform = us.getShareType();
        PBConfig config = us.getConfig();
        PBAndroidSharePlugConfig androidConf = config == null ? null : config.androidSharePlugConfig;
        if (androidConf != null && androidConf.shareType != null && androidConf.shareType == 0) {
            if (config.browserShareConfig != null && config.browserShareConfig.wechatFriendSharedType != null) {
                platform = config.browserShareConfig.wechatFriendSharedType;
            }
        }
        if (platform == 1) {
            shareViaBrowser(2);
        } else if (platform == 0) {
            String text = this.getString(R.string.starting_share_to_wechat);
            this.progressDialog = new ProgressDialog(this);
            this.progressDialog.setCancelable(false);
            this.progressDialog.setTitle(R.string.share_text);
            this.progressDialog.setMessage(text);
            this.progressDialog.show();
            String shareUrl = shareUrlCache.get(2);
            sdkShareHelper.shareToFriend(this, shareTitle, article.abstract_, shareCover,
                    shareUrl, new ShareStatusListener());
        } else {
            String shareUrl = shareUrlCache.get(2);
            shareHelper.shareToFriend(this, shareTitle, article.abstract_, shareUrl);
        }
    }

    /**
     * With no network it only shows a toast. When no short URL is cached yet, ensureShareUrl
     * starts a fetch and returns false; ShortUrlCallback then stores the URL and posts
     * MSG_SHARE_TARGET, and handleMessage calls this method again with the cache now filled. For
     * example, target 4 runs twice: first it fetches, then it shares.
     */
    private void shareToTarget(final int target) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastHelper.getInstance().showToast(this, getString(R.string.net_unable_connect));
        } else if (ensureShareUrl(target)) {
            switch (target) {
                case 1:
                    shareToCircle();
                    break;
                case 2:
                    shareToWechat();
                    break;
                case 4:
                    PBConfig config = UserSession.getInstance().getConfig();
                    PBBrowserShareConfig sc = config != null ? config.browserShareConfig : null;
                    // A configured type of 1 sends QQ friend shares through a browser; a null
                    // config, a null type or any other value uses the SDK share.
                    if (sc != null && sc.qqFriendSharedType != null && sc.qqFriendSharedType == 1) {
                        shareViaBrowser(4);
                    } else {
                        String shareUrl = shareUrlCache.get(4);
                        sdkShareHelper.share(this, SHARE_MEDIA.QQ, shareTitle, article.abstract_, shareCover,
                                shareUrl, new ShareStatusListener());
                    }
                    break;
                case 8:
                    PBConfig config2 = UserSession.getInstance().getConfig();
                    PBBrowserShareConfig sc2 = config2 != null ? config2.browserShareConfig : null;
                    // The same rule for the QZONE target: type 1 opens a browser, anything else
                    // uses the SDK.
                    if (sc2 != null && sc2.qzoneSharedType != null && sc2.qzoneSharedType == 1) {
                        shareViaBrowser(8);
                    } else {
                        String shareUrl = shareUrlCache.get(8);
                        sdkShareHelper.share(this, SHARE_MEDIA.QZONE, shareTitle, article.abstract_, shareCover,
                                shareUrl, new ShareStatusListener());
                    }
                    break;
                case 16:
                    PBConfig config3 = UserSession.getInstance().getConfig();
                    PBBrowserShareConfig sc3 = config3 != null ? config3.browserShareConfig : null;
                    if (sc3 != null && sc3.weiboSharedType != null && sc3.weiboSharedType == 1) {
                        shareViaBrowser(16);
                    } else {
                        // The helper and its content are built once per article; refreshShareInfo
                        // resets it, so later shares of that article reuse the same helper.
                        if (weiboShareHelper == null) {
                            String shareUrl = shareUrlCache.get(16);
                            weiboShareHelper = new WeiboShareHelper(this);
                            weiboShareHelper.setShareContent(shareTitle, article.abstract_, shareUrl, shareCover);
                        }
                        weiboShareHelper.share(mContentWv);
                    }
                    break;
                // Every code outside 1, 2, 4, 8 and 16 ends here and copies the URL cached under
                // key 0 to the clipboard.
                default:// copy url
                    String urlShare = shareUrlCache.get(0);
                    ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(null, urlShare);
                    clipboard.setPrimaryClip(clip);
                    ToastHelper.getInstance().showToast(this, "复制成功");
                    break;
            }
        }
    }

    /**
     * Returns true only when a non-empty URL is already cached for this target. Otherwise it opens
     * a progress dialog, which handleMessage cancels later, and requests the URL; a logged-out
     * user is sent as uid 0.
     */
    private boolean ensureShareUrl(final int target) {
        boolean success = false;
        if (TextUtils.isEmpty(this.shareUrlCache.get(target))) {
            this.progressDialog = new ProgressDialog(this);
            this.progressDialog.setCancelable(false);
            this.progressDialog.setTitle(R.string.share_text);
            this.progressDialog.setMessage(this.getString(R.string.getting_share_short_url_msg));
            this.progressDialog.show();
            PBUser user = UserSession.getInstance().getUser();
            int uid = user == null ? 0 : user.uid;
            articleClient.fetchShareShortUrl(uid, article.id, target, new ShortUrlCallback(target));
        } else {
            success = true;
        }
        return success;
    }

    /**
     * hideBrowser picks the browser: 0 (also used when the config or the value is null) tries the
     * configured browserIdentifier first, then openWithUcBrowser, then openWithQqBrowser. 1 tries
     * only openWithUcBrowser, and any other value only openWithQqBrowser. If every attempt fails,
     * promptBrowserInstall gets the same type.
     */
    private void shareViaBrowser(int channel) {
        Context appContext = getApplicationContext();
        String shareUrl = shareHelper.getBrowserShareUrl(appContext, article.id, channel);
        int browserType = 0;
        String uid = null;
        PBConfig config = UserSession.getInstance().getConfig();
        PBBrowserShareConfig shareConfig = config != null ? config.browserShareConfig : null;
        if (config != null && shareConfig != null) {
            browserType = shareConfig.hideBrowser != null ? shareConfig.hideBrowser : 0;
            uid = shareConfig.browserIdentifier;
        }
        boolean success = false;
        if (browserType == 0) {
            // An empty identifier skips the configured browser and goes straight to the fallbacks.
            if (!TextUtils.isEmpty(uid)) {
                success = shareHelper.openWithBrowser(appContext, shareUrl, uid);
            }
            if (!success) {
                success = shareHelper.openWithUcBrowser(appContext, shareUrl);
                if (!success) {
                    success = shareHelper.openWithQqBrowser(appContext, shareUrl);
                }
            }
        } else if (browserType == 1) {
            success = shareHelper.openWithUcBrowser(appContext, shareUrl);
        } else {
            success = shareHelper.openWithQqBrowser(appContext, shareUrl);
        }
        if (!success) {
            promptBrowserInstall(browserType);
        }
    }

    /**
     * With a download URL in the config, it shows DownloadBrowserDialog with the browser type in
     * its arguments. Otherwise it shows a plain alert whose text depends on the type: 0, 1, or
     * anything else.
     */
    private void promptBrowserInstall(int browserType) {
        Context appContext = getApplicationContext();
        PBConfig config = UserSession.getInstance().getConfig();
        PBBrowserShareConfig sc = config != null ? config.browserShareConfig : null;
        if (sc != null && !TextUtils.isEmpty(sc.browserDownloadURL)) {
            Bundle args = new Bundle();
            args.putInt(DownloadBrowserDialog.TYPE_BROWSER, browserType);
            DownloadBrowserDialog dialog = new DownloadBrowserDialog();
            dialog.setArguments(args);
            dialog.show(this.getSupportFragmentManager(), "download_browser");
        } else {
            String tips;
            switch (browserType) {
                case 0:
                    tips = appContext.getString(R.string.browser_install_tips);
                    break;
                case 1:
                    tips = appContext.getString(R.string.browser_uc_install_tips);
                    break;
                default:
                    tips = appContext.getString(R.string.browser_qq_install_tips);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(com.edmodo.cropper.R.string.app_name);
            builder.setMessage(tips);
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /*******************************************************************
     * Handle messages sent from network callbacks
     * *****************************************************************
     *
     * @param message */
    @Override
    public boolean handleMessage(Message message) {
        // Every message cancels the current progress dialog, including MSG_SHARE_TARGET, after
        // which shareToTarget may open a new one. Returning true marks the message as handled even
        // when it was ignored after destroy.
        if (!this.destroyed2) {
            if (this.progressDialog != null) {
                this.progressDialog.cancel();
            }
            switch (message.what) {
                case MSG_COLLECT_ADDED:// collect succeed
                    PBUser user = UserSession.getInstance().getUser();
                    // The store is written only after the server confirmed the add, so
                    // updateCollectionIcon shows the same state later.
                    this.collectionStore.insert(article.id, user.uid);
                    mCollectionBtn.setImageResource(R.mipmap.icon_collect_star_pressed);
                    collected = true;
                    break;
                case MSG_COLLECT_REMOVED:// collect has been removed from collections
                    PBUser user2 = UserSession.getInstance().getUser();
                    // Removes the local row only after the server confirmed the removal.
                    this.collectionStore.delete(user2.uid, article.id);
                    mCollectionBtn.setImageResource(R.mipmap.icon_collect_star_normal);
                    collected = false;
                    break;
                case MSG_REFRESH:// article data has been updated by user jump
                    // The article was already replaced by ArticleDataCallback, so the share fields
                    // and the favourite icon are rebuilt from the new article.
                    this.refreshShareInfo();
                    break;
                case MSG_ERROR:// common error message
                    ToastHelper.getInstance().showToast(this, (String) message.obj);
                    break;
                case MSG_TOAST:// common toast message
                    ToastHelper.getInstance().showShortToast(getApplicationContext(), (String) message.obj);
                    break;
                // A token timeout from either the add or the cancel request clears collected and
                // shows the normal icon, whatever the state was before.
                case MSG_TOKEN_TIMEOUT:// to user token timeout, cancel collection
                    collected = false;
                    mCollectionBtn.setImageResource(R.mipmap.icon_collect_star_normal);
                    ToastHelper.getInstance().showToast(this, getString(R.string.user_token_timeout));
                    break;
                case MSG_SHARE_TARGET:
                    // arg1 holds the target code that ShortUrlCallback has just filled in
                    // shareUrlCache.
                    shareToTarget(message.arg1);
                    break;
            }
        }
        return true;
    }

    /**
     * Handles the fetch started by in-page navigation. A decoded PBArticle replaces article before
     * MSG_REFRESH is posted; a decode failure or an error posts MSG_ERROR instead.
     */
    private class ArticleDataCallback implements ApiCallback {
        @Override
        public void onFailure(String url, int method, int errorCode, String content) {
            messageSender.sendMessage(MSG_ERROR, content);
        }

        @Override
        public void onSuccess(byte[] response) {
            try {
                PBArticle ar = PBArticle.ADAPTER.decode(response);
                article = ar;
                messageSender.sendEmptyMessage(MSG_REFRESH);
            } catch (IOException e) {
                messageSender.sendMessage(MSG_ERROR, getString(R.string.get_data_fail));
            }
        }

        @Override
        public void onError(int errorCode, String reason) {
            messageSender.sendMessage(MSG_ERROR, reason);
        }
    }

    /**
     * Bound to one target code. On success it stores the decoded short URL under that code and
     * posts MSG_SHARE_TARGET so the share is retried. Every failure path posts only a toast, and
     * no share is retried then.
     */
    private class ShortUrlCallback implements ApiCallback {
        private int shareType;

        public ShortUrlCallback(int shareType) {
            this.shareType = shareType;
        }

        @Override
        public void onFailure(String url, int method, int errorCode, String content) {
            String errMsg = getString(R.string.net_unable_connect);
            messageSender.sendMessage(MSG_TOAST, errMsg);
        }

        @Override
        public void onSuccess(byte[] response) {
            try {
                PBArticleSharedShortURL url = PBArticleSharedShortURL.ADAPTER.decode(response);
                shareUrlCache.put(shareType, url.url);
                messageSender.sendMessage(MSG_SHARE_TARGET, shareType, 0);
            } catch (IOException e) {
                String errMsg = getString(R.string.get_share_url_fail);
                messageSender.sendMessage(MSG_TOAST, errMsg);
            }
        }

        @Override
        public void onError(int errorCode, String reason) {
            messageSender.sendMessage(MSG_TOAST, reason);
        }
    }

    /**
     * Add-favourite results: success posts MSG_COLLECT_ADDED, an expired token posts
     * MSG_TOKEN_TIMEOUT, and a request failure shows a fixed message instead of the server's
     * content.
     */
    private class CollectionAddCallback implements ApiCallback {

        @Override
        public void onTokenExpired(int method) {
            messageSender.sendEmptyMessage(MSG_TOKEN_TIMEOUT);
        }

        @Override
        public void onFailure(String url, int method, int errorCode, String content) {
            String errMsg = getString(R.string.collection_fail_by_request);
            messageSender.sendMessage(MSG_ERROR, errMsg);
        }

        @Override
        public void onSuccess(byte[] response) {
            messageSender.sendEmptyMessage(MSG_COLLECT_ADDED);
        }

        @Override
        public void onError(int errorCode, String reason) {
            messageSender.sendMessage(MSG_ERROR, reason);
        }
    }

    /**
     * Cancel-favourite results: success posts MSG_COLLECT_REMOVED; unlike the add callback, a
     * failure passes the server's content straight through as the error text.
     */
    private class CollectionCancelCallback implements ApiCallback {

        @Override
        public void onTokenExpired(int method) {
            messageSender.sendEmptyMessage(MSG_TOKEN_TIMEOUT);
        }

        @Override
        public void onFailure(String url, int method, int errorCode, String content) {
            messageSender.sendMessage(MSG_ERROR, content);
        }

        @Override
        public void onSuccess(byte[] response) {
            messageSender.sendEmptyMessage(MSG_COLLECT_REMOVED);
        }

        @Override
        public void onError(int errorCode, String reason) {
            messageSender.sendMessage(MSG_ERROR, reason);
        }
    }

    /**
     * Used by the SDK shares. It dismisses the progress dialog at start and at finish, and shows a
     * short toast for success, failure or cancel using the application context.
     */
    private class ShareStatusListener implements ShareStatusCallback {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            String msg = getString(R.string.share_success);
            ToastHelper.getInstance().showShortToast(getApplicationContext(), msg);
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
            String msg = getString(R.string.share_failure);
            ToastHelper.getInstance().showShortToast(getApplicationContext(), msg);
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
            String msg = getString(R.string.share_cancel);
            ToastHelper.getInstance().showShortToast(getApplicationContext(), msg);
        }

        @Override
        public void onFinish() {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Used only by the multi-image timeline share. Success and failure both cancel the dialog set
     * in shareToCircle and then open the browser on channel 1; cancel only closes the dialog, and
     * onStart does nothing.
     */
    private class ShareFlowCallback implements ShareActionListener {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess() {
            progressDialog.cancel();
            shareViaBrowser(1);
        }

        @Override
        public void onCancel() {
            progressDialog.cancel();

        }

        @Override
        public void onFailure() {
            progressDialog.cancel();
            shareViaBrowser(1);
        }
    }

    /********************************************
     * 百度软广告
     */
    public void loadNativeAd() {
        // Ads arriving while paused, or an empty or null list, are dropped. A single ad is bound
        // once. Several ads start an AdRefreshTimer with 12000, and each onAdRefresh tick shows
        // the next ad.
        adLoader = new NativeAdLoader(this, new NativeAdLoader.NativeAdListener() {
            @Override
            public void onAdLoaded(String placemrntId, List<NativeResponse> ads) {
                if (!paused && ads != null && ads.size() != 0) {
                    nativeAds = ads;
                    if (nativeAds.size() == 1) {
                        bindNativeAd(nativeAds.get(0));
                    } else {
                        adRefreshTimer = new AdRefreshTimer(12000, ArticleDetailActivity.this);
                        adRefreshTimer.start();
                    }
                }
            }
        });
        // The placement id comes from a string resource.
        adLoader.load(getString(R.string.bd_native_ad_id_8));
    }

    @Override
    public void onAdRefresh() {
        // The update runs through runOnUiThread because the tick touches views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nativeAds != null && nativeAds.size() > 0 && !paused) {
                    // Wraps the index before reading and advances it afterwards. For example, with
                    // 3 ads the ticks show 0, 1, 2, 0, and so on; if a later load returns fewer
                    // ads, the modulo keeps the index in range.
                    adIndex = adIndex % nativeAds.size();
                    bindNativeAd(nativeAds.get(adIndex));
                    adIndex += 1;
                }
            }
        });
    }

    /**
     * Shows the ad row and fills in its title and description. The icon URL is used when present,
     * otherwise the image URL; if both are empty, the default picture is shown. Each bind records
     * an impression on the row, and a click on the row is passed to the ad.
     */
    public void bindNativeAd(final NativeResponse ad) {
        mBaiduAdLo.setVisibility(View.VISIBLE);
        mBaiduAdTitle.setText(ad.getTitle());
        mBaiduAdContent.setText(ad.getDesc());
        String imageUrl = ad.getIconUrl();
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = ad.getImageUrl();
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.with(this).load(imageUrl)
                    .placeholder(R.mipmap.pic_loading_default)
                    .error(R.mipmap.pic_loading_default)
                    .noFade()
                    .into(mBaiduAdIcon);
        } else {
            mBaiduAdIcon.setImageResource(R.mipmap.pic_loading_default);
        }
        ad.recordImpression(mBaiduAdLo);
        mBaiduAdLo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.handleClick(v);
            }
        });
    }
}
