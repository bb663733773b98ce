/*
 * Shows a paged list of articles mixed with ads in a RecyclerView inside a SmartRefreshLayout, and
 * leaves the actual fetching to subclasses through refreshArticles, retryLoad and getPager. A pull
 * to refresh calls refreshArticles, and a pull to load more asks the pager for the next page.
 * Subclasses then feed results back through setArticles, appendArticles, prependArticles or
 * handleLoadError, which close the matching refresh or load-more state. Empty, reload and
 * network-error views come from ViewStubs, are inflated on first use, and are reused until
 * onDestroyView drops them. onViewCreated must run before the list helpers, because it creates the
 * adapter they all use.
 */
package com.valnodex.headline.ui.fragment;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import com.ralreza.library.widget.HLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetor.ycb.R;
import com.sogou.feedads.api.AdData;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.ArticleEntity;
import com.valnodex.headline.data.dao.ArticleDao;
import com.valnodex.headline.data.dao.HLDatabase;
import com.valnodex.headline.data.proto.AccountProtos;
import com.valnodex.headline.data.proto.ArticleModels;
import com.valnodex.headline.data.proto.ShareProto;
import com.valnodex.headline.error.ErrorHandler;
import com.valnodex.headline.error.ServerException;
import com.valnodex.headline.ui.article.ArticleAdListAdapter;
import com.valnodex.headline.ui.base.BaseFragment;
import com.valnodex.headline.ui.callback.ArticleListView;
import com.valnodex.headline.ui.contract.ArticlePager;
import com.valnodex.headline.ui.contract.CommentContract;
import com.valnodex.headline.ui.widget.LoadingLayout;
import com.valnodex.headline.ui.widget.NetworkErrorLayout;
import com.valnodex.headline.util.Logger;
import com.valnodex.headline.util.ShareHelper;
import com.valnodex.headline.util.ToastUtils;
import com.youdao.sdk.nativeads.NativeResponse;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

/**
 * 文章列表基类
 *
 */
public abstract class BaseArticleListFragment extends BaseFragment implements ArticleListView {

    /**
     * Bundle key for the numeric article type, which onCreate converts with forNumber and the
     * adapter later receives; without arguments the type stays null.
     */
    protected static final String ARG_TYPE = "arg_type";

    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list)
    RecyclerView articlesListView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.tips)
    HLTextView refreshTips;
    @BindView(R.id.reload)
    ViewStub reloadStub;
    @BindView(R.id.network_error)
    ViewStub networkErrorStub;
    @BindView(R.id.empty_view)
    ViewStub emptyStub;
    @BindView(R.id.reloadable)
    ViewStub reloadableStub;
    /**
     * Views inflated from the stubs above. Each stays null until its show method first inflates
     * it, and onDestroyView resets all four so that a new view hierarchy inflates fresh ones.
     */
    View reloadView;
    NetworkErrorLayout networkErrorView;
    View emptyView;
    View reloadableView;

    @Inject
    NavigationHandler navigator;
    @Inject
    CacheStore appConfig;
    @Inject
    HLDatabase database;

    /**
     * Handles the share buttons in the list rows. It is attached to this view in onViewCreated and
     * detached in onDestroyView, and it answers through onOpenShareBar and onShare.
     */
    @Inject
    CommentContract actionHandler;

    /**
     * Created in onViewCreated. The list helpers below use it without a null check, so they must
     * not be called before the view exists.
     */
    private ArticleAdListAdapter adapter;
    private ArticleModels.ArticleListOptions.ArticleType articleType;

    /**
     * Protected save keys, plus an interval of 5 × 60 × 1000 = 300000 ms, offered to subclasses.
     */
    protected final String articlesSaveKey = "save_articles";
    protected final String initSaveKey = "save_init";
    protected final String refreshTimeSaveKey = "save_refresh_time";
    protected final long refreshIntervalMillis = 5 * 60 * 1000L;
    private final String logTag = BaseArticleListFragment.class.getSimpleName();

    private String channelName;
    /**
     * Set only by startAutoRefresh after the layout accepts the refresh. While it is non-null,
     * further auto refreshes are refused until setArticles, prependArticles, handleLoadError or
     * onDestroyView stops and clears it.
     */
    private Animatable animation;
    /**
     * Records which gesture is in progress: 1 after a pull to refresh, -1 after a load more, and 0
     * once finishRefreshing has closed it. finishRefreshing reads it to choose between
     * finishRefresh and finishLoadMore.
     */
    private int refreshState;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            articleType = ArticleModels.ArticleListOptions.ArticleType.forNumber(arguments.getInt(ARG_TYPE));
        }
    }

    /**
     * Does nothing until onViewCreated has built the adapter, or while the fragment is not added
     * to an activity.
     */
    public void notifyDataChanged() {
        if (adapter != null && isAdded()) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Invoked when a list view with id change_city is clicked.
     */
    protected void onChangeCity() {
        // reserve for subclass
    }

    /**
     * Invoked when a list view with id change_to_located is clicked.
     */
    protected void onLocateCity() {
        // reserve for subclass
    }

    /**
     * Passes the changed article to the adapter's replaceItem; onViewCreated must have run first.
     */
    protected void updateArticle(ArticleModels.Article article) {
        adapter.replaceItem(article);
    }

    protected List<ArticleModels.Article> getArticles() {
        return adapter.getItems();
    }

    /**
     * Builds the adapter with one click listener shared by every list row, and binds the pull
     * gestures to refresh or paging. Subclasses that override this must call super, because the
     * adapter and the gesture listeners are created here.
     */
    @CallSuper
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        channelName = getChannelName();
        // Attached here so that a share click can reach the handler; detachView in onDestroyView
        // balances this call.
        actionHandler.attachView(this);
        articlesListView.setHasFixedSize(true);
        // The single listener dispatches on the clicked view's id. Row views carry their item in
        // the view tag, which the share cases and the default case unpack.
        adapter = new ArticleAdListAdapter(database, articleType, new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                switch (view.getId()) {
                    // The w and f cases differ only in the share target passed to submitComment.
                    // The tag must hold an Article, or the click is ignored.
                    case R.id.w: {
                        Object temp = view.getTag();
                        if (temp instanceof ArticleModels.Article) {
                            ArticleModels.Article article = (ArticleModels.Article) temp;
                            actionHandler.submitComment(article.getShareKey(), article.getId(), ShareProto.ShareTarget.wechat);
                            showContent();
                        }
                        break;
                    }
                    case R.id.f: {
                        Object temp = view.getTag();
                        if (temp instanceof ArticleModels.Article) {
                            ArticleModels.Article article = (ArticleModels.Article) temp;
                            actionHandler.submitComment(article.getShareKey(), article.getId(), ShareProto.ShareTarget.timeline);
                            showContent();
                        }
                        break;
                    }
                    case R.id.to_auth:
                        navigator.openLogin((Context) getMainActivity());
                        break;
                    // Jumps back to the top, then starts autoRefresh, which goes through the same
                    // onRefresh listener as a manual pull.
                    case R.id.do_refresh:
                        articlesListView.scrollToPosition(0);
                        refreshLayout.autoRefresh();
                        break;
                    case R.id.change_city:
                        onChangeCity();
                        break;
                    case R.id.change_to_located:
                        onLocateCity();
                        break;
                    // Any other clicked view is treated as an item. Articles open a web page or
                    // the detail screen, and the third-party ad objects found in the tag handle
                    // their own click.
                    default: {
                        Object temp = view.getTag();
                        if (temp instanceof ArticleModels.Article) {
                            ArticleModels.Article article = (ArticleModels.Article) view.getTag();
                            // Ads open jumpUrl when it is present and url otherwise. They are
                            // never marked as read.
                            if (article.getKind() == ArticleModels.Article.ArticleKind.ad) {
                                if (article.hasJumpUrl()) {
                                    navigator.openWeb(getMainActivity(), article.getJumpUrl());
                                } else {
                                    navigator.openWeb(getMainActivity(), article.getUrl());
                                }
                            } else {
                                // Ordinary articles open jumpUrl when it is present, and otherwise
                                // the detail screen with the serialized article. In both cases the
                                // stored entity is then flagged as read.
                                if (article.hasJumpUrl()) {
                                    navigator.openWeb(getMainActivity(), article.getJumpUrl());
                                } else {
                                    navigator.openArticleDetail((AppCompatActivity) getActivity(), article.toByteString());
                                }
                                // Marks the article read in the local database. The row is redrawn
                                // only when update reports a changed row, and nothing happens if
                                // the article was never stored.
                                ArticleDao articleDao = database.articleDao();
                                ArticleEntity articleEntity = articleDao.findById(article.getId());
                                if (articleEntity != null) {
                                    articleEntity.setRead(true);
                                    int result = articleDao.update(articleEntity);
                                    if (result != 0) {
                                        adapter.refreshItem(article);
                                    }
                                }
                            }
                        } else if (temp instanceof com.baidu.mobad.feeds.NativeResponse) {
                            ((com.baidu.mobad.feeds.NativeResponse) temp).handleClick(view);
                        } else if (temp instanceof NativeResponse) {
                            ((NativeResponse) temp).handleClick(view);
                        } else if (temp instanceof AdData) {
                            ((AdData) temp).onAdClick(getMainActivity());
                        }
                        break;
                    }
                }
            }
        }, null);
        articlesListView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // refreshState is set after refreshArticles returns; finishRefreshing later relies
                // on it to close the refresh.
                refreshArticles();
                refreshState = 1;
            }

            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // When the pager has no more pages, the footer switches to its no-more-data state
                // instead of loading. refreshState becomes -1 in both branches.
                ArticlePager pager = getPager();
                if (pager.isLoadCompleted()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pager.loadMore();
                }
                refreshState = -1;
            }
        });
    }

    /**
     * The layout id takes effect only on the first call, because a ViewStub inflates once; later
     * calls just show the existing view again. Example: showEmptyView(A) followed by
     * showEmptyView(B) still shows A.
     */
    protected void showEmptyView(@LayoutRes int layout) {
        if (emptyView == null) {
            emptyStub.setLayoutResource(layout);
            emptyView = emptyStub.inflate();
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    protected void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the stub once and shows it again on later calls, but the icon and text are set on
     * every call. A tap hides the view and calls retryLoad.
     */
    protected void showReloadView(@DrawableRes int icon, @StringRes int text) {
        if (reloadableView == null) {
            reloadableView = reloadableStub.inflate();
            reloadableView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.setVisibility(View.GONE);
                    retryLoad();
                }
            });
        } else {
            reloadableView.setVisibility(View.VISIBLE);
        }
        ((AppCompatImageView) reloadableView.findViewById(android.support.v4.R.id.icon)).setImageResource(icon);
        ((HLTextView) reloadableView.findViewById(R.id.tips)).setText(text);
    }

    /**
     * Only reports the error, if there is one, and hides the loading indicator; the share bar info
     * is not read here. Does nothing when the fragment has no activity.
     */
    @Override
    public void onOpenShareBar(ShareProto.ShareBarInfo info, Exception e) {
        AppCompatActivity activity = getMainActivity();
        if (activity == null) {
            return;
        }
        if (e != null) {
            ErrorHandler.handle(activity, e, logTag);
        }
        hideLoading();
    }

    /**
     * On success it shares only when the cached global config exists and carries a share config;
     * otherwise nothing is shared and no message appears. Whenever an activity exists, loading is
     * hidden afterwards.
     */
    @Override
    public void onShare(ShareProto.ShareInfo info, Exception e) {
        AppCompatActivity activity = getMainActivity();
        if (activity == null) {
            return;
        }
        if (e != null) {
            ErrorHandler.handle(activity, e, logTag);
        } else {
            AccountProtos.ArticleInfo globalConfig = appConfig.getGlobalConfig();
            if (globalConfig != null && globalConfig.hasShareConfig()) {
                new ShareHelper(globalConfig.getShareConfig()).share(getMainActivity(), ShareHelper.toShareInfo(info), null);
            }
        }
        hideLoading();
    }

    /**
     * Stops the refresh animation and forgets the inflated stub views before the hierarchy goes
     * away, so a later onViewCreated inflates new ones instead of reusing views from the old
     * hierarchy.
     */
    @Override
    public void onDestroyView() {
        stopAutoRefreshAnimation();
        reloadView = null;
        networkErrorView = null;
        emptyView = null;
        reloadableView = null;
        actionHandler.detachView();
        super.onDestroyView();
    }

    /** Stops and clears the auto-refresh animation, so a new auto refresh is accepted again. */
    private void stopAutoRefreshAnimation() {
        if (animation != null) {
            animation.stop();
            animation = null;
        }
    }

    /**
     * Returns true only when a refresh actually started; the caller's animation is then started
     * and kept here. It returns false, and leaves the animation untouched, while loadingLayout
     * reports loading, while an earlier auto refresh is still held, or when the layout refuses
     * autoRefresh.
     */
    public boolean startAutoRefresh(Animatable animation) {
        // you cannot start refreshing when pulling to load more
        if (loadingLayout.isLoading()) {
            Logger.info(logTag, "current loadMore is loading, just ignore request");
            return false;
        }
        // you cannot start refreshing when refreshing not finished
        if (this.animation != null) {
            Logger.info(logTag, "current loadMore is refreshing, just ignore request");
            return false;
        }
        // start refreshing
        if (refreshLayout.autoRefresh()) {
            animation.start();
            this.animation = animation;
            articlesListView.scrollToPosition(0);
            return true;
        }
        Logger.info(logTag, "auto refresh fail");
        return false;
    }

    protected void showLoading() {
        loadingLayout.showLoading();
    }

    protected void showContent() {
        loadingLayout.showContent();
    }


    protected void showLoadFailed() {
        loadingLayout.showLoadFailed();
    }

    protected void hideLoading() {
        loadingLayout.hideLoading();
    }

    /**
     * Closes whichever gesture refreshState records and resets the state to 0, so a second call
     * does nothing. Example: after a load more (-1), only finishLoadMore is called.
     */
    void finishRefreshing() {
        if (refreshState == 1) {
            refreshLayout.finishRefresh();
        } else if (refreshState == -1) {
            refreshLayout.finishLoadMore();
        }
        refreshState = 0;
    }

    /**
     * Replaces the whole list, dismisses the loading layout and stops any auto-refresh animation.
     * If the adapter then holds no items, the reloadable view appears with the refresh icon, and a
     * tap there calls retryLoad.
     */
    protected void setArticles(List<ArticleModels.Article> articles) {
        loadingLayout.dismiss();

        stopAutoRefreshAnimation();
        adapter.setItems(articles);

        if (adapter.getItemCount() == 0) {
            showReloadView(R.drawable.img_refresh, R.string.layout_empty_text8);
        }

        // This local shadows the refreshState field, and the field is not changed here. A pending
        // load-more is closed; a pending refresh is completed, and scrolled to the top only when
        // the new list is non-empty.
        com.scwang.smartrefresh.layout.constant.RefreshState refreshState = refreshLayout.getState();
        if (refreshState == com.scwang.smartrefresh.layout.constant.RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        } else if (refreshState == com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing) {
            if (articles != null && articles.size() > 0) {
                completeRefreshWithCount(articles.size());
            } else {
                completeRefresh();
            }
        }
    }

    /**
     * Adds a page at the end and closes the load-more footer. The footer switches to no-more-data
     * once the pager reports completion. The list must be non-null, because its size is logged
     * first.
     */
    protected void appendArticles(List<ArticleModels.Article> articles) {
        Logger.info(logTag, "append article list size: " + articles.size());
        adapter.appendItems(articles);
        ArticlePager articlePager = getPager();
        if (articlePager.isLoadCompleted()) {
            Logger.info(logTag, "article list load completed");
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Puts newly refreshed items on top and ends both the refresh and the auto-refresh animation.
     * Unlike setArticles, it neither scrolls nor shows an empty view.
     */
    protected void prependArticles(List<ArticleModels.Article> articles) {
        Logger.info(logTag, "concat article list size: " + articles.size());
        stopAutoRefreshAnimation();
        refreshLayout.finishRefresh();
        adapter.prependItems(articles);
    }

    /**
     * Shows or hides the adapter's login header.
     */
    protected void setFooterVisible(boolean visible) {
        if (visible) {
            adapter.showLoginHeader();
        } else {
            adapter.hideLoginHeader();
        }
    }

    /**
     * Shows the city header with the given city only while locating. Otherwise the header is
     * hidden and the city is not used.
     */
    protected void showHeaderTip(boolean isLocating, String city) {
        if (isLocating) {
            adapter.showCityHeader(city);
        } else {
            adapter.hideCityHeader();
        }
    }

    protected void clearHeaderTip() {
        adapter.hideCityHeader();
    }

    /**
     * Chooses a display by exception type and list size. For a ServerException, timeout or unknown
     * host with fewer than 2 adapter items, a full reload or network-error view is shown. With 2
     * or more items, finishRefreshing runs and then a toast or ErrorHandler reports the error.
     * Example: a SocketTimeoutException with 5 items calls finishRefreshing, then
     * ErrorHandler.handle. Any other exception calls finishRefreshing and goes to ErrorHandler.
     */
    protected void handleLoadError(Context context, Exception e) {
        stopAutoRefreshAnimation();
        if (e instanceof ServerException) {
            if (adapter.getItemCount() < 2) {
                showReloadError();
            } else {
                finishRefreshing();
                ToastUtils.showLong(context, e.getLocalizedMessage());
            }
        } else if ((e instanceof SocketTimeoutException) || (e instanceof UnknownHostException)) {
            if (adapter.getItemCount() < 2) {
                showNetworkError();
            } else {
                finishRefreshing();
                ErrorHandler.handle(context, e, logTag);
            }
        } else {
            finishRefreshing();
            ErrorHandler.handle(context, e, logTag);
        }
    }

    /**
     * Inflates the network-error layout once, and repeated calls show the same view again. A tap
     * hides it, calls showLoading and then showContent, and retries through retryLoad.
     */
    protected void showNetworkError() {
        if (networkErrorView == null) {
            networkErrorView = (NetworkErrorLayout) networkErrorStub.inflate();
            networkErrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((NetworkErrorLayout) view).hide();
                    showLoading();
                    showContent();
                    retryLoad();
                }
            });
        }
        networkErrorView.show();
    }

    /**
     * Follows the same pattern as showNetworkError with the plain reload stub, but this view is
     * hidden through its visibility.
     */
    private void showReloadError() {
        if (reloadView == null) {
            reloadView = reloadStub.inflate();
            reloadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.setVisibility(View.GONE);
                    showLoading();
                    showContent();
                    retryLoad();
                }
            });
        }
        reloadView.setVisibility(View.VISIBLE);
    }

    /**
     * Starts a fresh load. The pull-to-refresh listener calls it and sets refreshState to 1
     * afterwards.
     */
    abstract void refreshArticles();

    /**
     * Called when the user taps the reload, reloadable or network-error view.
     */
    abstract void retryLoad();

    /**
     * Supplies the paging state that onLoadMore and appendArticles use without a null check.
     */
    abstract ArticlePager getPager();

    /**
     * Read once per view creation, in onViewCreated.
     */
    abstract String getChannelName();

    void completeRefresh() {
        refreshLayout.finishRefresh();
    }

    /**
     * Called by setArticles when a refresh delivers a non-empty list; it finishes the refresh and
     * scrolls back to the top. Subclasses may override it to use the count.
     */
    void completeRefreshWithCount(int count) {
        refreshLayout.finishRefresh();
        articlesListView.scrollToPosition(0);
    }
}
