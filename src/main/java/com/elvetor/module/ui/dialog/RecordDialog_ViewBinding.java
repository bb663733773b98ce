/*
 * ButterKnife binding for RecordDialog. It assigns fourteen typed views from the source layout
 * into the dialog's fields and wires the close button to onClick. unbind nulls those fields and
 * detaches the click listener.
 */
package com.elvetor.module.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class RecordDialog_ViewBinding<T extends RecordDialog> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener it installed.
     */
    private View closeView;

    @UiThread
    public RecordDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.mDateText = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'mDateText'", TextView.class);
        target.mStatusText = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatusText'", TextView.class);
        target.mAwardTotalText = Utils.findRequiredViewAsType(source, R.id.award_total, "field 'mAwardTotalText'", TextView.class);
        target.mCarveUpText = Utils.findRequiredViewAsType(source, R.id.carve_up, "field 'mCarveUpText'", TextView.class);
        target.mTakeInText = Utils.findRequiredViewAsType(source, R.id.take_in, "field 'mTakeInText'", TextView.class);
        target.mBeginDate = Utils.findRequiredViewAsType(source, R.id.begin_date, "field 'mBeginDate'", TextView.class);
        target.mAwardDate = Utils.findRequiredViewAsType(source, R.id.award_date, "field 'mAwardDate'", TextView.class);
        target.mJoinStatus = Utils.findRequiredViewAsType(source, R.id.join_status, "field 'mJoinStatus'", TextView.class);
        target.mDateTable = Utils.findRequiredViewAsType(source, R.id.date_table, "field 'mDateTable'", TableLayout.class);
        target.mSignInfo = Utils.findRequiredViewAsType(source, R.id.sign_info, "field 'mSignInfo'", TableRow.class);
        target.mMultipleText = Utils.findRequiredViewAsType(source, R.id.multiple, "field 'mMultipleText'", TextView.class);
        target.mJoinTimeText = Utils.findRequiredViewAsType(source, R.id.join_time, "field 'mJoinTimeText'", TextView.class);
        target.mAwardText = Utils.findRequiredViewAsType(source, R.id.award, "field 'mAwardText'", TextView.class);
        target.mUnitPriceTx = Utils.findRequiredViewAsType(source, R.id.award_unit_price, "field 'mUnitPriceTx'", TextView.class);

        closeView = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeated clicks and forwards the first one to the
        // dialog's onClick, which dismisses it.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails here before touching
        // closeView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mDateText = null;
        target.mStatusText = null;
        target.mAwardTotalText = null;
        target.mCarveUpText = null;
        target.mTakeInText = null;
        target.mBeginDate = null;
        target.mAwardDate = null;
        target.mJoinStatus = null;
        target.mDateTable = null;
        target.mSignInfo = null;
        target.mMultipleText = null;
        target.mJoinTimeText = null;
        target.mAwardText = null;
        target.mUnitPriceTx = null;

        // Removing the listener drops the anonymous class and its captured target, so the close
        // view no longer holds the dialog.
        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
