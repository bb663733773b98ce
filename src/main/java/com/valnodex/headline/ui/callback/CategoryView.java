/*
 * Receives the loaded list of category options alongside an exception argument.
 */
package com.valnodex.headline.ui.callback;

import com.valnodex.headline.data.proto.ArticleModels;

import java.util.List;

public interface CategoryView {
    void onCategoriesLoaded(List<ArticleModels.ArticleListOptions> categories, Exception e);
}
