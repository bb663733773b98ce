/*
 * Holds a list's articles in one mutable list and turns them into rows of the shared article
 * layout, each holder wired to the same click and remove listeners. Each method here that changes
 * the list ends with notifyDataSetChanged, so every row rebinds. Read state comes from the local
 * database by article id, and FavoriteAdapter uses it when binding.
 */
package com.valnodex.headline.ui.article;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvetor.ycb.R;

import com.valnodex.headline.data.ArticleEntity;
import com.valnodex.headline.data.dao.HLDatabase;
import com.valnodex.headline.data.proto.ArticleModels;

import java.util.ArrayList;
import java.util.List;

/**
 * The articles of a list and what the lists share: the local database that tells which ones were
 * read, the list's article type and the row clicks.
 */
public abstract class BaseArticleAdapter extends RecyclerView.Adapter<com.valnodex.headline.ui.adapter.holder.ArticleViewHolder> {
    /**
     * The backing list; row positions index it directly.
     */
    protected final List<ArticleModels.Article> items = new ArrayList<>();
    protected final HLDatabase database;
    protected final ArticleModels.ArticleListOptions.ArticleType articleType;
    protected final View.OnClickListener clickListener;
    protected final View.OnClickListener removeListener;

    protected BaseArticleAdapter(HLDatabase database, ArticleModels.ArticleListOptions.ArticleType articleType,
                                 View.OnClickListener clickListener, View.OnClickListener removeListener) {
        this.database = database;
        this.articleType = articleType;
        this.clickListener = clickListener;
        this.removeListener = removeListener;
    }

    /** The article of the row at the position. */
    protected ArticleModels.Article getItemAction(int position) {
        return items.get(position);
    }

    @Override
    public com.valnodex.headline.ui.adapter.holder.ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_headline_article, parent, false);
        return new ArticleViewHolder(view, clickListener, removeListener);
    }

    /**
     * Uses the holder's one-argument bind, so rows here show as unread and without a remove
     * button.
     */
    @Override
    public void onBindViewHolder(com.valnodex.headline.ui.adapter.holder.ArticleViewHolder holder, int position) {
        holder.bind(getItemAction(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * One database lookup per call; an article with no stored entity counts as unread.
     */
    protected boolean isRead(ArticleModels.Article article) {
        ArticleEntity entity = database.articleDao().findById(article.getId());
        return entity != null && entity.isRead();
    }

    /**
     * Returns the backing list itself, so changes made through it are not announced to the
     * RecyclerView.
     */
    public List<ArticleModels.Article> getItems() {
        return items;
    }

    /**
     * A null list just empties the adapter.
     */
    public void setItems(List<ArticleModels.Article> articles) {
        items.clear();
        if (articles != null) {
            items.addAll(articles);
        }
        notifyDataSetChanged();
    }

    /**
     * Expects a non-null list, unlike setItems.
     */
    public void appendItems(List<ArticleModels.Article> articles) {
        items.addAll(articles);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /** Puts the article in the place of the one with its id. */
    public void replaceItem(ArticleModels.Article article) {
        // Only the first article with a matching id is replaced; with no match nothing changes and
        // no redraw is requested.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == article.getId()) {
                items.set(i, article);
                notifyDataSetChanged();
                return;
            }
        }
    }

    /** Redraws the row of the article (its read state changed). */
    public void refreshItem(ArticleModels.Article article) {
        // The redraw comes from replaceItem, so an article not in the list is not added.
        replaceItem(article);
    }
}
