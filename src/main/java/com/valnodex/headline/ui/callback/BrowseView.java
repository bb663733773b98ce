package com.valnodex.headline.ui.callback;

import com.valnodex.headline.data.proto.ArticleModels;

import java.util.Set;

/**
 * What FavoriteManager reports: the favourite ids, a favourite added or removed, the history cleared.
 */
public interface BrowseView {
    void onCollectId(Set<Integer> collectIds);

    void onFavoriteResult(ArticleModels.Article article, boolean favorite, Exception e);

    void onCleanBrowse(Exception e);
}
