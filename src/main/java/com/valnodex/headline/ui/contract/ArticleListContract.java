package com.valnodex.headline.ui.contract;

import com.valnodex.headline.ui.callback.ArticleListPageView;

public interface ArticleListContract extends BaseView {
    void attachView(ArticleListPageView pageView);

    void loadNextPage();

    void cancelLoading();

    void loadFirstPage();

    void refresh();
}
