/*
 * Connects NotBindPhoneTipActivity's two view fields and its onClick handler to the inflated
 * layout, and undoes this in unbind. The constructor looks up each view by id inside the given
 * root. It keeps the close and confirm buttons so their listeners can be removed later, and sends
 * clicks on both to target.onClick. unbind may run only once: it clears the target first, so a
 * second call throws.
 */
package com.elvetor.module.ui.activity.user.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class NotBindPhoneTipActivity_ViewBinding implements Unbinder {
  private NotBindPhoneTipActivity target;

  private View closeButton;
  private View confirmButton;

  @UiThread
  public NotBindPhoneTipActivity_ViewBinding(NotBindPhoneTipActivity activity) {
    // Uses the window's decor view as the root, so the ids are searched across the activity's
    // whole content.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public NotBindPhoneTipActivity_ViewBinding(final NotBindPhoneTipActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not the requested type; the quoted text names the
    // field in that error.
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    target.mCheckout = Utils.findRequiredViewAsType(source, R.id.not_show_tip_again, "field 'mCheckout'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeButton = view;
    // ButterKnife's debouncing listener filters out repeated clicks that arrive in quick
    // succession, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
    confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotBindPhoneTipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTv = null;
    target.mCheckout = null;

    // Removing the listeners drops the anonymous classes' references to the old target.
    closeButton.setOnClickListener(null);
    closeButton = null;
    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
