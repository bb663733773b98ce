/*
 * Connects views found under a root view to EnvelopesReceiveActivity's fields and sends clicks on
 * three of them to its onClick. The one-argument constructor uses the activity window's decor view
 * as the root. Each required lookup fails with an exception naming the field or method if the id
 * is missing or the view has the wrong type. unbind clears the fields and listeners and may be
 * called only once.
 */
package com.elvetor.module.ui.activity.envelopes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class EnvelopesReceiveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind uses null to detect that it was already called.
   */
  private EnvelopesReceiveActivity target;

  /**
   * The click views are kept so unbind can detach their listeners.
   */
  private View getStudentBtnView;

  private View baiduAdLoView;

  private View closeBtnView;

  @UiThread
  public EnvelopesReceiveActivity_ViewBinding(EnvelopesReceiveActivity target) {
    // Binding against the decor view makes every id in the activity's content reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnvelopesReceiveActivity_ViewBinding(final EnvelopesReceiveActivity target,
      View source) {
    this.target = target;

    View view;
    target.mSuccessResultContentLayout = Utils.findRequiredViewAsType(source, R.id.success_result_content_layout, "field 'mSuccessResultContentLayout'", LinearLayout.class);
    target.mSuccessResultTitle = Utils.findRequiredViewAsType(source, R.id.success_result_title, "field 'mSuccessResultTitle'", TextView.class);
    target.mReceiveIncomeTv = Utils.findRequiredViewAsType(source, R.id.receive_income_tv, "field 'mReceiveIncomeTv'", TextView.class);
    target.mReceiveErrorhTv = Utils.findRequiredViewAsType(source, R.id.envelopes_receive_err_tv, "field 'mReceiveErrorhTv'", TextView.class);
    // One lookup serves both as the mOptBtn field and as a click source; the description string
    // appears in the error when the view is missing.
    view = Utils.findRequiredView(source, R.id.get_student_btn, "field 'mOptBtn' and method 'onClick'");
    target.mOptBtn = Utils.castView(view, R.id.get_student_btn, "field 'mOptBtn'", Button.class);
    getStudentBtnView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap cannot route or
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.baidu_ad_lo, "field 'mBaiduAdLo' and method 'onClick'");
    target.mBaiduAdLo = Utils.castView(view, R.id.baidu_ad_lo, "field 'mBaiduAdLo'", RelativeLayout.class);
    baiduAdLoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBaiduAdIcon = Utils.findRequiredViewAsType(source, R.id.baidu_ad_iv, "field 'mBaiduAdIcon'", ImageView.class);
    target.mBaiduAdTitle = Utils.findRequiredViewAsType(source, R.id.baidu_ad_title, "field 'mBaiduAdTitle'", TextView.class);
    // close_btn is looked up only to attach the click handler; no field receives it.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClick'");
    closeBtnView = view;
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
    EnvelopesReceiveActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSuccessResultContentLayout = null;
    target.mSuccessResultTitle = null;
    target.mReceiveIncomeTv = null;
    target.mReceiveErrorhTv = null;
    target.mOptBtn = null;
    target.mBaiduAdLo = null;
    target.mBaiduAdIcon = null;
    target.mBaiduAdTitle = null;

    // Removing listeners drops the anonymous classes that capture target, so the views no longer
    // reference the activity.
    getStudentBtnView.setOnClickListener(null);
    getStudentBtnView = null;
    baiduAdLoView.setOnClickListener(null);
    baiduAdLoView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
