/*
 * Lists the morning-award records passed to newInstance as protobuf bytes, one inflated row per
 * record, with an empty message when there are none. Each row shows the date, the award total with
 * join and carve counts, and the user's part, chosen by the record's multiple and signed flag.
 * Money values are integer hundredths, formatted by money.
 */
package com.valnodex.headline.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvetor.ycb.R;
import com.google.protobuf.InvalidProtocolBufferException;
import com.valnodex.headline.data.proto.AwardProto;
import com.valnodex.headline.ui.base.BaseDialogFragment;

import java.util.Locale;

/**
 * The past rounds of the morning award, each with the user's part in it.
 */
public class MorningAwardRecordDialog extends BaseDialogFragment {

    private static final String ARG_RECORDS = "arg_records";

    /**
     * The whole response is stored as bytes and parsed back in onViewCreated.
     */
    public static MorningAwardRecordDialog newInstance(AwardProto.RecordsResponse records) {
        Bundle arg = new Bundle();
        arg.putByteArray(ARG_RECORDS, records.toByteArray());
        MorningAwardRecordDialog dialog = new MorningAwardRecordDialog();
        dialog.setArguments(arg);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_morning_award_record;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout list = view.findViewById(R.id.record_list);
        TextView empty = view.findViewById(R.id.empty);
        AwardProto.RecordsResponse records;
        // Unparseable bytes fall back to the default instance, whose record list is empty, so only
        // the empty message shows.
        try {
            records = AwardProto.RecordsResponse.parseFrom(getArguments().getByteArray(ARG_RECORDS));
        } catch (InvalidProtocolBufferException e) {
            records = AwardProto.RecordsResponse.getDefaultInstance();
        }
        empty.setVisibility(records.getRecordsCount() == 0 ? View.VISIBLE : View.GONE);
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        for (AwardProto.RecordsResponse.Record record : records.getRecordsList()) {
            View item = inflater.inflate(R.layout.item_morning_award_record, list, false);
            ((TextView) item.findViewById(R.id.award_date)).setText(record.getDate());
            ((TextView) item.findViewById(R.id.award_total)).setText(getString(R.string.morning_award_record_total,
                    money(record.getAwardTotal()), record.getJoinCount(), record.getCarveCount()));
            TextView part = item.findViewById(R.id.award);
            // A multiple of 0 shows the not-joined text; a nonzero multiple without signing shows
            // the multiple alone; a signed record shows the multiple and the award.
            if (record.getMultiple() == 0) {
                part.setText(R.string.morning_award_not_joined);
            } else if (!record.getSigned()) {
                part.setText(getString(R.string.morning_award_record_not_signed, record.getMultiple()));
            } else {
                part.setText(getString(R.string.morning_award_record_award, record.getMultiple(), money(record.getAward())));
            }
            list.addView(item);
        }
    }

    /**
     * Converts hundredths to a two-decimal string, e.g. 12345 becomes "123.45" and 5 becomes
     * "0.05"; the fixed locale keeps the dot as the decimal sign.
     */
    private static String money(int hundredths) {
        return String.format(Locale.CHINA, "%.2f", hundredths / 100f);
    }
}
