/*
 * Declares what a favourites screen calls: attach its listener, set the get type and the kind,
 * refresh, load more, and ask whether the last page has come.
 */
package com.valnodex.headline.ui.contract;

import com.valnodex.headline.data.proto.ArticleModels;
import com.valnodex.headline.ui.callback.FavoriteActionListener;

/**
 * The user's favourites of one kind, page by page.
 */
public interface FavoritePresenter extends BaseView {
    void attachView(FavoriteActionListener view);

    void setFilter(ArticleModels.ArticleListRequest.GetType getType, ArticleModels.Article.ArticleKind kind);

    void refresh();

    void loadMore();

    boolean isLastPage();
}
