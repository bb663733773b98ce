/*
 * Shows one article category as a pull-to-refresh list with endless scrolling, reads a local cache
 * on the first refresh, and can mix native ads into the first page. A refresh goes to CacheLoader
 * the first time and to requestArticles(0) after that. Scrolling near the end calls onLoadMore,
 * which requests with the time of the last article. Responses come back through ArticleCallback to
 * onArticlesLoaded or showLoadError, and both post their UI work to the main thread and skip it
 * once destroyed is set. Paginate reads loading and noMore to decide whether to ask for more, and
 * after each non-empty load the adapter's articles are saved back to the cache.
 */
package com.elvetor.module.ui.fragment.article;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.paginate.Paginate;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.bean.db.ArticleCacheBean;
import com.elvetor.module.data.bean.db.ArticleClassificationDbBean;
import com.elvetor.module.data.event.ArticleMoreEvent;
import com.elvetor.module.data.protobuf.article.CPBArticleAd;
import com.elvetor.module.data.protobuf.article.PBArticle;
import com.elvetor.module.data.protobuf.article.PBArticleList;
import com.elvetor.module.data.protobuf.global.PBAdConfig;
import com.elvetor.module.data.protobuf.global.PBConfig;
import com.elvetor.module.db.dao.ArticleCacheDao;
import com.elvetor.module.net.api.ArticleApi;
import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.statistics.StatisticsReporter;
import com.elvetor.module.ui.activity.article.ArticleDetailActivity;
import com.elvetor.module.ui.adapter.article.ArticleListAdapter;
import com.elvetor.module.ui.adapter.article.HeaderArticleListAdapter;
import com.elvetor.module.ui.base.BaseFragment;
import com.elvetor.module.ui.customviews.LoadingViewProvider;
import com.elvetor.module.ui.customviews.OnItemClickListener;
import com.elvetor.module.ui.customviews.PullRefreshLayout;
import com.elvetor.module.ui.customviews.RecyclerViewItemDecoration;
import com.elvetor.module.ui.helper.ActionRouter;
import com.elvetor.ycb.R;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticleListItemFragment extends BaseFragment implements Paginate.Callbacks, OnItemClickListener {
    @BindView(R.id.pull_refresh_layout)
    PullRefreshLayout mPullRefreshLayout;
    @BindView(R.id.home_item_list)
    RecyclerView mArticleListView;

    @BindView(R.id.loading_data_img)
    ImageView mLoadingDataImg;
    @BindView(R.id.load_data_layout)
    LinearLayout mLoadDataLayout;

    /**
     * Set when the last response held no articles; hasLoadedAllItems returns it so Paginate stops
     * asking for pages.
     */
    private boolean noMore;
    /**
     * Position of this list among its siblings, read from the "PageIndex" argument (-1 if absent).
     * A value of 0 selects the header adapter, shifts the item-count offsets by one and is matched
     * against refresh events.
     */
    private int pageIndex;

    /**
     * Set in onDestroyView and checked by the posted UI runnables and the cache thread, because
     * network and cache results can arrive after the views are unbound.
     */
    private AtomicBoolean destroyed;
    private ArticleListAdapter adapter;
    private Paginate paginator;
    private ArticleCacheDao articleCache;

    /**
     * True while a request for another page is in flight; Paginate reads it through isLoading.
     */
    private boolean loading;
    /**
     * Set when a further page failed, so the next hasLoadedAllItems call turns loading back on and
     * scrolling can retry.
     */
    private boolean pendingUpdate;

    private ArticleClassificationDbBean classification;
    /**
     * Callback of the latest request, kept so onDestroyView can clear its fragment reference.
     */
    private ArticleCallback articleCallback;

    /**
     * Number of articles between inserted ads on the first page; 0 turns off both ad requests and
     * ad insertion.
     */
    private int articleAdSpace = 0;
    /**
     * Ads from the latest ad request that reported themselves available; they are inserted only
     * into the first page.
     */
    private ArrayList<NativeResponse> nativeAds;
    /**
     * Makes only the first refresh read the cache; later refreshes go to the network.
     */
    private boolean cacheLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        articleCache = new ArticleCacheDao();
        destroyed = new AtomicBoolean(false);
        cacheLoaded = false;

        PBConfig configMsg = UserSession.getInstance().getConfig();
        // A missing config or ad config leaves articleAdSpace at 0, so no ads are requested.
        PBAdConfig adConfig = configMsg == null ? null : configMsg.adConfig;
        articleAdSpace = adConfig != null ? adConfig.articleAdSpace : 0;

        Bundle args = getArguments();
        pageIndex = args.getInt("PageIndex", -1);
        // The category is passed under its class's simple name; its id keys both the article
        // request and the cache entry.
        classification = (ArticleClassificationDbBean) args.get(ArticleClassificationDbBean.class.getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_article_item, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mArticleListView.setLayoutManager(layoutManager);
        RecyclerViewItemDecoration decoration = new RecyclerViewItemDecoration(
                RecyclerViewItemDecoration.DividerType.List,
                getResources().getDimensionPixelSize(R.dimen.dimen_1dp));
        decoration.setDividerColor(android.support.v4.content.res.ResourcesCompat.getColor(getResources(),
                R.color.home_navigation_divider_color, getActivity().getTheme()));
        mArticleListView.addItemDecoration(decoration);
        // onLoadMore and showLoadError subtract one more from the header adapter's count than from
        // the plain adapter's.
        if (pageIndex == 0) {
            adapter = new HeaderArticleListAdapter(getActivity());
        } else {
            adapter = new ArticleListAdapter(getActivity());
        }
        adapter.setOnItemClickListener(this);
        mArticleListView.setAdapter(adapter);
        // Paginate calls onLoadMore once the list is within five items of its end and shows a
        // LoadingViewProvider row meanwhile. It starts disabled until a response reports articles.
        paginator = Paginate.with(mArticleListView, this)
                .setLoadingTriggerThreshold(5)
                .addLoadingListItem(true)
                .setLoadingListItemCreator(new LoadingViewProvider())
                .build();
        paginator.setHasMoreDataToLoad(false);

        mPullRefreshLayout.setHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Only pulls started by the user are reported, not the auto refresh posted below.
                if (!mPullRefreshLayout.isAutoRefresh()) {
                    StatisticsReporter.onEvent(44, 4);
                }
                mPullRefreshLayout.resetHeaderMoved();
                if (!cacheLoaded) {
                    cacheLoaded = true;
                    new CacheLoader().start();
                } else {
                    requestArticles(0);
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mArticleListView, header);
            }
        });

        // Starts the first refresh 100 ms later. The null check covers views that were unbound
        // before the delay ended.
        mPullRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPullRefreshLayout != null) {
                    mPullRefreshLayout.autoRefresh();
                }
            }
        }, 100);

        // Registered here and unregistered in onDestroyView, so events reach only a fragment whose
        // views exist.
        EventBus.getDefault().register(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clearing the weak reference turns a response still in flight into a no-op; destroyed
        // then stops runnables that were already posted.
        if (articleCallback != null) {
            articleCallback.release();
        }
        destroyed.set(true);
        paginator.unbind();
        mPullRefreshLayout.refreshComplete();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Called on the callback's thread and hops to the UI thread. page is the request timestamp, so
     * 0 means a refresh and any other value a further page.
     */
    private void showLoadError(final String message, final int page) {
        Activity context = getActivity();
        if (context != null) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!destroyed.get()) {
                        mLoadingDataImg.setVisibility(View.GONE);

                        int count = adapter.getItemCount();
                        // The retry panel appears only when the list holds no articles. For page 0
                        // one item of the count is discounted, so a count of 1 there still counts
                        // as empty.
                        int tempPageIndex = pageIndex == 0 ? count - 1 : count;
                        if (tempPageIndex <= 0) {
                            mLoadDataLayout.setVisibility(View.VISIBLE);
                        }
                        loading = false;
                        mPullRefreshLayout.refreshComplete();
                        // A failed further page hides the loading row; pendingUpdate turns it back
                        // on at Paginate's next check.
                        if (page > 0) {
                            pendingUpdate = true;
                            paginator.setHasMoreDataToLoad(false);
                        }
                        ToastHelper.getInstance().show(context, message);
                    }
                }
            });
        }
    }

    /**
     * Decodes on the callback thread. Null, empty or undecodable bytes give an empty list, which
     * is treated as the end of the data.
     */
    private void onArticlesLoaded(byte[] respBytes, final int page) {
        final ArrayList<PBArticle> articles = new ArrayList<>();
        try {
            if (respBytes != null && respBytes.length > 0) {
                PBArticleList msg = PBArticleList.ADAPTER.decode(respBytes);
                articles.addAll(msg.article);
            }
        } catch (IOException e) {
        }

        Activity context = getActivity();
        if (context != null) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!destroyed.get()) {
                        // The loading image and the list visibility change only for a refresh.
                        if (page == 0) {
                            mLoadingDataImg.setVisibility(View.GONE);
                            mPullRefreshLayout.setVisibility(View.VISIBLE);
                        }

                        if (articles.size() <= 0) {
                            noMore = true;
                            paginator.setHasMoreDataToLoad(false);
                        } else {
                            noMore = false;
                            paginator.setHasMoreDataToLoad(true);
                        }
                        if (articles != null && articles.size() > 0) {
                            ArrayList<CPBArticleAd> articlesAds = new ArrayList<CPBArticleAd>();
                            for (PBArticle entity : articles) {
                                articlesAds.add(new CPBArticleAd(entity, null, 0));
                            }
                            if (page == 0) {
                                if (nativeAds != null && nativeAds.size() > 0) {
                                    // place one ad after every articleAdSpace articles
                                    int i = 1;
                                    for (NativeResponse response : nativeAds) {
                                        // Each ad goes after the next articleAdSpace items,
                                        // counting the ads already placed. With a space of 3 and
                                        // ten articles, the first ad lands at index 3 (size
                                        // becomes 11) and the second at 7. An index past the end
                                        // is skipped without advancing i, so every later ad is
                                        // skipped too.
                                        int index = i * (articleAdSpace + 1) - 1;
                                        if (index < articlesAds.size()) {
                                            articlesAds.add(index, new CPBArticleAd(null, response, 1));
                                            i++;
                                        }
                                    }
                                }
                            }
                            adapter.loadArticles(articlesAds, page);
                            // The whole adapter content, without ad entries (type 1), is
                            // re-encoded and saved under the category id on a separate thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    List<CPBArticleAd> entities = adapter.getArticles();
                                    List<PBArticle> articles = new ArrayList<PBArticle>();
                                    for (CPBArticleAd entity : entities) {
                                        if (entity.type == 0) {
                                            articles.add(entity.article);
                                        }
                                    }
                                    PBArticleList list = new PBArticleList.Builder().article(articles).build();
                                    ArticleCacheBean cacheBean =
                                            new ArticleCacheBean(classification.getId(), list.encode());
                                    articleCache.save(cacheBean);
                                }
                            }).start();
                        }
                        mPullRefreshLayout.refreshComplete();
                        UserSession session = UserSession.getInstance();
                        // The session's need-refresh flag is used up here once, after a response,
                        // and becomes a single TYPE_LOAD event.
                        if (session.isNeedRefresh()) {
                            session.setNeedRefresh(false);
                            ArticleMoreEvent event = new ArticleMoreEvent(ArticleMoreEvent.TYPE_LOAD);
                            EventBus.getDefault().post(event);
                        }
                    }
                }
            });
            // Cleared on the calling thread once the UI update has been posted.
            loading = false;
        }
    }

    /**
     * When ads are enabled, a refresh first requests native ads, and their listener then fetches
     * articles whether the ad request succeeded or failed. Further pages go straight to the API.
     * The timestamp also becomes the callback's page.
     */
    private void requestArticles(int timestamp) {
        if (timestamp == 0 && articleAdSpace > 0) {
            requestBaiduAd(getActivity(), getString(R.string.bd_native_ad_id_3));
        } else {
            final ArticleApi api = new ArticleApi();
            articleCallback = new ArticleCallback(this, timestamp);
            api.fetchArticles(classification.getId(), timestamp, articleCallback);
        }
    }

    @OnClick(R.id.load_data_btn)
    public void onClick() {
        // The retry button shows the loading image again and repeats a full refresh.
        mLoadingDataImg.setVisibility(View.VISIBLE);
        mLoadDataLayout.setVisibility(View.GONE);
        requestArticles(0);
    }

    @Override
    public void onItemClick(View view, int id, Object entity) {
        PBArticle article = adapter.getItem(id);
        // Items with a positive extra type go through ActionRouter with their extra value instead
        // of opening the detail screen.
        if (article.extraType != null && article.extraType.getValue() > 0) {
            ActionRouter router = new ActionRouter(getActivity());
            router.route(article.extraType, article.extraValue);
        } else {
            ArticleDetailActivity.start(getContext(), article);
        }
    }

    @Override
    public void onLoadMore() {
        // The last article's time is the cursor for the next page. With the header adapter that
        // article sits at count - 2, otherwise at count - 1. If no article is there, loading is
        // cleared so Paginate can ask again.
        loading = true;
        int count = adapter.getItemCount();
        int endId = pageIndex == 0 ? count - 2 : count - 1;
        PBArticle article = adapter.getItem(endId);
        if (article != null) {
            requestArticles(article.time);
        } else {
            loading = false;
        }
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // Paginate polls this method, so a re-enable left pending by a failed page happens on its
        // next poll.
        if (pendingUpdate) {
            pendingUpdate = false;
            paginator.setHasMoreDataToLoad(true);
        }
        return noMore;
    }

    /***********************
     * Event
     ***************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(ArticleMoreEvent event) {
        // Every live list refreshes on TYPE_REFRESH; only the one whose pageIndex matches the
        // event also scrolls to the top.
        if (ArticleMoreEvent.TYPE_REFRESH == event.getType()) {
            if (mPullRefreshLayout != null) {
                mPullRefreshLayout.autoRefresh();
            }
            if (event.pageIndex == pageIndex) {
                mArticleListView.scrollToPosition(0);
            }
        }
    }

    /**
     * Holds the fragment weakly so a pending request does not keep it alive. page is the timestamp
     * the request was made with.
     */
    private static class ArticleCallback
            implements ApiCallback {
        private WeakReference<ArticleListItemFragment> fragmentRef;
        private int page;

        public ArticleCallback(ArticleListItemFragment fragment, int page) {
            fragmentRef = new WeakReference<>(fragment);
            this.page = page;
        }

        @Override
        public void onFailure(String message, int status, int code, String responseMsg) {
            ArticleListItemFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // Transport failures show a fixed message; onError shows the server's message
                // instead.
                fragment.showLoadError(fragment.getString(R.string.net_unable_connect), page);
            }
        }

        @Override
        public void onSuccess(byte[] respBytes) {
            ArticleListItemFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.onArticlesLoaded(respBytes, page);
            }
        }

        @Override
        public void onError(int code, String msg) {
            ArticleListItemFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.showLoadError(msg, page);
            }
        }

        /**
         * After this every callback method finds no fragment and does nothing.
         */
        public void release() {
            fragmentRef.clear();
        }
    }

    /**
     * Reads the cached list for the category on its own thread. A non-empty cache fills the list
     * and ends the refresh without a network request. A missing, undecodable or empty cache falls
     * back to requestArticles(0), called from this thread.
     */
    private class CacheLoader extends Thread {
        @Override
        public void run() {
            ArticleCacheBean cache = articleCache.load(classification.getId());
            List<PBArticle> articles = null;
            if (cache != null) {
                try {
                    PBArticleList msg = PBArticleList.ADAPTER.decode(cache.getData());
                    articles = msg.article;
                } catch (IOException e) {
                }
            }

            if (articles != null && articles.size() > 0) {
                if (!destroyed.get()) {
                    final ArrayList<PBArticle> cached = new ArrayList<>(articles);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ArrayList<CPBArticleAd> articlesAds = new ArrayList<CPBArticleAd>();
                            for (PBArticle entity : cached) {
                                articlesAds.add(new CPBArticleAd(entity, null, 0));
                            }
                            adapter.loadArticles(articlesAds, 0);
                            if (!destroyed.get()) {
                                mLoadingDataImg.setVisibility(View.GONE);
                                mPullRefreshLayout.setVisibility(View.VISIBLE);
                                mPullRefreshLayout.refreshComplete();
                            }
                        }
                    });
                }
            } else {
                if (!destroyed.get()) {
                    requestArticles(0);
                }
            }
        }
    }

    /**
     * Requests native ads for a refresh. Either listener outcome then fetches the first article
     * page with a new callback, but only while the fragment is added. Ads are kept only if
     * isAdAvailable reports them usable for the activity.
     */
    public void requestBaiduAd(final Activity activity, String id) {
        BaiduNative baiduNative = new BaiduNative(activity.getApplicationContext(),
                id, new BaiduNative.BaiduNativeNetworkListener() {
            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                if (isAdded()) {
                    final ArticleApi api = new ArticleApi();
                    articleCallback = new ArticleCallback(ArticleListItemFragment.this, 0);
                    api.fetchArticles(classification.getId(), 0, articleCallback);
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // An empty ad list leaves the ads from an earlier request in place; a non-empty
                // one replaces them.
                if (list.size() > 0) {
                    if (nativeAds == null) {
                        nativeAds = new ArrayList<NativeResponse>();
                    }
                    nativeAds.clear();
                    for (NativeResponse res : list) {
                        if (res.isAdAvailable(activity)) {
                            nativeAds.add(res);
                        }
                    }
                }
                if (isAdded()) {
                    final ArticleApi api = new ArticleApi();
                    articleCallback = new ArticleCallback(ArticleListItemFragment.this, 0);
                    api.fetchArticles(classification.getId(), 0, articleCallback);
                }
            }
        });
        RequestParameters requestParameters = new RequestParameters.Builder()
                .confirmDownloading(true)
                .build();
        baiduNative.makeRequest(requestParameters);
    }
}
