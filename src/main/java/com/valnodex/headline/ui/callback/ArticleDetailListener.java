package com.valnodex.headline.ui.callback;

/**
 * The view that an ArticleDetailContract reports to (the contract is provided by AppModule; no
 * screen attaches to it yet).
 */
public interface ArticleDetailListener {
}
