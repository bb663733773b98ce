package com.valnodex.headline.ui.contract;

/**
 * The offline article presenter as the graph provides it (AppModule.provideArticleOfflinePresenter).
 * No screen calls more of it than BaseView.
 */
public interface ArticleOfflinePresenter extends BaseView {
}
