/*
 * Extends the shared adapter with a footer row and an edit-mode flag. Articles fill positions 0 to
 * size-1, and when the footer is on and the list is not empty, one end-line row follows. Article
 * rows use the favourite layout and bind with the article's read state from the database and the
 * current edit mode. The footer holder is the plain base holder and is never bound.
 */
package com.valnodex.headline.ui.article;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvetor.ycb.R;
import com.valnodex.headline.data.dao.HLDatabase;
import com.valnodex.headline.data.proto.ArticleModels;

import java.util.List;

/**
 * The favourites or the reading history: one row per article, with a remove button (a favourite's
 * "unfavourite") unless in edit mode, and an end line when the footer is on.
 */
public class FavoriteAdapter extends BaseArticleAdapter {
    private static final int TYPE_ARTICLE = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Passed to each article row at bind time; setEditMode rebinds all rows so the remove buttons
     * follow it.
     */
    private boolean editMode;
    private boolean footerEnabled;

    public FavoriteAdapter(HLDatabase database, ArticleModels.ArticleListOptions.ArticleType articleType,
                           View.OnClickListener clickListener, View.OnClickListener removeListener) {
        super(database, articleType, clickListener, removeListener);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setFooterEnabled(boolean footerEnabled) {
        this.footerEnabled = footerEnabled;
        notifyDataSetChanged();
    }

    public void setData(List<ArticleModels.Article> articles) {
        setItems(articles);
    }

    public void appendData(List<ArticleModels.Article> articles) {
        appendItems(articles);
    }

    /** The row of an article whose favourite was removed leaves the list. */
    public void updateItem(ArticleModels.Article article) {
        // Only the first row with the same id is removed; with none, nothing changes.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == article.getId()) {
                items.remove(i);
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? TYPE_ARTICLE : TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        // For example, three articles with the footer on give four rows, position 3 being the
        // footer; an empty list gives no rows, footer or not.
        return items.size() + (footerEnabled && !items.isEmpty() ? 1 : 0);
    }

    @Override
    public com.valnodex.headline.ui.adapter.holder.ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOOTER) {
            return new com.valnodex.headline.ui.adapter.holder.ArticleViewHolder(inflater.inflate(R.layout.item_headline_list_end, parent, false));
        }
        return new ArticleViewHolder(inflater.inflate(R.layout.item_headline_favorite, parent, false), clickListener, removeListener);
    }

    @Override
    public void onBindViewHolder(com.valnodex.headline.ui.adapter.holder.ArticleViewHolder holder, int position) {
        // The footer holder is not this package's ArticleViewHolder, so it is skipped here.
        if (holder instanceof ArticleViewHolder) {
            ArticleModels.Article article = items.get(position);
            ((ArticleViewHolder) holder).bind(article, isRead(article), editMode);
        }
    }
}
