/*
 * Implemented by ArticleReadPresenter below: attach an ArticleReadView, request route extras for a
 * route string, and upload reading touch events.
 */
package com.valnodex.headline.ui.contract;

import com.valnodex.headline.data.proto.ArticleModels;
import com.valnodex.headline.ui.callback.ArticleReadView;

public interface ArticleReadContract extends BaseView {
    void attachView(ArticleReadView callback);

    void loadRouteExtra(String route);

    void readArticle(ArticleModels.TouchEvents touchEvents);
}
