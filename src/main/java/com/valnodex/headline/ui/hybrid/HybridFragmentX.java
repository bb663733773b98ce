/*
 * A web-view fragment that loads a hybrid page and serves the page's bridge calls with native
 * comment, like, share, login binding, routing, notification and image-picking features.
 * newInstance builds the arguments: the URL, plus a JSON config merged from an explicit string and
 * an encoded URL parameter. onViewCreated reads them, configures and starts the bridge view,
 * registers named handlers and attaches the controllers, and onDestroyView tears that down again.
 * Many bridge calls store a JsCallback in a field, start a controller request and answer the page
 * later from a listener method such as onLaudCommentResult or onBindingCallback. Native events
 * reach the page through handleEvent, which reloads it or calls a callback the page registered by
 * name.
 */
package com.valnodex.headline.ui.hybrid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.ralreza.jsbridge.HLBridgeWebView;
import com.ralreza.jsbridge.JsChromeClient;
import com.ralreza.jsbridge.BridgeClient;
import com.ralreza.jsbridge.bridge.JsCallback;
import com.ralreza.jsbridge.bridge.JsWebViewClient;
import com.ralreza.library.a.ActivityStack;
import com.ralreza.library.util.ResourceUtils;
import com.ralreza.library.util.SystemUtils;
import com.ralreza.library.util.ToastUtils;
import com.ralreza.library.widget.HLEditText;
import com.elvetor.ycb.R;
import com.tencent.smtt.sdk.WebChromeClient;
import com.valnodex.headline.base.ActionManager;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.proto.AccountProtos;
import com.valnodex.headline.data.proto.ResponseProto;
import com.valnodex.headline.data.proto.CommentProto;
import com.valnodex.headline.data.proto.NavigationProto;
import com.valnodex.headline.data.proto.ShareProto;
import com.valnodex.headline.error.ErrorHandler;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.BindingListener;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.ui.activity.PreviewActivity;
import com.valnodex.headline.ui.contract.ArticleListContract;
import com.valnodex.headline.ui.contract.ArticleReadContract;
import com.valnodex.headline.ui.contract.AvatarContract;
import com.valnodex.headline.ui.contract.CommentContract;
import com.valnodex.headline.ui.contract.CommentController;
import com.valnodex.headline.ui.contract.OAuthController;
import com.valnodex.headline.ui.base.BaseFragment;
import com.valnodex.headline.ui.callback.ArticleListView;
import com.valnodex.headline.ui.view.CommentResultListener;
import com.valnodex.headline.ui.view.MessageReceiver;
import com.valnodex.headline.ui.callback.ShareResultListener;
import com.valnodex.headline.ui.dialog.ActionSheetDialog;
import com.valnodex.headline.ui.fragment.MineFragment;
import com.valnodex.headline.ui.hybrid.handler.ActionHandler;
import com.valnodex.headline.ui.hybrid.handler.BindAuthInfoHandler;
import com.valnodex.headline.ui.hybrid.handler.CallNotificationHandler;
import com.valnodex.headline.ui.hybrid.handler.ChooseImageHelper;
import com.valnodex.headline.ui.hybrid.handler.CommentHandler;
import com.valnodex.headline.ui.hybrid.handler.LaudCommentHandler;
import com.valnodex.headline.ui.hybrid.handler.OpenShareBarHandler;
import com.valnodex.headline.ui.hybrid.handler.RefreshUserHandler;
import com.valnodex.headline.ui.hybrid.handler.RegisterNotificationHandler;
import com.valnodex.headline.ui.hybrid.handler.RequestHandler;
import com.valnodex.headline.ui.hybrid.handler.RouterHandler;
import com.valnodex.headline.ui.hybrid.handler.SaveImageToAlbumHandler;
import com.valnodex.headline.ui.hybrid.handler.ShareHandler;
import com.valnodex.headline.ui.widget.share.ShareDialog;
import com.valnodex.headline.util.ShareHelper;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class HybridFragmentX extends BaseFragment implements BindingListener, MessageReceiver,
        CommentResultListener,ArticleListView, ShareResultListener {

    public static final String ARG_HYBRID_CONFIG = "arg_hybrid_config";
    public static final String ARG_BASIC_URL = "arg_basic_url";
    public static final String ARG_DEBUG = "arg_debug";
    public static final String ARG_PRELOAD_IMG = "preloadImage";
    /**
     * Name of the URL query parameter whose URL-safe Base64 JSON is decoded by decodeParams and
     * merged into the hybrid config in newInstance.
     */
    public static final String URL_PARAMS = "pppppppp";
    private final String TAG = HybridFragmentX.class.getSimpleName();
    @Inject
    ActionManager mActionManager;
    @BindView(R.id.bridge)
    HLBridgeWebView mBridgeView;
    @BindView(R.id.hub)
    ProgressBar mHub;
    @Inject
    ActivityStack mActivityStack;
    @Inject
    NavigationHandler mHLRouter;
    @Inject
    ArticleReadContract mActivityCtrler;
    @Inject
    CommentController mCommentCtrler;
    @Inject
    CommentContract mSocialCtrler;
    @Inject
    OAuthController mOAuthCtrler;
    @Inject
    AvatarContract mUserInfoCtrler;
    @Inject
    CountdownHandler mLHandler;
    @Inject
    ArticleListContract mMineCtrler;
    @Inject
    CacheStore mHLCache;
    @Inject
    ApiService mGHandler;
    @Inject
    ApiClient mNetModel;
    /**
     * Request code passed to the image picker in chooseImage and matched in onActivityResult; both
     * sides must use this same value.
     */
    private final int REQUEST_SEL_IMAGE = 272;
    private String mCntUrl;
    private JsCallback mShareBackFunction;
    private JsCallback mLaudCommentFunction;
    /**
     * Notification name to page callback, filled through the "registerNotification" handler and
     * read by handleEvent; created in registerHandler, so it stays null until the view has been
     * set up.
     */
    private Map<String, JsCallback> mNotificationMap;
    private CommentHandler.CommentObject mCommentObject;
    private View mCommentLayout;
    /**
     * Target of the pending comment, kept in fields so the send button listener, built once, reads
     * the values of the latest showCommentLayout call.
     */
    private int mCommentId, mReplyId;
    private HLEditText mCommentView;
    private ChooseImageHelper mImageHelper;
    private ActionSheetDialog mActionSheet;
    protected ShareDialog mShareToolBar;

    public HybridFragmentX() {
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so the @Inject fields are filled before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    protected boolean canSwipeBack() {
        // Swipe-back is turned off only when this fragment sits inside a MineFragment;
        // getWebViewClient checks the same parent.
        return !(getParentFragment() instanceof MineFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hybrid_x;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arg = getArguments();
        // Without arguments none of the bridge setup, handler registration or controller
        // attachment happens.
        if (arg != null) {

            // Clients are set before loadUrl and start so the first page load already goes through
            // them.
            mBridgeView.setWebViewClient(getWebViewClient());
            mBridgeView.setChromeClient(getWebChromeClient());
            mBridgeView.setBridgeClient(new HybridBridgeClient());
            mBridgeView.setDebugMode(false);

            String hybridConfig = arg.getString(ARG_HYBRID_CONFIG);
            mBridgeView.setHybridConfig(hybridConfig);
            mCntUrl = arg.getString(ARG_BASIC_URL);
            mBridgeView.loadUrl(mCntUrl);
            String preloadImg = arg.getString(ARG_PRELOAD_IMG);
            // The preload image is looked up by resource name; a result of 0 or less means no such
            // resource and no cover view is set.
            if (!TextUtils.isEmpty(preloadImg)) {
                int res = ResourceUtils.getResourceIdByName(view.getContext(), preloadImg);
                if (res> 0) {
                    AppCompatImageView v = new AppCompatImageView(view.getContext());
                    v.setBackgroundColor(0xffffffff);
                    v.setScaleType(ImageView.ScaleType.FIT_XY);
                    v.setImageResource(res);
                    mBridgeView.setCoverView(v);
                }
            }
            mBridgeView.start();
            // Handlers are registered after start; registerHandler also creates mNotificationMap,
            // which handleEvent relies on.
            registerHandler();

            mActivityCtrler.attachView(this);
            mCommentCtrler.attachView(this);
            mSocialCtrler.attachView(this);
            mUserInfoCtrler.attachView(this);
            mOAuthCtrler.attachView(this);

            mGHandler.attachListener(this);
        }
    }

    @Override
    public void onDestroyView() {

        if (mBridgeView != null) {
            mBridgeView.destroy();
        }
        mShareToolBar = null;

        mGHandler.detachListener(this);

        mCommentCtrler.detachView();
        mActivityCtrler.detachView();
        mUserInfoCtrler.detachView();
        mSocialCtrler.detachView();
        mOAuthCtrler.detachView();

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBridgeView != null) {
            // The guard lets the script run only when the page has defined the pageAppear hook, so
            // pages without it see no script error.
            mBridgeView.evaluateScript("if($app.on.pageAppear) $app.on.pageAppear()", null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBridgeView != null) {
            mBridgeView.evaluateScript("if($app.on.pageDisappear) $app.on.pageDisappear()", null);
        }
    }

    public WebChromeClient getWebChromeClient() {
        return new JsChromeClient(mBridgeView);
    }

    public JsWebViewClient getWebViewClient() {
        Fragment parentFragment = getParentFragment();
        // The boolean tells the web view client whether this page is hosted inside MineFragment.
        return new HybridWebViewClientX(mBridgeView, mHLCache, parentFragment instanceof MineFragment);
    }

    protected void registerHandler() {
        mBridgeView.addHandler("route", new RouterHandler(getContext(), mHLRouter));
        mBridgeView.addHandler("comment", new CommentHandler(this));
        mBridgeView.addHandler("laudComment", new LaudCommentHandler(this));
        mBridgeView.addHandler("startRequest", new RequestHandler(mNetModel));
        mBridgeView.addHandler("openShareToolbar", new OpenShareBarHandler(mSocialCtrler));
        mBridgeView.addHandler("share", new ShareHandler(this, mSocialCtrler));
        mBridgeView.addHandler("bindAuthInfo", new BindAuthInfoHandler(this));
        // One map is shared by the register and call handlers and by handleEvent, so a name
        // registered by the page can be fired from native code or from the page.
        mNotificationMap = new HashMap<>();
        mBridgeView.addHandler("registerNotification", new RegisterNotificationHandler(mNotificationMap));
        mBridgeView.addHandler("callNotification", new CallNotificationHandler(mNotificationMap, mGHandler));
        mBridgeView.addHandler("refreshUser", new RefreshUserHandler(mMineCtrler));
        mBridgeView.addHandler("action", new ActionHandler(mActionManager));
        mBridgeView.addHandler("saveImageToAlbum", new SaveImageToAlbumHandler(getContext()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SEL_IMAGE && resultCode == Activity.RESULT_OK) {
            // Forwards the picked URIs to the helper that chooseImage prepared with the page's
            // callback and image size.
            if (data != null && mImageHelper != null) {
                mImageHelper.onChooseImages(getContext(), Matisse.obtainResult(data));
            }
        }
    }

    @Override
    public Integer[] event() {
        // Event codes this listener subscribes to; handleEvent handles exactly these two.
        return new Integer[]{12, 2};
    }

    @Override
    public void handleEvent(Message msg) {

        switch (msg.what) {
            case 2: {
                if (mBridgeView != null) {
                    mBridgeView.refresh();
                }
            }
            break;
            // Fires the page callback registered under notification_name with a JSON object: data
            // "x" gives {"data":"x"}, and an empty or missing data gives {}. Unknown names are
            // ignored.
            case 12: {
                Bundle bundle = msg.getData();
                if (bundle != null && mNotificationMap != null) {
                    String notificationName = bundle.getString("notification_name");
                    String notificationData = bundle.getString("notification_data");
                    JsCallback callback = mNotificationMap.get(notificationName);
                    if (callback != null) {
                        JSONObject data = new JSONObject();
                        if (!TextUtils.isEmpty(notificationData)) {
                            try {
                                data.put("data", notificationData);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        callback.onCallBack(data.toString());
                    }
                }
            }
            break;
        }
    }

    @Override
    public String toString() {
        return mCntUrl;
    }

    /**
     * 评论
     *
     * @param commentId 文章ID
     * @param replyId 文章评论回复ID
     */
    public void showCommentLayout(CommentHandler.CommentObject co,
                                  final int commentId, final int replyId) {

        // The layout and its listeners are built once and reused, so each call stores its targets
        // in fields for the send listener to read.
        mCommentObject = co;
        mCommentId = commentId;
        mReplyId = replyId;
        if (mCommentLayout == null) {
            mCommentLayout = LayoutInflater.from(getContext()).inflate(
                    R.layout.layout_article_comment, (ViewGroup) getView(), false);
            mCommentView = mCommentLayout.findViewById(R.id.comment);
            AccountProtos.ArticleInfo overallThemeConfig = mHLCache.getGlobalConfig();
            if (overallThemeConfig != null &&
                    !TextUtils.isEmpty(overallThemeConfig.getCommentHint())) {
                mCommentView.setHint(overallThemeConfig.getCommentHint());
            }

            mCommentLayout.findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String content = mCommentView.getText().toString();
                    // The text is cleared before posting, so the next opening of the reused sheet
                    // starts empty.
                    mCommentView.setText(null);
                    // A positive reply ID takes priority: replyId 9 posts (0, 9, content), while
                    // replyId 0 with commentId 5 posts (5, 0, content).
                    if (mReplyId > 0) {
                        mCommentCtrler.postComment(0, mReplyId, content);
                    } else {
                        mCommentCtrler.postComment(mCommentId, 0, content);
                    }
                    mActionSheet.dismiss();
                }
            });

            mCommentLayout.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActionSheet.dismiss();
                }
            });
            mActionSheet = ActionSheetDialog.newInstance(mCommentLayout);
        }

        // setContent runs on every call, not only when the layout is first created, so the reused
        // sheet is shown with the same layout each time.
        mActionSheet.setContent(mCommentLayout, true);
        mActionSheet.showActionSheet(getChildFragmentManager());
    }

    /**
     * Only type 1 is supported and starts OAuth. Any other type throws before the callback is
     * stored, so the page gets no reply through onBindingCallback.
     */
    public void bindAuthInfo(int type, JsCallback callback) throws JSONException {
        switch (type) {
            case 1: {
                mOAuthCtrler.startOAuth(getMainActivity());
            }
            break;

            default:
                throw new JSONException("unknow auth type(:" + type + ")");
        }

        // The stored callback is answered later by onBindingCallback; a new call replaces any
        // callback still pending.
        mShareBackFunction = callback;
    }

    public void laudComment(int commentId, boolean isAgree, JsCallback callback) {
        // Only one like callback is held: a second call before the result arrives replaces the
        // first, which is then never answered.
        mLaudCommentFunction = callback;
        mCommentCtrler.laudComment(commentId, isAgree);
    }

    @Override
    public void onCommentResult(CommentProto.CommentResult result, Exception e) {
        final Context ctx = getContext();
        // Returns early when the fragment is no longer attached to a context, since both branches
        // need one.
        if (ctx == null) {
            return;
        }

        if (e != null) {
            ErrorHandler.handle(ctx, e, TAG);
        } else {
            if (mCommentObject != null) {
                // Hands the server result and the cached login user to the comment object from the
                // page, which reports back through it.
                mCommentObject.completed(result,mHLCache.getLoginUser());
            }

            ToastUtils.showToast(ctx, "评论成功");
        }
    }

    @Override
    public void onLaudCommentResult(int code, String message) {
        JSONObject data = new JSONObject();
        try {
            data.put("code", code);
            data.put("message", message);

            if (mLaudCommentFunction != null) {
                mLaudCommentFunction.onCallBack(data.toString());
                // Cleared after use so a later result without a new request does not call the page
                // again.
                mLaudCommentFunction = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onExtraAuthResult(Exception e) {
        ErrorHandler.handle(getContext(), e, TAG);
    }

    @Override
    public void onOAuth(ResponseProto.AuthInfo info, Exception e) {
        if (e != null) {
            ErrorHandler.handle(getContext(), e, TAG);
        } else {
            if (info != null) {
                // A successful OAuth result is passed to the user info controller to be stored as
                // the profile; a null info is skipped.
                mUserInfoCtrler.saveProfile(info);
            }
        }
    }

    @Override
    public void onException(Exception e) {
        ErrorHandler.handle(getContext(), e, TAG);
    }

    @Override
    public void onOpenShareBar(ShareProto.ShareBarInfo sbi, Exception e) {
        AppCompatActivity act = getMainActivity();
        if (act == null) {
            return;
        }

        if (e != null) {
            ErrorHandler.handle(act, e, TAG);
        } else {
            AccountProtos.ArticleInfo aii = mHLCache.getGlobalConfig();
            // The share dialog is shown only when the cached global config carries share info;
            // otherwise a successful reply shows nothing.
            if (aii != null && aii.hasShareInfo()) {
                mShareToolBar = new ShareDialog(act, sbi, aii.getShareInfo(), mHLRouter);
                mShareToolBar.show();
            }
        }
    }

    @Override
    public void onShare(ShareProto.ShareInfo si, Exception e) {
        AppCompatActivity act = getMainActivity();
        if (act == null) {
            return;
        }

        if (e != null) {
            ErrorHandler.handle(act, e, TAG);
        } else {
            AccountProtos.ArticleInfo aii = mHLCache.getGlobalConfig();
            // As with the share bar, sharing only happens when the global config has share info,
            // which supplies the settings for ShareHelper.
            if (aii != null && aii.hasShareInfo()) {

                ShareHelper helper = new ShareHelper(aii.getShareInfo());
                helper.share(getMainActivity(), ShareHelper.toShareInfo(si));
            }
        }
    }

    @Override
    public String getPackageExtraInfo() {
        return SystemUtils.getChannelFromApk(getMainActivity());
    }

    @Override
    public void onBindingCallback(int code, String message, Exception e) {
        if (e != null) {
            // On error the pending bind callback is kept and not answered; on success it gets
            // {"code":..,"message":..} once and the message is also shown as a toast.
            ErrorHandler.handle(getContext(), e, TAG);
        } else {
            if (mShareBackFunction != null) {
                JSONObject data = new JSONObject();
                try {
                    data.put("code", code);
                    data.put("message", message);

                    mShareBackFunction.onCallBack(data.toString());
                    mShareBackFunction = null;
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }

            ToastUtils.showToast(getContext(), message);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back first walks the web view's own history; false is returned only when there is none,
        // leaving back handling to the caller.
        if (mBridgeView.getOriginBridgeView().canGoBack()) {
            mBridgeView.getOriginBridgeView().goBack();
            return true;
        }

        return false;
    }

    /**
     * Converts URL-safe Base64 to the standard alphabet, pads it and decodes it to a String. For
     * example a 6-character input has length % 4 = 2, so "====".substring(2) adds "==" for a
     * length of 8. An empty or null input comes back unchanged.
     */
    protected static String decodeParams(String param) {

        if (!TextUtils.isEmpty(param)) {
            param = param.replace('-', '+');
            param = param.replace('_', '/');
            int mod4 = param.length() % 4;
            if (mod4 > 0) {
                // A remainder of 1 adds "===", 2 adds "==" and 3 adds "=", so the padded length is
                // always a multiple of 4.
                param += "====".substring(mod4);
            }
            param = new String(Base64.decode(param, Base64.DEFAULT));
        }

        return param;
    }

    /**
     * Builds the fragment's argument bundle. The config comes from hybridConfig and the decoded
     * URL_PARAMS query value, and default back and close button image names are added when absent.
     */
    public static HybridFragmentX newInstance(CacheStore cacheStore,
                                              NavigationProto.ModifyArgs ma,
                                              String url,
                                              String hybridConfig,
                                              String preloadImg) {
        Bundle arg = new Bundle();
        arg.putString(ARG_BASIC_URL, url);

        if (ma != null) {
            // The route arguments are stored as serialized protobuf bytes under their own key.
            arg.putSerializable("arg_route", ma.toByteArray());
        }

        JSONObject config = null;
        try {
            if (!TextUtils.isEmpty(hybridConfig)) {
                config = new JSONObject(hybridConfig);
            }
            String params = Uri.parse(url).getQueryParameter(URL_PARAMS);
            // With no explicit config, the decoded URL parameter becomes the whole config, or an
            // empty object when the parameter is missing.
            if (config == null) {
                if (!TextUtils.isEmpty(params)) {
                    config = new JSONObject(decodeParams(params));
                } else {
                    config = new JSONObject();
                }
            } else {
                if (!TextUtils.isEmpty(params)) {
                    JSONObject paramsJo = new JSONObject(decodeParams(params));
                    // Keys from the URL parameter overwrite keys of the same name in the explicit
                    // config.
                    for (Iterator<String> it = paramsJo.keys(); it.hasNext(); ) {
                        String key = it.next();
                        config.put(key, paramsJo.get(key));
                    }
                }
            }
            if (!config.has("backButtonImage")) {
                config.put("backButtonImage", "nav_back");
            }

            if (!config.has("closeButtonImage")) {
                config.put("closeButtonImage", "icon_close");
            }

            // The config is only stored if every parse succeeds; when any step throws, the catch
            // leaves ARG_HYBRID_CONFIG out and the fragment is still built with its URL and
            // preload image.
            arg.putString(ARG_HYBRID_CONFIG, config.toString());
        } catch (Exception e) {

        }
        arg.putString(ARG_PRELOAD_IMG, preloadImg);
        arg.putBoolean(ARG_DEBUG, false);
        HybridFragmentX frag = new HybridFragmentX();
        frag.setArguments(arg);
        return frag;
    }

    /**
     * Receives the bridge view's navigation, loading and picker requests and carries them out with
     * the outer fragment's injected objects and host activity.
     */
    private final class HybridBridgeClient extends BridgeClient {

        @Override
        public void openRoute(String route, String hybridConfig) {
            if (mHLRouter != null) {
                // The hybridConfig argument is not used; the route alone is passed to the router.
                mHLRouter.openWeb(getContext(), route);
            }
        }

        @Override
        public boolean onBack() {
            Activity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }

            // Always reports back as handled, even when there is no activity to forward it to.
            return true;
        }

        @Override
        public void onClose() {
            Activity act = getMainActivity();
            if (act != null) {
                act.finish();
            }
        }

        @Override
        public void closeActivities(int num) {
            if (mActivityStack != null) {
                // Asks the injected activity stack to finish the given number of top activities.
                mActivityStack.finishTop(num);
            }
        }

        @Override
        public void setLoading(boolean loading) {
            if (mHub != null) {
                mHub.setVisibility(loading ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void chooseImage(int maxNum, int imageSize, JsCallback callback) {
            // The picker result comes back asynchronously through onActivityResult with
            // REQUEST_SEL_IMAGE.
            Matisse.from(HybridFragmentX.this)
                    .choose(MimeType.ofImage())
                    .theme(R.style.ImagePicker)
                    .maxSelectable(maxNum) // Maximum selectable count
                    .imageEngine(new com.zhihu.matisse.engine.impl.PicassoEngine())
                    .forResult(REQUEST_SEL_IMAGE);


            if (mImageHelper == null) {
                mImageHelper = new ChooseImageHelper();
            }
            // The callback and size are stored on one reused helper, so a newer chooseImage call
            // replaces the settings of an earlier one still waiting.
            mImageHelper.setCallBackFunction(callback);
            mImageHelper.setImageSize(imageSize);
        }

        @Override
        public void preview(List<String> images, int current) {
            PreviewActivity.start(getContext(), images, current);
        }
    }
}
