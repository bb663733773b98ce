/*
 * Loads the browse history page by page and keeps every page received so far in articles. loadData
 * asks for offset 0 and loadMore for nextOffset. BrowseCallback parses each answer, marks its
 * articles as read in the local database, and posts the response with arg1 0 for a first page and
 * 1 for a following page. handleMessage clears the list on a first page, appends the new items,
 * stores the next offset and sends the view a copy of the whole list. A next page of -1 ends
 * paging, and loading blocks overlapping loadMore calls.
 */
package com.valnodex.headline.ui.presenter;

import android.os.Message;

import com.valnodex.headline.data.ArticleEntity;
import com.valnodex.headline.data.dao.ArticleDao;
import com.valnodex.headline.data.dao.HLDatabase;
import com.valnodex.headline.data.proto.ArticleModels;
import com.valnodex.headline.error.ServerException;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.network.HttpCallback;
import com.valnodex.headline.ui.callback.CleanBrowseListener;
import com.valnodex.headline.ui.contract.HomeContract;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The reading history: loadData loads its first page, loadMore the next; the view gets the whole
 * list so far each time. The listed articles are kept in the local database as read.
 */
public class HomeContractImpl implements HomeContract {
    private final int typeBrowse = 1;

    private final ApiClient api;
    private final CountdownHandler handler;
    private final HLDatabase database;
    /**
     * Every article received since the last first page; the view only ever receives copies of it.
     */
    private final List<ArticleModels.Article> articles = new ArrayList<>();
    private CleanBrowseListener view;
    /**
     * Next offset from the server, where -1 ends paging. It starts at 0, so hasMore is true before
     * the first load.
     */
    private long nextOffset;
    private boolean loading;

    public HomeContractImpl(ApiClient api, CountdownHandler handler, HLDatabase database) {
        this.api = api;
        this.handler = handler;
        this.database = database;
    }

    @Override
    public void attachView(CleanBrowseListener view) {
        this.view = view;
        handler.addListener(this);
    }

    @Override
    public void detachView() {
        view = null;
        handler.removeListeners();
    }

    @Override
    public void loadData() {
        loading = true;
        request(0);
    }

    @Override
    public void loadMore() {
        // Ignored while a request is pending or once the server has returned -1.
        if (loading || !hasMore()) {
            return;
        }
        loading = true;
        request(nextOffset);
    }

    @Override
    public boolean hasMore() {
        // For example, a response with next page 20 makes this true and loadMore asks from 20; a
        // response with -1 makes it false.
        return nextOffset != -1;
    }

    @Override
    public boolean isLoadCompleted() {
        return !hasMore();
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    private void request(long offset) {
        ArticleModels.BrowseListRequest request = ArticleModels.BrowseListRequest.newBuilder().setOffset(offset).build();
        // The offset travels with the callback so the answer can be marked as a first page or a
        // following one.
        api.postRequest("http://service.example/article/getBrowses", request.toByteArray(), new BrowseCallback(offset));
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != typeBrowse) {
            return;
        }
        // Reset even when no view is attached, so later loads are not blocked.
        loading = false;
        if (msg.obj instanceof Exception) {
            if (view != null) {
                view.onLoadBrowse(null, (Exception) msg.obj);
            }
            return;
        }
        ArticleModels.Article.ArticleListResponse response = (ArticleModels.Article.ArticleListResponse) msg.obj;
        // arg1 0 marks an answer to offset 0: the list restarts, so reloading replaces the old
        // entries instead of appending to them.
        if (msg.arg1 == 0) {
            articles.clear();
        }
        articles.addAll(response.getArticlesList());
        nextOffset = response.getNextPage();
        if (view != null) {
            // Passes a copy, so the view never holds the list that this object keeps changing.
            view.onLoadBrowse(new ArrayList<>(articles), null);
        }
    }

    private final class BrowseCallback implements HttpCallback {
        private final long offset;

        BrowseCallback(long offset) {
            this.offset = offset;
        }

        @Override
        public void onResponse(int code, String msg, byte[] body, String extra) throws IOException {
            if (code == 1) {
                ArticleModels.Article.ArticleListResponse response = ArticleModels.Article.ArticleListResponse.parseFrom(body);
                List<ArticleEntity> entities = new ArrayList<>();
                for (ArticleModels.Article article : response.getArticlesList()) {
                    ArticleEntity entity = new ArticleEntity(article.getId());
                    // Every listed article is written to the database as read.
                    entity.setRead(true);
                    entities.add(entity);
                }
                if (entities.size() > 0) {
                    // Errors in either database step are swallowed so the response is still posted
                    // to the view.
                    try {
                        ArticleDao dao = database.articleDao();
                        dao.insertAll(entities);
                        for (ArticleEntity entity : entities) {
                            dao.update(entity);
                        }
                    } catch (Exception ignored) {
                    }
                }
                // arg1 is 0 for offset 0 and 1 otherwise; handleMessage uses it to decide between
                // clearing and appending.
                handler.sendResult(typeBrowse, offset == 0 ? 0 : 1, 0, response);
            } else {
                // Failures carry no arg1; handleMessage returns on an exception before reading it.
                handler.sendResult(typeBrowse, new ServerException(code, msg));
            }
        }

        @Override
        public void onFailure(Exception e) {
            handler.sendResult(typeBrowse, e);
        }
    }
}
