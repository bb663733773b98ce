/*
 * Declares a channel list's loading: attach an ArticleView with its channel, then load the first
 * page or later pages, refresh, or ask whether the last page came.
 */
package com.valnodex.headline.ui.contract;

import com.valnodex.headline.data.proto.ArticleModels;
import com.valnodex.headline.ui.callback.ArticleView;

/**
 * The articles of one channel, page by page.
 */
public interface HistoryPresenter extends BaseView, ArticlePager {
    void attachView(ArticleView view, ArticleModels.ArticleListOptions channel);

    void loadFirstPage();

    void loadNextPage();

    boolean isLastPage();

    void refresh();
}
