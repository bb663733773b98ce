/*
 * Pages through the article list of one channel, keeping a page cursor and a loading flag.
 * loadFirstPage, refresh and loadNextPage each set the flag and call requestArticles with a
 * different LoadType. ArticlesCallback parses the reply, gives ad entries generated ids, stores
 * the ids of non-ad articles in the local database, and posts the list with its load type and next
 * page to the handler. handleMessage then stores the cursor, notifies the view and clears the
 * flag. attachView must run before any load, because requestArticles reads channel.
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
import com.valnodex.headline.ui.callback.ArticleView;
import com.valnodex.headline.ui.contract.HistoryPresenter;
import com.valnodex.headline.util.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ArticleListPresenter implements HistoryPresenter {
    private final String tag = ArticleListPresenter.class.getSimpleName();
    /**
     * The single message what value for every list result, whatever the load type.
     */
    private final int typeLoadMore = 2;

    private final ApiClient api;
    private final CountdownHandler handler;
    private final HLDatabase database;
    /**
     * Set before each request and cleared in handleMessage once a result or error reaches the
     * view. loadNextPage uses it to drop overlapping calls.
     */
    private boolean loading;
    /**
     * Cursor sent with every request. It starts at 0 and is replaced by the next page from each
     * successful reply. The value -1 means there are no more pages.
     */
    private long nextPage;
    private ArticleModels.ArticleListOptions channel;
    private ArticleView view;

    public ArticleListPresenter(ApiClient api, CountdownHandler handler, HLDatabase database) {
        this.api = api;
        this.handler = handler;
        this.database = database;
    }

    @Override
    public void attachView(ArticleView view, ArticleModels.ArticleListOptions channel) {
        this.view = view;
        this.channel = channel;
        handler.addListener(this);
    }

    @Override
    public void loadFirstPage() {
        // Unlike loadNextPage, this does not check the loading flag, so a first-page load can
        // start while another request is still pending; refresh behaves the same way.
        loading = true;
        requestArticles(ArticleModels.ArticleListRequest.LoadType.init);
    }

    @Override
    public void loadNextPage() {
        if (loading) {
            return;
        }
        loading = true;
        Logger.info(tag, "loading page: " + nextPage);
        requestArticles(ArticleModels.ArticleListRequest.LoadType.normal);
    }

    @Override
    public boolean isLastPage() {
        // For example, after a reply whose next page is -1, this and isLoadCompleted both return
        // true.
        return nextPage == -1;
    }

    @Override
    public void refresh() {
        loading = true;
        requestArticles(ArticleModels.ArticleListRequest.LoadType.refresh);
    }

    @Override
    public void loadMore() {
        // loadMore and isLoadCompleted are aliases for loadNextPage and isLastPage, and share the
        // same guard and cursor.
        loadNextPage();
    }

    @Override
    public boolean isLoadCompleted() {
        return isLastPage();
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void detachView() {
        view = null;
        handler.removeListeners();
    }

    private void requestArticles(ArticleModels.ArticleListRequest.LoadType type) {
        ArticleModels.ArticleListRequest.Builder request = ArticleModels.ArticleListRequest.newBuilder();
        request.setLoadType(type);
        request.setType(channel.getType());
        // The current cursor is sent for init and refresh loads too; it is not reset before the
        // request.
        request.setNextPage(nextPage);
        request.setPageSize(channel.getPageSize());
        // The channel's title is sent as the category filter, along with its type and page size.
        request.setCategory(channel.getTitle());
        api.postRequest("http://api.news.example/article/getArticles", request.build().toByteArray(), new ArticlesCallback(type));
    }

    @Override
    public void handleMessage(Message msg) {
        if (view == null) {
            return;
        }
        // A result leaves the loading flag set if no view is attached, because this method returns
        // before it clears the flag.
        if (msg.what == typeLoadMore) {
            if (msg.obj instanceof Exception) {
                view.onArticlesLoaded(null, null, (Exception) msg.obj);
            } else {
                List<ArticleModels.Article> articles = (List<ArticleModels.Article>) msg.obj;
                // arg2 holds the next page, narrowed to int by the callback, and is widened back
                // into the long cursor.
                nextPage = msg.arg2;
                Logger.info(tag, "loadMore success, next page: " + nextPage);
                // arg1 holds the LoadType number, and forNumber turns it back into the enum. It
                // can be init even for a refresh or next-page request when the server asked for a
                // reset.
                view.onArticlesLoaded(ArticleModels.ArticleListRequest.LoadType.forNumber(msg.arg1), articles, null);
            }
            loading = false;
        }
    }

    private class ArticlesCallback implements HttpCallback {
        private ArticleModels.ArticleListRequest.LoadType loadType;

        public ArticlesCallback(ArticleModels.ArticleListRequest.LoadType loadType) {
            this.loadType = loadType;
        }

        @Override
        public void onResponse(int code, String msg, byte[] body, String extra) throws IOException {
            if (code == 1) {
                ArticleModels.Article.ArticleListResponse response = ArticleModels.Article.ArticleListResponse.parseFrom(body);
                // Copied into an ArrayList because ad entries are replaced in place below, and the
                // list returned by the protobuf getter cannot be modified.
                List<ArticleModels.Article> articles = new ArrayList<>(response.getArticlesList());
                List<ArticleEntity> entities = new ArrayList<>();
                ArticleDao articleDao = database.articleDao();
                // Keeps the low 24 bits of the current time, so the seed lies between 0 and
                // 16777215. For example, if those bits equal 1000, an ad at index 3 gets ad id
                // 1003, and ads within one reply get distinct ids.
                int adIdSeed = (int) (System.currentTimeMillis() & 0X00ffffff);
                // ads get a generated id in place; other articles are stored in the local database
                for (int i = 0, count = articles.size(); i < count; ++i) {
                    ArticleModels.Article article = articles.get(i);
                    ArticleModels.Article.ArticleKind artKind = article.getKind();
                    // Four ad kinds are recognised here; every other kind is treated as an
                    // article.
                    if (artKind == ArticleModels.Article.ArticleKind.baiduAd || artKind == ArticleModels.Article.ArticleKind.tencentAd ||
                            artKind == ArticleModels.Article.ArticleKind.sohuAd || artKind == ArticleModels.Article.ArticleKind.youdaoAd) {
                        article = article.toBuilder().setAdId(adIdSeed + i).build();
                        // Removing and then inserting at the same index keeps the list size, so
                        // the cached count stays valid and positions do not shift.
                        articles.remove(i);
                        articles.add(i, article);
                    } else {
                        entities.add(new ArticleEntity(article.getId()));
                    }
                }
                if (entities.size() > 0) {
                    // Insert errors are swallowed so that the articles still reach the view.
                    try {
                        articleDao.insertAll(entities);
                    } catch (Exception e) {
                        // ignore
                    }
                }
                // When the server signals a reset, the result is reported as init, so the view
                // treats it as a fresh list rather than an addition.
                if (response.getReset()) {
                    loadType = ArticleModels.ArticleListRequest.LoadType.init;
                }
                // The next page is narrowed from long to int to fit the message argument.
                handler.sendResult(typeLoadMore, loadType.getNumber(), (int) response.getNextPage(), articles);
            } else {
                // Non-success codes become a ServerException, which handleMessage reports with a
                // null load type and a null list.
                handler.sendResult(typeLoadMore, new ServerException(code, msg));
            }
        }

        @Override
        public void onFailure(Exception e) {
            handler.sendResult(typeLoadMore, e);
        }
    }
}
