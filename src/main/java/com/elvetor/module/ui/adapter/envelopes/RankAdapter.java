/*
 * Shows who received one envelope. addItems replaces the list on page 1, appends any other page,
 * and redraws every row. Every holder created is also kept in holders, so release can call each
 * one's release when the screen is done with them. Binding fills the name, money, time and avatar,
 * then hides the badges and shows the top badge only on the first row and the VIP badge only on a
 * level above 0.
 */
package com.elvetor.module.ui.adapter.envelopes;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvetor.module.data.protobuf.envelopes.PBHongBaoReceiveInfo;
import com.elvetor.module.ui.adapter.envelopes.holder.EnvelopesRankHolder;
import com.elvetor.ycb.R;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Who received one envelope and how much, in the server's order (largest share first), page by
 * page. The first receiver is marked as the luckiest, a receiver of a level above 0 as VIP.
 */
public class RankAdapter extends RecyclerView.Adapter<EnvelopesRankHolder> {

    private final Context context;
    private final List<PBHongBaoReceiveInfo> items = new ArrayList<>();
    /**
     * Holds the holders the list has created, not one per item, since RecyclerView reuses holders
     * across rows.
     */
    private final List<EnvelopesRankHolder> holders = new ArrayList<>();
    /**
     * Unlike the envelope rows, this time includes seconds.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault());

    public RankAdapter(Context context) {
        this.context = context;
    }

    /** Page 1 replaces what is shown; any other page is added to the end. */
    public void addItems(List<PBHongBaoReceiveInfo> list, int page) {
        if (page == 1) {
            items.clear();
        }
        items.addAll(list);
        // The full redraw covers both cases: a replacement and an append.
        notifyDataSetChanged();
    }

    /** Unbinds the rows made so far. */
    public void release() {
        for (EnvelopesRankHolder holder : holders) {
            holder.release();
        }
        // Clearing the list means a second release calls nothing twice. Holders created afterwards
        // are tracked again.
        holders.clear();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public EnvelopesRankHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EnvelopesRankHolder holder = new EnvelopesRankHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_envelopes_rank, parent, false));
        holders.add(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(EnvelopesRankHolder holder, int position) {
        PBHongBaoReceiveInfo info = items.get(position);
        holder.mUserNameTv.setText(info.receiver.nickname);
        holder.mMoneyTv.setText(context.getString(R.string.envelopes_rank_money, info.result.money));
        // receiveTime is in seconds; 1000L turns it into milliseconds in long arithmetic.
        holder.mTimeTv.setText(timeFormat.format(new Date(info.result.receiveTime * 1000L)));
        if (TextUtils.isEmpty(info.receiver.avatarURL)) {
            holder.mUserAvatar.setImageResource(R.mipmap.pic_loading_default);
        } else {
            Picasso.with(context).load(info.receiver.avatarURL).placeholder(R.mipmap.pic_loading_default)
                    .error(R.mipmap.pic_loading_default).noFade().into(holder.mUserAvatar);
        }
        // Badges are hidden first because a recycled holder may still show them from another row.
        // Only then are the ones this row earns turned on.
        holder.hideRankBadges();
        if (position == 0) {
            holder.mTopIcon.setVisibility(View.VISIBLE);
            holder.mTopNameTv.setVisibility(View.VISIBLE);
        }
        // A null level and a level of 0 both leave the VIP badge hidden.
        if (info.receiver.level != null && info.receiver.level > 0) {
            holder.mVipIcon.setVisibility(View.VISIBLE);
        }
    }
}
