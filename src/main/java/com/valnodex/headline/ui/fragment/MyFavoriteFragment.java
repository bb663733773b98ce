/*
 * Shows a paged list of favorited articles or videos, each of which can be opened or unfavorited.
 * The factory methods store two ints in the arguments, and onAttach turns them into enums for the
 * presenter's filter. onViewCreated wires pull-to-refresh and load-more to the presenter, builds
 * the adapter, attaches the list presenter and the favorite manager, and starts the first refresh.
 * Results come back through onListLoaded, onMoreLoaded and onFavoriteResult. These update the
 * adapter and switch among the loading, empty and refresh states, depending on whether the adapter
 * already holds items.
 */
package com.valnodex.headline.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import com.ralreza.library.widget.HLActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetor.ycb.R;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.dao.HLDatabase;
import com.valnodex.headline.data.proto.ArticleModels.Article;
import com.valnodex.headline.data.proto.ArticleModels.ArticleListOptions;
import com.valnodex.headline.data.proto.ArticleModels.ArticleListRequest;
import com.valnodex.headline.error.ErrorHandler;
import com.valnodex.headline.ui.article.FavoriteAdapter;
import com.valnodex.headline.ui.base.BaseFragment;
import com.valnodex.headline.ui.callback.BrowseView;
import com.valnodex.headline.ui.callback.FavoriteActionListener;
import com.valnodex.headline.ui.contract.FavoriteManager;
import com.valnodex.headline.ui.contract.FavoritePresenter;
import com.valnodex.headline.ui.widget.LoadingLayout;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * 我的收藏
 */
public class MyFavoriteFragment extends BaseFragment implements BrowseView, FavoriteActionListener {
    /**
     * Built in onViewCreated. Its item count tells onListLoaded whether this is the first load or
     * a pull-to-refresh.
     */
    private FavoriteAdapter adapter;
    /**
     * Set when the first successful load returns no articles and the empty stub is inflated.
     */
    View emptyView;

    @Inject
    NavigationHandler navigator;
    @Inject
    FavoritePresenter presenter;
    @Inject
    FavoriteManager favoriteManager;
    @Inject
    CacheStore accountManager;
    @Inject
    HLDatabase database;

    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.action_bar)
    HLActionBar actionBar;
    @BindView(R.id.empty)
    ViewStub emptyStub;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingView;
    @BindView(R.id.loading_background)
    AppCompatImageView loadingBackgroundView;

    private final String tag = MyFavoriteFragment.class.getSimpleName();

    /**
     * Bundle keys for the enum numbers that the factory methods write and onAttach reads.
     */
    private static final String GET_TYPE_KEY = "arg_get_type";
    private static final String ARTICLE_TYPE_KEY = "arg_article_type";

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);

        Bundle arguments = getArguments();
        // getInt returns 0 for a missing key, and forNumber returns null for a number the enum
        // lacks; either value goes to setFilter unchanged.
        ArticleListRequest.GetType getType = ArticleListRequest.GetType.forNumber(arguments.getInt(GET_TYPE_KEY));
        Article.ArticleKind articleKind = Article.ArticleKind.forNumber(arguments.getInt(ARTICLE_TYPE_KEY));
        // The filter is set here, before onViewCreated triggers the first refresh.
        presenter.setFilter(getType, articleKind);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        actionBar.getItem(0).setIcon(R.drawable.nav_back);
        actionBar.setOnItemClickListener(
                new HLActionBar.OnItemClickListener() {
                    @Override
                    public boolean onItemClick(int position) {
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.onBackPressed();
                        }
                        return true;
                    }
                });
        loadingBackgroundView.setImageResource(R.drawable.loading_fav);

        // Pulling down reloads from the start through refresh, and reaching the end requests the
        // next page through loadMore.
        refreshLayout.setOnRefreshLoadMoreListener(
                new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
                    @Override
                    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
                        presenter.refresh();
                    }

                    @Override
                    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
                        presenter.loadMore();
                    }
                });
        // Both click listeners read the Article from the tapped view's tag. The first opens its
        // detail page with the serialized article; the second unfavorites it.
        adapter = new FavoriteAdapter(
                database,
                ArticleListOptions.ArticleType.normal,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Article article = (Article) v.getTag();
                        navigator.openArticleDetail(getMainActivity(), article.toByteString());
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Article article = (Article) v.getTag();
                        // 取消收藏
                        favoriteManager.setFavorite(article, false);
                        // The progress indicator stays visible until onFavoriteResult hides it,
                        // whether the call succeeded or failed.
                        loadingView.showProgress();
                    }
                });
        adapter.setFooterEnabled(true);
        recyclerView.setAdapter(adapter);

        // Both collaborators are attached before refresh, so the first result has a view to report
        // to.
        favoriteManager.attachView(this);
        presenter.attachView(this);

        presenter.refresh();
        // The full loading state stays until onListLoaded finds the adapter empty and calls
        // showContent.
        loadingView.showLoading();
    }

    @Override
    public void onDestroyView() {
        // Detaching here mirrors the attach calls in onViewCreated.
        favoriteManager.detachView();
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onCollectId(Set<Integer> set) {

    }

    @Override
    public void onListLoaded(List<Article> articles, Exception e) {
        // On error the refresh spinner stops. If nothing is shown yet, the loading state gives way
        // to the empty view and refresh is disabled.
        if (e != null) {
            ErrorHandler.handle(getContext(), e, tag);
            refreshLayout.finishRefresh();
            if (adapter.getItemCount() == 0) {
                loadingView.showContent();
                refreshLayout.setEnabled(false);
                emptyStub.inflate();
            }
        } else {
            // An empty adapter marks the first load. Content replaces the loading state, and an
            // empty result also inflates the empty view and turns off both refresh and load-more.
            // With items already shown, this is a pull-to-refresh, so only the spinner stops.
            if (adapter.getItemCount() == 0) {
                loadingView.showContent();
                if (articles.size() == 0) {
                    emptyView = emptyStub.inflate();
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadMore(false);
                }
            } else {
                refreshLayout.finishRefresh();
            }
            // Once the presenter reports the last page, load-more ends in the no-more-data state.
            // A list that fits on one page reaches that state right after the first load.
            if (presenter.isLastPage()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            // setData replaces the whole list, unlike appendData in onMoreLoaded.
            adapter.setData(articles);
        }
    }

    @Override
    public void onMoreLoaded(List<Article> articles, Exception e) {
        // A failed page keeps the items already shown and only ends the load-more animation.
        if (e != null) {
            ErrorHandler.handle(getContext(), e, tag);
            refreshLayout.finishLoadMore();
        } else {
            // After the last page load-more is closed for good; otherwise it stays ready for the
            // next page.
            if (presenter.isLastPage()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
            adapter.appendData(articles);
        }
    }

    @Override
    public void onFavoriteResult(Article article, boolean favorite, Exception e) {
        // A failure is reported and the list is left as it was. Either way, the progress shown
        // when unfavoriting is hidden below.
        if (e != null) {
            ErrorHandler.handle(getContext(), e, tag);
        } else {
            // 更新UI数据
            adapter.updateItem(article);
        }
        loadingView.hideProgress();
    }

    @Override
    public void onCleanBrowse(Exception e) {

    }

    /**
     * Both factories store get type 1. This one stores article kind 0 and newVideoInstance stores
     * 1; onAttach converts them to enums.
     */
    public static MyFavoriteFragment newArticleInstance() {
        Bundle bundle = new Bundle();
        bundle.putInt(GET_TYPE_KEY, 1);
        bundle.putInt(ARTICLE_TYPE_KEY, 0);
        MyFavoriteFragment fragment = new MyFavoriteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static MyFavoriteFragment newVideoInstance() {
        Bundle bundle = new Bundle();
        bundle.putInt(GET_TYPE_KEY, 1);
        bundle.putInt(ARTICLE_TYPE_KEY, 1);
        MyFavoriteFragment fragment = new MyFavoriteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_favorite;
    }
}
