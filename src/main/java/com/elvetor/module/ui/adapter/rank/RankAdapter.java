/*
 * Shows the income rank in the order given to setData, which copies the list and redraws every
 * row. Each row's place comes from its position, not from the record, and the first three places
 * are marked selected for their own look. The invited count falls back to 0 when absent, and
 * income is shown with two decimals.
 */
package com.elvetor.module.ui.adapter.rank;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvetor.module.data.protobuf.income.PBUserIncomeRank;
import com.elvetor.ycb.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the income rank, in the server's order: place, nickname, invited friends and income.
 */
public class RankAdapter extends RecyclerView.Adapter<RankAdapter.Holder> {

    private final Context context;
    private final List<PBUserIncomeRank> ranks = new ArrayList<>();
    private final DecimalFormat moneyFormat = new DecimalFormat("#0.00");

    public RankAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<PBUserIncomeRank> ranks) {
        this.ranks.clear();
        this.ranks.addAll(ranks);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_income_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PBUserIncomeRank rank = ranks.get(position);
        // The place is position plus one, so the first row reads 1. Two equal incomes still get
        // different places.
        holder.place.setText(String.valueOf(position + 1));
        // The first three places stand out.
        holder.place.setSelected(position < 3);
        holder.nickname.setText(rank.nickname);
        // inviteAmount is optional.
        int invited = rank.inviteAmount == null ? 0 : rank.inviteAmount;
        holder.invited.setText(context.getString(R.string.income_rank_invite_amount, invited));
        // There is no grouping separator: 1234.5 shows as 1234.50.
        holder.income.setText(moneyFormat.format(rank.income));
    }

    @Override
    public int getItemCount() {
        return ranks.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView place;
        final TextView nickname;
        final TextView invited;
        final TextView income;

        Holder(View view) {
            super(view);
            place = (TextView) view.findViewById(R.id.income_rank_place_tv);
            nickname = (TextView) view.findViewById(R.id.income_rank_nickname_tv);
            invited = (TextView) view.findViewById(R.id.income_rank_invite_tv);
            income = (TextView) view.findViewById(R.id.income_rank_money_tv);
        }
    }
}
