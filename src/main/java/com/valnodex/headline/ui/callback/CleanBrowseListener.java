package com.valnodex.headline.ui.callback;

import com.valnodex.headline.data.proto.ArticleModels;

import java.util.List;

/**
 * The reading history: its articles so far, and its clearing.
 */
public interface CleanBrowseListener {
    void onLoadBrowse(List<ArticleModels.Article> articles, Exception e);

    void onCleanBrowse(Exception e);
}
