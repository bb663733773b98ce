package com.valnodex.headline.ui.callback;

/**
 * A channel's list: the articles of its pages.
 */
public interface EventHandler extends ArticleView {
}
