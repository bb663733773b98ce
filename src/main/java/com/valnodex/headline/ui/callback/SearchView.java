/*
 * Receives the four results a search screen shows: two keyword lists and two article lists, each
 * paired with an exception argument.
 */
package com.valnodex.headline.ui.callback;

import com.valnodex.headline.data.proto.ArticleModels;

import java.util.List;

public interface SearchView {
    void onKeywordsLoaded(List<String> keywords, Exception e);

    void onKeywordsSearched(List<String> keywords, Exception e);

    void onArticlesSearched(List<ArticleModels.Article> articles, Exception e);

    void onMoreArticlesLoaded(List<ArticleModels.Article> articles, Exception e);
}
