package com.valnodex.headline.ui.contract;

/**
 * A list that is loaded page by page.
 */
public interface ArticlePager {
    void loadMore();

    /** True once the last page has come. */
    boolean isLoadCompleted();

    boolean isLoading();
}
