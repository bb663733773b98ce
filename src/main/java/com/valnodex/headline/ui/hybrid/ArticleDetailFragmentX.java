/*
 * Shows one article as a bridged web page and tracks how it is read. newInstance packs the
 * article, its url and a route into the arguments, and onCreate parses the article back.
 * registerHandler builds a hidden video player and wires the page's "playVideo" calls to it.
 * onViewCreated adds the player and the favourite button, attaches both presenters and requests
 * the detail. The article, the favourite flag and the touches list are shared state: presenter
 * callbacks replace the first two, and the first onPause sends the collected touches as a read
 * report.
 */
package com.valnodex.headline.ui.hybrid;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elvetor.ycb.R;
import com.google.protobuf.InvalidProtocolBufferException;
import com.valnodex.headline.data.proto.ArticleModels;
import com.valnodex.headline.data.proto.NavigationProto;
import com.valnodex.headline.error.ErrorHandler;
import com.valnodex.headline.ui.callback.ArticleDetailView;
import com.valnodex.headline.ui.callback.BrowseView;
import com.valnodex.headline.ui.contract.ChannelPresenter;
import com.valnodex.headline.ui.contract.FavoriteManager;
import com.valnodex.headline.ui.hybrid.handler.PlayerVideoHandler;
import com.valnodex.headline.ui.widget.HLVideoView;
import com.valnodex.headline.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * The article page: the article's web page in the hybrid host, its detail read through the
 * ChannelPresenter, the reader's touches (WebViewTouchListener), a video player for the page's
 * "playVideo" calls, a favourite button, and on leaving the reading report, whose reward is shown.
 */
public class ArticleDetailFragmentX extends HybridFragmentX implements ArticleDetailView, BrowseView {
    private static final String ARG_ARTICLE = "arg_article";
    private static final String tag = ArticleDetailFragmentX.class.getSimpleName();

    @Inject
    ChannelPresenter detailPresenter;
    @Inject
    FavoriteManager favoriteManager;

    /** The reader's gestures on the page, added by WebViewTouchListener. */
    final List<ArticleModels.ReadingStats.Touch> touches = new ArrayList<>();

    private ArticleModels.Article article;
    private HLVideoView videoView;
    private TextView favoriteView;
    /**
     * favorite mirrors whether the article's id was in the last set passed to onCollectId.
     * reported keeps onPause from sending the read report more than once.
     */
    private boolean favorite;
    private boolean reported;

    public static ArticleDetailFragmentX newInstance(ArticleModels.Article article) {
        ArticleDetailFragmentX fragment = new ArticleDetailFragmentX();
        Bundle args = new Bundle();
        args.putString(ARG_BASIC_URL, article.getUrl());
        args.putByteArray(ARG_ARTICLE, article.toByteArray());
        // putSerializable is given a byte array, which is Serializable, so whatever reads
        // ARG_ROUTE gets the encoded ModifyArgs bytes back.
        args.putSerializable(ARG_ROUTE, NavigationProto.ModifyArgs.newBuilder()
                .setTarget(NavigationProto.NavigationTarget.articleDetail).setAction("articleDetail").build().toByteArray());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If the bytes fail to parse, article falls back to the default Article. Later calls
            // then see default id and fields rather than a null article.
            article = ArticleModels.Article.parseFrom(getArguments().getByteArray(ARG_ARTICLE));
        } catch (InvalidProtocolBufferException e) {
            article = ArticleModels.Article.getDefaultInstance();
        }
    }

    @Override
    protected void registerHandler() {
        super.registerHandler();
        // The player is created once and kept, so if registerHandler runs again the new handler
        // drives the same player.
        if (videoView == null) {
            videoView = new HLVideoView(getContext());
            videoView.setVisibility(View.GONE);
        }
        // The handler keeps the article as it is at this moment. A later onSuccess replaces this
        // fragment's article but not the handler's.
        mBridgeView.addHandler("playVideo", new PlayerVideoHandler(videoView, article, true));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup root = (ViewGroup) view;
        // videoView is read without a null check, so registerHandler must already have run. A view
        // can have only one parent, so it is first taken out of any previous layout, as happens
        // when the view is recreated.
        if (videoView.getParent() != null) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        // The player spans the full width at 16:9 along the top. On a screen 1080 pixels wide the
        // height is 1080 * 9 / 16 = 607 in integer division.
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDisplayMetrics().widthPixels * 9 / 16, Gravity.TOP));
        favoriteView = new TextView(view.getContext());
        favoriteView.setText(R.string.article_favorite);
        favoriteView.setPadding(24, 12, 24, 12);
        favoriteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click asks for the opposite of the current state. Neither this listener nor
                // onFavoriteResult changes favorite or the button; only onCollectId does.
                favoriteManager.setFavorite(article, !favorite);
            }
        });
        root.addView(favoriteView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
        // Gestures on the page's web view go to WebViewTouchListener, which fills touches for the
        // read report.
        mBridgeView.getOriginBridgeView().setOnTouchListener(new WebViewTouchListener(this));
        // Both presenters are attached before any request so their callbacks reach this view; both
        // are detached in onDestroyView.
        detailPresenter.attachView(this);
        favoriteManager.attachView(this);
        // Seeds the favourite state from cached collection ids before the detail arrives. This
        // must come after favoriteView is created, because onCollectId calls setSelected on it.
        onCollectId(mHLCache.getCollectionIds(0));
        detailPresenter.loadDetail(article.getId());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the first pause sends a report. Touches recorded after it are never sent, and the
        // flag resets only in a new fragment instance.
        if (!reported) {
            reported = true;
            // The report carries the read event, the current article's id and every touch
            // collected so far; its reward comes back through onReadArticle.
            mActivityCtrler.readArticle(ArticleModels.TouchEvents.newBuilder()
                    .setEvent(ArticleModels.TouchEvents.Event.read).setArticleId(article.getId())
                    .addAllTouches(touches).build());
        }
    }

    @Override
    public void onDestroyView() {
        // Presenters are detached before the base view teardown so no callback reaches views that
        // are going away.
        detailPresenter.detachView();
        favoriteManager.detachView();
        if (videoView != null) {
            // The player outlives the view, since it is kept in videoView, so playback is stopped
            // here.
            videoView.stop();
        }
        super.onDestroyView();
    }

    @Override
    public void onSuccess(ArticleModels.Article detail, Exception e) {
        // A reply that arrives after the fragment has lost its context is dropped, errors
        // included.
        if (getContext() == null) {
            return;
        }
        if (e != null) {
            ErrorHandler.handle(getContext(), e, tag);
        } else {
            // The new detail becomes the article used by later reports, favourite toggles and
            // onCollectId.
            article = detail;
        }
    }

    @Override
    public void onReadArticle(int code, ArticleModels.ReadArticleResponse response) {
        Context context = getContext();
        if (context != null && response != null) {
            // The score is preferred and the coin is used only when the score is 0. For example,
            // score 0 with coin 5 shows 5, and score 3 with coin 5 shows 3.
            int reward = response.getScore() != 0 ? response.getScore() : response.getCoin();
            ToastUtils.show(context, getString(R.string.article_read_reward, reward));
        }
    }

    @Override
    public void onCollectId(Set<Integer> collectIds) {
        // A null set counts as not favourite.
        favorite = collectIds != null && collectIds.contains(article.getId());
        favoriteView.setSelected(favorite);
    }

    @Override
    public void onFavoriteResult(ArticleModels.Article article, boolean favorite, Exception e) {
        // Only failures are handled here; a successful result changes nothing on screen.
        if (e != null && getContext() != null) {
            ErrorHandler.handle(getContext(), e, tag);
        }
    }

    @Override
    public void onCleanBrowse(Exception e) {
    }
}
