/*
 * Sends a favourite or unfavourite request for one article and a request to clear the browse
 * history, then hands each answer to the view on the handler's side. The HTTP callbacks only build
 * a result and post it through CountdownHandler under typeFavorite or typeClean; handleMessage,
 * run later as the handler's listener, turns that result into view calls. When a favourite change
 * succeeds, the callback first rewrites the cached id set under collectionTopic, so onCollectId
 * reads the updated set. attachView must come before answers arrive, or they are dropped.
 */
package com.valnodex.headline.ui.presenter;

import android.os.Message;

import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.data.proto.ArticleModels;
import com.valnodex.headline.error.ServerException;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.network.HttpCallback;
import com.valnodex.headline.ui.callback.BrowseView;
import com.valnodex.headline.ui.contract.FavoriteManager;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * Adds or removes a favourite on the server and keeps the favourite ids in the cache; clears the
 * reading history.
 */
public class FavoriteManagerImpl implements FavoriteManager {
    /**
     * Message codes that route handleMessage, so typeFavorite and typeClean must stay distinct.
     */
    private final int typeFavorite = 1;
    private final int typeClean = 2;
    /**
     * Key under which the favourite ids are cached; the callback writes this key and handleMessage
     * reads the same one.
     */
    private final int collectionTopic = 0;

    private final ApiClient api;
    private final CountdownHandler handler;
    private final CacheStore cache;
    private final AppPreferences appPreferences;
    private BrowseView view;

    public FavoriteManagerImpl(ApiClient api, CountdownHandler handler, CacheStore cache, AppPreferences appPreferences) {
        this.api = api;
        this.handler = handler;
        this.cache = cache;
        this.appPreferences = appPreferences;
    }

    @Override
    public void attachView(BrowseView view) {
        this.view = view;
        handler.addListener(this);
    }

    @Override
    public void detachView() {
        // With view null, handleMessage ignores any result that still arrives, though the callback
        // has already updated the cache by then.
        view = null;
        handler.removeListeners();
    }

    @Override
    public void setFavorite(ArticleModels.Article article, boolean favorite) {
        ArticleModels.FavoriteRequest request = ArticleModels.FavoriteRequest.newBuilder()
                .setArticleId(article.getId()).setFavorite(favorite).build();
        // The callback keeps the article and the flag so it can update the cache and tell the view
        // which action the answer belongs to.
        api.postRequest("http://service.example/article/favorite", request.toByteArray(), new FavoriteCallback(article, favorite));
    }

    @Override
    public void clean() {
        // Empty body, because the request carries no parameters.
        api.postRequest("http://service.example/article/cleanBrowses", new byte[0], new CleanCallback());
    }

    @Override
    public void handleMessage(Message msg) {
        if (view == null) {
            return;
        }
        switch (msg.what) {
            case typeFavorite:
                // Failures carry the exception in obj, and arg1 still holds the requested flag (1
                // for favorite), so the view learns which action failed.
                if (msg.obj instanceof Exception) {
                    view.onFavoriteResult(null, msg.arg1 == 1, (Exception) msg.obj);
                } else {
                    view.onFavoriteResult((ArticleModels.Article) msg.obj, msg.arg1 == 1, null);
                    // Reads the cache again so the view gets the id set the callback has just
                    // saved.
                    view.onCollectId(cache.getCollectionIds(collectionTopic));
                }
                break;
            case typeClean:
                // obj is null on success, so the view then gets a null exception.
                view.onCleanBrowse((Exception) msg.obj);
                break;
        }
    }

    private final class FavoriteCallback implements HttpCallback {
        private final ArticleModels.Article article;
        private final boolean favorite;

        FavoriteCallback(ArticleModels.Article article, boolean favorite) {
            this.article = article;
            this.favorite = favorite;
        }

        @Override
        public void onResponse(int code, String msg, byte[] body, String extra) throws IOException {
            // Code 1 is treated as success; any other code becomes a ServerException carrying the
            // server's code and message.
            if (code == 1) {
                Set<Integer> ids = cache.getCollectionIds(collectionTopic);
                // The copy means the set returned by the cache is never changed in place, and a
                // null (nothing stored yet) starts an empty set. For example, cached {3,7} becomes
                // {3,7,9} when article 9 is favorited, and {3} when 7 is removed; removing an
                // absent id leaves the set unchanged.
                ids = ids == null ? new HashSet<Integer>() : new HashSet<>(ids);
                if (favorite) {
                    ids.add(article.getId());
                } else {
                    ids.remove(article.getId());
                }
                // The set is saved before posting so that handleMessage reads the new set.
                cache.saveCollectionIds(collectionTopic, ids);
                handler.sendResult(typeFavorite, favorite ? 1 : 0, 0, article);
            } else {
                handler.sendResult(typeFavorite, favorite ? 1 : 0, 0, new ServerException(code, msg));
            }
        }

        @Override
        public void onFailure(Exception e) {
            handler.sendResult(typeFavorite, favorite ? 1 : 0, 0, e);
        }
    }

    private final class CleanCallback implements HttpCallback {
        @Override
        public void onResponse(int code, String msg, byte[] body, String extra) throws IOException {
            // Posts null on code 1 and a ServerException otherwise; handleMessage passes either
            // one straight to onCleanBrowse.
            handler.sendResult(typeClean, code == 1 ? null : new ServerException(code, msg));
        }

        @Override
        public void onFailure(Exception e) {
            handler.sendResult(typeClean, e);
        }
    }
}
