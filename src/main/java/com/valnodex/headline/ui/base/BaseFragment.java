/*
 * Base fragment that injects its dependencies in onAttach, wraps each subclass layout in a
 * YRootLayout offering HUD, tips and swipe-back, and is attached as the view of the injected
 * ArticleReadContract from onViewCreated to onDestroyView. Whenever it is resumed or unhidden,
 * requestPageTips asks the contract through loadRouteExtra for extras of the route decoded from
 * the arguments, throttled per route and user. The onWelfare view callback can overlay a welfare
 * image or GIF on the root view and show a popup dialog; each welfare or popup id keeps a
 * last-shown timestamp in AppPreferences, compared with the server-given interval.
 */
package com.valnodex.headline.ui.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import dagger.android.support.AndroidSupportInjection;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ralreza.library.widget.SwipeBackLayout;
import com.ralreza.library.widget.YRootLayout;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.elvetor.ycb.R;
import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.proto.AccountProtos;
import com.valnodex.headline.data.proto.ArticleModels;
import com.valnodex.headline.data.proto.NavigationProto;
import com.valnodex.headline.data.proto.ResponseProto;
import com.valnodex.headline.network.DownloadListener;
import com.valnodex.headline.ui.activity.ArticleSearchActivity;
import com.valnodex.headline.ui.callback.ArticleReadView;
import com.valnodex.headline.ui.contract.ArticleReadContract;
import com.valnodex.headline.ui.dialog.PopupDialog;
import com.valnodex.headline.ui.widget.WelfareImageView;
import com.valnodex.headline.util.ImageLoader;
import com.valnodex.headline.util.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public abstract class BaseFragment extends Fragment implements ArticleReadView {
    private final String TAG = "BaseFragment";
    /**
     * Argument key holding the route as a serialized NavigationProto byte array stored with
     * putSerializable.
     */
    protected static final String ARG_ROUTE = "arg_route";

    @Inject
    ArticleReadContract activityCtrler;

    @Inject
    NavigationHandler router;

    @Inject AppPreferences config;

    @Inject CacheStore cache;

    @Inject ImageLoader imageLoader;

    private YRootLayout rootLayout;
    private Unbinder unbinder;
    private long clickTimeFlag;
    private GifDrawable gifDrawable;

    /**
     * True whenever no view exists: starts true, becomes false in onViewCreated and true again in
     * onDestroyView; asynchronous callbacks check it before touching views.
     */
    private AtomicBoolean mDestroyView = new AtomicBoolean(true);

    private NavigationProto.ModifyArgs route;
    private ViewGroup rootView;

    @LayoutRes
    protected abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null; a missing ARG_ROUTE leaves route null, which makes
        // requestPageTips do nothing.
        byte[] bytes = (byte[]) getArguments().getSerializable(ARG_ROUTE);
        if (bytes != null) {
            try {
                route = NavigationProto.ModifyArgs.parseFrom(bytes);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The wrapper, not the subclass layout, becomes this fragment's view, so rootView in
        // onViewCreated is the YRootLayout and welfare overlays are drawn above the subclass
        // layout.
        View target = inflater.inflate(getLayoutId(), container, false);
        rootLayout = new YRootLayout(target.getContext());
        rootLayout.addView(target);
        if (canSwipeBack()) {
            rootLayout.setDragEdge(SwipeBackLayout.DragEdge.LEFT);
            rootLayout.setOnSwipeBackListener(new SwipeBackLayout.OnSwipeBackListener() {
                @Override
                public void onSwipeBack() {
                    Activity activity = getActivity();
                    if (activity != null) {
                        // ArticleSearchActivity is finished directly; any other host gets
                        // onBackPressed instead.
                        if (activity instanceof ArticleSearchActivity) {
                            activity.finish();
                        } else {
                            activity.onBackPressed();
                        }
                    }
                }
                @Override
                public void onSwipeProgress(float progress, float scrollPercent) { }
            });
        }
        return rootLayout;
    }

    protected boolean canSwipeBack() { return true; }

    /**
     * Subclasses must call this, since it binds views, attaches to the contract and clears the
     * destroyed flag that asynchronous callbacks rely on.
     */
    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootView = (ViewGroup) view;
        unbinder = ButterKnife.bind(this, view);
        activityCtrler.attachView(this);
        mDestroyView.set(false);
    }

    public void showHUD() {
        // This and the other HUD and tip helpers do nothing until onCreateView has built the root
        // layout.
        if (rootLayout != null) {
            rootLayout.showHud((YRootLayout.HudCallback)null);
        }
    }

    public void hideHUD() {
        if (rootLayout != null) {
            rootLayout.hideHud();
        }
    }

    protected void showTip(View target, String text, int delay, boolean confirmHide) {
        if (rootLayout != null) {
            rootLayout.showTip(target, text, delay, confirmHide);
        }
    }

    public int tabFlag = 0;
    public void setTabFlag(int tabFlag) {
        this.tabFlag = tabFlag;
    }
    public int getTabFlag() {
        return tabFlag;
    }

    protected void hideTip(View target) {
        if (rootLayout != null) {
            rootLayout.hideTip(target);
        }
    }

    protected void addCancelableTip(View target) {
        if (rootLayout != null) {
            rootLayout.addCancelableTip(target);
        }
    }

    @Override
    public void onDestroyView() {
        // The flag is set first so pending GIF downloads and bitmap loads see the view as gone;
        // the running GIF is then stopped and dropped.
        mDestroyView.set(true);
        activityCtrler.detachView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (gifDrawable != null) {
            gifDrawable.stop();
            gifDrawable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming reuses the hidden-change path, so a visible fragment requests page tips on
        // every resume and a hidden one does not.
        onHiddenChanged(isHidden());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden && canAutoRequestPageTips()) requestPageTips();
    }

    protected boolean canAutoRequestPageTips() { return true; }

    protected boolean checkClickTimeFlag() {
        long nowTime = System.currentTimeMillis();
        // True when called within 600 ms of the previous call; the timestamp moves on every call,
        // so taps 400 ms apart keep returning true, while the first call compares against 0 and
        // returns false.
        boolean isFast = nowTime - clickTimeFlag < 600;
        clickTimeFlag = nowTime;
        return isFast;
    }

    /**
     * In-memory time of the last onWelfare per getIdentifier key; it throttles requests, not
     * displays, and lasts only as long as this fragment instance.
     */
    private Map<String, Long> scheduleTimeTable = new HashMap<>();
    /**
     * Request throttle in milliseconds: 600000, ten minutes, until a global config replaces it.
     */
    private int routeExtraFrequency = 600 * 1000;
    /**
     * Copied from the last popup; when true, requests are limited to one per calendar day instead
     * of by frequency.
     */
    private boolean displayNextDay = false;
    private int countOfDays = 0;

    /**
     * request page configs
     * like popup, welfare
     * and so on
     * this method is called when fragment become shown.
     * it does nothing unless [route] is set and has an action
     */
    protected void requestPageTips() {
        if (route != null && route.hasAction()) {
            long nowTime = System.currentTimeMillis();
            boolean callback = false;
            if (displayNextDay) {
                // Days are whole UTC days since the epoch: if the last response came on day 100, a
                // request is sent only once nowDay reaches 101.
                int nowDay = (int) (nowTime / DateUtils.DAY_IN_MILLIS);
                if (nowDay > countOfDays) {
                    callback = true;
                }
            } else {
                AccountProtos.ArticleInfo accountConfig = cache.getGlobalConfig();
                if (accountConfig != null) {
                    // The config value is in seconds, so 300 becomes 300000 ms; it is reread on
                    // each call.
                    routeExtraFrequency = accountConfig.getPageTipsFrequency() * 1000;
                }
                Long time = scheduleTimeTable.get(getIdentifier());
                // With no stamp the difference is the whole current epoch time in ms, far above
                // any int frequency, so the first request for a route and user passes.
                if (time == null) time = 0L;
                if (nowTime - time >= routeExtraFrequency) callback = true;
            }
            if (callback) {
                Logger.error(TAG, "request page tips -- " + getClass().getSimpleName());
                activityCtrler.loadRouteExtra(route.getAction());
            }
        }
    }

    /**
     * Request-throttle key: the action plus "_" and the user id when logged in, so action "home"
     * and user 42 give "home_42"; logged out it is the bare action.
     */
    private String getIdentifier() {
        ResponseProto.UserInfo accountInfo = cache.getLoginUser();
        if (accountInfo != null) {
            return route.getAction() + "_" + accountInfo.getId();
        } else {
            return route.getAction();
        }
    }

    protected boolean isDestroyView() {
        return mDestroyView.get();
    }

    @Override
    public void onReadArticle(int articleId, ArticleModels.ReadArticleResponse articleInfo) { }

    @Override
    public void onWelfare(NavigationProto.WelfareResponse pageTips) {
        final Context context = getContext();
        if (context == null) return;

        // Stamped on every response, even when nothing ends up shown, which restarts both the
        // frequency window and the day window.
        countOfDays = (int) (System.currentTimeMillis() / DateUtils.DAY_IN_MILLIS);
        scheduleTimeTable.put(getIdentifier(), System.currentTimeMillis());

        if (pageTips.hasWelfare()) {
            final NavigationProto.WelfareInfo welfare = pageTips.getWelfare();
            long nowTime = System.currentTimeMillis();
            // Shown only if more than interval seconds have passed since this welfare id was last
            // recorded: with interval 3600, a record from 30 minutes ago blocks it.
            if (nowTime - readRoueExtraInterval(welfare.getId()) > welfare.getInterval() * 1000) {
                final FrameLayout layout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.layout_view_welfare, rootView, false);
                WelfareClickListener clickSpan = new WelfareClickListener(layout, welfare);
                String path = welfare.getImage();
                // GIFs are downloaded to a file and played with GifDrawable; any other image is
                // loaded by WelfareImageView from its URL.
                if (path.endsWith(".gif")) {
                    FileDownloader.getImpl()
                            .create(path)
                            .setListener(new DownloadListener() {
                                @Override
                                protected void completed(BaseDownloadTask task) {
                                    if (layout == null || isDestroyView()) return;
                                    GifImageView gifImage = (GifImageView) layout.findViewById(R.id.gif);
                                    try {
                                        // Shown at a third of the intrinsic pixels times density:
                                        // a 300 px wide GIF stays 300 px on a density-3 screen and
                                        // becomes 200 px on density 2.
                                        float factor = BaseFragment.this.getResources().getDisplayMetrics().density;
                                        GifDrawable drawable = new GifDrawable(new File(task.getTargetFilePath()));
                                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) gifImage.getLayoutParams();
                                        lp.width = (int) (drawable.getIntrinsicWidth() * factor / 3.f);
                                        lp.height = (int) (drawable.getIntrinsicHeight() * factor / 3.f);
                                        gifImage.setLayoutParams(lp);
                                        gifImage.setImageDrawable(drawable);
                                        gifImage.setOnClickListener(clickSpan);
                                        gifImage.setTag(welfare.getRoute());
                                        drawable.start();
                                        // Only one GIF is tracked: an earlier one is stopped
                                        // before the new one replaces it, and onDestroyView stops
                                        // the current one.
                                        if (gifDrawable != null) gifDrawable.stop();
                                        gifDrawable = drawable;
                                        recordRouteExtraInterval(welfare.getId());
                                    } catch (Exception e) {
                                        Logger.error(TAG, "load gif failed");
                                        // On any failure the overlay already added to rootView is
                                        // taken off again.
                                        rootView.removeView(layout);
                                    }
                                }

                                @Override
                                protected void error(BaseDownloadTask task, Throwable e) {
                                    if (!isDestroyView()) rootView.removeView(layout);
                                }
                            })
                            .start();
                } else {
                    WelfareImageView welfareImage = (WelfareImageView) layout.findViewById(R.id.image);
                    welfareImage.setImageUrl(welfare.getImage());
                    welfareImage.setTag(welfare.getRoute());
                    welfareImage.setOnClickListener(clickSpan);
                    // A static image counts as shown as soon as its URL is set, unlike a GIF,
                    // which is recorded only after it plays.
                    recordRouteExtraInterval(welfare.getId());
                }
                layout.findViewById(R.id.close).setOnClickListener(clickSpan);
                // The layout is added right away, even while a GIF is still downloading. A GIF's
                // interval is recorded once it is shown.
                rootView.addView(layout);
            }
        }

        if (pageTips.hasPopup()) {
            long nowTime = System.currentTimeMillis();
            final NavigationProto.PopupInfo routeInfo = pageTips.getPopup();
            // Saved before the interval check, so even a popup that is not shown switches
            // requestPageTips between the day rule and the frequency rule.
            displayNextDay = routeInfo.getDisplayNextDay();
            if (nowTime - readRoueExtraInterval(routeInfo.getId()) > routeInfo.getInterval() * 1000) {
                imageLoader.fetchBitmap(routeInfo.getImage(), new ImageLoader.LoadCallback() {
                    @Override
                    public void onLoaded(Bitmap bitmap) {
                        // The bitmap arrives later, so the dialog is shown, and the interval
                        // recorded, only if the view still exists and state is not saved.
                        if (!isDestroyView() && !isStateSaved()) {
                            PopupDialog dialog = PopupDialog.newInstance();
                            dialog.setBitmap(bitmap);
                            dialog.setListener(new PopupDialogListener(routeInfo));
                            dialog.showDialog(getFragmentManager());
                            recordRouteExtraInterval(routeInfo.getId());
                        }
                    }
                    @Override
                    public void onError() {
                        Logger.error(TAG, "load image failed");
                    }
                });
            }
        }
    }

    /**
     * The stored key joins action, id and user id (or "none") without separators: action "home",
     * id 3 and user 42 give "home342"; logged out, "home3none".
     */
    private long readRoueExtraInterval(int id) {
        ResponseProto.UserInfo accountInfo = cache.getLoginUser();
        String suffix = accountInfo != null ? String.valueOf(accountInfo.getId()) : "none";
        String key = String.format(Locale.CHINA, "%s%d%s", route.getAction(), id, suffix);
        return config.getRouteExtraInterval(key);
    }

    private void recordRouteExtraInterval(int id) {
        ResponseProto.UserInfo accountInfo = cache.getLoginUser();
        String suffix = accountInfo != null ? String.valueOf(accountInfo.getId()) : "none";
        String key = String.format(Locale.CHINA, "%s%d%s", route.getAction(), id, suffix);
        // Same key as readRoueExtraInterval; the value is the current time in milliseconds.
        config.setRouteExtraInterval(key, System.currentTimeMillis());
    }

    private final class WelfareClickListener implements View.OnClickListener {
        private final View itemView;
        private final NavigationProto.WelfareInfo welfareInfo;

        private WelfareClickListener(View itemView, NavigationProto.WelfareInfo welfareInfo) {
            this.itemView = itemView;
            this.welfareInfo = welfareInfo;
        }

        @Override
        public void onClick(View v) {
            final int viewId = v.getId();
            // An image or GIF click routes when the tag holds a ModifyArgs, set from
            // welfare.getRoute(), removes the overlay unless persistent, and records the interval
            // either way.
            if (viewId == R.id.image || viewId == R.id.gif) {
                Object tag = v.getTag();
                if (tag != null && tag instanceof NavigationProto.ModifyArgs) {
                    router.route(getActivity(), (NavigationProto.ModifyArgs)v.getTag());
                }
                if (!welfareInfo.getPersistent()) {
                    rootView.removeView(itemView);
                }
                recordRouteExtraInterval(welfareInfo.getId());
            } else if (viewId == R.id.close) {
                // Without recordOnClose the interval is not recorded, so the item can appear again
                // on the next response.
                if (welfareInfo.getRecordOnClose()) {
                    recordRouteExtraInterval(welfareInfo.getId());
                }
                rootView.removeView(itemView);
            }
        }
    }

    private final class PopupDialogListener implements PopupDialog.OnActionListener {
        private final NavigationProto.PopupInfo routeInfo;

        private PopupDialogListener(NavigationProto.PopupInfo routeInfo) {
            this.routeInfo = routeInfo;
        }

        @Override
        public void onClose(PopupDialog dialog) {
            // Closing counts as shown only when recordOnClose is set; a click always records
            // before routing.
            if (routeInfo.getRecordOnClose()) {
                recordRouteExtraInterval(routeInfo.getId());
            }
        }

        @Override
        public void onClick(PopupDialog dialog) {
            recordRouteExtraInterval(routeInfo.getId());
            router.route(getActivity(), routeInfo.getRoute());
        }

        @Override
        public void onDismiss(PopupDialog dialog) {
        }
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public String toString() {
        // The simple class name doubles as the tag BaseActivity.addFragment uses.
        return getClass().getSimpleName();
    }

    public AppCompatActivity getMainActivity() {
        // Throws ClassCastException if the host is not an AppCompatActivity, and returns null when
        // detached.
        return (AppCompatActivity)getActivity();
    }
}
