package com.valnodex.headline.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row of the article lists (BaseArticleAdapter): bind gets the row's item, an article or
 * whatever else the list shows; a row with nothing to show keeps this empty bind.
 */
public class ArticleViewHolder extends RecyclerView.ViewHolder {

    public ArticleViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(Object item) {
    }
}
