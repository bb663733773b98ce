/*
 * Binds one article to a row. The article becomes the row's tag and, when the layout has a remove
 * button, that button's tag too, so the shared click listeners can tell which article was hit. The
 * three-argument bind is the full form. The single-object bind used by the base adapter always
 * binds the article as unread, with the remove button hidden.
 */
package com.valnodex.headline.ui.article;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvetor.ycb.R;
import com.ralreza.library.util.ResourceUtils;
import com.valnodex.headline.data.proto.ArticleModels;

/**
 * One article row: its title (greyed once read), its source line and its cover. The row carries
 * the article as its tag, for the click.
 */
public class ArticleViewHolder extends com.valnodex.headline.ui.adapter.holder.ArticleViewHolder {
    final TextView title;
    final TextView info;
    final ImageView cover;
    /**
     * Null when the inflated layout has no remove view; every use below checks for that.
     */
    final View remove;

    public ArticleViewHolder(View itemView, View.OnClickListener click, View.OnClickListener removeClick) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.title);
        info = (TextView) itemView.findViewById(R.id.info);
        cover = (ImageView) itemView.findViewById(R.id.cover);
        remove = itemView.findViewById(R.id.remove);
        itemView.setOnClickListener(click);
        if (remove != null) {
            remove.setOnClickListener(removeClick);
        }
    }

    @Override
    public void bind(Object item) {
        bind((ArticleModels.Article) item, false, true);
    }

    public void bind(ArticleModels.Article article, boolean read, boolean editMode) {
        itemView.setTag(article);
        title.setText(article.getTitle());
        title.setTextColor(ContextCompat.getColor(itemView.getContext(), read ? R.color.textColor2 : R.color.textColor1));
        info.setText(article.getInfo());
        // An empty cover string hides the image instead of loading it.
        if (article.getCover().isEmpty()) {
            cover.setVisibility(View.GONE);
        } else {
            cover.setVisibility(View.VISIBLE);
            ResourceUtils.loadCover(cover, article.getCover());
        }
        if (remove != null) {
            remove.setTag(article);
            remove.setVisibility(editMode ? View.GONE : View.VISIBLE);
        }
    }
}
