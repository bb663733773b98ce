/*
 * setRecords copies the given records into the adapter's own list and redraws every row. Each row
 * shows the friend's nickname, the friend's mission income placed into a string resource, and the
 * invite income with a plus sign in front. Both amounts go through one two-decimal format.
 */
package com.elvetor.module.ui.adapter.income;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvetor.module.data.protobuf.income.PBInviteIncomeRecord;
import com.elvetor.ycb.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the invite income page: each invited friend, their own mission income and what they
 * brought the user.
 */
public class InviteIncomeAdapter extends RecyclerView.Adapter<InviteIncomeAdapter.Holder> {

    private final Activity activity;
    private final List<PBInviteIncomeRecord> records = new ArrayList<>();
    /**
     * "#0.00" keeps at least one integer digit and exactly two decimals, with DecimalFormat's
     * default half-even rounding: 3.456 shows as 3.46, 0.5 as 0.50.
     */
    private final DecimalFormat moneyFormat = new DecimalFormat("#0.00");

    public InviteIncomeAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setRecords(List<PBInviteIncomeRecord> records) {
        // References are copied into this list, so adding to or removing from the caller's list
        // later does not change the rows.
        this.records.clear();
        this.records.addAll(records);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_invite_income, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PBInviteIncomeRecord record = records.get(position);
        holder.nickname.setText(record.nickname);
        holder.missionIncome.setText(activity.getString(R.string.invite_income_friend_mission,
                moneyFormat.format(record.missionIncome)));
        // The plus sign is fixed text: 12.5 shows as +12.50.
        holder.inviteIncome.setText("+" + moneyFormat.format(record.inviteIncome));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView nickname;
        final TextView missionIncome;
        final TextView inviteIncome;

        Holder(View view) {
            super(view);
            nickname = (TextView) view.findViewById(R.id.invite_income_nickname_tv);
            missionIncome = (TextView) view.findViewById(R.id.invite_income_mission_tv);
            inviteIncome = (TextView) view.findViewById(R.id.invite_income_money_tv);
        }
    }
}
