/*
 * Binds CropImgActivity's crop view field and sends cancel and confirm clicks to its
 * onClick(View), which tells them apart by id. unbind clears the field and both listeners, and
 * throws if it is called again.
 */
package com.elvetor.module.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edmodo.cropper.CropImageView;
import com.elvetor.ycb.R;

public class CropImgActivity_ViewBinding implements Unbinder {
  private CropImgActivity target;

  /**
   * Kept only so that unbind can detach the cancel listener.
   */
  private View viewCancelBtn;

  /**
   * Kept only so that unbind can detach the confirm listener.
   */
  private View viewConfirmBtn;

  @UiThread
  public CropImgActivity_ViewBinding(CropImgActivity target) {
    // Uses the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropImgActivity_ViewBinding(final CropImgActivity target, View source) {
    this.target = target;

    View view;
    target.mImageCrop = Utils.findRequiredViewAsType(source, R.id.image_crop, "field 'mImageCrop'", CropImageView.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onClick'");
    viewCancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so that onClick can choose the cancel branch by id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
    viewConfirmBtn = view;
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
    CropImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    target.mImageCrop = null;

    viewCancelBtn.setOnClickListener(null);
    viewCancelBtn = null;
    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;
  }
}
