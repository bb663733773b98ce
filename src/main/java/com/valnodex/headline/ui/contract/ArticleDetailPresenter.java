package com.valnodex.headline.ui.contract;

import com.valnodex.headline.ui.callback.ShareView;

/**
 * The wallet's money records (expense page), loaded page by page.
 */
public interface ArticleDetailPresenter extends BaseView, ArticlePager {
    void attachView(ShareView view);

    boolean hasNoMore();

    void requestRecords();
}
