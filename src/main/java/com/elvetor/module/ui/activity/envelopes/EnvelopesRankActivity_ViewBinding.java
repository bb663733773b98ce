/*
 * Connects an EnvelopesRankActivity to its layout. The constructor finds the title text and the
 * rank list by id and stores them in the activity's fields, and makes the back button call the
 * activity's onClick. unbind clears those fields, detaches the button's listener and nulls target,
 * so a second unbind throws. The one-argument constructor searches the window's decor view.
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

public class EnvelopesRankActivity_ViewBinding implements Unbinder {
  private EnvelopesRankActivity target;

  /**
   * Kept in a field only so unbind can remove the listener set on it.
   */
  private View backButton;

  @UiThread
  public EnvelopesRankActivity_ViewBinding(EnvelopesRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnvelopesRankActivity_ViewBinding(final EnvelopesRankActivity target, View source) {
    this.target = target;

    // Throws an exception naming the quoted field if the id is missing from source or the view has
    // another type.
    target.mActionHeadTitle = Utils.findRequiredViewAsType(source, R.id.action_head_title, "field 'mActionHeadTitle'", TextView.class);
    target.mRankList = Utils.findRequiredViewAsType(source, R.id.rank_list, "field 'mRankList'", RecyclerView.class);
    backButton = Utils.findRequiredView(source, R.id.action_head_back_btn, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnvelopesRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionHeadTitle = null;
    target.mRankList = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
