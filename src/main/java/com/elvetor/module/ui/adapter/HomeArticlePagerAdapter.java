/*
 * Feeds a view pager with one ArticleListItemFragment per category, passing each page its index
 * and category in the fragment arguments.
 */
package com.elvetor.module.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.elvetor.module.data.bean.db.ArticleClassificationDbBean;
import com.elvetor.module.ui.fragment.article.ArticleListItemFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One article list page per shown category, in the categories' order. New categories rebuild
 * every page, so each page shows the category now at its position.
 */
public class HomeArticlePagerAdapter extends FragmentStatePagerAdapter {

    private final List<ArticleClassificationDbBean> categories = new ArrayList<>();

    public HomeArticlePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setCategories(List<ArticleClassificationDbBean> categories) {
        this.categories.clear();
        this.categories.addAll(categories);
        // This redraws every page only because getItemPosition below reports every old page as
        // gone.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putInt("PageIndex", position);
        args.putParcelable(ArticleClassificationDbBean.class.getSimpleName(), categories.get(position));
        Fragment page = new ArticleListItemFragment();
        page.setArguments(args);
        return page;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE for every page makes the pager destroy and recreate all pages on
        // notifyDataSetChanged, calling getItem again with the current categories.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return categories.size();
    }
}
