/*
 * Fills the share dialog's comment box, content text, title text and image fields from the layout,
 * and sends clicks on cancel and confirm to its onClick(View). unbind clears those four fields and
 * both listeners, and it may run only once.
 */
package com.elvetor.module.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class SinaEditView_ViewBinding implements Unbinder {
  private SinaEditView target;

  private View cancelButtonView;

  private View confirmButtonView;

  @UiThread
  public SinaEditView_ViewBinding(final SinaEditView target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist and also checks the view's class. A layout change that
    // swaps a widget type therefore fails here rather than later in the dialog.
    target.mCommentText = Utils.findRequiredViewAsType(source, R.id.comment_content_edit, "field 'mCommentText'", EditText.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentText'", TextView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'mTitleText'", TextView.class);
    target.mPicImage = Utils.findRequiredViewAsType(source, R.id.share_pic, "field 'mPicImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onClick'");
    cancelButtonView = view;
    // The debouncing listener drops a rapid repeat tap, so one quick double tap on confirm
    // triggers only one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
    confirmButtonView = view;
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
    // The target is read into a local before the field is nulled, so the four view fields can
    // still be cleared.
    SinaEditView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentText = null;
    target.mContentText = null;
    target.mTitleText = null;
    target.mPicImage = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
