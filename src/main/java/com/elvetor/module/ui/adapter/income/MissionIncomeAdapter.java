/*
 * Shows mission income records. setRecords copies the given list and redraws every row. Each row
 * shows what the income was for, when it came in, formatted as a date and minute, and the amount
 * with a plus sign and two decimals. The inflater and both formats are made once and shared by all
 * rows.
 */
package com.elvetor.module.ui.adapter.income;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvetor.module.data.protobuf.income.PBMissionIncomeRecord;
import com.elvetor.ycb.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the mission income page: what the income was for, when, and how much.
 */
public class MissionIncomeAdapter extends RecyclerView.Adapter<MissionIncomeAdapter.Holder> {

    /**
     * The inflater is taken once from the activity and reused for every row.
     */
    private final LayoutInflater inflater;
    private final List<PBMissionIncomeRecord> records = new ArrayList<>();
    private final DecimalFormat moneyFormat = new DecimalFormat("#0.00");
    /**
     * The pattern gives a four-digit year and 24-hour time down to the minute. Locale.CHINA fixes
     * the digits whatever the device's locale.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public MissionIncomeAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
    }

    public void setRecords(List<PBMissionIncomeRecord> records) {
        this.records.clear();
        this.records.addAll(records);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_mission_income, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PBMissionIncomeRecord record = records.get(position);
        holder.content.setText(record.content);
        // incomeTime is in seconds.
        holder.time.setText(timeFormat.format(new Date(record.incomeTime * 1000L)));
        // The plus sign is fixed text: 8 shows as +8.00, and 0.125 rounds half-even to +0.12.
        holder.income.setText("+" + moneyFormat.format(record.income));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView content;
        final TextView time;
        final TextView income;

        Holder(View view) {
            super(view);
            content = (TextView) view.findViewById(R.id.mission_income_content_tv);
            time = (TextView) view.findViewById(R.id.mission_income_time_tv);
            income = (TextView) view.findViewById(R.id.mission_income_money_tv);
        }
    }
}
