/*
 * Binds ContactInfoActivity's fields to its layout by id. Clicks from both the back button and the
 * right header button go to onClick(View), which switches on the view id. The right button is
 * found once and used both as a field and as a listener target. unbind clears the fields and both
 * listeners, and throws if called again.
 */
package com.elvetor.module.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class ContactInfoActivity_ViewBinding implements Unbinder {
  private ContactInfoActivity target;

  /**
   * Kept so that unbind can detach the back-button listener.
   */
  private View viewBackBtn;

  /**
   * Kept so that unbind can detach the refresh-button listener.
   */
  private View viewRightBtn;

  @UiThread
  public ContactInfoActivity_ViewBinding(ContactInfoActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactInfoActivity_ViewBinding(final ContactInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mActionHeadTitle = Utils.findRequiredViewAsType(source, R.id.action_head_title, "field 'mActionHeadTitle'", TextView.class);
    target.mActionHeadBackText = Utils.findRequiredViewAsType(source, R.id.action_head_back_text, "field 'mActionHeadBackText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_head_right_btn, "field 'mActionHeadRightBtn' and method 'onClick'");
    // castView checks that the shared lookup is a TextView before storing it in the field.
    target.mActionHeadRightBtn = Utils.castView(view, R.id.action_head_right_btn, "field 'mActionHeadRightBtn'", TextView.class);
    viewRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so that onClick reaches the refresh branch by its id.
        target.onClick(v);
      }
    });
    target.mParentLayout = Utils.findRequiredViewAsType(source, R.id.contact_info_parent_layout, "field 'mParentLayout'", LinearLayout.class);
    target.mContactInfoWv = Utils.findRequiredViewAsType(source, R.id.contact_info_wv, "field 'mContactInfoWv'", WebView.class);
    view = Utils.findRequiredView(source, R.id.action_head_back_btn, "method 'onClick'");
    viewBackBtn = view;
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
    ContactInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    this.target = null;

    target.mActionHeadTitle = null;
    target.mActionHeadBackText = null;
    target.mActionHeadRightBtn = null;
    target.mParentLayout = null;
    target.mContactInfoWv = null;

    // Removing the listeners stops the buttons from calling into the activity once unbound.
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
