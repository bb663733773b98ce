/*
 * Shows withdrawal records in a RecyclerView. setRecords copies the given records into the
 * adapter's own list and redraws. onBindViewHolder then turns each record's seconds timestamp,
 * account type, amount and status code into the texts of that row's CashRecordHolder views.
 */
package com.elvetor.module.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvetor.module.data.protobuf.income.PBCashRecord;
import com.elvetor.module.network.request.CashMessagesRequest;
import com.elvetor.module.ui.adapter.holder.CashRecordHolder;
import com.elvetor.ycb.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The rows of the withdrawal records: when, to which account, how much and how far it went. Each
 * row's views are held by a CashRecordHolder.
 */
public class CashRecordAdapter extends RecyclerView.Adapter<CashRecordAdapter.RecordViewHolder> {
    private final Activity activity;
    /**
     * The adapter's own copy, so later changes to the caller's list do not reach the rows until
     * setRecords is called again.
     */
    private final List<PBCashRecord> records = new ArrayList<>();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public CashRecordAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Replaces every row; the list must not be null, since addAll of null throws.
     */
    public void setRecords(List<PBCashRecord> cashRecords) {
        records.clear();
        records.addAll(cashRecords);
        notifyDataSetChanged();
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_cash_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        PBCashRecord record = records.get(position);
        CashRecordHolder views = holder.views;
        // cashTime is in seconds.
        views.mTimeTv.setText(timeFormat.format(new Date(record.cashTime * 1000L)));
        // Any cashType other than CASH_WECHAT is shown as Alipay.
        views.mWayTv.setText(record.cashType == CashMessagesRequest.CASH_WECHAT
                ? R.string.cash_advance_wechat : R.string.cash_advance_alipay);
        views.mMoneyTv.setText(activity.getString(R.string.cash_record_money, record.money));
        // 1 is success and 2 is failure; any other status, 0 included, shows as still in progress.
        switch (record.status) {
            case 1:
                views.mStatuTv.setText(R.string.cash_record_statu_success);
                break;
            case 2:
                views.mStatuTv.setText(R.string.cash_record_statu_fail);
                break;
            default:
                views.mStatuTv.setText(R.string.cash_record_statu_doing);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    static class RecordViewHolder extends RecyclerView.ViewHolder {
        /**
         * The CashRecordHolder is built once per row view, so each bind reuses its view
         * references.
         */
        final CashRecordHolder views;

        RecordViewHolder(View itemView) {
            super(itemView);
            views = new CashRecordHolder(itemView);
        }
    }
}
