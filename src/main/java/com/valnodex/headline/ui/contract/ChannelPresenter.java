/*
 * Loads an article's detail by id for the attached ArticleDetailView.
 */
package com.valnodex.headline.ui.contract;

import com.valnodex.headline.ui.callback.ArticleDetailView;

/**
 * An article's detail.
 */
public interface ChannelPresenter extends BaseView {
    void attachView(ArticleDetailView view);

    void loadDetail(int articleId);
}
