/*
 * Builds a user-centred screen: a profile header (avatar, invite code, level, balance), a
 * server-configured section from a MineConfig (image banner, income strip, marquee, item list,
 * icon grid), a collapsible first-cash task card and, when the global config gives a hybrid URL,
 * an embedded web fragment. Cached user and config data are bound first in onViewCreated. The
 * injected presenters then load fresh data and call back into onHeaderLoaded, onUserInfoLoaded,
 * onFirstCashLoaded and the share callbacks, while handleEvent and the EventBus subscribers rebind
 * on outside changes. Shared state such as headerData, unreadNoticeIds, the GIF cache and the
 * single firstCashView ties the header, adapter and holders together. Presenters and listeners are
 * attached in onViewCreated and released in onDestroyView, so every callback runs between those
 * two points.
 */
package com.valnodex.headline.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralreza.library.storage.ConfigStore;
import com.ralreza.library.util.ResourceUtils;
import com.ralreza.library.util.SystemUtils;
import com.ralreza.library.widget.CompatibleScrollview;
import com.ralreza.library.widget.HLButton;
import com.ralreza.library.widget.HLCircleImageView;
import com.ralreza.library.widget.HLGridLayout;
import com.ralreza.library.widget.HLImageView;
import com.ralreza.library.widget.HLTextView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elvetor.ycb.R;
import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.EventBusHelper;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.proto.AccountProtos;
import com.valnodex.headline.data.proto.ArticleModels;
import com.valnodex.headline.data.proto.ArticleModels.ArticleListOptions.ArticleType;
import com.valnodex.headline.data.proto.CashProtos.CashTaskSection;
import com.valnodex.headline.data.proto.MineProtos;
import com.valnodex.headline.data.proto.NavigationProto;
import com.valnodex.headline.data.proto.NavigationProto.NavigationTarget;
import com.valnodex.headline.data.proto.ShareProto;
import com.valnodex.headline.data.proto.ResponseProto.UserInfo;
import com.valnodex.headline.error.ErrorHandler;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.BindingListener;
import com.valnodex.headline.event.UserEvent;
import com.valnodex.headline.network.ApiResult;
import com.valnodex.headline.network.DownloadListener;
import com.valnodex.headline.network.request.RedpackRequestHandler;
import com.valnodex.headline.ui.article.BaseArticleAdapter;
import com.valnodex.headline.ui.adapter.holder.ArticleViewHolder;
import com.valnodex.headline.ui.base.BaseFragment;
import com.valnodex.headline.ui.hybrid.HybridFragmentX;
import com.valnodex.headline.ui.contract.ArticleListContract;
import com.valnodex.headline.ui.contract.CommentContract;
import com.valnodex.headline.ui.callback.ArticleListView;
import com.valnodex.headline.ui.view.MineView;
import com.valnodex.headline.ui.widget.HLFirstCashLayout;
import com.valnodex.headline.ui.widget.dialog.ShareDialog;
import com.valnodex.headline.util.ShareHelper;
import com.valnodex.headline.util.ToastUtils;

import dagger.android.support.AndroidSupportInjection;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class MineFragment extends BaseFragment implements BindingListener,
        MineView, ArticleListView {

    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scroll_view)
    CompatibleScrollview scrollview;
    @BindView(R.id.header)
    LinearLayout headerLayout;

    @BindView(R.id.header_banner)
    ConvenientBanner headerBannerView;
    @BindView(R.id.grid)
    HLGridLayout gridLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.marquee_view)
    HLTextView marqueeView;

    /**
     * Tag passed to ErrorHandler.handle in each error branch, so failures from this screen are
     * reported under the class's simple name.
     */
    private final String logTag = MineFragment.class.getSimpleName();

    /**
     * Preference key under which onUserInfoLoaded stores the time of the last successful user
     * fetch, in milliseconds; onResume reads it to decide whether another refresh is due.
     */
    private final String lastFetchTimeKey = "last_time_fetch_user_info";

    @BindView(R.id.avatar)
    HLCircleImageView avatarView;
    @BindView(R.id.balance_tv)
    HLTextView userBalanceView;
    @BindView(R.id.balance_layout)
    View userBalanceLayout;
    @BindView(R.id.invite_code)
    HLTextView inviteCodeView;
    @BindView(R.id.level)
    HLTextView levelView;
    @BindView(R.id.level_icon)
    HLImageView levelIconView;
    @BindView(R.id.to_login)
    HLButton toLoginView;
    @BindView(R.id.setting)
    View settingBtnView;
    @BindView(R.id.notice)
    HLImageView noticeBtnView;
    @BindView(R.id.tip)
    View tipView;
    @BindView(R.id.layout_income)
    LinearLayoutCompat incomeLayout;

    /**
     * Source of the cached login user, global config, dynamic notice data and MineConfig; most
     * methods read it rather than keeping their own copies.
     */
    @Inject
    CacheStore userManager;
    @Inject
    NavigationHandler navigator;
    @Inject
    ArticleListContract presenter;
    @Inject
    ApiService listenerHub;
    @Inject
    ConfigStore keyValueStore;
    @Inject
    RedpackRequestHandler dataLoader;

    @Inject
    AppPreferences currentUser;

    @Inject
    CommentContract articleRouter;

    /**
     * Built anew by bindHeader each time a config with list items arrives; stays null until then,
     * which is why updateNotice checks it before refreshing rows.
     */
    private MineAdapter listAdapter;

    /**
     * The last MineConfig given to bindHeader; the invite-code click reads its link settings, so
     * that click only follows a link after a header has been bound.
     */
    private MineProtos.MineConfig headerData;

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    protected boolean canSwipeBack() {
        return false;
    }

    /**
     * Order matters here: the refresh callbacks and presenters are attached before the cached
     * header is bound and the first page requested, so results that arrive from loadFirstPage find
     * a view to call back into.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The hybrid page is added only on a fresh start; after recreation the child fragment
        // manager restores the fragment it already holds, and adding it again would put a second
        // copy in the container. A missing URL, a parse failure or a JSON error leaves the
        // container empty.
        if (savedInstanceState == null) {
            AccountProtos.ArticleInfo articleInfo = userManager.getGlobalConfig();
            if (articleInfo != null) {
                ByteString configBytes = articleInfo.getConfig();
                try {
                    AccountProtos.ArticleConfig articleConfig = AccountProtos.ArticleConfig.parseFrom(configBytes);
                    String url = articleConfig.getHybridUrl();
                    if (!TextUtils.isEmpty(url)) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("hideNavBar", true);
                        // The URL doubles as the fragment tag, and hideNavBar is passed as a JSON
                        // string so the web page is shown without its own navigation bar.
                        hybridFragment = HybridFragmentX.newInstance(userManager, null, url, jsonObject.toString(), null);
                        getChildFragmentManager().beginTransaction().add(R.id.fragment_container, hybridFragment, url).commit();
                    }
                } catch (Exception ignored) {
                }
            }
        }


        dataLoader.bind(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.refresh();
            }
        });
        // Only pull-to-refresh is used; its callback re-runs presenter.refresh(), and
        // onUserInfoLoaded ends the refresh animation.
        refreshLayout.setEnableLoadMore(false);

        // Binds whatever notice data is cached now; later updates come through handleEvent case 8
        // or the notice click.
        updateNotice(userManager.getDynamicData());

        EventBusHelper.postEvent(this);

        articleRouter.attachView(this);
        presenter.attachView(this);
        listenerHub.register(this);
        // The cached MineConfig is drawn at once so the screen is not empty while loadFirstPage
        // fetches a fresh one; bindHeader returns early when nothing is cached.
        bindHeader(userManager.getMineConfig());
        presenter.loadFirstPage();
    }

    /**
     * Sets the notice badge from the article's badge text and, when it lists notices, replaces
     * unreadNoticeIds with those ids. The set is left untouched when the notice count is zero, so
     * earlier dots stay as they were.
     */
    private void updateNotice(AccountProtos.Article article) {
        if (article == null) {
            return;
        }
        noticeBtnView.getBadge().setBadge(article.getBadgeText())
                .setOffset(0.6f, -0.6f)
                .apply();

        if (article.getNoticeCount() > 0) {
            unreadNoticeIds.clear();
            unreadNoticeIds.addAll(article.getNoticeIdsList());

            if (listAdapter != null) {
                // Rows read unreadNoticeIds only while being bound, so every normal row is rebound
                // to show or hide its dot against the new set.
                listAdapter.refreshNormalItems();
            }
        }
    }

    /**
     * Holds the embedded web page added in onViewCreated; it is null when the global config has no
     * hybrid URL or the view was recreated from saved state.
     */
    private Fragment hybridFragment;

    /**
     * Each resume rebinds the header from the cached login user and, for a logged-in user,
     * refreshes when more than 600000 ms (ten minutes) have passed since the last successful
     * fetch. A stored time of 0 means no fetch yet, so the first resume after login always
     * refreshes.
     */
    @Override
    public void onResume() {
        super.onResume();

        UserInfo user = userManager.getLoginUser();
        bindUserInfo(user);
        if (user != null) {
            long lastTimeFetchUserInfo = keyValueStore.getLong(lastFetchTimeKey, 0L);
            if (System.currentTimeMillis() - lastTimeFetchUserInfo > 600000L) {
                presenter.refresh();
            }
        }

        // tabFlag is cleared before refreshing, so the refresh and the scroll below happen once
        // for each time it is set nonzero.
        if (tabFlag != 0 && scrollview != null) {
            tabFlag = 0;
            presenter.refresh();
            // This is posted so that it runs after layout, once the header has a measured height.
            // The scroll uses the header's full pixel height: a 480px header scrolls by 480px.
            scrollview.post(new Runnable() {
                @Override
                public void run() {
                    if (scrollview != null && headerLayout != null) {
                        scrollview.scrollBy(0, headerLayout.getMeasuredHeight());
                    }

                }
            });
        }
    }

    /**
     * A refresh deferred by handleEvent case 5 while the fragment was hidden runs here as
     * presenter.cancelLoading() when it becomes visible again. The visible marquee asks for focus
     * again, as bindHeader does when it first shows it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            if (pendingRefresh) {
                pendingRefresh = false;
                presenter.cancelLoading();
            }
            if (marqueeView.getVisibility() == View.VISIBLE) {
                marqueeView.requestFocus();
            }
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Unbinds the loader, detaches both presenters and unregisters from the hub before the views
     * go away, so no late callback writes into destroyed views. Every cached GIF is stopped, but
     * the cache map itself is kept.
     */
    @Override
    public void onDestroyView() {
        EventBusHelper.postStickyEvent(this);
        dataLoader.unbind();
        presenter.detachView();
        articleRouter.detachView();
        listenerHub.unregister(this);
        if (gifDrawables.size() > 0) {
            for (GifDrawable gifDrawable : gifDrawables.values()) {
                gifDrawable.stop();
            }
        }
        super.onDestroyView();
    }

    /**
     * One handler for all header views; it switches on the clicked view's id.
     */
    @OnClick({R.id.avatar, R.id.to_login, R.id.balance_layout, R.id.invite_code, R.id.setting, R.id.tip, R.id.level, R.id.level_icon, R.id.notice})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invite_code: {
                Context context = v.getContext();
                // The copied text is the displayed invite-code line minus its first four
                // characters, so it yields the bare code only when the fragment_user_invite_code
                // format puts exactly four characters before the code.
                SystemUtils.copyToClipboard(context, "com.example.app", inviteCodeView.getText().toString().substring(4));
                ToastUtils.show(context, context.getString(R.string.fragment_user_invite_code_copy_success));
                // After copying, the header config may also open a web link; with no header bound
                // yet, only the copy and toast happen.
                if (headerData != null && headerData.getLinkEnabled()) {
                    navigator.openWeb(context, headerData.getLinkUrl());
                }
                break;
            }
            case R.id.notice:
                AccountProtos.ArticleInfo articleInfo = userManager.getGlobalConfig();
                if (articleInfo != null) {
                    try {
                        AccountProtos.ArticleConfig articleConfig = AccountProtos.ArticleConfig.parseFrom(articleInfo.getConfig());
                        navigator.openWeb(getMainActivity(), articleConfig.getNoticeUrl());
                        // The badge is marked hidden in the stored dynamic data and then redrawn,
                        // so the cleared state is kept for the next updateNotice call. Any
                        // failure, from parsing or from missing data, is swallowed and the click
                        // does nothing further.
                        AccountProtos.Article data = userManager.getDynamicData().toBuilder().setBadgeVisible(false).build();
                        userManager.saveDynamicData(data);
                        updateNotice(data);
                    } catch (Exception ignored) {
                    }
                }
                break;
            case R.id.setting:
                tipView.setVisibility(View.GONE);
                navigator.openSetting(getMainActivity());
                break;
            case R.id.tip:
                tipView.setVisibility(View.GONE);
                break;
            case R.id.to_login:
                navigator.openLogin(getMainActivity());
                break;
            case R.id.avatar: {
                NavigationProto.ModifyArgs navigationArgs = NavigationProto.ModifyArgs.newBuilder()
                        .setTarget(NavigationTarget.profile).setAnimated(true).build();
                navigator.route(getMainActivity(), navigationArgs);
                break;
            }
            case R.id.balance_layout:
                navigator.openWallet(getMainActivity(), 0);
                break;
            case R.id.level_icon:
            case R.id.level:
                AccountProtos.ArticleInfo aci = userManager.getGlobalConfig();
                if (aci != null) {
                    ByteString configBytes = aci.getConfig();
                    // An empty config is skipped before parsing, so a user with no level URL
                    // configured gets no navigation and no stack trace.
                    if (configBytes != null && configBytes.size() > 0) {
                        try {
                            AccountProtos.ArticleConfig articleConfig = AccountProtos.ArticleConfig.parseFrom(configBytes);
                            navigator.openWeb(getContext(), articleConfig.getLevelUrl());
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Row for normalx items: a title, a right-hand tip text that may be filled from a login-user
     * field, an optional colour, an unread dot and an optional divider.
     */
    private class NormalItemHolder extends BaseItemHolder {
        private final HLTextView titleView;
        private final HLTextView tipView;
        private final View dividerView;

        private final View dotView;

        private NormalItemHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            tipView = itemView.findViewById(R.id.tip);
            dividerView = itemView.findViewById(R.id.divider);
            dotView = itemView.findViewById(R.id.dot);
        }

        @Override
        public void bindItem(MineProtos.MineItem item) {
            super.bindItem(item);
            titleView.setText(item.getTitle());
            String title = item.getSubtitle();
            // A placeholder like #user.field# shows that field of the login user, read by reflection
            if (title.matches("#\\w+.\\w+#")) {
                boolean success = false;

                UserInfo user = userManager.getLoginUser();
                if (user != null) {
                    try {
                        // For a subtitle such as "#user.nickname#", the name after the last dot up
                        // to the closing '#' is "nickname", and the field read is "nickname_".
                        // This follows the protobuf-generated naming of backing fields with a
                        // trailing underscore.
                        String fieldName = title.substring(title.lastIndexOf('.') + 1, title.length() - 1);
                        Field declaredField = user.getClass().getDeclaredField(fieldName + "_");
                        declaredField.setAccessible(true);
                        tipView.setText(declaredField.get(user).toString());
                        success = true;
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                // A logged-out user, an unknown field name or a denied access all leave the tip
                // empty instead of showing the raw placeholder.
                if (!success) {
                    tipView.setText(null);
                }
            } else {
                tipView.setText(title);
            }

            String color = item.getTitleColor();
            if (!TextUtils.isEmpty(color)) {
                // For example "#F60" becomes "#FF6600"; colours of any other length go to
                // Color.parseColor as they are, and a string it rejects leaves the tip's current
                // colour unchanged.
                if (color.length() == 4) {
                    // expand the short form #RGB to #RRGGBB
                    color = "#" + color.charAt(1) + color.charAt(1) + color.charAt(2) + color.charAt(2)
                            + color.charAt(3) + color.charAt(3);
                }
                try {
                    tipView.setTextColor(Color.parseColor(color));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            // The dot shows only while the item's unread key is in unreadNoticeIds, which
            // updateNotice replaces; the holder must be rebound for a change to show.
            dotView.setVisibility(unreadNoticeIds.contains(item.getUnreadKey()) ? View.VISIBLE : View.GONE);
            dividerView.setVisibility(item.hasDivider() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Used for both bigTitle and footer rows; each only shows the item's title and keeps the route
     * or article tag set by the base holder.
     */
    private class TitleItemHolder extends BaseItemHolder {
        private HLTextView titleView;

        private TitleItemHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
        }

        @Override
        public void bindItem(MineProtos.MineItem item) {
            super.bindItem(item);
            titleView.setText(item.getTitle());
        }
    }

    private final class IconItemHolder extends BaseItemHolder {
        private final HLImageView iconView;
        private final HLTextView titleView;
        private final HLTextView subtitleView;

        private IconItemHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            titleView = itemView.findViewById(R.id.title);
            subtitleView = itemView.findViewById(R.id.subtitle);
        }

        @Override
        public void bindItem(MineProtos.MineItem item) {
            super.bindItem(item);
            ResourceUtils.loadImage(iconView, item.getIconUrl());
            titleView.setText(item.getTitle());
            subtitleView.setText(item.getSubtitle());
        }
    }

    /**
     * The inflated item layout is itself the ConvenientBanner, so the whole row view is cast to
     * it.
     */
    private final class BannerItemHolder extends BaseItemHolder {
        private final ConvenientBanner bannerView;

        private BannerItemHolder(View itemView) {
            super(itemView);
            bannerView = (ConvenientBanner) itemView;
        }

        @Override
        public void bindItem(MineProtos.MineItem item) {
            super.bindItem(item);
            bannerView.setPages(new CBViewHolderCreator<GifBannerHolder>() {
                @Override
                public GifBannerHolder createHolder() {
                    return new GifBannerHolder();
                }
            }, item.getBannerList())
                    .setPageIndicator(new int[]{R.drawable.fragment_mine_banner_indicator1, R.drawable.fragment_mine_banner_indicator2});
            // Pages turn automatically every 3000 ms only when there is more than one; a single
            // banner stays still.
            if (item.getBannerCount() > 1) {
                bannerView.startTurning(3000L);
            }
        }
    }

    /**
     * Common base for all MineItem rows. bind ignores anything that is not a MineItem, which
     * matters because articlex rows are handed the nested Article instead.
     */
    private class BaseItemHolder extends ArticleViewHolder {

        private BaseItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object item) {
            if (item instanceof MineProtos.MineItem) {
                bindItem((MineProtos.MineItem) item);
            }
        }

        /**
         * Subclasses must call this first: the tag it sets (the item's article if present,
         * otherwise its route) is what the adapter's click listener reads to decide where to go.
         */
        @CallSuper
        public void bindItem(MineProtos.MineItem item) {
            if (item.hasArticle()) {
                itemView.setTag(item.getArticle());
            } else {
                itemView.setTag(item.getRoute());
            }
        }
    }

    /**
     * Adapter over the MineConfig list that mixes its own row kinds with article rows drawn by
     * BaseArticleAdapter. It keeps the item list and click listener it was built with, and the
     * listener is attached to the clickable row kinds.
     */
    private class MineAdapter extends BaseArticleAdapter {
        private final List<MineProtos.MineItem> items;
        private final View.OnClickListener itemClickListener;

        /**
         * These ids must differ from whatever view types the base adapter returns for articlex
         * items, because onCreateViewHolder sends every type it does not match to super.
         */
        private final int typeNone = 89;
        private final int typeNormal = 90;
        private final int typeIcon = 91;
        private final int typeImages = 92;
        private final int typeFirstCash = 93;
        private final int typeBigTitle = 94;
        private final int typeFooter = 95;

        MineAdapter(List<MineProtos.MineItem> items, View.OnClickListener listener) {
            super(null, ArticleType.normal, listener, null);
            this.itemClickListener = listener;
            this.items = items;
        }

        /**
         * Maps each item kind to a row type; articlex defers to the base adapter, and any kind not
         * listed falls back to typeNone, a bare holder whose view gets no click listener.
         */
        @Override
        public int getItemViewType(int position) {
            MineProtos.MineItem item = items.get(position);
            switch (item.getType()) {
                case normalx:
                    return typeNormal;
                case iconx:
                    return typeIcon;
                case imagesx:
                    return typeImages;
                case firstCash:
                    return typeFirstCash;
                case bigTitle:
                    return typeBigTitle;
                case footer:
                    return typeFooter;
                case articlex:
                    return super.getItemViewType(position);
                default:
                    return typeNone;
            }
        }

        /**
         * Inflates the layout for each row type; normal, icon, big-title and footer rows share the
         * one click listener passed in from bindHeader, while banner pages use their own listener.
         */
        @NonNull
        @Override
        public ArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ArticleViewHolder viewHolder;
            switch (viewType) {
                case typeNone:
                    viewHolder = new BaseItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_mine_nonex, parent, false));
                    break;
                case typeNormal: {
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_mine_normalx, parent, false);
                    itemView.setOnClickListener(itemClickListener);
                    viewHolder = new NormalItemHolder(itemView);
                    break;
                }
                case typeIcon: {
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_mine_iconx, parent, false);
                    itemView.setOnClickListener(itemClickListener);
                    viewHolder = new IconItemHolder(itemView);
                    break;
                }
                case typeImages: {
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_mine_imagesx, parent, false);
                    viewHolder = new BannerItemHolder(itemView);
                    break;
                }
                case typeFirstCash:
                    // Every firstCash row uses the one shared card from createFirstCashView, which
                    // may already exist if onFirstCashLoaded ran first.
                    View itemView = createFirstCashView(LayoutInflater.from(parent.getContext()), parent);
                    viewHolder = new BaseItemHolder(itemView);
                    break;
                case typeBigTitle: {
                    View titleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_mine_big_title, parent, false);
                    titleView.setOnClickListener(itemClickListener);
                    viewHolder = new TitleItemHolder(titleView);
                    break;
                }
                case typeFooter: {
                    View titleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_mine_footer, parent, false);
                    titleView.setOnClickListener(itemClickListener);
                    viewHolder = new TitleItemHolder(titleView);
                    break;
                }
                default:
                    viewHolder = super.onCreateViewHolder(parent, viewType);
                    break;
            }
            return viewHolder;
        }

        /**
         * Article rows are bound with the nested Article so the base adapter's article holders get
         * the type they expect; every other row gets the MineItem itself.
         */
        @Override
        public void onBindViewHolder(@NonNull ArticleViewHolder holder, int position) {
            MineProtos.MineItem item = items.get(position);
            if (item.getType() == MineProtos.MineItem.ItemType.articlex) {
                holder.bind(item.getArticle());
            } else {
                holder.bind(item);
            }
        }

        /**
         * For items without an article this returns the protobuf default instance, not null.
         */
        @Override
        protected ArticleModels.Article getItemAction(int position) {
            return items.get(position).getArticle();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Rebinds only the normalx rows, the only kind whose appearance depends on
         * unreadNoticeIds.
         */
        void refreshNormalItems() {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                MineProtos.MineItem item = items.get(i);
                if (item.getType() == MineProtos.MineItem.ItemType.normalx) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Shared by both banner holder kinds; each page's frame or image is tagged with its route in
     * UpdateUI, and anything else in the tag is ignored.
     */
    private final View.OnClickListener bannerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag instanceof NavigationProto.ModifyArgs) {
                navigator.route(getMainActivity(), (NavigationProto.ModifyArgs) tag);
            }
        }
    };

    /**
     * Banner page that can show either a static image or an animated GIF. Both views sit in one
     * frame and exactly one is made visible per update, since ConvenientBanner reuses holders
     * across pages.
     */
    private final class GifBannerHolder implements Holder<MineProtos.MineItem.ImageItem> {
        private HLImageView imageView;
        private GifImageView gifView;
        private FrameLayout frameView;

        @Override
        public View createView(Context context) {
            frameView = new FrameLayout(context);
            frameView.setOnClickListener(bannerClickListener);
            imageView = new HLImageView(context);
            imageView.setVisibility(View.GONE);
            frameView.addView(imageView);
            gifView = new GifImageView(context);
            gifView.setVisibility(View.GONE);
            frameView.addView(gifView);
            return frameView;
        }

        @Override
        public void UpdateUI(Context context, int position, MineProtos.MineItem.ImageItem item) {
            // The route tag is refreshed on every update, so a reused page view routes to the page
            // it now shows.
            frameView.setTag(item.getRoute());
            String imageUrl = item.getImageUrl();
            // GIF choice is made by file suffix alone: "a.gif" uses the GIF view, while
            // "a.gif?x=1" goes through the static loader.
            if (imageUrl.endsWith(".gif")) {
                GifDrawable gifDrawable = gifDrawables.get(imageUrl);
                if (gifDrawable != null) {
                    gifView.setImageDrawable(gifDrawable);
                } else {
                    // On a cache miss the file is downloaded and the listener fills this gifView
                    // when done; until then the GIF view stays visible with whatever it last
                    // showed.
                    FileDownloader.getImpl().create(imageUrl)
                            .setListener(new GifDownloadListener(gifView, imageUrl))
                            .start();
                }
                gifView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
            } else {
                ResourceUtils.loadCover(imageView, item.getImageUrl());
                gifView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Static banner page for the header banner; the tagged route is read by bannerClickListener.
     */
    private final class ImageBannerHolder implements Holder<MineProtos.BannerItem> {
        private HLImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new HLImageView(context);
            imageView.setOnClickListener(bannerClickListener);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, MineProtos.BannerItem bannerItem) {
            imageView.setTag(bannerItem.getRoute());
            ResourceUtils.loadCover(imageView, bannerItem.getImageUrl());
        }
    }

    /**
     * Turns a finished download into a GifDrawable, stores it in gifDrawables under its URL so
     * later pages reuse it without a download, shows it in the given view and starts it. Failures,
     * including a missing file, are ignored and the view keeps its old content.
     */
    private final class GifDownloadListener extends DownloadListener {
        private final GifImageView gifView;
        private final String url;

        private GifDownloadListener(GifImageView gifView, String url) {
            this.gifView = gifView;
            this.url = url;
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            try {
                File file = new File(task.getTargetFilePath());
                if (file.exists()) {
                    GifDrawable gif = new GifDrawable(file);
                    gifDrawables.put(url, gif);
                    gifView.setImageDrawable(gif);
                    gif.start();
                }
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Draws the whole configurable section from one MineConfig: header banner, income strip,
     * marquee, list and icon grid. It is called with the cached config from onViewCreated and with
     * fresh data from onHeaderLoaded, and does nothing without a context or data.
     */
    private void bindHeader(MineProtos.MineConfig headerData) {
        Context context = getContext();
        if (context == null || headerData == null) {
            return;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        this.headerData = headerData;

        if (headerData.getBannerCount() > 0) {
            headerBannerView.setPages(new CBViewHolderCreator<ImageBannerHolder>() {
                @Override
                public ImageBannerHolder createHolder() {
                    return new ImageBannerHolder();
                }
            }, headerData.getBannerList())
                    .setPageIndicator(new int[]{R.drawable.fragment_mine_banner_indicator1, R.drawable.fragment_mine_banner_indicator2});
            // As with list banners, pages only turn, every 3000 ms, when there are at least two;
            // an empty banner list leaves the previous pages in place.
            if (headerData.getBannerCount() > 1) {
                headerBannerView.startTurning(3000L);
            }
        }

        bindIncome(layoutInflater, headerData.getIncomesList());

        // All marquee texts are joined with no separator and parsed as HTML, so any spacing or
        // markup between them must come from the texts. Focus is requested so the scrolling text
        // can run.
        if (headerData.getMarqueeCount() > 0) {
            StringBuilder marquees = new StringBuilder();
            for (MineProtos.MarqueeItem item : headerData.getMarqueeList()) {
                marquees.append(item.getText());
            }
            marqueeView.setText(Html.fromHtml(marquees.toString()));
            marqueeView.setVisibility(View.VISIBLE);
            marqueeView.requestFocus();
        } else {
            marqueeView.setVisibility(View.GONE);
        }

        // Each bind makes a new adapter over the new list, replacing the old one and its row
        // state.
        if (headerData.getListCount() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            listAdapter = new MineAdapter(headerData.getListList(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first two ids submit the tagged article with the timeline or WeChat
                    // share target; any other view goes by its tag, routing a ModifyArgs or
                    // opening the detail of an Article.
                    switch (v.getId()) {
                        case R.id.f: {
                            Object tag = v.getTag();
                            if (tag instanceof ArticleModels.Article) {
                                ArticleModels.Article article = (ArticleModels.Article) tag;
                                articleRouter.submitComment(article.getArticleId(), article.getGroupId(), ShareProto.ShareTarget.timeline);
                            }
                            break;
                        }
                        case R.id.w: {
                            Object tag = v.getTag();
                            if (tag instanceof ArticleModels.Article) {
                                ArticleModels.Article article = (ArticleModels.Article) tag;
                                articleRouter.submitComment(article.getArticleId(), article.getGroupId(), ShareProto.ShareTarget.wechat);
                            }
                            break;
                        }
                        default: {
                            Object tag = v.getTag();
                            if (tag instanceof NavigationProto.ModifyArgs) {
                                navigator.route(getMainActivity(), (NavigationProto.ModifyArgs) tag);
                            } else if (tag instanceof ArticleModels.Article) {
                                ArticleModels.Article article = (ArticleModels.Article) tag;
                                navigator.openArticleDetail(getMainActivity(), article.toByteString());
                            }
                            break;
                        }
                    }
                }
            });
            recyclerView.setAdapter(listAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        int columns = headerData.getGridColumns();
        if (columns > 0) {
            gridLayout.removeAllViews();
            // Any positive column count other than 5 becomes 8: a config with 4 columns is laid
            // out in 8. A count of 0 or less hides the grid.
            gridLayout.setColumnCount(columns == 5 ? 5 : 8);
            HeaderItemClickListener headerItemClickListener = new HeaderItemClickListener();
            for (MineProtos.GridItem item : headerData.getGridItemsList()) {
                View itemView = layoutInflater.inflate(R.layout.gridview_item_mine_header, gridLayout, false);
                // Each grid cell carries its route as a tag for HeaderItemClickListener; the tip
                // label is shown only when the item has tip text.
                itemView.setTag(item.getRoute());
                itemView.setOnClickListener(headerItemClickListener);
                ResourceUtils.loadImage((HLImageView) itemView.findViewById(R.id.icon), item.getIconUrl());
                ((HLTextView) itemView.findViewById(R.id.title)).setText(item.getTitle());
                String tip = item.getTip();
                if (!TextUtils.isEmpty(tip)) {
                    HLTextView tipView = itemView.findViewById(R.id.tips);
                    tipView.setVisibility(View.VISIBLE);
                    tipView.setText(tip);
                }
                gridLayout.addView(itemView);
            }
            gridLayout.setVisibility(View.VISIBLE);
        } else {
            gridLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Income cells either open their link or, by type, open the apprentices page or the wallet; a
     * non-link item of another type does nothing.
     */
    private final View.OnClickListener incomeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag instanceof MineProtos.IncomeItem) {
                MineProtos.IncomeItem item = (MineProtos.IncomeItem) tag;
                if (item.getIsLink()) {
                    navigator.openWeb(getContext(), item.getLink());
                } else {
                    switch (item.getType()) {
                        case apprentices:
                            openApprentices();
                            break;
                        case balance:
                        case today:
                        case total:
                            navigator.openWallet(getContext(), 0);
                            break;
                        default:
                    }
                }
            }
        }
    };

    /**
     * Income cell views keyed by their item, filled by bindIncome and read by bindBalance.
     * Protobuf messages compare by value, so two equal items share one entry and only the later
     * view is kept and updated.
     */
    private Map<MineProtos.IncomeItem, View> incomeViews = new HashMap<>();

    /**
     * Rebuilds the income strip. An empty or null list hides the strip and keeps the old views and
     * map, which leaves bindBalance still filling them.
     */
    private void bindIncome(LayoutInflater layoutInflater, List<MineProtos.IncomeItem> incomes) {
        if (incomes == null || incomes.size() == 0) {
            incomeLayout.setVisibility(View.GONE);
            return;
        }

        incomeLayout.removeAllViews();
        incomeViews.clear();

        Resources resources = getResources();

        int size = incomes.size();
        for (int i = 0; i < size; i++) {
            MineProtos.IncomeItem incomeItem = incomes.get(i);
            View itemView = layoutInflater.inflate(R.layout.grid_item_fragment_mine_income, incomeLayout, false);
            itemView.setOnClickListener(incomeClickListener);
            itemView.setTag(incomeItem);
            incomeViews.put(incomeItem, itemView);
            // A divider goes before every cell except the first, so three items give two dividers
            // and five children; its size comes from the dimen05dp and dimen32dp resources.
            if (i > 0) {
                View dividerView = new View(layoutInflater.getContext());
                dividerView.setBackgroundColor(ActivityCompat.getColor(layoutInflater.getContext(), R.color.article_list_divider_color));
                LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.dimen05dp),
                        resources.getDimensionPixelSize(R.dimen.dimen32dp));
                incomeLayout.addView(dividerView, dividerParams);
            }
            incomeLayout.addView(itemView);
        }
        // The new cells are filled right away from the cached login user, not left blank until the
        // next balance event.
        UserInfo loginUser = userManager.getLoginUser();
        bindBalance(loginUser);

        incomeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * UserEvent type 3 triggers a refresh; every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        if (3 == event.getType()) {
            presenter.refresh();
        }
    }

    /**
     * Fills the balance text and every income cell from the user; amounts are stored in
     * hundredths, so a balance of 1234 is formatted as 12.34. With no income cells it returns
     * before touching even the header balance.
     */
    private void bindBalance(UserInfo user) {
        if (incomeViews == null || incomeViews.size() == 0) {
            return;
        }

        if (user != null) {
            userBalanceView.setText(getString(R.string.fragment_user_wallet_format1,
                    user.getBalance() / 100f));
        }

        for (Map.Entry<MineProtos.IncomeItem, View> entry : incomeViews.entrySet()) {
            MineProtos.IncomeItem item = entry.getKey();
            View view = entry.getValue();
            ((HLTextView) view.findViewById(R.id.title)).setText(item.getTitle());
            HLTextView valueView = view.findViewById(R.id.value);
            MineProtos.IncomeItem.IncomeType type = item.getType();
            String unit = item.getUnit();
            if (!TextUtils.isEmpty(unit)) {
                ((HLTextView) view.findViewById(R.id.unit)).setText(unit);
            }
            // -1 means the value was already set as text; any other value is formatted as money
            // below, e.g. a today balance of 250 shows as 2.5 under the wallet format.
            int money = -1;
            switch (type) {
                case normal:
                    valueView.setText(item.getValue());
                    break;
                case today:
                    if (user != null) {
                        money = user.getTodayBalance();
                    } else {
                        valueView.setText(getString(R.string.default_balance_text));
                    }
                    break;
                case total:
                    if (user != null) {
                        money = user.getTotalBalance();
                    } else {
                        valueView.setText(getString(R.string.default_balance_text));
                    }
                    break;
                case balance:
                    if (user != null) {
                        money = user.getBalance();
                    } else {
                        valueView.setText(getString(R.string.default_balance_text));
                    }
                    break;
                case apprentices:
                    if (user != null) {
                        String string = user.getApprenticeCountText();
                        valueView.setText(string);
                    } else {
                        valueView.setText("-");
                    }
                    if (TextUtils.isEmpty(unit)) {
                        ((HLTextView) view.findViewById(R.id.unit)).setText("人");
                    }
                    break;
                // Unknown income types show the formatted value 0.
                default:
                    money = 0;
                    break;
            }
            if (money != -1) {
                valueView.setText(getString(R.string.fragment_user_wallet_format1, money / 100f));
            }
        }
    }

    /**
     * Opens the apprentices page from the global config; an empty URL or an unparsable config does
     * nothing apart from the printed stack trace.
     */
    private void openApprentices() {
        AccountProtos.ArticleInfo info = userManager.getGlobalConfig();
        if (info != null && info.getConfig() != null) {
            try {
                AccountProtos.ArticleConfig config = AccountProtos.ArticleConfig.parseFrom(info.getConfig());
                String apprenticesUrl = config.getApprenticesUrl();
                if (!TextUtils.isEmpty(apprenticesUrl)) {
                    navigator.openWeb(getContext(), apprenticesUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Switches the header between the logged-in and logged-out states. Pull-to-refresh is enabled
     * only when logged in, since every refresh path goes through the logged-in user.
     */
    private void bindUserInfo(UserInfo user) {
        if (getContext() == null) {
            return;
        }
        if (user != null) {
            refreshLayout.setEnabled(true);

            // The placeholder and fallback avatar follow the default sex setting: 2 picks the
            // female icon, any other value the male one.
            final int avatarResId = 2 == currentUser.getDefaultSex() ? R.drawable.icon_female : R.drawable.icon_male;
            if (TextUtils.isEmpty(user.getAvatarUrl())) {
                avatarView.setImageResource(avatarResId);
            } else {
                ResourceUtils.loadImageWithPlaceholder(avatarView, user.getAvatarUrl(), avatarResId);
            }
            inviteCodeView.setText(getString(R.string.fragment_user_invite_code, user.getInviteCode()));
            userBalanceView.setText(getString(R.string.fragment_user_wallet_format1,
                    user.getBalance() / 100f));

            // Levels map downward: 4 or more shows the drill badge, 3 gold, 2 silver and anything
            // lower, including 0 or negative values, bronze.
            int level = user.getLevel();
            if (level >= 4) {
                levelIconView.setImageResource(R.drawable.level_drill);
                levelView.setText(R.string.home_user_level_drill);
            } else if (level >= 3) {
                levelIconView.setImageResource(R.drawable.level_gold);
                levelView.setText(R.string.home_user_level_gold);
            } else if (level >= 2) {
                levelIconView.setImageResource(R.drawable.level_silver);
                levelView.setText(R.string.home_user_level_silver);
            } else {
                levelIconView.setImageResource(R.drawable.level_bronze);
                levelView.setText(R.string.home_user_level_bronze);
            }

            toLoginView.setVisibility(View.GONE);
            avatarView.setVisibility(View.VISIBLE);
            inviteCodeView.setVisibility(View.VISIBLE);
            levelView.setVisibility(View.VISIBLE);
            levelIconView.setVisibility(View.VISIBLE);
            userBalanceLayout.setVisibility(View.VISIBLE);

            // consumeHomeSettingTip decides whether the tip is shown on this bind; the tip hides
            // again when the user taps it or the settings button.
            if (currentUser.consumeHomeSettingTip()) {
                tipView.setVisibility(View.VISIBLE);
            }
        } else {
            refreshLayout.setEnabled(false);
            toLoginView.setVisibility(View.VISIBLE);
            avatarView.setVisibility(View.GONE);
            levelView.setVisibility(View.GONE);
            inviteCodeView.setVisibility(View.GONE);
            levelIconView.setVisibility(View.GONE);
            userBalanceLayout.setVisibility(View.GONE);
            userBalanceView.setText(R.string.default_balance_text);
            inviteCodeView.setText(null);
        }
    }

    /**
     * Event codes this view receives through the binding hub; handleEvent acts on 2, 5 and 8, and
     * code 1 matches no case there.
     */
    @Override
    public Integer[] event() {
        return new Integer[]{2, 1, 5, 8};
    }

    /**
     * Code 2 rebinds the user and reloads the first page, code 5 refreshes balances and then
     * cancels or defers loading, and code 8 redraws the notice badge from the Article in the
     * message.
     */
    @Override
    public void handleEvent(Message m) {
        if (getContext() == null) {
            return;
        }
        switch (m.what) {
            case 2:
                UserInfo newUser = userManager.getLoginUser();
                bindUserInfo(newUser);
                presenter.loadFirstPage();
                break;
            case 5:
                newUser = userManager.getLoginUser();
                bindBalance(newUser);
                // While hidden, the call is only flagged; onHiddenChanged runs it when the
                // fragment is shown again.
                if (isHidden()) {
                    pendingRefresh = true;
                } else {
                    presenter.cancelLoading();
                }
                break;
            case 8:
                updateNotice((AccountProtos.Article) m.obj);
                break;
        }
    }

    /**
     * A null result is taken to come with an exception, whose message is shown as a long toast; a
     * result replaces the whole configurable section.
     */
    @Override
    public void onHeaderLoaded(MineProtos.MineConfig data, Exception exception) {
        if (data != null) {
            bindHeader(data);
        } else {
            ToastUtils.showLong(getContext(), exception.getLocalizedMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResponse(ApiResult result) {

    }

    /**
     * Fills the shared first-cash card with the loaded section. The card is built here if the list
     * has not built it yet, so the list later reuses this filled view.
     */
    @Override
    public void onFirstCashLoaded(CashTaskSection data, Exception exception) {
        if (getContext() == null) {
            return;
        }
        if (exception != null) {
            ErrorHandler.handle(getContext(), exception, logTag);
        } else {
            // The answer can come before the list builds its card: the card is built here then,
            // and the list takes this same one.
            createFirstCashView(LayoutInflater.from(getContext()), recyclerView);
            ViewGroup.LayoutParams params = firstCashView.getLayoutParams();
            // A height of exactly 1 marks the card still collapsed from createFirstCashView; it is
            // opened to wrap its content once, and later loads leave the height alone.
            if (params.height == 1) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                firstCashView.setLayoutParams(params);
            }
            cashTitleView.setText(data.getTitle());
            doCashButton.setText(data.getButtonText());
            // Only the normal status leaves the button clickable, in the highlight text colour;
            // any other status disables it with white text.
            if (data.getStatus() == CashTaskSection.Status.normal) {
                doCashButton.setTextColor(0xFFFF6600);
                doCashButton.setEnabled(true);
            } else {
                doCashButton.setTextColor(0xFFFFFFFF);
                doCashButton.setEnabled(false);
            }
            actInfoView.setText(data.getSubtitle());
            stepLayout.setActs(data.getTasksList());
        }
    }

    /**
     * The refresh animation ends on both outcomes. The fetch time is stored only on success, so
     * after a failure the next resume is still past the ten-minute check and refreshes again.
     */
    @Override
    public void onUserInfoLoaded(UserInfo user, Exception exception) {
        if (getContext() == null) {
            return;
        }
        refreshLayout.finishRefresh();
        if (exception != null) {
            ErrorHandler.handle(getContext(), exception, logTag);
        } else {
            bindUserInfo(user);
            keyValueStore.putLong(lastFetchTimeKey, System.currentTimeMillis());
        }
    }

    /**
     * On success a fixed toast is shown and presenter.cancelLoading() is called; errors go to
     * ErrorHandler.
     */
    @Override
    public void onWithdrawResult(Exception exception) {
        if (exception != null) {
            ErrorHandler.handle(getContext(), exception, logTag);
        } else {
            ToastUtils.show(getContext(), "提现成功");
            presenter.cancelLoading();
        }
    }

    /**
     * The share bar opens only when the global config exists and has sharing enabled; otherwise a
     * successful result is silently dropped.
     */
    @Override
    public void onOpenShareBar(ShareProto.ShareBarInfo data, Exception exception) {
        AppCompatActivity activity = getMainActivity();
        if (activity == null) {
            return;
        }
        if (exception != null) {
            ErrorHandler.handle(activity, exception, logTag);
        } else {
            AccountProtos.ArticleInfo articleInfo = userManager.getGlobalConfig();
            if (articleInfo == null || !articleInfo.getShareEnabled()) {
                return;
            }
            new ShareDialog(activity, data, articleInfo.getShareUrl(), navigator).show();
        }
    }

    /**
     * Same sharing gate as onOpenShareBar, but shares the converted ShareInfo directly through
     * ShareHelper with the configured share URL.
     */
    @Override
    public void onShare(ShareProto.ShareInfo data, Exception exception) {
        AppCompatActivity activity = getMainActivity();
        if (activity == null) {
            return;
        }
        if (exception != null) {
            ErrorHandler.handle(activity, exception, logTag);
        } else {
            AccountProtos.ArticleInfo articleInfo = userManager.getGlobalConfig();
            if (articleInfo == null || !articleInfo.getShareEnabled()) {
                return;
            }
            new ShareHelper(articleInfo.getShareUrl()).share(getMainActivity(), ShareHelper.toShareInfo(data));
        }
    }


    /**
     * Grid cell click handler; it routes by the ModifyArgs that bindHeader puts in each cell's
     * tag, and any other tag is ignored.
     */
    private class HeaderItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag instanceof NavigationProto.ModifyArgs) {
                navigator.route(getMainActivity(), (NavigationProto.ModifyArgs) tag);
            }
        }
    }

    /**
     * The one first-cash card for this fragment, shared between the adapter's firstCash row and
     * onFirstCashLoaded; whichever needs it first builds it.
     */
    private ViewGroup firstCashView;

    /**
     * Returns the existing card when present; otherwise inflates it, wires its task, rule and cash
     * buttons, and collapses it. Passing the parent lets inflate give the view layout params of
     * the parent's type, which the collapse step below reads.
     */
    private View createFirstCashView(LayoutInflater inflater, ViewGroup parent) {
        if (firstCashView != null) {
            return firstCashView;
        }
        ViewGroup firstCashView = (ViewGroup) inflater.inflate(R.layout.fragment_mine_first_cash, parent, false);
        cashTitleView = firstCashView.findViewById(R.id.cash_title);
        stepLayout = firstCashView.findViewById(R.id.step_layout);
        stepLayout.setOnChildClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each task view carries its CashTask under the first_cash_tag key; views without
                // one ignore the click, and unlisted actions do nothing.
                Object tag = v.getTag(R.id.first_cash_tag);
                if (tag instanceof CashTaskSection.CashTask) {
                    CashTaskSection.CashTask task = (CashTaskSection.CashTask) tag;
                    switch (task.getAction()) {
                        case article:
                            articleRouter.submitComment(3300, 0, ShareProto.ShareTarget.all);
                            break;
                        case hongBao:
                            navigator.openHongBaoGroup(getContext());
                            break;
                        case invite:
                            articleRouter.submitComment(2049, 0, ShareProto.ShareTarget.all);
                            break;
                        case sign: {
                            AccountProtos.ArticleInfo articleInfo = userManager.getGlobalConfig();
                            if (articleInfo != null) {
                                ByteString configBytes = articleInfo.getConfig();
                                if (configBytes != null && !configBytes.isEmpty()) {
                                    try {
                                        AccountProtos.ArticleConfig articleConfig = AccountProtos.ArticleConfig.parseFrom(configBytes);
                                        navigator.openWeb(getContext(), articleConfig.getSignUrl());
                                    } catch (InvalidProtocolBufferException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        });
        actInfoView = firstCashView.findViewById(R.id.act_info);
        firstCashView.findViewById(R.id.check_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountProtos.ArticleInfo articleInfo = userManager.getGlobalConfig();
                if (articleInfo != null) {
                    ByteString configBytes = articleInfo.getConfig();
                    try {
                        AccountProtos.ArticleConfig articleConfig = AccountProtos.ArticleConfig.parseFrom(configBytes);
                        navigator.openWeb(v.getContext(), articleConfig.getRuleUrl());
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
        doCashButton = firstCashView.findViewById(R.id.do_cash);
        // The cash button asks the presenter for the next page.
        doCashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadNextPage();
            }
        });
        // Kept collapsed until the first-cash data has been loaded
        ViewGroup.LayoutParams params = firstCashView.getLayoutParams();
        params.height = 1;
        firstCashView.setLayoutParams(params);
        this.firstCashView = firstCashView;
        return firstCashView;
    }

    /**
     * Set by handleEvent case 5 while the fragment is hidden and cleared when onHiddenChanged
     * shows it again.
     */
    private boolean pendingRefresh;

    /**
     * Ids of unread notices, replaced by updateNotice and read by NormalItemHolder to show each
     * row's dot.
     */
    private Set<String> unreadNoticeIds = new HashSet<>();

    /**
     * Decoded GIFs keyed by image URL, filled by GifDownloadListener and reused by
     * GifBannerHolder; onDestroyView stops every entry.
     */
    private Map<String, GifDrawable> gifDrawables = new HashMap<>();

    private HLTextView cashTitleView;
    private HLFirstCashLayout stepLayout;
    private HLButton doCashButton;
    private HLTextView actInfoView;

    /**
     * Stores the route arguments as their protobuf bytes under "arg_route"; with null args the
     * bundle is left empty.
     */
    public static MineFragment newInstance(NavigationProto.ModifyArgs args) {
        Bundle bundle = new Bundle();
        if (args != null) {
            bundle.putSerializable("arg_route", args.toByteArray());
        }
        MineFragment fragment = new MineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
