/*
 * Adds to BaseView the operations for an article detail screen: attach an ArticleDetailListener,
 * load the article, and perform an ArticleAction.
 */
package com.valnodex.headline.ui.contract;

import com.valnodex.headline.data.proto.ArticleModels;
import com.valnodex.headline.ui.callback.ArticleDetailListener;

public interface ArticleDetailContract extends BaseView {

    void attachView(ArticleDetailListener view);

    void loadArticle();

    void performAction(ArticleModels.ArticleAction articleAction);
}
