/*
 * Binds the cash screen's title, tab group, two tab buttons, cursor view and pager from a root
 * view into the activity's fields. It also wires the header back button to target.onClick through
 * a debouncing listener. unbind clears all of these and may run only once.
 */
package com.elvetor.module.ui.activity.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class CashActivity_ViewBinding implements Unbinder {
  private CashActivity target;

  /**
   * Kept so that unbind can detach the back button's click listener.
   */
  private View backView;

  @UiThread
  public CashActivity_ViewBinding(CashActivity target) {
    // Looks views up from the window's decor view, which covers the activity's entire view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.action_head_title, "field 'mTitle'", TextView.class);
    target.mTabGroup = Utils.findRequiredViewAsType(source, R.id.activity_cash_tab, "field 'mTabGroup'", RadioGroup.class);
    target.mTabAdvance = Utils.findRequiredViewAsType(source, R.id.tab_cash_advance, "field 'mTabAdvance'", RadioButton.class);
    target.mTabRecord = Utils.findRequiredViewAsType(source, R.id.tab_cash_record, "field 'mTabRecord'", RadioButton.class);
    // The cursor is bound as a plain View with no type check, since the activity only changes its
    // layout params and animates it.
    target.mTabCursor = Utils.findRequiredView(source, R.id.tab_cursor, "field 'mTabCursor'");
    target.mContentPager = Utils.findRequiredViewAsType(source, R.id.cash_content, "field 'mContentPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.action_head_back_btn, "method 'onClick'");
    backView = view;
    // Debounced forwarding to onClick, which on this id finishes the activity.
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
    CashActivity target = this.target;
    // Throws on a second call. The target is cleared before the fields, so re-entry also throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTabGroup = null;
    target.mTabAdvance = null;
    target.mTabRecord = null;
    target.mTabCursor = null;
    target.mContentPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
