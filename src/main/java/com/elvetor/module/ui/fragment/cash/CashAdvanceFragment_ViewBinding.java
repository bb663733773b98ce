/*
 * Fills CashAdvanceFragment's ten @BindView fields from the inflated view and sends clicks on four
 * buttons to its onClick. Each click goes through a DebouncingOnClickListener, which ignores rapid
 * repeat clicks. The button views are kept only so unbind can detach their listeners. Unbind nulls
 * every field and every kept view, and throws if the binding was already cleared.
 */
package com.elvetor.module.ui.fragment.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class CashAdvanceFragment_ViewBinding implements Unbinder {
  private CashAdvanceFragment target;

  /**
   * Kept only so unbind can remove their listeners.
   */
  private View wayButtonView;
  private View clearAlipayView;
  private View sureButtonView;
  private View cashButtonView;

  @UiThread
  public CashAdvanceFragment_ViewBinding(final CashAdvanceFragment target, View source) {
    this.target = target;

    // Reused for each button so its lookup can be stored and given a listener.
    View view;
    target.mWayIcon = Utils.findRequiredViewAsType(source, R.id.cash_advance_icon_method, "field 'mWayIcon'", ImageView.class);
    target.mWayTv = Utils.findRequiredViewAsType(source, R.id.cash_advance_way_tv, "field 'mWayTv'", TextView.class);
    target.mSumTv = Utils.findRequiredViewAsType(source, R.id.cash_advance_sum_tv, "field 'mSumTv'", TextView.class);
    target.mAlipayAccountInput = Utils.findRequiredViewAsType(source, R.id.alipay_account_input, "field 'mAlipayAccountInput'", EditText.class);
    target.mAlipayNameInput = Utils.findRequiredViewAsType(source, R.id.alipay_name_input, "field 'mAlipayNameInput'", EditText.class);
    target.mAlipayAccountLayout = Utils.findRequiredViewAsType(source, R.id.alipay_account_layout, "field 'mAlipayAccountLayout'", LinearLayout.class);
    // The dividers are plain View fields, so no type cast is needed.
    target.mAlipayAccountDivider = Utils.findRequiredView(source, R.id.alipay_account_divider, "field 'mAlipayAccountDivider'");
    target.mCashAdvanceRealNameLayout = Utils.findRequiredViewAsType(source, R.id.cash_advance_real_name_layout, "field 'mCashAdvanceRealNameLayout'", LinearLayout.class);
    target.mAlipayRealNameDivider = Utils.findRequiredView(source, R.id.alipay_real_name_divider, "field 'mAlipayRealNameDivider'");
    target.mCashTips = Utils.findRequiredViewAsType(source, R.id.fragment_cash_tips, "field 'mCashTips'", TextView.class);
    // The description text names the target in the exception thrown when this id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.cash_advance_way_btn, "method 'onClick'");
    wayButtonView = view;
    // Debouncing means a rapid double tap, for example on the sure button, leads to a single
    // onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_alipay_btn, "method 'onClick'");
    clearAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_advance_sure_btn, "method 'onClick'");
    sureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_advance_cash, "method 'onClick'");
    cashButtonView = view;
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
    CashAdvanceFragment target = this.target;
    // Calling unbind twice fails here, because the target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWayIcon = null;
    target.mWayTv = null;
    target.mSumTv = null;
    target.mAlipayAccountInput = null;
    target.mAlipayNameInput = null;
    target.mAlipayAccountLayout = null;
    target.mAlipayAccountDivider = null;
    target.mCashAdvanceRealNameLayout = null;
    target.mAlipayRealNameDivider = null;
    target.mCashTips = null;

    // Each anonymous listener holds the final target, so removing the listeners stops the views
    // from keeping the fragment reachable.
    wayButtonView.setOnClickListener(null);
    wayButtonView = null;
    clearAlipayView.setOnClickListener(null);
    clearAlipayView = null;
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
    cashButtonView.setOnClickListener(null);
    cashButtonView = null;
  }
}
