/*
 * Connects an EnvelopesGroupListActivity to its layout. The constructor finds the title text and
 * the group list by id and stores them in the activity's fields, and makes the back arrow call
 * onBack. unbind clears those fields, detaches the arrow's listener and nulls target, so a second
 * unbind throws. The one-argument constructor searches the window's decor view.
 */
package com.elvetor.module.ui.activity.envelopes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class EnvelopesGroupListActivity_ViewBinding implements Unbinder {
  private EnvelopesGroupListActivity target;

  /**
   * Kept in a field only so unbind can remove the listener set on it.
   */
  private View backArrow;

  @UiThread
  public EnvelopesGroupListActivity_ViewBinding(EnvelopesGroupListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnvelopesGroupListActivity_ViewBinding(final EnvelopesGroupListActivity target,
      View source) {
    this.target = target;

    // Throws an exception naming the quoted field if the id is missing from source or the view has
    // another type.
    target.mActionHeadTitle = Utils.findRequiredViewAsType(source, R.id.action_head_title, "field 'mActionHeadTitle'", TextView.class);
    target.mHongbaoList = Utils.findRequiredViewAsType(source, R.id.hongbao_list, "field 'mHongbaoList'", RecyclerView.class);
    backArrow = Utils.findRequiredView(source, R.id.action_head_back_arrow, "method 'onBack'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap calls onBack once.
    backArrow.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnvelopesGroupListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionHeadTitle = null;
    target.mHongbaoList = null;

    backArrow.setOnClickListener(null);
    backArrow = null;
  }
}
