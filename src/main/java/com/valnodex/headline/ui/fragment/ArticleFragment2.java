/*
 * Shows one article channel as a scrolling list, loaded by an injected presenter that reports
 * pages back through onArticlesLoaded with a load mode of init, refresh or normal. The channel
 * options arrive as a protobuf ByteString in the arguments, are parsed in onCreate, and are handed
 * to the presenter when the view is created. Two fields tie the flow together: hasLoaded records
 * that a first page is on screen, and lastRefreshTime drives a five-minute staleness check that
 * runs on view creation and on every visibility change. Up to 33 articles go into the saved state,
 * so a recreated view can show them without a new request.
 */
package com.valnodex.headline.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.elvetor.ycb.R;
import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.data.proto.ArticleModels.Article;
import com.valnodex.headline.data.proto.ArticleModels.ArticleListOptions;
import com.valnodex.headline.data.proto.ArticleModels.ArticleListRequest.LoadType;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.event.BindingListener;
import com.valnodex.headline.ui.callback.EventHandler;
import com.valnodex.headline.ui.contract.ArticlePager;
import com.valnodex.headline.ui.contract.HistoryPresenter;
import com.valnodex.headline.util.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

/**
 * 文章列表页
 */

public class ArticleFragment2 extends BaseArticleListFragment implements BindingListener, EventHandler {
    /**
     * Argument key for the serialized ArticleListOptions. onCreate reads only this key, so
     * instances built by newSearchInstance end up with a null category.
     */
    private static final String ARG_CATEGORY = "arg_category";
    private static final String ARG_SEARCH = "arg_search";

    @Inject
    HistoryPresenter presenter;
    @Inject
    CacheStore userManager;
    @Inject
    AppPreferences config;
    @Inject
    ApiService eventBus;

    private final String tag = ArticleFragment2.class.getSimpleName();
    /**
     * Stays null when the arguments hold no category or the category fails to parse. A null
     * category blocks the automatic first load in onViewCreated and the footer check, and makes
     * getChannelName return an empty string.
     */
    private ArticleListOptions category;

    /**
     * Set only by an init result or by a successful restore. refreshIfStale uses it to choose
     * between a pull refresh and a first-page load.
     */
    private boolean hasLoaded = false;
    /**
     * Wall-clock millis of the last successful load. A value of 0, the default or the value after
     * a failed restore, always counts as stale.
     */
    private long lastRefreshTime;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the injected fields are already set when the
        // base class's attach logic runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        try {
            // newInstance stored this value as a ByteString, which is Serializable. A parse
            // failure is only logged and leaves category null.
            ByteString serializedCategory = (ByteString) args.getSerializable(ARG_CATEGORY);
            if (serializedCategory != null) {
                category = ArticleListOptions.parseFrom(serializedCategory);
            }
        } catch (InvalidProtocolBufferException e) {
            Logger.warn(tag, e.getLocalizedMessage());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onDestroyView undoes both calls, so each view lifetime registers with the bus once and
        // attaches the presenter once.
        eventBus.register(this);
        presenter.attachView(this, category);

        showReloadError();

        // Any exception during restore, such as a bad cast or an article that fails to parse,
        // discards the whole restore. setArticles is never reached, and the fields fall back to 0
        // and false, so the fragment loads afresh.
        if (savedInstanceState != null) {
            try {
                lastRefreshTime = savedInstanceState.getLong("save_refresh_time");
                Serializable savedArticles = savedInstanceState.getSerializable("save_articles");
                if (savedArticles != null) {
                    @SuppressWarnings("unchecked")
                    List<ByteString> serializedArticles = (ArrayList<ByteString>) savedArticles;
                    List<Article> articles = new ArrayList<>();
                    for (ByteString serializedArticle : serializedArticles) {
                        articles.add(Article.parseFrom(serializedArticle));
                    }
                    setArticles(articles);

                    // A saved refresh time alone does not mark the list as loaded; articles must
                    // have been restored too.
                    hasLoaded = true;
                }
            } catch (Exception ignore) {
                lastRefreshTime = 0;
                hasLoaded = false;
            }
        }

        boolean userVisibleHint = getUserVisibleHint();
        // With nothing loaded, the first page is requested only when the page is visible and has a
        // category. A hidden page waits until setUserVisibleHint calls refreshIfStale. The loading
        // state is shown either way.
        if (!hasLoaded) {
            if (userVisibleHint && category != null) {
                presenter.loadFirstPage();
            }
            showContent();
            showLoading();
        } else {
            refreshIfStale(userVisibleHint);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("save_refresh_time", lastRefreshTime);

        List<Article> articles = getArticles();
        if (articles != null && !articles.isEmpty()) {
            // Only the first 33 entries are considered. For 50 articles, indices 0 to 32 are
            // checked and any login, city-picker or last-load rows among them are dropped, so
            // fewer than 33 may be saved, and those rows are absent after a restore.
            int saveCount = Math.min(33, articles.size());
            ArrayList<ByteString> serializedArticles = new ArrayList<>();

            for (int i = 0; i < saveCount; i++) {
                Article article = articles.get(i);
                if (article.getKind() != Article.ArticleKind.loginItem
                        && article.getKind() != Article.ArticleKind.cityPicker
                        && article.getKind() != Article.ArticleKind.lastLoadItem
                        ) {
                    serializedArticles.add(article.toByteString());
                }
            }

            // When nothing qualified, the key is left out, so restore sees null and treats the
            // page as not loaded.
            if (!serializedArticles.isEmpty()) {
                outState.putSerializable("save_articles", serializedArticles);
            }
        }
    }

    @Override
    void refreshArticles() {
        // The presenter answers through onArticlesLoaded with the refresh mode, which prepends the
        // new articles.
        presenter.refresh();
    }

    @Override
    ArticlePager getPager() {
        return presenter;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, refreshLayout is null and refreshIfStale does nothing.
        refreshIfStale(isVisibleToUser);
    }

    /**
     * Acts only when the page is visible, its view is built, and more than 300000 ms (5 × 60 ×
     * 1000) have passed since the last successful load. For example, a load at 10:00:00 is stale
     * at 10:05:01 but not at 10:04:59. A loaded list is then refreshed through the refresh layout;
     * otherwise the first page is requested.
     */
    public void refreshIfStale(boolean isVisibleToUser) {
        long current = System.currentTimeMillis();
        if (isVisibleToUser && refreshLayout != null) {
            if (current - lastRefreshTime > 5 * 60 * 1000) {
                if (hasLoaded) {
                    // 更新一下内容
                    refreshLayout.autoRefresh();
                } else {
                    presenter.loadFirstPage();
                }
            }
        }
    }

    private void showReloadError() {
        // The footer changes only when category.getRequiresLogin() holds. It is shown exactly when
        // userManager.getLoginUser() is null.
        if (category != null && category.getRequiresLogin()) {
            if (userManager.getLoginUser() == null) {
                setFooterVisible(true);
            } else {
                setFooterVisible(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        eventBus.unregister(this);
        super.onDestroyView();
    }

    @Override
    void retryLoad() {
        presenter.loadFirstPage();
    }

    @Override
    String getChannelName() {
        return category != null ? category.getTitle() : "";
    }

    @Override
    public void onArticlesLoaded(LoadType mode, List<Article> articles, Exception e) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        if (e != null) {
            handleLoadError(context, e);
        } else {
            switch (mode) {
                case refresh:
                    prependArticles(articles);
                    completeRefreshWithCount(articles.size());
                    break;
                case init:
                    setArticles(articles);
                    hasLoaded = true;
                    break;
                case normal:
                    appendArticles(articles);
                    break;
                default:
                    break;
            }

            lastRefreshTime = System.currentTimeMillis();
        }
    }

    @Override
    public Integer[] event() {
        // Subscribes this fragment to bus event code 2 only, the code handleEvent acts on.
        return new Integer[]{
                2,
        };
    }

    @Override
    public void handleEvent(Message message) {
        if (getContext() == null) {
            return;
        }
        switch (message.what) {
            case 2:
                // Re-runs the footer check against the current login user.
                showReloadError();
                break;
            default:
                break;
        }
    }

    public static ArticleFragment2 newInstance(@NonNull ArticleListOptions options, ArticleListOptions.ArticleType articleType) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_CATEGORY, options.toByteString());
        args.putInt("arg_type", articleType.getNumber());
        ArticleFragment2 fragment = new ArticleFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Writes no category, so this instance skips the automatic first load and the footer check.
     * refreshIfStale can still request the first page once the page is visible and stale.
     */
    public static ArticleFragment2 newSearchInstance(@NonNull String searchId, ArticleListOptions.ArticleType articleType) {
        Bundle args = new Bundle();
        args.putString(ARG_SEARCH, searchId);
        args.putInt("arg_type", articleType.getNumber());
        ArticleFragment2 fragment = new ArticleFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean canAutoRequestPageTips() {
        return false;
    }

    @Override
    protected boolean canSwipeBack() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article_list;
    }
}
