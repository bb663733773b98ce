/*
 * Receives an article's loaded detail together with an exception argument.
 */
package com.valnodex.headline.ui.callback;

import com.valnodex.headline.data.proto.ArticleModels;

public interface ArticleDetailView {
    void onSuccess(ArticleModels.Article article, Exception e);
}
