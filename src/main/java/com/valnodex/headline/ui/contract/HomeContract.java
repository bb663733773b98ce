/*
 * Combines BaseView and ArticlePager for a home screen: attach a CleanBrowseListener, load data,
 * and report whether more remains.
 */
package com.valnodex.headline.ui.contract;

import com.valnodex.headline.ui.callback.CleanBrowseListener;

public interface HomeContract extends BaseView, ArticlePager {
    void attachView(CleanBrowseListener browseDataCallback);

    void loadData();

    boolean hasMore();
}
