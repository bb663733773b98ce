/*
 * Keeps envelopes and ads in one mixed list and shows each as its own row type. getItemViewType
 * picks the layout by the item's class, and onBindViewHolder fills the matching holder, with
 * bindPusher showing the sender for both kinds. Every click comes to this adapter's onClick, which
 * tells rows apart by view id and reads the item from the view's tag set at bind time. setData
 * replaces or prepends envelopes, and addAd appends one ad at the bottom.
 */
package com.elvetor.module.ui.adapter.envelopes;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvetor.module.data.protobuf.envelopes.PBHongBao;
import com.elvetor.module.data.protobuf.envelopes.PBHongBaoAd;
import com.elvetor.module.data.protobuf.user.PBUserBaseInfo;
import com.elvetor.module.ui.activity.envelopes.helper.EnvelopeAdListener;
import com.elvetor.module.ui.activity.envelopes.helper.EnvelopeItemListener;
import com.elvetor.module.ui.base.BaseViewHolder;
import com.elvetor.module.ui.base.BindViewId;
import com.elvetor.ycb.R;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The stream of a group: its envelopes, oldest first, with the group's ads among them. A tap on
 * an envelope or its rank link goes to the item listener, a tap on an ad to the ad listener.
 */
public class EnvelopesAdapter extends RecyclerView.Adapter<BaseViewHolder> implements View.OnClickListener {

    /**
     * A row is an ad row when its item is a PBHongBaoAd. Every other item is bound as a PBHongBao.
     */
    private static final int TYPE_ENVELOPE = 0;
    private static final int TYPE_AD = 1;

    private final Context context;
    /** PBHongBao and PBHongBaoAd items. */
    private final List<Object> items = new ArrayList<>();
    /**
     * One format serves every row: month-day and 24-hour time, with no year.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
    /**
     * Both listeners stay null until setListeners is called, and onClick skips a null listener, so
     * clicks before that do nothing.
     */
    private EnvelopeItemListener itemListener;
    private EnvelopeAdListener adListener;

    public EnvelopesAdapter(Context context) {
        this.context = context;
    }

    public void setListeners(EnvelopeItemListener itemListener, EnvelopeAdListener adListener) {
        this.itemListener = itemListener;
        this.adListener = adListener;
    }

    /** The oldest envelope shown, or null for none. */
    public PBHongBao getFirstEnvelope() {
        // The scan starts at the top because older pages are put there. It passes over any ads
        // before the first envelope, and returns null on an empty or ad-only list.
        for (Object item : items) {
            if (item instanceof PBHongBao) {
                return (PBHongBao) item;
            }
        }
        return null;
    }

    /** refresh: the newest envelopes, which replace all shown; otherwise older ones, put on top. */
    public void setData(List<PBHongBao> data, boolean refresh) {
        // A refresh also drops the ads shown so far, since they live in the same list.
        if (refresh) {
            items.clear();
            items.addAll(data);
        } else {
            // The older page goes above the rows already shown. Every position shifts, hence the
            // full notify below.
            items.addAll(0, data);
        }
        notifyDataSetChanged();
    }

    public void addAd(PBHongBaoAd ad) {
        // An ad always goes to the very bottom, after the newest envelope, and only that one
        // position is reported.
        items.add(ad);
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof PBHongBaoAd ? TYPE_AD : TYPE_ENVELOPE;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_AD) {
            AdHolder holder = new AdHolder(inflater.inflate(R.layout.item_envelope_ad, parent, false));
            // Holders are reused, so their click listener is set once here. The tag set at bind
            // time tells onClick which item the row now shows.
            holder.bubble.setOnClickListener(this);
            return holder;
        }
        EnvelopeHolder holder = new EnvelopeHolder(inflater.inflate(R.layout.item_envelope, parent, false));
        holder.bubble.setOnClickListener(this);
        holder.rank.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof PBHongBaoAd) {
            PBHongBaoAd ad = (PBHongBaoAd) item;
            AdHolder adHolder = (AdHolder) holder;
            adHolder.bubble.setTag(ad);
            bindPusher(ad.pusher, adHolder.avatar, adHolder.name);
            adHolder.content.setText(ad.content);
            adHolder.source.setText(ad.source);
            // Only the first image URL is used. An empty list or an empty first URL hides the
            // image. Visibility is set in both branches because a recycled holder may still carry
            // the other state.
            if (ad.imageURL.isEmpty() || TextUtils.isEmpty(ad.imageURL.get(0))) {
                adHolder.image.setVisibility(View.GONE);
            } else {
                adHolder.image.setVisibility(View.VISIBLE);
                // The default picture shows while loading and also stays if loading fails.
                Picasso.with(context).load(ad.imageURL.get(0)).placeholder(R.mipmap.pic_loading_default)
                        .error(R.mipmap.pic_loading_default).noFade().into(adHolder.image);
            }
        } else {
            PBHongBao envelope = (PBHongBao) item;
            EnvelopeHolder envelopeHolder = (EnvelopeHolder) holder;
            // The bubble and the rank button both carry the envelope, so either click can hand it
            // on.
            envelopeHolder.bubble.setTag(envelope);
            envelopeHolder.rank.setTag(envelope);
            bindPusher(envelope.pusher, envelopeHolder.avatar, envelopeHolder.name);
            // pushTime is read as seconds. Multiplying by 1000L gives milliseconds in long
            // arithmetic: 1,500,000,000 seconds becomes 1,500,000,000,000 ms, which would overflow
            // an int.
            envelopeHolder.time.setText(timeFormat.format(new Date(envelope.pushTime * 1000L)));
            envelopeHolder.content.setText(envelope.content);
            envelopeHolder.title.setText(envelope.name);
        }
    }

    private void bindPusher(PBUserBaseInfo pusher, ImageView avatar, TextView name) {
        name.setText(pusher.nickname);
        // An empty avatar URL sets the default picture directly, which also clears a picture left
        // by a recycled row.
        if (TextUtils.isEmpty(pusher.avatarURL)) {
            avatar.setImageResource(R.mipmap.pic_loading_default);
        } else {
            Picasso.with(context).load(pusher.avatarURL).placeholder(R.mipmap.pic_loading_default)
                    .error(R.mipmap.pic_loading_default).noFade().into(avatar);
        }
    }

    @Override
    public void onClick(View v) {
        // Each id belongs to one row layout, and the tag is cast to that row's item type. So
        // envelope_bubble and envelope_rank_btn must carry a PBHongBao, and envelope_ad_bubble a
        // PBHongBaoAd.
        switch (v.getId()) {
            case R.id.envelope_bubble:
                if (itemListener != null) {
                    itemListener.onEnvelopeClick((PBHongBao) v.getTag());
                }
                break;
            case R.id.envelope_rank_btn:
                if (itemListener != null) {
                    itemListener.onRankClick((PBHongBao) v.getTag());
                }
                break;
            case R.id.envelope_ad_bubble:
                if (adListener != null) {
                    adListener.onAdClick((PBHongBaoAd) v.getTag());
                }
                break;
        }
    }

    /**
     * BaseViewHolder's constructor fills these fields from their BindViewId ids. An id missing
     * from item_envelope fails when the holder is created.
     */
    static class EnvelopeHolder extends BaseViewHolder {
        @BindViewId(id = R.id.envelope_time) TextView time;
        @BindViewId(id = R.id.envelope_pusher_avatar) ImageView avatar;
        @BindViewId(id = R.id.envelope_pusher_name) TextView name;
        @BindViewId(id = R.id.envelope_bubble) View bubble;
        @BindViewId(id = R.id.envelope_content) TextView content;
        @BindViewId(id = R.id.envelope_name) TextView title;
        @BindViewId(id = R.id.envelope_rank_btn) View rank;

        EnvelopeHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Ad rows use the same avatar and name ids as envelope rows, so bindPusher fills both kinds
     * the same way.
     */
    static class AdHolder extends BaseViewHolder {
        @BindViewId(id = R.id.envelope_pusher_avatar) ImageView avatar;
        @BindViewId(id = R.id.envelope_pusher_name) TextView name;
        @BindViewId(id = R.id.envelope_ad_bubble) View bubble;
        @BindViewId(id = R.id.envelope_ad_content) TextView content;
        @BindViewId(id = R.id.envelope_ad_image) ImageView image;
        @BindViewId(id = R.id.envelope_ad_source) TextView source;

        AdHolder(View itemView) {
            super(itemView);
        }
    }
}
