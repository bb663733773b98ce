/*
 * Fills the dialog's QR ImageView field from the layout and makes a tap on the parent view call
 * its no-argument onClick, which closes the dialog; unbind undoes both.
 */
package com.elvetor.module.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class InviteQrDialog_ViewBinding implements Unbinder {
  private InviteQrDialog target;

  private View parentView;

  @UiThread
  public InviteQrDialog_ViewBinding(final InviteQrDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks that the found view is an ImageView and throws if it is
    // not.
    target.mQrImg = Utils.findRequiredViewAsType(source, R.id.qr_img, "field 'mQrImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.qr_dialog_parent_view, "method 'onClick'");
    parentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be nulled first while the dialog's view
    // field is still reachable for clearing.
    InviteQrDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQrImg = null;

    parentView.setOnClickListener(null);
    parentView = null;
  }
}
