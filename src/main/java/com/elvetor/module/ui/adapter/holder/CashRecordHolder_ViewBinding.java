/*
 * ButterKnife binding for CashRecordHolder. The constructor looks up each id in the source view
 * and assigns the typed TextView to the holder's public field, and unbind sets those fields back
 * to null. The quoted "field ..." text names the field that a missing or wrongly typed view
 * belongs to.
 */
package com.elvetor.module.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class CashRecordHolder_ViewBinding<T extends CashRecordHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CashRecordHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.item_cash_record_time_tv, "field 'mTimeTv'", TextView.class);
        target.mWayTv = Utils.findRequiredViewAsType(source, R.id.item_cash_record_way_tv, "field 'mWayTv'", TextView.class);
        target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.item_cash_record_money_tv, "field 'mMoneyTv'", TextView.class);
        target.mStatuTv = Utils.findRequiredViewAsType(source, R.id.item_cash_record_statu_tv, "field 'mStatuTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: null means unbind has already run, so a repeat call
        // throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTimeTv = null;
        target.mWayTv = null;
        target.mMoneyTv = null;
        target.mStatuTv = null;

        // Dropping target releases the holder and arms the repeat-call check above.
        this.target = null;
    }
}
