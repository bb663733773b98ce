/*
 * Hosts a bridged web page as its own screen. onCreate injects the fields, pushes the screen onto
 * the activity stack, sets up the web view with a transparent background and four named handlers,
 * then loads the page. The page reaches the screen through those handlers and LayerBridgeClient,
 * and share results come back from CommentContract as onOpenShareBar and onShare. onDestroy undoes
 * the attachment, the bridge and the stack entry.
 */
package com.valnodex.headline.ui.hybrid;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;

import com.elvetor.ycb.R;
import com.ralreza.jsbridge.BridgeClient;
import com.ralreza.jsbridge.HLBridgeWebView;
import com.ralreza.jsbridge.JsChromeClient;
import com.ralreza.jsbridge.bridge.JsCallback;
import com.ralreza.library.a.ActivityStack;
import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.proto.AccountProtos;
import com.valnodex.headline.data.proto.ShareProto;
import com.valnodex.headline.error.ErrorHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.activity.PreviewActivity;
import com.valnodex.headline.ui.callback.ArticleListView;
import com.valnodex.headline.ui.contract.ArticleReadContract;
import com.valnodex.headline.ui.contract.CommentContract;
import com.valnodex.headline.ui.hybrid.handler.ActionHandler;
import com.valnodex.headline.ui.hybrid.handler.RequestHandler;
import com.valnodex.headline.ui.hybrid.handler.RouterHandler;
import com.valnodex.headline.ui.hybrid.handler.ShareHandler;
import com.valnodex.headline.ui.widget.share.ShareDialog;
import com.valnodex.headline.util.ShareHelper;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

/**
 * 浮层网页 (route popWeb): the page of the extra "intent_url" over the current screen, which shows
 * through the page's see-through parts. The page can route, call the server, run actions, share,
 * preview images, and close itself.
 */
public class HLLayerActivity extends AppCompatActivity implements ArticleListView {

    private final String TAG = HLLayerActivity.class.getSimpleName();
    @Inject
    CacheStore mHLCache;
    @Inject
    NavigationHandler mHLRouter;
    @Inject
    ActivityStack mActivityStack;
    @Inject
    ArticleReadContract mActivityCtrler;
    @Inject
    ApiClient mNetModel;
    @Inject
    CommentContract mSocialCtrler;
    @Inject
    ActionManager mActionManager;

    private HLBridgeWebView mBridgeView;
    private ProgressBar mHub;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so every @Inject field is set before anything
        // below reads it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hl_layer);
        // Pushed here and removed in onDestroy, so the stack that closeActivities acts on includes
        // this screen while it lives.
        mActivityStack.push(this);

        mHub = findViewById(R.id.hub);
        mBridgeView = findViewById(R.id.bridge);
        // Color 0 is fully transparent, which lets the screen underneath show through the page.
        mBridgeView.getOriginBridgeView().setBackgroundColor(0);
        mBridgeView.setWebViewClient(new HybridWebViewClientX(mBridgeView, mHLCache));
        mBridgeView.setChromeClient(new JsChromeClient(mBridgeView));
        mBridgeView.setBridgeClient(new LayerBridgeClient());
        // Handlers and clients are all set before loadUrl, so calls the page makes while loading
        // find them.
        mBridgeView.addHandler("route", new RouterHandler(this, mHLRouter));
        mBridgeView.addHandler("startRequest", new RequestHandler(mNetModel));
        mBridgeView.addHandler("action", new ActionHandler(mActionManager));
        mBridgeView.addHandler("share", new ShareHandler(this, mSocialCtrler));
        // While attached, share results arrive in onOpenShareBar and onShare; the view is detached
        // in onDestroy.
        mSocialCtrler.attachView(this);

        mBridgeView.loadUrl(getIntent().getStringExtra("intent_url"));
        mBridgeView.start();
    }

    /** The actions the page runs show their popup on this screen while it is on top. */
    @Override
    protected void onResume() {
        super.onResume();
        mActionManager.onActivityResumed(this);
    }

    @Override
    protected void onDestroy() {
        // Undoes onCreate: detach from the share presenter, destroy the web view, then leave the
        // stack.
        mSocialCtrler.detachView();
        mBridgeView.destroy();
        mActivityStack.remove(this);
        super.onDestroy();
    }

    @Override
    public void onOpenShareBar(ShareProto.ShareBarInfo sbi, Exception e) {
        // On an error the failure is reported and no dialog is shown. Without share info in the
        // global config, the call does nothing at all.
        if (e != null) {
            ErrorHandler.handle(this, e, TAG);
            return;
        }
        AccountProtos.ArticleInfo aii = mHLCache.getGlobalConfig();
        if (aii != null && aii.hasShareInfo()) {
            new ShareDialog(this, sbi, aii.getShareInfo(), mHLRouter).show();
        }
    }

    @Override
    public void onShare(ShareProto.ShareInfo si, Exception e) {
        if (e != null) {
            ErrorHandler.handle(this, e, TAG);
            return;
        }
        AccountProtos.ArticleInfo aii = mHLCache.getGlobalConfig();
        if (aii != null && aii.hasShareInfo()) {
            new ShareHelper(aii.getShareInfo()).share(this, ShareHelper.toShareInfo(si));
        }
    }

    private final class LayerBridgeClient extends BridgeClient {

        @Override
        public void openRoute(String route, String hybridConfig) {
            // hybridConfig is not used: every route opens as a web page launched from this layer.
            mHLRouter.openWeb(HLLayerActivity.this, route);
        }

        @Override
        public boolean onBack() {
            // Back always closes the whole layer rather than going back inside the page, and it
            // returns true.
            finish();
            return true;
        }

        @Override
        public void onClose() {
            finish();
        }

        @Override
        public void closeActivities(int num) {
            // Finishes num screens from the top of the shared activity stack, which can include
            // this one.
            mActivityStack.finishTop(num);
        }

        @Override
        public void setLoading(boolean loading) {
            // Shows or hides the progress view whenever the page asks.
            mHub.setVisibility(loading ? View.VISIBLE : View.GONE);
        }

        /** A layer offers no image choice: the page gets none. */
        @Override
        public void chooseImage(int maxNum, int imageSize, JsCallback callback) {
            callback.onCallBack("{\"images\":[]}");
        }

        @Override
        public void preview(List<String> images, int current) {
            PreviewActivity.start(HLLayerActivity.this, images, current);
        }
    }
}
