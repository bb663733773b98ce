/*
 * Lists the user's submitted articles in a RecyclerView, with an optional header row of link
 * entries. The links are read once from the session config when the adapter is built. headerCount
 * turns them into 0 or 1 header rows, which shift every article position by that amount.
 * setArticles either starts over or appends a page, then redraws. Article holders bind by index
 * into articles and report that index on tap. Link views carry their Link as a tag and share the
 * one link listener.
 */
package com.elvetor.module.ui.adapter.article;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.protobuf.article.PBArticle;
import com.elvetor.module.data.protobuf.global.PBConfig;
import com.elvetor.module.data.protobuf.global.PBParseArticleConfig;
import com.elvetor.module.ui.customviews.OnItemClickListener;
import com.elvetor.ycb.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The user's submitted articles. When the config lists link entries, a header row comes first
 * with one view per entry, tagged with its PBParseArticleConfig.Link, that goes to the link
 * listener. A tap on an article row goes to the item listener with the article's index.
 */
public class ParseArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ARTICLE = 1;
    /** The page that replaces the rows shown; any other page is added below them. */
    private static final int FIRST_PAGE = 1;

    private final Activity activity;
    private final OnItemClickListener itemClickListener;
    private final View.OnClickListener linkClickListener;
    private final List<PBParseArticleConfig.Link> links = new ArrayList<>();
    private final ArrayList<PBArticle> articles = new ArrayList<>();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public ParseArticleAdapter(Activity activity, OnItemClickListener itemClickListener,
                               View.OnClickListener linkClickListener) {
        this.activity = activity;
        this.itemClickListener = itemClickListener;
        this.linkClickListener = linkClickListener;
        // Read only here, so a config that changes later is not reflected until a new adapter is
        // built.
        PBConfig config = UserSession.getInstance().getConfig();
        if (config != null && config.parseArticleConfig != null) {
            links.addAll(config.parseArticleConfig.link);
        }
    }

    public void setArticles(ArrayList<PBArticle> page, int pageNumber) {
        // Example: page 1 clears the list and shows its rows, and pages 2 and 3 are then appended
        // under them in the order they arrive.
        if (pageNumber == FIRST_PAGE) {
            articles.clear();
        }
        // Rows are appended as given, with no check for duplicates.
        articles.addAll(page);
        notifyDataSetChanged();
    }

    private int headerCount() {
        // The header exists only when there is at least one link.
        return links.isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // With two links and five articles: one header plus five rows, six in all.
        return headerCount() + articles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, and only when links exist.
        return position < headerCount() ? TYPE_HEADER : TYPE_ARTICLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            View header = inflater.inflate(R.layout.item_parse_article_header, parent, false);
            LinearLayout linkLayout = (LinearLayout) header.findViewById(R.id.parse_link_layout);
            // The link views are built when the header holder is created, not on bind, so each
            // header view gets them once.
            for (PBParseArticleConfig.Link link : links) {
                TextView linkView = (TextView) inflater.inflate(R.layout.item_parse_article_link, linkLayout, false);
                linkView.setText(link.title);
                // The Link tag lets the shared listener tell which entry was tapped.
                linkView.setTag(link);
                linkView.setOnClickListener(linkClickListener);
                linkLayout.addView(linkView);
            }
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return new ArticleHolder(inflater.inflate(R.layout.item_parse_article, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ArticleHolder) {
            ((ArticleHolder) holder).bind(position - headerCount());
        }
    }

    private class ArticleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView title;
        final TextView time;
        int index;

        ArticleHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.parse_article_title_tv);
            time = (TextView) view.findViewById(R.id.parse_article_time_tv);
            view.setOnClickListener(this);
        }

        void bind(int index) {
            this.index = index;
            PBArticle article = articles.get(index);
            title.setText(article.title);
            time.setText(activity.getString(R.string.parse_article_added_time,
                    timeFormat.format(new Date(article.time * 1000L))));
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // Uses the index from the last bind; setArticles redraws all rows, so the index
                // follows each change.
                itemClickListener.onItemClick(v, index, articles.get(index));
            }
        }
    }
}
