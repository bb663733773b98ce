package com.elvetor.module.ui.adapter.article;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvetor.module.ui.activity.article.ArticleRankActivity;
import com.elvetor.ycb.R;

/**
 * The first category's list: a header row above the article rows, so row n shows row n - 1 of
 * those given; getItem and the taps still count the given rows from 0. The header leads to the
 * day, week and month click rankings.
 */
public class HeaderArticleListAdapter extends ArticleListAdapter {
    private static final int TYPE_HEADER = 2;
    private static final int[] RANK_BUTTONS = {R.id.rank_day_btn, R.id.rank_week_btn, R.id.rank_month_btn};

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
        if (viewType != TYPE_HEADER) {
            return super.onCreateViewHolder(parent, viewType);
        }
        View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_list_header, parent, false);
        for (int i = 0; i < RANK_BUTTONS.length; i++) {
            final int rank = i;
            header.findViewById(RANK_BUTTONS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ArticleRankActivity.class);
                    intent.putExtra(ArticleRankActivity.EXTRA_RANK_ITEM_SELECT, rank);
                    activity.startActivity(intent);
                }
            });
        }
        return new RecyclerView.ViewHolder(header) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position > 0) {
            super.onBindViewHolder(holder, position - 1);
        }
    }
}
