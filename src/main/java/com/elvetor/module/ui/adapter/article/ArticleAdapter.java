/*
 * Shows a mixed feed of articles and Baidu feed ads in a RecyclerView, with one CPBArticleAd per
 * row whose type picks the row layout. setData either shows the caller's list itself or appends a
 * page to the list already shown. The holders then bind from items by position. Article holders
 * remember their article and position for taps and the context menu. Ad holders record an
 * impression on each bind and pass taps to the ad. items is protected so subclasses read the same
 * rows.
 */
package com.elvetor.module.ui.adapter.article;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobad.feeds.NativeResponse;
import com.elvetor.module.data.protobuf.article.CPBArticleAd;
import com.elvetor.module.data.protobuf.article.PBArticle;
import com.elvetor.module.ui.customviews.OnItemClickListener;
import com.elvetor.ycb.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Article rows (type 0) and feed ad rows (type 1). A tap on an article row goes to the listener
 * with the row's index among the rows given; a tap on an ad goes to the ad. With a context menu
 * listener, each article row offers that menu and carries its index as its tag.
 */
public class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected static final int TYPE_ARTICLE = 0;
    protected static final int TYPE_AD = 1;

    protected final Activity activity;
    private final View.OnCreateContextMenuListener contextMenuListener;
    private OnItemClickListener itemClickListener;
    /**
     * On page 0 this becomes the caller's list object, so later pages are appended into that same
     * object.
     */
    protected List<CPBArticleAd> items = new ArrayList<>();

    public ArticleAdapter(Activity activity) {
        this(activity, null);
    }

    public ArticleAdapter(Activity activity, View.OnCreateContextMenuListener contextMenuListener) {
        this.activity = activity;
        this.contextMenuListener = contextMenuListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Page 0 shows this very list, so the caller may change one of its rows and notify it; a later
     * page is added below the rows shown.
     */
    public void setData(List<CPBArticleAd> rows, int page) {
        if (page == 0) {
            items = rows;
        } else {
            // Appends into whatever list items is; after page 0 that is the caller's list, so that
            // list grows too.
            items.addAll(rows);
        }
        notifyDataSetChanged();
    }

    /** The article of the row, or null for an ad row or a position past the rows. */
    public PBArticle getItem(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position).article;
    }

    public PBArticle removeArticle(int position) {
        // List.remove throws IndexOutOfBoundsException for a position outside the rows; the
        // removed row's article is returned whatever the row's type.
        CPBArticleAd row = items.remove(position);
        // A full redraw rebinds every row, so each ArticleHolder's index moves to its new
        // position.
        notifyDataSetChanged();
        return row.article;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only type 1 is an ad; every other type value, unknown ones included, draws as an
        // article.
        return items.get(position).type == TYPE_AD ? TYPE_AD : TYPE_ARTICLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_AD) {
            return new AdHolder(inflater.inflate(R.layout.item_article_ad, parent, false));
        }
        return new ArticleHolder(inflater.inflate(R.layout.item_article, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CPBArticleAd row = items.get(position);
        // The holder's class came from the view type of this same position, so the cast matches
        // the row.
        if (holder instanceof AdHolder) {
            ((AdHolder) holder).bind(row.nativeResponse);
        } else {
            ((ArticleHolder) holder).bind(row.article, position);
        }
    }

    private void loadImage(String url, ImageView view) {
        // A null or empty URL gets the default picture at once, without a Picasso request.
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(R.mipmap.pic_loading_default);
        } else {
            // The same default picture serves as placeholder and error image, and noFade swaps the
            // loaded image in without animation.
            Picasso.with(activity).load(url)
                    .placeholder(R.mipmap.pic_loading_default)
                    .error(R.mipmap.pic_loading_default)
                    .noFade()
                    .into(view);
        }
    }

    private class ArticleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView title;
        final TextView info;
        final ImageView cover;
        PBArticle article;
        /**
         * The bound position, used for the click and as the context menu tag.
         */
        int index;

        ArticleHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.article_title_tv);
            info = (TextView) view.findViewById(R.id.article_info_tv);
            cover = (ImageView) view.findViewById(R.id.article_cover_img);
            view.setOnClickListener(this);
        }

        void bind(PBArticle article, int index) {
            this.article = article;
            this.index = index;
            title.setText(article.title);
            String readNum = TextUtils.isEmpty(article.readNumString)
                    ? String.valueOf(article.read_num) : article.readNumString;
            info.setText(activity.getString(R.string.article_item_info, article.author, readNum));
            loadImage(article.coverurl_1, cover);
            if (contextMenuListener != null) {
                // The tag carries the row's index so the context menu listener can tell which row
                // was pressed; it is set on every bind because holders are reused across rows.
                itemView.setTag(index);
                itemView.setOnCreateContextMenuListener(contextMenuListener);
            }
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // Passes the position and article stored at bind rather than reading them at tap
                // time.
                itemClickListener.onItemClick(v, index, article);
            }
        }
    }

    private class AdHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView title;
        final TextView desc;
        final ImageView icon;
        NativeResponse ad;

        AdHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.ad_title_tv);
            desc = (TextView) view.findViewById(R.id.ad_desc_tv);
            icon = (ImageView) view.findViewById(R.id.ad_icon_img);
            view.setOnClickListener(this);
        }

        void bind(NativeResponse ad) {
            this.ad = ad;
            title.setText(ad.getTitle());
            desc.setText(ad.getDesc());
            // Uses the icon URL when present, else the large image URL.
            loadImage(TextUtils.isEmpty(ad.getIconUrl()) ? ad.getImageUrl() : ad.getIconUrl(), icon);
            // Called on every bind, including when a recycled view shows the row again.
            ad.recordImpression(itemView);
        }

        @Override
        public void onClick(View v) {
            // The ad SDK handles the tap.
            ad.handleClick(v);
        }
    }
}
