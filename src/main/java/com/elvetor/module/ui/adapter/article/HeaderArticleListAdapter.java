package com.elvetor.module.ui.adapter.article;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elvetor.ycb.R;

/**
 * The first category's list: a header row above the article rows, so row n shows row n - 1 of
 * those given; getItem and the taps still count the given rows from 0.
 */
public class HeaderArticleListAdapter extends ArticleListAdapter {
    private static final int TYPE_HEADER = 2;

    public HeaderArticleListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : super.getItemViewType(position - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_article_list_header, parent, false)) {
            };
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position > 0) {
            super.onBindViewHolder(holder, position - 1);
        }
    }
}
