/*
 * Holds the four TextViews of one cash record item. ButterKnife fills them from the item view, and
 * unbind clears them.
 */
package com.elvetor.module.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvetor.ycb.R;

public class CashRecordHolder {

    @BindView(R.id.item_cash_record_time_tv)
    public TextView mTimeTv;
    @BindView(R.id.item_cash_record_way_tv)
    public TextView mWayTv;
    @BindView(R.id.item_cash_record_money_tv)
    public TextView mMoneyTv;
    @BindView(R.id.item_cash_record_statu_tv)
    public TextView mStatuTv;
    private Unbinder unbinder;

    public CashRecordHolder(View view) {
        // ButterKnife.bind fills the annotated fields from view. The returned Unbinder is kept so
        // unbind can clear the fields later.
        unbinder = ButterKnife.bind(this, view);
    }

    /**
     * A second call throws IllegalStateException, because the binding has already cleared its
     * target.
     */
    public void unbind(){
        unbinder.unbind();
    }

}
