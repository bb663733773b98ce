/*
 * Binds NoticeDetailActivity's header title, message title and message content text views from a
 * root view, and sends back-button clicks to the activity's no-argument OnClick, which finishes
 * it. Without an explicit root, the window's decor view is searched. unbind clears both the fields
 * and the listener, and throws if called again.
 */
package com.elvetor.module.ui.activity.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  private NoticeDetailActivity target;

  /**
   * Holds the back button only so unbind can clear its listener.
   */
  private View backButtonView;

  @UiThread
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    // Views are looked up immediately, so this must run after setContentView; a missing id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDetailActivity_ViewBinding(final NoticeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mActionHeadTitle = Utils.findRequiredViewAsType(source, R.id.action_head_title, "field 'mActionHeadTitle'", TextView.class);
    target.mDetailTitle = Utils.findRequiredViewAsType(source, R.id.message_title_tv, "field 'mDetailTitle'", TextView.class);
    target.mDetailContent = Utils.findRequiredViewAsType(source, R.id.message_content_tv, "field 'mDetailContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_head_back_btn, "method 'OnClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeat call fails the check above.
    this.target = null;

    target.mActionHeadTitle = null;
    target.mDetailTitle = null;
    target.mDetailContent = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
