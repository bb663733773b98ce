package com.valnodex.headline.ui.contract;

/**
 * A list that loads page by page.
 */
public interface ArticlePager {
    void loadMore();

    boolean isLoadCompleted();

    boolean isLoading();
}
