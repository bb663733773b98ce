package com.valnodex.headline.ui.contract;

import com.valnodex.headline.ui.callback.ShareView;

/**
 * The wallet's gold records (income page), loaded page by page.
 */
public interface ArticleChannelPresenter extends BaseView, ArticlePager {
    void attachView(ShareView view);

    boolean hasNoMore();

    void requestRecords();
}
