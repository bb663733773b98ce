/*
 * Implemented by CategoryPresenter below: attach a CategoryView, load the categories for an
 * article type, and save a chosen list of category names for that type.
 */
package com.valnodex.headline.ui.contract;

import com.valnodex.headline.data.proto.ArticleModels;
import com.valnodex.headline.ui.callback.CategoryView;

import java.util.List;

public interface CategoryContract extends BaseView {
    void attachView(CategoryView callback);

    void loadCategories(ArticleModels.ArticleListOptions.ArticleType type);

    void saveCategories(ArticleModels.ArticleListOptions.ArticleType type, List<String> categories);
}
