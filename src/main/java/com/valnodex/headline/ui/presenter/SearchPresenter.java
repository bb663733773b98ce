/*
 * Drives a search screen with three kinds of request: hot keywords, keyword suggestions for typed
 * text, and paged article search. Each request goes out through the API client with a callback.
 * The callback posts its result or exception through the handler, and handleMessage routes it to
 * the matching view method. Article search tracks the current term, the next offset and a loading
 * flag, so search starts from page zero and loadMore continues from there. Pending suggestion and
 * article requests are cancelled when a newer one replaces them.
 */
package com.valnodex.headline.ui.presenter;

import android.os.Message;
import android.text.TextUtils;

import com.valnodex.headline.data.ArticleEntity;
import com.valnodex.headline.data.dao.ArticleDao;
import com.valnodex.headline.data.dao.HLDatabase;
import com.valnodex.headline.data.proto.ArticleModels;
import com.valnodex.headline.data.proto.ArticleModels.Article.SearchResponse;
import com.valnodex.headline.data.proto.ArticleModels.ArticleSearchRequest;
import com.valnodex.headline.data.proto.ArticleModels.Keyword;
import com.valnodex.headline.data.proto.ArticleModels.Keyword.KeywordListResponse;
import com.valnodex.headline.data.proto.ArticleModels.KeywordRequest;
import com.valnodex.headline.error.ServerException;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.network.CancellableRequest;
import com.valnodex.headline.network.HttpCallback;
import com.valnodex.headline.ui.callback.SearchView;
import com.valnodex.headline.ui.contract.SearchContract;
import com.valnodex.headline.util.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SearchPresenter implements SearchContract {

  private final String TAG = SearchPresenter.class.getSimpleName();

  /**
   * All keyword replies are posted with what set to 2. arg1 then holds LOAD_KEYWORDS_TYPE for hot
   * keywords or SEARCH_KEYWORDS_TYPE for typed lookups, and handleMessage uses arg1 to tell them
   * apart.
   */
  private final int LOAD_KEYWORDS_TYPE = 1;
  private final int SEARCH_KEYWORDS_TYPE = 2;
  private final int SEARCH_ARTICLE_TYPE = SEARCH_KEYWORDS_TYPE;

  /**
   * Article results use their own what value, so they never mix with keyword replies posted under
   * 2.
   */
  private final int ARTICLE_MESSAGE_WHAT = 3;

  private boolean loadingMore;
  /**
   * A value of 0 means the next reply is the first page, so the view gets onArticlesSearched
   * rather than onMoreArticlesLoaded. A value of -1 means there are no further pages.
   */
  private long nextOffset;
  /**
   * This holds the last non-empty term. loadMore uses it, and so does a search call made with an
   * empty key.
   */
  private String keyword;

  private final CountdownHandler handler;
  private final ApiClient api;
  private final HLDatabase database;

  private SearchView view;

  private CancellableRequest keywordRequest;
  private CancellableRequest articleRequest;

  public SearchPresenter(ApiClient api, CountdownHandler handler, HLDatabase database) {
    this.api = api;
    this.handler = handler;
    this.database = database;
  }

  @Override
  public void attachView(SearchView view) {
    this.view = view;
    handler.register(this);
  }

  @Override
  public void detachView() {
    view = null;
    handler.unregister();
  }

  @Override
  public void requestKeywords() {
    KeywordRequest.Builder builder = KeywordRequest.newBuilder();
    builder.setHot(true);
    api.postRequest("http://service.example/article/getSearchKeywords", builder.build().toByteArray(), new KeywordSearchCallback(LOAD_KEYWORDS_TYPE));
  }

  @Override
  public void searchKeywords(String key) {
    // Cancelling the earlier lookup means that only the newest typed key's suggestions remain
    // pending.
    if (keywordRequest != null) {
      Logger.error(TAG, "cancel search key word: " + key);
      keywordRequest.cancel();
      keywordRequest = null;
    }
    KeywordRequest.Builder builder = KeywordRequest.newBuilder();
    builder.setKeyword(key);
    keywordRequest = api.postRequest("http://service.example/article/getSearchKeywords", builder.build().toByteArray(), new KeywordSearchCallback(SEARCH_KEYWORDS_TYPE));
  }

  @Override
  public void search(String key) {
    // For example, search("news") followed by search("") reruns "news" from offset 0. If
    // search("") comes first, with no earlier term, it returns without sending anything.
    if (!TextUtils.isEmpty(key)) {
      keyword = key;
    }
    if (TextUtils.isEmpty(keyword)) {
      return;
    }
    // Resetting to 0 before the request makes the reply count as a fresh first page. Cancelling
    // any pending article request, including one started by loadMore, keeps an older reply from
    // arriving as results for this term.
    nextOffset = 0;
    loadingMore = true;
    if (articleRequest != null) {
      Logger.error(TAG, "cancel search article: " + key);
      articleRequest.cancel();
      articleRequest = null;
    }
    Logger.info(TAG, "search keyword: " + key + "for loadMore: " + nextOffset);
    ArticleSearchRequest.Builder builder = ArticleSearchRequest.newBuilder();
    builder.setKeyword(keyword);
    builder.setOffset(nextOffset);
    articleRequest = api.postRequest("http://service.example/article/search", builder.build().toByteArray(), new ArticleSearchCallback());
  }

  @Override
  public void loadMore() {
    // The end check comes first and the in-flight check second. Either one ends the call.
    // Otherwise the stored term and offset are sent.
    if (hasNoMore()) {
      return;
    }
    if (loadingMore) {
      return;
    }
    loadingMore = true;
    Logger.info(TAG, "search keyword: " + keyword + "for loadMore: " + nextOffset);
    ArticleSearchRequest.Builder builder = ArticleSearchRequest.newBuilder();
    builder.setKeyword(keyword);
    builder.setOffset(nextOffset);
    articleRequest = api.postRequest("http://service.example/article/search", builder.build().toByteArray(), new ArticleSearchCallback());
  }

  @Override
  public boolean hasNoMore() {
    return nextOffset == -1;
  }

  @Override
  public void handleMessage(Message message) {
    if (view == null) {
      return;
    }
    switch (message.what) {
      case ARTICLE_MESSAGE_WHAT:
        if (message.obj instanceof Exception) {
          // On an error the offset is kept, so a later loadMore retries the same page. An error on
          // the first page still goes to onArticlesSearched.
          loadingMore = false;
          if (nextOffset == 0) {
            view.onArticlesSearched(null, (Exception) message.obj);
          } else {
            view.onMoreArticlesLoaded(null, (Exception) message.obj);
          }
        } else if (message.obj instanceof SearchResponse) {
          SearchResponse response = (SearchResponse) message.obj;
          if (nextOffset == 0) {
            view.onArticlesSearched(response.getArticlesList(), null);
          } else {
            view.onMoreArticlesLoaded(response.getArticlesList(), null);
          }
          // The offset is replaced only after the view call, so the first-page check above still
          // sees 0 for the reply to a new search.
          nextOffset = response.getOffset();
          loadingMore = false;
        }
        break;
      case SEARCH_KEYWORDS_TYPE:
        // arg1 is the requestType the callback was built with, so hot keywords and typed
        // suggestions reach different view methods.
        if (message.arg1 == LOAD_KEYWORDS_TYPE) {
          if (message.obj instanceof Exception) {
            view.onKeywordsLoaded(null, (Exception) message.obj);
          } else if (message.obj instanceof List) {
            view.onKeywordsLoaded((List<String>) message.obj, null);
          }
        } else if (message.arg1 == SEARCH_KEYWORDS_TYPE) {
          if (message.obj instanceof Exception) {
            view.onKeywordsSearched(null, (Exception) message.obj);
          } else if (message.obj instanceof List) {
            view.onKeywordsSearched((List<String>) message.obj, null);
          }
        }
        break;
    }
  }

  private class ArticleSearchCallback implements HttpCallback {

    @Override
    public void onResponse(int code, String msg, byte[] data, String result) throws IOException {
      // Clearing this before parsing means that search no longer has anything to cancel once a
      // reply has arrived.
      articleRequest = null;
      if (code == 1) {
        SearchResponse response = SearchResponse.parseFrom(data);
        List<ArticleModels.Article> articles = response.getArticlesList();
        List<ArticleEntity> entities = new ArrayList<>();
        final ArticleDao articleDao = database.articleDao();
        for (int i = 0, len = articles.size(); i < len; i++) {
          ArticleModels.Article article = articles.get(i);
          entities.add(new ArticleEntity(article.getId()));
        }
        // The id of each returned article is saved to the local database before the results are
        // posted. Any insertion failure is swallowed, so the view still gets the results.
        if (entities.size() > 0) {
          try {
            articleDao.insertAll(entities);
          } catch (Exception ignored) {
          }
        }
        handler.sendMessage(ARTICLE_MESSAGE_WHAT, response);
      } else {
        handler.sendMessage(ARTICLE_MESSAGE_WHAT, new ServerException(code, msg));
      }
    }

    @Override
    public void onFailure(Exception e) {
      handler.sendMessage(ARTICLE_MESSAGE_WHAT, e);
    }
  }

  private class KeywordSearchCallback implements HttpCallback {
    private final int requestType;

    public KeywordSearchCallback(int requestType) {
      this.requestType = requestType;
    }

    @Override
    public void onResponse(int code, String msg, byte[] data, String result) throws IOException {
      // Only typed lookups are stored in keywordRequest. A hot-keyword load is never tracked or
      // cancelled.
      if (requestType == SEARCH_KEYWORDS_TYPE) {
        keywordRequest = null;
      }
      if (code == 1) {
        KeywordListResponse response = KeywordListResponse.parseFrom(data);
        List<String> keywords = new ArrayList<>();
        // A reply with no keywords still posts an empty list, never null, so the view gets a
        // successful empty result.
        if (response.getKeywordsCount() > 0) {
          List<Keyword> items = response.getKeywordsList();
          for (Keyword key : items) {
            keywords.add(key.getKeyword());
          }
        }
        handler.sendMessage(SEARCH_KEYWORDS_TYPE, requestType, 0, keywords);
      } else {
        handler.sendMessage(SEARCH_KEYWORDS_TYPE, requestType, 0, new ServerException(code, msg));
      }
    }

    @Override
    public void onFailure(Exception e) {
      if (requestType == SEARCH_KEYWORDS_TYPE) {
        keywordRequest = null;
      }
      handler.sendMessage(SEARCH_KEYWORDS_TYPE, requestType, 0, e);
    }
  }
}
