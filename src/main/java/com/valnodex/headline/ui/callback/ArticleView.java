/*
 * Receives a loaded list of articles with the load type behind it, plus an exception.
 */
package com.valnodex.headline.ui.callback;

import com.valnodex.headline.data.proto.ArticleModels;

import java.util.List;

public interface ArticleView {
    void onArticlesLoaded(ArticleModels.ArticleListRequest.LoadType mode, List<ArticleModels.Article> articles, Exception e);
}
