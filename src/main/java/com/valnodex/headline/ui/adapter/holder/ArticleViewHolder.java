package com.valnodex.headline.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvetor.ycb.R;
import com.ralreza.library.util.ResourceUtils;
import com.valnodex.headline.data.proto.ArticleModels;

/**
 * A row of a list that mixes articles with other rows. bind(item) draws an article
 * (item_headline_article: title, source line, cover, and the article as the tag of the row and of
 * its share buttons); rows of other kinds override bind.
 */
public class ArticleViewHolder extends RecyclerView.ViewHolder {

    public ArticleViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(Object item) {
        if (!(item instanceof ArticleModels.Article)) {
            return;
        }
        ArticleModels.Article article = (ArticleModels.Article) item;
        itemView.setTag(article);
        TextView title = itemView.findViewById(R.id.title);
        if (title != null) {
            title.setText(article.getTitle());
        }
        TextView info = itemView.findViewById(R.id.info);
        if (info != null) {
            info.setText(article.getInfo());
        }
        ImageView cover = itemView.findViewById(R.id.cover);
        if (cover != null) {
            if (article.getCover().isEmpty()) {
                cover.setVisibility(View.GONE);
            } else {
                cover.setVisibility(View.VISIBLE);
                ResourceUtils.loadCover(cover, article.getCover());
            }
        }
        for (int id : new int[]{R.id.w, R.id.f}) {
            View share = itemView.findViewById(id);
            if (share != null) {
                share.setTag(article);
            }
        }
    }
}
