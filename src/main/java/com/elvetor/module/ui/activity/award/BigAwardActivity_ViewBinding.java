/*
 * Binds the big-award screen's widgets and click handlers from a root view into the activity's
 * fields, and releases them again. The constructor resolves fifteen views into the target's
 * fields. It wires five clickable views (action, back, help, help1, share) to one shared
 * target.onClick through debouncing listeners, and keeps those five views so unbind can detach
 * them later. unbind clears every field and listener, and may run only once per binding.
 */
package com.elvetor.module.ui.activity.award;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class BigAwardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses a null value here to detect a second call.
   */
  private BigAwardActivity target;

  /**
   * This field and the four after it hold the clickable views so that unbind can remove their
   * listeners without looking them up again.
   */
  private View actionView;

  private View backView;

  private View helpView;

  private View help1View;

  private View shareView;

  @UiThread
  public BigAwardActivity_ViewBinding(BigAwardActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's whole view tree can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigAwardActivity_ViewBinding(final BigAwardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // so a layout mismatch fails here at bind time rather than later at first use.
    target.mTitleUpper = Utils.findRequiredViewAsType(source, R.id.title_bg, "field 'mTitleUpper'", ImageView.class);
    target.mImageLower = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageLower'", ImageView.class);
    target.mSignTimeText = Utils.findRequiredViewAsType(source, R.id.sign_time, "field 'mSignTimeText'", TextView.class);
    target.mSignInstructionText = Utils.findRequiredViewAsType(source, R.id.sign_instruction, "field 'mSignInstructionText'", TextView.class);
    target.mHistoryLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'mHistoryLayout'", LinearLayout.class);
    target.mHistoryGallery = Utils.findRequiredViewAsType(source, R.id.history_gallery, "field 'mHistoryGallery'", ViewPager.class);
    target.mSignInfo = Utils.findRequiredViewAsType(source, R.id.sign_info, "field 'mSignInfo'", TableRow.class);
    target.mAwardAmountText = Utils.findRequiredViewAsType(source, R.id.award_amount, "field 'mAwardAmountText'", TextView.class);
    target.mJoinCountText = Utils.findRequiredViewAsType(source, R.id.take_in, "field 'mJoinCountText'", TextView.class);
    target.mAwardCount = Utils.findRequiredViewAsType(source, R.id.carve_up, "field 'mAwardCount'", TextView.class);
    target.mUserMultiple = Utils.findRequiredViewAsType(source, R.id.user_multiple, "field 'mUserMultiple'", TextView.class);
    // The action view is fetched once and serves both as the mActionBtn field, after a typed cast,
    // and as a click source.
    view = Utils.findRequiredView(source, R.id.action, "field 'mActionBtn' and method 'onClick'");
    target.mActionBtn = Utils.castView(view, R.id.action, "field 'mActionBtn'", Button.class);
    actionView = view;
    // The debouncing listener collapses rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mShareTitleText = Utils.findRequiredViewAsType(source, R.id.share_title, "field 'mShareTitleText'", TextView.class);
    target.mHelpTitleText = Utils.findRequiredViewAsType(source, R.id.help1_title, "field 'mHelpTitleText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // The back, help, help1 and share views get only a click handler and no field. All five
    // handlers call the same target.onClick, so the activity must branch on v.getId().
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "method 'onClick'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help1, "method 'onClick'");
    help1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    shareView = view;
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
    BigAwardActivity target = this.target;
    // A second unbind throws. Clearing this.target first makes any re-entry hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to views that belong to the
    // released layout.
    target.mTitleUpper = null;
    target.mImageLower = null;
    target.mSignTimeText = null;
    target.mSignInstructionText = null;
    target.mHistoryLayout = null;
    target.mHistoryGallery = null;
    target.mSignInfo = null;
    target.mAwardAmountText = null;
    target.mJoinCountText = null;
    target.mAwardCount = null;
    target.mUserMultiple = null;
    target.mActionBtn = null;
    target.mShareTitleText = null;
    target.mHelpTitleText = null;
    target.mRefreshLayout = null;

    // Removing the listeners drops the anonymous handlers, which capture target, before the view
    // references themselves are cleared.
    actionView.setOnClickListener(null);
    actionView = null;
    backView.setOnClickListener(null);
    backView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    help1View.setOnClickListener(null);
    help1View = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
