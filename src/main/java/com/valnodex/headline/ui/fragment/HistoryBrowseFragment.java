/*
 * Shows the user's browsing history as a list with pull-to-refresh, load-more and a clean action.
 * onViewCreated wires the action bar, refresh layout and adapter, attaches this view to both
 * presenters and starts the first load. Results come back through onLoadBrowse and onCleanBrowse,
 * which switch between loading, list, empty and network-error states. refreshMode records which
 * gesture started a load, so the matching finish call runs when its result arrives, and
 * onDestroyView detaches both presenters and forgets the inflated stub views.
 */
package com.valnodex.headline.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import com.ralreza.library.widget.HLActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elvetor.ycb.R;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.dao.HLDatabase;
import com.valnodex.headline.data.proto.ArticleModels;
import com.valnodex.headline.data.proto.NavigationProto;
import com.valnodex.headline.error.ErrorHandler;
import com.valnodex.headline.error.ServerException;
import com.valnodex.headline.ui.article.FavoriteAdapter;
import com.valnodex.headline.ui.base.BaseFragment;
import com.valnodex.headline.ui.callback.BrowseView;
import com.valnodex.headline.ui.callback.CleanBrowseListener;
import com.valnodex.headline.ui.contract.FavoriteManager;
import com.valnodex.headline.ui.contract.HomeContract;
import com.valnodex.headline.ui.widget.LoadingLayout;
import com.valnodex.headline.ui.widget.NetworkErrorLayout;
import com.valnodex.headline.util.ToastUtils;

import dagger.android.support.AndroidSupportInjection;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class HistoryBrowseFragment extends BaseFragment implements BrowseView, CleanBrowseListener {

    private final String TAG = MyFavoriteFragment.class.getSimpleName();
    @BindView(R.id.action_bar)
    HLActionBar actionBar;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.loading_background)
    AppCompatImageView loadingView;
    @BindView(R.id.empty)
    ViewStub emptyStub;
    @BindView(R.id.network_error)
    ViewStub networkErrorStub;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @Inject
    NavigationHandler presenter;
    @Inject
    FavoriteManager cleanPresenter;
    @Inject
    HomeContract browsePresenter;
    @Inject
    HLDatabase database;

    /**
     * Hidden until a first non-empty load; showEmpty hides it again.
     */
    HLActionBar.ActionItem cleanItem;

    /**
     * Null until the matching stub is first inflated; a stub can be inflated only once, so these
     * fields cache the inflated view.
     */
    NetworkErrorLayout networkErrorView;
    View emptyView;

    private FavoriteAdapter adapter;
    // 1 while refreshing, -1 while loading more, 0 otherwise
    private int refreshMode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_browse;
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView.setImageResource(R.drawable.loading_history);
        actionBar.addLeftItem(1).setIcon(R.drawable.nav_back);
        cleanItem = actionBar.addRightItem(2).setTextSize(getResources().getDimensionPixelSize(R.dimen.textSize16sp))
                .setText(getString(R.string.fragment_history_clean))
                .setTextColor(ActivityCompat.getColor(view.getContext(), R.color.textColor2));
        // The clean item starts hidden so an empty history never offers cleaning.
        cleanItem.setVisible(false);

        actionBar.setOnItemClickListener(new HLActionBar.OnItemClickListener() {
            @Override
            public boolean onItemClick(int itemId) {
                if (itemId == 1) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                } else if (itemId == 2) {
                    // The outcome arrives later in onCleanBrowse.
                    cleanPresenter.clean();
                }
                return true;
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshMode = -1;
                browsePresenter.loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshMode = 1;
                browsePresenter.loadData();
            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Each row's tag must hold its Article; a click opens the detail screen with the article's
        // proto bytes, and a row without a tag does nothing.
        adapter = new FavoriteAdapter(database, ArticleModels.ArticleListOptions.ArticleType.normal, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArticleModels.Article article = (ArticleModels.Article) v.getTag();
                if (article != null) {
                    presenter.openArticleDetail(getMainActivity(), article.toByteString());
                }
            }
        }, null);
        adapter.setEditMode(true);
        recyclerView.setAdapter(adapter);
        // Both presenters get this view before the first loadData call; that load runs with
        // refreshMode 0, so its result finishes neither refresh nor load-more.
        browsePresenter.attachView(this);
        cleanPresenter.attachView(this);
        browsePresenter.loadData();
        loadingLayout.show();
    }

    private void showEmpty() {
        // The first call inflates the stub, which replaces it in the layout; later calls only make
        // the inflated view visible again.
        if (emptyView == null) {
            emptyView = emptyStub.inflate();
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        cleanItem.setVisible(false);
    }

    private void showNetworkError() {
        if (networkErrorView == null) {
            networkErrorView = (NetworkErrorLayout) networkErrorStub.inflate();
            // Tapping the error page hides it and retries the first load behind the loading
            // overlay; the listener is set once, at first inflation.
            networkErrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((NetworkErrorLayout) v).hide();
                    loadingLayout.show();
                    browsePresenter.loadData();
                }
            });
        }
        networkErrorView.show();
    }

    @Override
    public void onDestroyView() {
        browsePresenter.detachView();
        cleanPresenter.detachView();
        // A new view hierarchy brings fresh stubs, so the cached inflated views are dropped to
        // force a new inflate.
        emptyView = null;
        networkErrorView = null;
        super.onDestroyView();
    }

    @Override
    public void onCollectId(Set<Integer> collectIds) {

    }

    @Override
    public void onFavoriteResult(ArticleModels.Article article, boolean favorite, Exception e) {

    }

    @Override
    public void onLoadBrowse(List<ArticleModels.Article> articles, Exception e) {
        Context context = getContext();
        // A null context means the fragment is detached; a result arriving then is dropped, and
        // refreshMode is left as it was.
        if (context == null) {
            return;
        }
        if (e != null) {
            // On an empty list, a server error shows the empty page and a timeout or unknown host
            // shows the network-error page; with items already shown, a timeout only goes to
            // ErrorHandler and the list stays.
            if (e instanceof ServerException) {
                if (adapter.getItemCount() == 0) {
                    showEmpty();
                }
                ToastUtils.showLong(context, e.getLocalizedMessage());
            } else if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                if (adapter.getItemCount() == 0) {
                    showNetworkError();
                } else {
                    ErrorHandler.handle(context, e, TAG);
                }
            } else {
                ErrorHandler.handle(context, e, TAG);
            }
            loadingLayout.hide();
        } else {
            // The count is read before setItems, so it reflects the previous contents: a first
            // load of 3 articles hides the overlay and shows the clean item, while a later refresh
            // onto a filled list changes neither.
            if (adapter.getItemCount() == 0) {
                loadingLayout.hide();
                if (articles.size() == 0) {
                    showEmpty();
                } else {
                    cleanItem.setVisible(true);
                }
            }
            adapter.setItems(articles);
        }

        // Mode 1 ends the pull-to-refresh; mode -1 ends load-more, marking no more data when the
        // presenter reports none left.
        if (refreshMode == 1) {
            refreshLayout.finishRefresh();
        } else if (refreshMode == -1) {
            if (!browsePresenter.hasMore()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        // Reset so that the next result, such as a retry from the error page, finishes no gesture
        // it did not start.
        refreshMode = 0;
    }

    @Override
    public void onCleanBrowse(Exception e) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (e != null) {
            if (e instanceof ServerException) {
                ToastUtils.showLong(context, e.getLocalizedMessage());
            } else {
                ErrorHandler.handle(context, e, TAG);
            }
        } else {
            // After a successful clean, both gestures are turned off, the list is emptied and the
            // empty page is shown; only a new onViewCreated enables the gestures again.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
            adapter.clear();
            showEmpty();
        }
    }

    /**
     * Same argument layout as FavoriteFragment: serialized ModifyArgs bytes under arg_route, or an
     * empty bundle for null.
     */
    public static HistoryBrowseFragment newInstance(NavigationProto.ModifyArgs args) {
        Bundle b = new Bundle();
        if (args != null) {
            b.putSerializable("arg_route", args.toByteArray());
        }
        HistoryBrowseFragment f = new HistoryBrowseFragment();
        f.setArguments(b);
        return f;
    }
}
