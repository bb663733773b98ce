package com.valnodex.headline.ui.contract;

import com.valnodex.headline.ui.callback.SearchView;

/**
 * Search: the hot keywords, keywords like a typed word, and the articles of a keyword page by page.
 */
public interface SearchContract extends BaseView {
    void attachView(SearchView view);

    void requestKeywords();

    void searchKeywords(String key);

    void search(String key);

    void loadMore();

    boolean hasNoMore();
}
