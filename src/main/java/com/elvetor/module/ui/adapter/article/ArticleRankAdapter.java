/*
 * Shows a click ranking in a RecyclerView from a list already in rank order. setArticles copies
 * the list and redraws. Each row shows its position plus one as the place, along with the title
 * and the author with a read count. Each holder keeps the article it last bound, and a tap sends
 * that article with the holder's current position to the listener.
 */
package com.elvetor.module.ui.adapter.article;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvetor.module.data.protobuf.article.PBArticle;
import com.elvetor.module.ui.customviews.OnItemClickListener;
import com.elvetor.ycb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A click ranking: each article with its place, most clicked first. A tap hands the row's
 * position and article to the listener.
 */
public class ArticleRankAdapter extends RecyclerView.Adapter<ArticleRankAdapter.RankHolder> {
    private final Context context;
    private final List<PBArticle> articles = new ArrayList<>();
    private OnItemClickListener listener;

    public ArticleRankAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the rows, so the caller's list can change afterwards without touching the ranking
     * shown.
     */
    public void setArticles(List<PBArticle> articles) {
        this.articles.clear();
        this.articles.addAll(articles);
        notifyDataSetChanged();
    }

    public PBArticle getItem(int position) {
        // No range check here: a position outside the list throws.
        return articles.get(position);
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public RankHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RankHolder(LayoutInflater.from(context).inflate(R.layout.item_article_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(RankHolder holder, int position) {
        PBArticle article = articles.get(position);
        holder.article = article;
        // The place is the position counted from 1, so the order of the list given is the ranking.
        holder.place.setText(String.valueOf(position + 1));
        holder.title.setText(article.title);
        // A preformatted read-count text wins; otherwise the raw read_num number is shown.
        String reads = TextUtils.isEmpty(article.readNumString) ? String.valueOf(article.read_num) : article.readNumString;
        holder.info.setText(context.getString(R.string.article_item_info, article.author, reads));
    }

    class RankHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView place;
        final TextView title;
        final TextView info;
        /**
         * The article of the last bind, sent with the tap.
         */
        PBArticle article;

        RankHolder(View view) {
            super(view);
            place = (TextView) view.findViewById(R.id.rank_place_tv);
            title = (TextView) view.findViewById(R.id.article_title_tv);
            info = (TextView) view.findViewById(R.id.article_info_tv);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // With no listener, or a row with no position because it is being removed, the tap is
            // dropped.
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, position, article);
            }
        }
    }
}
