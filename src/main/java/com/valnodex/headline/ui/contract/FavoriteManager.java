package com.valnodex.headline.ui.contract;

import com.valnodex.headline.data.proto.ArticleModels;
import com.valnodex.headline.ui.callback.BrowseView;

/**
 * Adds and removes favourites, and clears the reading history.
 */
public interface FavoriteManager extends BaseView {
    void attachView(BrowseView view);

    void setFavorite(ArticleModels.Article article, boolean favorite);

    void clean();
}
