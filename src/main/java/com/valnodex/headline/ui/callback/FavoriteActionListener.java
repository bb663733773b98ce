package com.valnodex.headline.ui.callback;

import com.valnodex.headline.data.proto.ArticleModels;

import java.util.List;

/**
 * The favourites list: its first page and the pages after it.
 */
public interface FavoriteActionListener {
    void onListLoaded(List<ArticleModels.Article> articles, Exception e);

    void onMoreLoaded(List<ArticleModels.Article> articles, Exception e);
}
