/*
 * Connects ShareSettingActivity to its layout by filling the header, radio button and row fields
 * from the view tree. The three rows, the back button and the action button call the activity's
 * onClick through debouncing listeners. The rows are both fields and click targets, so each is
 * found once and then cast. unbind clears every field and listener and refuses a second call.
 */
package com.elvetor.module.ui.activity.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class ShareSettingActivity_ViewBinding implements Unbinder {
  private ShareSettingActivity target;

  private View viewNativeShareLo;

  private View viewBrowserShareLo;

  private View viewProtocolShareLo;

  private View viewActionHeadBackBtn;

  private View viewActionBtn;

  @UiThread
  public ShareSettingActivity_ViewBinding(ShareSettingActivity target) {
    // Uses the window's decor view as the root for every id lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareSettingActivity_ViewBinding(final ShareSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.action_head_title, "field 'mTitle'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.action_head_right_btn, "field 'mRightBtn'", TextView.class);
    target.mNativeRb = Utils.findRequiredViewAsType(source, R.id.native_share_rb, "field 'mNativeRb'", RadioButton.class);
    // This view serves as the mNativeLo field and as a click source, and the quoted text names
    // both uses in the error raised when it is missing.
    view = Utils.findRequiredView(source, R.id.native_share_lo, "field 'mNativeLo' and method 'onClick'");
    // castView checks that the found row is a LinearLayout before storing it in the field.
    target.mNativeLo = Utils.castView(view, R.id.native_share_lo, "field 'mNativeLo'", LinearLayout.class);
    // Saved so that unbind can detach the listener from it.
    viewNativeShareLo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBrowserRb = Utils.findRequiredViewAsType(source, R.id.browser_share_rb, "field 'mBrowserRb'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.browser_share_lo, "field 'mBrowserLo' and method 'onClick'");
    target.mBrowserLo = Utils.castView(view, R.id.browser_share_lo, "field 'mBrowserLo'", LinearLayout.class);
    viewBrowserShareLo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mProtocolRb = Utils.findRequiredViewAsType(source, R.id.protocol_share_rb, "field 'mProtocolRb'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.protocol_share_lo, "field 'mProtocolLo' and method 'onClick'");
    target.mProtocolLo = Utils.castView(view, R.id.protocol_share_lo, "field 'mProtocolLo'", LinearLayout.class);
    viewProtocolShareLo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back and action buttons have no field in the activity; only their views are kept here,
    // for unbind.
    view = Utils.findRequiredView(source, R.id.action_head_back_btn, "method 'onClick'");
    viewActionHeadBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_btn, "method 'onClick'");
    viewActionBtn = view;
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
    ShareSettingActivity target = this.target;
    // Throws on a second call because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first so the activity no longer holds the views, then each stored view
    // loses its listener.
    target.mTitle = null;
    target.mRightBtn = null;
    target.mNativeRb = null;
    target.mNativeLo = null;
    target.mBrowserRb = null;
    target.mBrowserLo = null;
    target.mProtocolRb = null;
    target.mProtocolLo = null;

    viewNativeShareLo.setOnClickListener(null);
    viewNativeShareLo = null;
    viewBrowserShareLo.setOnClickListener(null);
    viewBrowserShareLo = null;
    viewProtocolShareLo.setOnClickListener(null);
    viewProtocolShareLo = null;
    viewActionHeadBackBtn.setOnClickListener(null);
    viewActionHeadBackBtn = null;
    viewActionBtn.setOnClickListener(null);
    viewActionBtn = null;
  }
}
