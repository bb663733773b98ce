/*
 * Shows one ranking list with pull-to-refresh. It fills the list from the cached response when
 * useCache is set and otherwise by an automatic refresh. Each refresh calls fetchClickRank for
 * rankType with a RankCallback, which stores the raw response, decodes it and posts the result to
 * the UI thread. Posted work checks destroyed so it does not touch the views after onDestroy.
 */
package com.elvetor.module.ui.fragment.article;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvetor.module.base.FileCache;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.data.protobuf.article.PBArticle;
import com.elvetor.module.data.protobuf.article.PBArticleList;
import com.elvetor.module.net.api.ArticleApi;
import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.ui.activity.article.ArticleDetailActivity;
import com.elvetor.module.ui.adapter.article.ArticleRankAdapter;
import com.elvetor.module.ui.base.BaseFragment;
import com.elvetor.module.ui.customviews.OnItemClickListener;
import com.elvetor.module.ui.customviews.PullRefreshLayout;
import com.elvetor.module.util.LogUtil;
import com.elvetor.ycb.R;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Article ranking for one rank type. Each type has its own FileCache entry holding the last raw
 * server response.
 */
public class ClickRankFragment extends BaseFragment implements OnItemClickListener {

    @BindView(R.id.rank_pull_refresh_layout)
    PullRefreshLayout mRankPullRefreshLayout;
    @BindView(R.id.rank_rv)
    RecyclerView mRankLikeRv;

    private ArticleRankAdapter adapter;
    private AtomicBoolean destroyed;
    private FileCache rankCache;
    /**
     * Holds only the prefix until onCreateView appends rankType; RankCallback writes under the
     * value it holds at that time.
     */
    private String cacheKey="like_rank_cache_key_";
    private int rankType;//点赞排行类型

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rankCache=new FileCache(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_rank_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRankLikeRv.setLayoutManager(layoutManager);

        adapter = new ArticleRankAdapter(getContext());
        adapter.setOnItemClickListener(this);
        mRankLikeRv.setAdapter(adapter);

        Bundle args = getArguments();
        // The type comes from the arguments under this class's simple name; a missing value gives
        // 0.
        rankType = args.getInt(this.getClass().getSimpleName(),0);
        cacheKey="like_rank_cache_key_"+rankType;

        mRankPullRefreshLayout.setHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ArticleApi articleApi=new ArticleApi();
                articleApi.fetchClickRank(rankType,new RankCallback(ClickRankFragment.this));
            }
        });

        // A cached response is shown without a network request. A cache that fails to decode is
        // only logged, which leaves the list empty with no refresh scheduled.
        if (useCache) {
            byte bytes[]=rankCache.read(cacheKey);
            if (bytes == null) {
                autoRefresh();
            } else {
                try {
                    PBArticleList pbl = PBArticleList.ADAPTER.decode(bytes);
                    adapter.setArticles(pbl.article);
                } catch (IOException e) {
                    LogUtil.d("ClickRankFragment->onCreateView",e.toString());
                }
            }
        } else {
            autoRefresh();
        }

        destroyed = new AtomicBoolean(false);

        return rootView;
    }

    /**
     * Posts the refresh to run 100 ms later on the layout's own message queue.
     */
    private void autoRefresh(){
        mRankPullRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRankPullRefreshLayout.autoRefresh();
            }
        }, 100);
    }

    @Override
    public void onDestroy() {
        destroyed.set(true);
        super.onDestroy();
    }

    /**
     * Always ends the refresh animation; an empty result keeps the articles already shown.
     */
    private void showArticles(final ArrayList<PBArticle> articles){
        Activity activity = getActivity();
        if (activity != null){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!destroyed.get()) {

                        mRankPullRefreshLayout.refreshComplete();
                        if (articles.size() > 0) {
                            adapter.setArticles(articles);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onItemClick(View view, int id, Object entity) {
        PBArticle article = adapter.getItem(id);
        ArticleDetailActivity.start(getContext(), article);
    }

    /**
     * Holds the fragment weakly so a pending request does not keep it alive.
     */
    private static class RankCallback
            implements ApiCallback {
        private WeakReference<ClickRankFragment> fragmentRef;

        public RankCallback(ClickRankFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onFailure(String message, int status, int code, String responseMsg) {
            final ClickRankFragment fragment = fragmentRef.get();
            // Returns quietly if the fragment has been collected or is no longer attached.
            if (fragment == null
                    || !fragment.isAdded()) {
                return;
            }
            Activity activity=fragment.getActivity();
            if(activity!=null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!fragment.destroyed.get()) {
                            fragment.mRankPullRefreshLayout.refreshComplete();
                            Context context = activity.getApplicationContext();
                            ToastHelper.getInstance().show(context,
                                    context.getString(R.string.get_rank_fail));
                        }
                    }
                });
            }
        }

        @Override
        public void onSuccess(byte[] respBytes) {
            ClickRankFragment fragment = fragmentRef.get();
            if (fragment != null) {

                // The raw bytes are cached before decoding, so a response that fails to decode is
                // still stored and read on the next cached start.
                fragment.rankCache.write(fragment.cacheKey, respBytes);
                ArrayList<PBArticle> allArticles = new ArrayList<PBArticle>();
                // A decode error leaves the list empty, so showArticles only ends the refresh.
                try {
                    PBArticleList articleListMsg = PBArticleList.ADAPTER.decode(respBytes);
                    allArticles.addAll(articleListMsg.article);
                } catch (IOException e) {
                    LogUtil.d("ArticleRankCallback", e.toString());
                }catch (NullPointerException e){
                    LogUtil.d("ArticleRankCallback", e.toString());
                }
                fragment.showArticles(allArticles);
            }
        }

        @Override
        public void onError(final int code, final String msg) {
            final ClickRankFragment fragment = fragmentRef.get();
            // Same checks as onFailure, but the toast shows the message from the server.
            if (fragment == null
                    || !fragment.isAdded()) {
                return;
            }
            final Activity activity=fragment.getActivity();
            if(activity!=null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!fragment.destroyed.get()) {
                            fragment.mRankPullRefreshLayout.refreshComplete();
                            Context context=activity.getApplicationContext();
                            ToastHelper.getInstance().show(context, msg);
                        }
                    }
                });
            }
        }
    }
}
