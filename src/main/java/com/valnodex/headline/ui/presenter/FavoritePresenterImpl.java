/*
 * Loads the user's favourites page by page for the chosen get type and article kind. refresh asks
 * for offset 0 and loadMore for the offset the last answer gave. ListCallback parses each answer,
 * inserts its article ids into the local database, and posts the response or failure under
 * typeList or typeMore. handleMessage then records the next offset and whether the page was empty,
 * and calls onListLoaded or onMoreLoaded. The loading flag stops loadMore from sending a second
 * request while one is in flight.
 */
package com.valnodex.headline.ui.presenter;

import android.os.Message;

import com.valnodex.headline.data.ArticleEntity;
import com.valnodex.headline.data.dao.HLDatabase;
import com.valnodex.headline.data.proto.ArticleModels;
import com.valnodex.headline.error.ServerException;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.network.HttpCallback;
import com.valnodex.headline.ui.callback.FavoriteActionListener;
import com.valnodex.headline.ui.contract.FavoritePresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's favourites of one kind: refresh loads the first page, loadMore the next one.
 */
public class FavoritePresenterImpl implements FavoritePresenter {
    /**
     * Message codes that tell handleMessage whether an answer is a first page or a following page.
     */
    private final int typeList = 1;
    private final int typeMore = 2;

    private final ApiClient api;
    private final CountdownHandler handler;
    private final HLDatabase database;
    private FavoriteActionListener view;
    /**
     * Filter sent with each request; it stays favourites of kind article until setFilter changes
     * it.
     */
    private ArticleModels.ArticleListRequest.GetType getType = ArticleModels.ArticleListRequest.GetType.favorite;
    private ArticleModels.Article.ArticleKind kind = ArticleModels.Article.ArticleKind.article;
    /**
     * Offset for the next loadMore, taken from the next page value of the last successful
     * response.
     */
    private long nextOffset;
    private boolean lastPage;
    /**
     * True from sending a request until handleMessage receives its result.
     */
    private boolean loading;

    public FavoritePresenterImpl(ApiClient api, CountdownHandler handler, HLDatabase database) {
        this.api = api;
        this.handler = handler;
        this.database = database;
    }

    @Override
    public void attachView(FavoriteActionListener view) {
        this.view = view;
        handler.addListener(this);
    }

    @Override
    public void detachView() {
        view = null;
        handler.removeListeners();
    }

    @Override
    public void setFilter(ArticleModels.ArticleListRequest.GetType getType, ArticleModels.Article.ArticleKind kind) {
        // Affects only requests sent after this call; a request already in flight keeps the old
        // filter.
        this.getType = getType;
        this.kind = kind;
    }

    @Override
    public void refresh() {
        loading = true;
        // refresh does not check loading, so it can start while another request is still pending.
        request(0, typeList);
    }

    @Override
    public void loadMore() {
        // Skips the call while a request is pending or after an empty page, so many repeated
        // scroll events send only one request.
        if (loading || isLastPage()) {
            return;
        }
        loading = true;
        request(nextOffset, typeMore);
    }

    /** True once a page came back empty: the page before it was the last. */
    @Override
    public boolean isLastPage() {
        return lastPage;
    }

    private void request(long offset, int what) {
        ArticleModels.FavoriteListRequest.Builder request = ArticleModels.FavoriteListRequest.newBuilder();
        request.setGetType(getType);
        request.setKind(kind);
        request.setOffset(offset);
        api.postRequest("http://service.example/article/getFavorites", request.build().toByteArray(), new ListCallback(what));
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with other codes are ignored and leave loading untouched.
        if (msg.what != typeList && msg.what != typeMore) {
            return;
        }
        // Reset before the view check, so a result arriving after detachView still unblocks
        // loadMore.
        loading = false;
        if (view == null) {
            return;
        }
        List<ArticleModels.Article> articles = null;
        Exception e = null;
        if (msg.obj instanceof Exception) {
            e = (Exception) msg.obj;
        } else {
            ArticleModels.Article.ArticleListResponse response = (ArticleModels.Article.ArticleListResponse) msg.obj;
            nextOffset = response.getNextPage();
            // Only an empty page marks the end. A last page that still has items leaves lastPage
            // false, so one more request, answered with an empty page, is needed to detect the
            // end.
            lastPage = response.getArticlesCount() == 0;
            articles = response.getArticlesList();
        }
        // On failure articles is null and e is set; on success e is null.
        if (msg.what == typeList) {
            view.onListLoaded(articles, e);
        } else {
            view.onMoreLoaded(articles, e);
        }
    }

    private final class ListCallback implements HttpCallback {
        private final int what;

        ListCallback(int what) {
            this.what = what;
        }

        @Override
        public void onResponse(int code, String msg, byte[] body, String extra) throws IOException {
            if (code == 1) {
                ArticleModels.Article.ArticleListResponse response = ArticleModels.Article.ArticleListResponse.parseFrom(body);
                // Only the article ids go into the database here.
                List<ArticleEntity> entities = new ArrayList<>();
                for (ArticleModels.Article article : response.getArticlesList()) {
                    entities.add(new ArticleEntity(article.getId()));
                }
                if (entities.size() > 0) {
                    try {
                        // Database errors are swallowed so that a failed local write never stops
                        // the list from reaching the view.
                        database.articleDao().insertAll(entities);
                    } catch (Exception ignored) {
                    }
                }
                // Posts the parsed response, which handleMessage casts back to
                // ArticleListResponse.
                handler.sendResult(what, response);
            } else {
                handler.sendResult(what, new ServerException(code, msg));
            }
        }

        @Override
        public void onFailure(Exception e) {
            handler.sendResult(what, e);
        }
    }
}
