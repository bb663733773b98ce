package com.elvetor.module.ui.adapter.article;

import android.app.Activity;

import com.elvetor.module.data.protobuf.article.CPBArticleAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of one category's list, loaded a page at a time by the articles' time.
 */
public class ArticleListAdapter extends ArticleAdapter {

    public ArticleListAdapter(Activity activity) {
        super(activity);
    }

    /** time 0 is the newest page, which replaces the rows; an older page is added below them. */
    public void loadArticles(ArrayList<CPBArticleAd> rows, int time) {
        setData(time == 0 ? new ArrayList<>(rows) : rows, time);
    }

    /** A copy of the rows shown. */
    public List<CPBArticleAd> getArticles() {
        return new ArrayList<>(items);
    }
}
