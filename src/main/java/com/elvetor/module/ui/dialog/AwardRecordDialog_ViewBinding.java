/*
 * Connects AwardRecordDialog's fifteen view fields and its close button to the views under a given
 * root, and clears them all on unbind. Each field is assigned directly, so the dialog's fields
 * must stay non-private. The close button forwards its view to onClick through a listener that
 * filters rapid repeat taps.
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

public class AwardRecordDialog_ViewBinding implements Unbinder {
  private AwardRecordDialog target;

  private View closeView;

  @UiThread
  public AwardRecordDialog_ViewBinding(final AwardRecordDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'mDateText'", TextView.class);
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatusText'", TextView.class);
    target.mAwardTotalText = Utils.findRequiredViewAsType(source, R.id.award_total, "field 'mAwardTotalText'", TextView.class);
    target.mCarveUpText = Utils.findRequiredViewAsType(source, R.id.carve_up, "field 'mCarveUpText'", TextView.class);
    target.mUnitPriceTx = Utils.findRequiredViewAsType(source, R.id.single_award, "field 'mUnitPriceTx'", TextView.class);
    target.mJoinMember = Utils.findRequiredViewAsType(source, R.id.join_member, "field 'mJoinMember'", TextView.class);
    target.mCarveMember = Utils.findRequiredViewAsType(source, R.id.carve_member, "field 'mCarveMember'", TextView.class);
    target.mBeginDate = Utils.findRequiredViewAsType(source, R.id.begin_date, "field 'mBeginDate'", TextView.class);
    target.mEndDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'mEndDate'", TextView.class);
    target.mJoinStatus = Utils.findRequiredViewAsType(source, R.id.join_status, "field 'mJoinStatus'", TextView.class);
    target.mDateTable = Utils.findRequiredViewAsType(source, R.id.date_table, "field 'mDateTable'", TableLayout.class);
    target.mSignInfo = Utils.findRequiredViewAsType(source, R.id.sign_info, "field 'mSignInfo'", TableRow.class);
    target.mMultipleText = Utils.findRequiredViewAsType(source, R.id.multiple, "field 'mMultipleText'", TextView.class);
    target.mJoinTimeText = Utils.findRequiredViewAsType(source, R.id.join_time, "field 'mJoinTimeText'", TextView.class);
    target.mAwardText = Utils.findRequiredViewAsType(source, R.id.award, "field 'mAwardText'", TextView.class);
    View view;
    // Close is bound only as a click target, with no matching field in the dialog.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first because the field is nulled before the dialog's fields
    // are cleared through it.
    AwardRecordDialog target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be collected while the dialog object lives on; any later
    // use of these fields sees null.
    target.mDateText = null;
    target.mStatusText = null;
    target.mAwardTotalText = null;
    target.mCarveUpText = null;
    target.mUnitPriceTx = null;
    target.mJoinMember = null;
    target.mCarveMember = null;
    target.mBeginDate = null;
    target.mEndDate = null;
    target.mJoinStatus = null;
    target.mDateTable = null;
    target.mSignInfo = null;
    target.mMultipleText = null;
    target.mJoinTimeText = null;
    target.mAwardText = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
