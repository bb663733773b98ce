package com.elvetor.module.net.api;

import com.elvetor.module.data.protobuf.article.PBArticleReadParams;
import com.elvetor.module.data.protobuf.article.PBArticleSearchParams;
import com.elvetor.module.data.protobuf.article.PBGetArticleListParams;
import com.elvetor.module.data.protobuf.article.PBGetArticleParams;
import com.elvetor.module.data.protobuf.article.PBGetArticleRankListParams;
import com.elvetor.module.data.protobuf.article.PBGetArticleShortURLParams;
import com.elvetor.module.data.protobuf.article.PBGetParsedArticlesParams;
import com.elvetor.module.data.protobuf.article.PBParseArticleParams;
import com.elvetor.module.data.protobuf.article.PBUserOperateArticleParams;
import com.elvetor.module.network.HttpClient;
import com.elvetor.module.network.callback.ApiCallback;

/**
 * The article calls of the app's server.
 * Each call runs through HttpClient and answers on its callback.
 */
public class ArticleApi {

    /** Favourite operations of PBUserOperateArticleParams. */
    private static final int OPERATE_COLLECT = 1;
    private static final int OPERATE_CANCEL = 2;

    /** Answers PBArticleCategoryList, in the server's order. */
    public void requestCategories(ApiCallback callback) {
        HttpClient.getInstance().post("article/category/list", null, callback);
    }

    /** Answers PBArticleList: the newest articles of the category for time 0, else those older than time. */
    public void fetchArticles(int cid, int time, ApiCallback callback) {
        HttpClient.getInstance().post("article/list",
                new PBGetArticleListParams.Builder().cid(cid).time(time).build(), callback);
    }

    /** Answers the PBArticle of the id; returns the call's id for {@link HttpClient#cancel(String)}. */
    public String requestArticle(int aid, ApiCallback callback) {
        return HttpClient.getInstance().post("article/get",
                new PBGetArticleParams.Builder().aid(aid).build(), callback);
    }

    /** Answers the PBArticle whose page is at the path (as in its url, e.g. "/HtmlPage/7.html"). */
    public String requestArticle(String path, ApiCallback callback) {
        return HttpClient.getInstance().post("article/get",
                new PBGetArticleParams.Builder().aid(0).url(path).build(), callback);
    }

    /** Answers PBArticleSearchInfoList: a page of the articles whose title holds the keyword. */
    public String searchArticles(String keyword, int page, int size, ApiCallback callback) {
        return HttpClient.getInstance().post("article/search",
                new PBArticleSearchParams.Builder().keyword(keyword).page(page).size(size).build(), callback);
    }

    /** Drops a call that is still running; its callback is not called. */
    public void cancel(String requestId) {
        HttpClient.getInstance().cancel(requestId);
    }

    /** Answers PBArticleList: the most clicked articles of the last day (0), week (1) or month (2). */
    public void fetchClickRank(int rankType, ApiCallback callback) {
        HttpClient.getInstance().post("article/rank",
                new PBGetArticleRankListParams.Builder().rankType(rankType).build(), callback);
    }

    /** Adds the article to the user's favourites; answers no data. */
    public void addCollection(int aid, int uid, String token, ApiCallback callback) {
        operate(aid, uid, token, OPERATE_COLLECT, callback);
    }

    /** Takes the article out of the user's favourites; answers no data. */
    public void cancelCollection(int aid, int uid, String token, ApiCallback callback) {
        operate(aid, uid, token, OPERATE_CANCEL, callback);
    }

    /** Answers PBArticleList: the user's favourites, the last added first. */
    public void getFavList(int uid, String token, ApiCallback callback) {
        HttpClient.getInstance().post("article/fav/list", HttpClient.tokenParams(uid, token), callback);
    }

    /** Answers PBArticleSharedShortURL: the link that credits uid (0 for none) for sharing aid to the target. */
    public void fetchShareShortUrl(int uid, int aid, int target, ApiCallback callback) {
        HttpClient.getInstance().post("article/share/url", new PBGetArticleShortURLParams.Builder()
                .uid(uid).aid(aid).sharePlatform((long) target).build(), callback);
    }

    /** Tells the server how one article was read; a read to the end earns the reader's reward. */
    public void reportRead(PBArticleReadParams read, ApiCallback callback) {
        HttpClient.getInstance().post("article/read", read, callback);
    }

    /** Makes an article of the page at the link for the user; answers the PBArticle, or code -101 when the user added the link before. */
    public void addArticle(int uid, String token, String url, ApiCallback callback) {
        HttpClient.getInstance().post("article/parse/add", new PBParseArticleParams.Builder()
                .loginInfo(HttpClient.tokenParams(uid, token)).content(url).build(), callback);
    }

    /** Answers PBArticleList: a page (from 1) of the articles the user added, the last added first. */
    public void getArticleList(int uid, String token, int page, int size, ApiCallback callback) {
        HttpClient.getInstance().post("article/parse/list", new PBGetParsedArticlesParams.Builder()
                .loginInfo(HttpClient.tokenParams(uid, token)).page(page).size(size).build(), callback);
    }

    private void operate(int aid, int uid, String token, int operate, ApiCallback callback) {
        HttpClient.getInstance().post("article/fav", new PBUserOperateArticleParams.Builder()
                .loginInfo(HttpClient.tokenParams(uid, token)).aid(aid).operate(operate).build(), callback);
    }
}
