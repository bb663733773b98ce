/*
 * Adds to BaseView list paging: attach a MineView, then load the first or next page, refresh, or
 * cancel loading.
 */
package com.valnodex.headline.ui.contract;

import com.valnodex.headline.ui.view.MineView;

public interface ArticleListContract extends BaseView {
    void attachView(MineView pageView);

    void loadNextPage();

    void cancelLoading();

    void loadFirstPage();

    void refresh();
}
