/*
 * Builds the home screen's tab bar and swaps the child fragment shown in the content area as tabs
 * are chosen. Tabs come from the cached global config or, when there is none, from a built-in list
 * of three. Normal tabs become HLTabItem views that create their fragment through the router the
 * first time they are selected. Ad tabs show a downloaded GIF or bitmap icon and, when they have a
 * route, open it on click. The selected HLTabItem is stored as the tab container's view tag, which
 * the click listener and both switchTab methods read and update. Tabs can also be switched from
 * the activity intent or from event-center messages, and the presenter supplies per-tab tips.
 */
package com.valnodex.headline.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ralreza.library.widget.HLTextView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.elvetor.ycb.R;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.BindingListener;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.data.proto.AccountProtos.Article;
import com.valnodex.headline.data.proto.AccountProtos.ArticleInfo;
import com.valnodex.headline.data.proto.AccountProtos.ChannelItem;
import com.valnodex.headline.data.proto.NavigationProto.ModifyArgs;
import com.valnodex.headline.data.proto.NavigationProto.NavigationTarget;
import com.valnodex.headline.network.DownloadListener;
import com.valnodex.headline.util.ImageLoader;
import com.valnodex.headline.ui.base.BaseFragment;
import com.valnodex.headline.ui.contract.EventHandler;
import com.valnodex.headline.ui.contract.MainPresenter;
import com.valnodex.headline.ui.widget.HLTabItem;

import dagger.android.support.AndroidSupportInjection;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 主页
 */
public class MainFragment extends BaseFragment implements BindingListener, EventHandler {

    /**
     * Creates the fragment with an empty arguments bundle, so setArguments has already run before
     * the fragment is attached.
     */
    public static MainFragment newInstance() {

        Bundle args = new Bundle();

        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected boolean canAutoRequestPageTips() {
        return false;
    }

    /**
     * Filled by AndroidSupportInjection in onAttach, so none of these fields can be used before
     * attachment.
     */
    @Inject
    CacheStore tabProvider;
    @Inject
    NavigationHandler router;
    @Inject
    MainPresenter presenter;
    @Inject
    ApiService eventCenter;

    /**
     * Besides holding the tab views, this container's tag holds the currently selected HLTabItem,
     * or null before the first selection.
     */
    @BindView(R.id.tabs)
    LinearLayout homeTabsContainer;

    private final String tag = MainFragment.class.getSimpleName();

    @Override
    protected boolean canSwipeBack() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so the injected fields are already set by the time
        // any lifecycle code that uses them runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) { //重建时清除掉所有子fragment
            // initTabs below adds fresh child fragments, so the restored ones are removed first
            // and do not stay in the content area alongside the new ones.
            removeChildFragments();
        }
        ArticleInfo globalData = tabProvider.getGlobalConfig();
        initTabs(globalData == null ? getTabs() : globalData.getTabsList());
        // Tips are only loaded for a logged-in user; event 2 in handleEvent repeats this load
        // later.
        if (tabProvider.getLoginUser() != null) {
            presenter.load(getContext());
        }

        // These two registrations are undone, in reverse order, in onDestroyView.
        eventCenter.register(this);
        presenter.attach(this);
    }

    /**
     * 全局配置不存在时使用的内置tabs
     */
    private List<ChannelItem> getTabs() {

        List<ChannelItem> tabs = new ArrayList<>(3);

        // Both builders are reused for every tab; each build() takes a snapshot of the current
        // fields, so every tab below sets all four fields again before building.
        ModifyArgs.Builder target = ModifyArgs.newBuilder();

        ChannelItem.Builder tabInfo = ChannelItem.newBuilder();

        tabInfo.setNormalIcon("tab_home_nor");
        tabInfo.setSelectedIcon("tab_home_slt");
        tabInfo.setTitle(getString(R.string.fragment_main_default_tab3));
        tabInfo.setRefreshable(false);
        tabInfo.setRoute(target.setTarget(NavigationTarget.mine).build());
        tabs.add(tabInfo.build());

        tabInfo.setNormalIcon("tab_video_nor");
        tabInfo.setSelectedIcon("tab_reflash");
        tabInfo.setTitle(getString(R.string.fragment_main_default_tab2));
        tabInfo.setRefreshable(true);
        tabInfo.setRoute(target.setTarget(NavigationTarget.video).build());
        tabs.add(tabInfo.build());

        tabInfo.setNormalIcon("tab_article_nor");
        tabInfo.setSelectedIcon("tab_reflash");
        tabInfo.setRefreshable(true);
        tabInfo.setTitle(getString(R.string.fragment_main_default_tab1));
        tabInfo.setRoute(target.setTarget(NavigationTarget.article).build());
        tabs.add(tabInfo.build());

        return tabs;
    }

    /**
     * Removes every child fragment in one transaction; a null or empty list returns without
     * starting a transaction.
     */
    private void removeChildFragments() {

        FragmentManager fragmentManager = getChildFragmentManager();
        List<Fragment> fragmentList = fragmentManager.getFragments();
        if (fragmentList == null || fragmentList.size() <= 0) {
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentList) {
            transaction.remove(fragment);
        }

        transaction.commit();
    }

    /**
     * Maps each tab id to its view so showTips can match tip keys to tabs; initTabs rebuilds it on
     * every call.
     */
    @Deprecated
    private Map<String, View> tabViews;

    /**
     * Handles two kinds of view. Ad containers carry their ChannelItem as the tag and only route
     * away. HLTabItems either refresh the selected tab or switch to a new one.
     */
    private final View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag instanceof ChannelItem) {
                ChannelItem tab = (ChannelItem) tag;
                if (tab.getAd()) {
                    ModifyArgs target = tab.getRoute();
                    // The tip is cleared before routing so the badge does not persist after the
                    // tap.
                    hideTip(v);
                    if (target != null) {
                        router.route(getMainActivity(), target);
                    }
                }
            } else if (v instanceof HLTabItem) {
                HLTabItem item = (HLTabItem) v;
                // A tap on the already selected tab does not switch; it only asks an
                // ArticleFragment on a refreshable tab to refresh.
                if (item.isSelected()) {
                    //只要是ArticleFragment，要支持点击自动刷新功能
                    if (item.getTab().getRefreshable()) {
                        Fragment fragment = item.getFragment();
                        if (fragment instanceof ArticleFragment) {
                            ((ArticleFragment) fragment).refresh(item);
                        }
                    }
                } else {//切换fragment
                    // Stops the previous tab, hides its fragment and shows the new one, then moves
                    // the selection, so exactly one HLTabItem stays selected and is stored as the
                    // container tag.
                    HLTabItem last = (HLTabItem) homeTabsContainer.getTag();
                    if (last != null) {
                        last.stop();
                        switchTab(last, item);
                        last.setSelected(false);
                    } else {
                        switchTab(null, item);
                    }
                    v.setSelected(true);
                    homeTabsContainer.setTag(v);
                }
            }
        }
    };

    /**
     * Holds the most recently started ad GIF so onDestroyView can stop it; a second GIF tab
     * replaces the reference.
     */
    private GifDrawable gifDrawable;

    private void initTabs(List<ChannelItem> tabList) {

        Context context = getContext();
        // Without a context, nothing can be inflated, so the existing tabs are left untouched.
        if (context == null) {
            return;
        }
        homeTabsContainer.removeAllViews();
        tabViews = new HashMap<>(tabList.size());
        LayoutInflater inflater = LayoutInflater.from(context);
        boolean first = true;//默认选中第一个需要显示的tab

        // Ad tabs never take the default selection. For example, with tabs [ad, A, B], the ad tab
        // is added, A is selected, and B is added unselected.
        for (int i = 0, len = tabList.size(); i < len; i++) {
            ChannelItem tab = tabList.get(i);
            if (tab.getAd()) {//广告，动画图标
                addAdTab(inflater, tab);
            } else {//普通tab
                addTab(inflater, tab, first);
                first = false;
            }
        }
    }

    /**
     * Adds one normal tab and registers it under its id for tips.
     */
    public void addTab(LayoutInflater inflater, ChannelItem tab, boolean selected) {

        HLTabItem tabItem = (HLTabItem) inflater.inflate(R.layout.layout_fragment_main_tab1, homeTabsContainer, false);
        tabItem.setTab(tab);
        tabItem.setOnClickListener(tabClickListener);
        homeTabsContainer.addView(tabItem);
        tabViews.put(tab.getId(), tabItem);
        //默认选中第一个
        if (selected) {
            // performClick runs tabClickListener at once. On the first selection the container tag
            // is null, so this becomes switchTab(null, tabItem) and the tab's fragment is added.
            tabItem.performClick();
        }
    }

    /**
     * Adds an ad tab whose icon is loaded asynchronously. The title is shown only when it is
     * non-empty, and the container is clickable only when the tab has a route.
     */
    public void addAdTab(LayoutInflater inflater, final ChannelItem tab) {

        String icon = tab.getIcon();
        if (TextUtils.isEmpty(icon)) {
            // An ad tab with an empty icon is dropped completely: no view is added and no tabViews
            // entry is made, so it never shows a tip.
            return;
        }

        ViewGroup container = (ViewGroup) inflater.inflate(R.layout.layout_fragment_main_tab_gif, homeTabsContainer, false);
        final GifImageView iconView = (GifImageView) container.findViewById(android.support.v4.R.id.icon);
        final float density = container.getResources().getDisplayMetrics().density;
        if (icon.endsWith(".gif")) {
            FileDownloader.getImpl().create(icon).setListener(new DownloadListener() {
                @Override
                protected void completed(BaseDownloadTask task) {
                    try {
                        GifDrawable gifDrawable = new GifDrawable(new File(task.getTargetFilePath()));
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) iconView.getLayoutParams();
                        // The icon's pixel size is scaled by density / 3. For example, a
                        // 150-pixel-wide GIF on a density of 2.0 gets 150 * 2.0 / 3 = 100 pixels,
                        // and on 3.0 it stays at 150.
                        params.width = (int) (gifDrawable.getIntrinsicWidth() * density / 3);
                        params.height = (int) (gifDrawable.getIntrinsicHeight() * density / 3);
                        iconView.setLayoutParams(params);
                        iconView.setImageDrawable(gifDrawable);
                        gifDrawable.start();
                        MainFragment.this.gifDrawable = gifDrawable;
                    } catch (IOException e) {
                    }
                }
            }).start();
        } else {//普通图标处理
            // Icons that are not GIFs are fetched as a bitmap and sized with the same density / 3
            // rule as the GIF path.
            ImageLoader imageLoader = new ImageLoader(new CountdownHandler());
            imageLoader.fetchBitmap(icon, new ImageLoader.LoadCallback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    ViewGroup.LayoutParams params = iconView.getLayoutParams();
                    if (params == null) {
                        params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    params.width = (int) (width * density / 3);
                    params.height = (int) (height * density / 3);
                    iconView.setLayoutParams(params);
                    iconView.setImageBitmap(bitmap);
                }

                @Override
                public void onError() {
                }
            });
        }
        String title = tab.getTitle();
        if (!TextUtils.isEmpty(title)) {
            HLTextView textView = (HLTextView) container.findViewById(android.support.v4.R.id.text);
            textView.setText(title);
            textView.setVisibility(View.VISIBLE);
        }
        // Only ad tabs with a route get the ChannelItem tag and the click listener; the listener
        // relies on that tag to recognise an ad tab.
        if (tab.hasRoute()) {//支持跳转
            container.setTag(tab);
            container.setOnClickListener(tabClickListener);
        }
        homeTabsContainer.addView(container);
        tabViews.put(tab.getId(), container);
    }

    @Override
    public void onDestroyView() {
        presenter.detach();
        eventCenter.unregister(this);
        if (gifDrawable != null) {
            gifDrawable.stop();
            gifDrawable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // A tab requested through the activity intent is applied on each resume, including a
        // return from another screen.
        super.onResume();

        Activity activity = getMainActivity();
        if (activity == null) {
            return;
        }

        Intent intent = activity.getIntent();
        if (intent.hasExtra("route_tab")) {
            try {
                byte[] tab = intent.getByteArrayExtra("route_tab");
                // The extra is removed before switching, so the same request is not applied again
                // on a later resume.
                intent.removeExtra("route_tab");
                switchTab(ChannelItem.parseFrom(tab));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 切换到指定tab
     */
    private void switchTab(ChannelItem targetTab) {

        // Selects the HLTabItem whose route target equals the requested tab's target, by
        // simulating a click on it. Children that are not HLTabItem views are skipped.
        ModifyArgs target = targetTab.getRoute();
        HLTabItem current = (HLTabItem) homeTabsContainer.getTag();
        // Reads the current selection from the container tag; if the requested tab equals the
        // current one, nothing happens.
        if (isSameTab(current.getTab(), targetTab)) {//当前tab,无需重复切换
            return;
        }

        int len = homeTabsContainer.getChildCount();
        for (int i = 0; i < len; i++) {
            View view = homeTabsContainer.getChildAt(i);
            if (view instanceof HLTabItem) {
                HLTabItem tabItem = (HLTabItem) view;
                ChannelItem tab = tabItem.getTab();
                ModifyArgs targetArgs = tab.getRoute();
                if (target == null || targetArgs == null) {
                    continue;//过滤一些异常情况
                }
                if (target.getTarget() == targetArgs.getTarget()) {
                    // The flag is set before the click so that switchTab(HLTabItem, HLTabItem) can
                    // hand it to the tab's fragment.
                    tabItem.setTabFlag(targetTab.getTabFlag());
                    tabItem.performClick();
                    break;
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Presenter start and stop follow the fragment's visible lifetime, while attach and detach
        // follow the view.
        presenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
    }

    @Override
    public void showTips(Map<String, String> tips) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        for (Map.Entry<String, View> e : tabViews.entrySet()) {
            String key = e.getKey();
            View view = e.getValue();
            if (tips.containsKey(key)) {
                showTip(view, tips.get(key), Gravity.TOP, false);
            } else {//隐藏
                hideTip(view);
            }
        }
    }

    @Override
    public Integer[] event() {
        return new Integer[]{
                8,
                1,
                2,
        };
    }

    @Override
    public void handleEvent(Message message) {

        // Events can arrive after the view is gone, when the tab views no longer exist, so they
        // are ignored.
        if (isDestroyView()) {
            return;
        }

        switch (message.what) {
            case 8:
                // Code 8 carries an Article whose tab is selected. Code 2 clears and reloads the
                // tips, but only for a logged-in user.
                switchTab(((Article) message.obj).getTab());
                break;
            case 2:
                if (tabProvider.getLoginUser() != null) {
                    presenter.reset();
                    presenter.load(getContext());
                }
        }
    }


    /**
     * 切换tab
     */
    private void switchTab(HLTabItem current, HLTabItem target) {

        // Hides the previous tab's fragment and shows or adds the target's fragment in one
        // transaction in the content area.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (current != null) {
            transaction.hide(current.getFragment());
        }

        Fragment fragment;
        // A tab's fragment is created by the router on its first selection and then kept on the
        // HLTabItem, so later switches only hide and show it.
        if (!target.hasFragment()) {//尚未添加
            fragment = router.createFragment(target.getTab().getRoute());
            target.setFragment(fragment);
            transaction.add(R.id.content, fragment);
        } else {
            fragment = target.getFragment();
            transaction.show(fragment);
        }
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).setTabFlag(target.getTabFlag());
            // The tab flag is handed over once and then reset to 0, so showing this tab again does
            // not repeat it.
            target.setTabFlag(0);
        }
        transaction.commit();
    }

    /**
     * 判断当前tab是否与目标tab是同一个tab
     */
    private boolean isSameTab(ChannelItem current, ChannelItem target) {

        // A null current tab never matches; otherwise the two items are compared with equals.
        if (current == null) {
            return false;
        }
        return current.equals(target);
    }
}
