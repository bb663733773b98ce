/*
 * Up to two header rows come before the articles: the login header at 0 when loginHeader is set,
 * then the city header when city is non-null. headers() counts them, and an item's index is always
 * its position minus that count. getItemViewType picks each row's kind from this layout and the
 * article's kind, and onCreateViewHolder inflates that kind and wires the shared clickListener.
 * onBindViewHolder fills only the city text and the article rows. Each header toggle and each
 * prependItems call redraws the whole list.
 */
package com.valnodex.headline.ui.article;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvetor.ycb.R;
import com.valnodex.headline.data.dao.HLDatabase;
import com.valnodex.headline.data.proto.ArticleModels;

import java.util.List;

/**
 * A channel's list: a login header (to a logged-out user of a channel that asks for it), a city
 * header, then the articles with their share buttons. The ad kinds (Baidu, Tencent, Sogou, Youdao)
 * get an empty row: the ad SDKs are stand-ins that have no ad. The rows' clicks go to the
 * fragment's listener, which dispatches by view id (the last-read row's, do_refresh, refreshes).
 */
public class ArticleAdListAdapter extends BaseArticleAdapter {
    private static final int TYPE_ARTICLE = 0;
    private static final int TYPE_AD = 1;
    private static final int TYPE_LOGIN = 2;
    private static final int TYPE_CITY = 3;
    private static final int TYPE_LAST_READ = 4;

    /**
     * Whether the login header row takes position 0.
     */
    private boolean loginHeader;
    /**
     * Null hides the city header; any other value, even an empty one, shows the header with that
     * text.
     */
    private String city;

    public ArticleAdListAdapter(HLDatabase database, ArticleModels.ArticleListOptions.ArticleType articleType,
                                View.OnClickListener clickListener, View.OnClickListener removeListener) {
        super(database, articleType, clickListener, removeListener);
    }

    /**
     * For example, with both headers shown this is 2, so position 5 shows items[3]; with only the
     * login header it is 1.
     */
    private int headers() {
        return (loginHeader ? 1 : 0) + (city != null ? 1 : 0);
    }

    public void prependItems(List<ArticleModels.Article> articles) {
        // one last-read row: the one that marks where the last pull ended
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getKind() == ArticleModels.Article.ArticleKind.lastLoadItem) {
                items.remove(i);
            }
        }
        items.addAll(0, articles);
        notifyDataSetChanged();
    }

    public void showLoginHeader() {
        loginHeader = true;
        notifyDataSetChanged();
    }

    public void hideLoginHeader() {
        loginHeader = false;
        notifyDataSetChanged();
    }

    public void showCityHeader(String city) {
        // Null becomes "", so a call here always shows the header, with or without text.
        this.city = city == null ? "" : city;
        notifyDataSetChanged();
    }

    public void hideCityHeader() {
        city = null;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return headers() + items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (loginHeader && position == 0) {
            return TYPE_LOGIN;
        }
        // The city header follows the login header when both show; otherwise it takes position 0.
        if (city != null && position == (loginHeader ? 1 : 0)) {
            return TYPE_CITY;
        }
        // All four ad kinds share one empty row type, and lastLoadItem gets the last-read row.
        switch (items.get(position - headers()).getKind()) {
            case baiduAd:
            case tencentAd:
            case sohuAd:
            case youdaoAd:
                return TYPE_AD;
            case lastLoadItem:
                return TYPE_LAST_READ;
            default:
                return TYPE_ARTICLE;
        }
    }

    @Override
    public com.valnodex.headline.ui.adapter.holder.ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_LOGIN: {
                View view = inflater.inflate(R.layout.item_headline_login_header, parent, false);
                view.findViewById(R.id.to_auth).setOnClickListener(clickListener);
                return new com.valnodex.headline.ui.adapter.holder.ArticleViewHolder(view);
            }
            case TYPE_CITY: {
                View view = inflater.inflate(R.layout.item_headline_city_header, parent, false);
                view.findViewById(R.id.change_city).setOnClickListener(clickListener);
                view.findViewById(R.id.change_to_located).setOnClickListener(clickListener);
                return new com.valnodex.headline.ui.adapter.holder.ArticleViewHolder(view);
            }
            case TYPE_LAST_READ: {
                View view = inflater.inflate(R.layout.item_headline_last_read, parent, false);
                // The whole last-read row is the click target.
                view.setOnClickListener(clickListener);
                return new com.valnodex.headline.ui.adapter.holder.ArticleViewHolder(view);
            }
            case TYPE_AD:
                // Ad rows are a bare View: they draw nothing and have no listener.
                return new com.valnodex.headline.ui.adapter.holder.ArticleViewHolder(new View(parent.getContext()));
            default: {
                View view = inflater.inflate(R.layout.item_headline_article, parent, false);
                view.findViewById(R.id.w).setOnClickListener(clickListener);
                view.findViewById(R.id.f).setOnClickListener(clickListener);
                // Article rows get the unqualified ArticleViewHolder, built with both listeners;
                // every other kind gets the holder-package class.
                return new ArticleViewHolder(view, clickListener, removeListener);
            }
        }
    }

    @Override
    public void onBindViewHolder(com.valnodex.headline.ui.adapter.holder.ArticleViewHolder holder, int position) {
        // The view type identifies the city row, because its holder is the plain holder-package
        // class.
        if (holder.getItemViewType() == TYPE_CITY) {
            ((TextView) holder.itemView.findViewById(R.id.city)).setText(city);
        } else if (holder instanceof ArticleViewHolder) {
            // Only rows built in the default branch get here. The login, last-read and ad rows
            // have nothing to bind.
            ArticleModels.Article article = items.get(position - headers());
            ((ArticleViewHolder) holder).bind(article, isRead(article), true);
            // Each share button carries the article as its tag, so the click listener can read
            // which article was shared.
            holder.itemView.findViewById(R.id.w).setTag(article);
            holder.itemView.findViewById(R.id.f).setTag(article);
        }
    }
}
