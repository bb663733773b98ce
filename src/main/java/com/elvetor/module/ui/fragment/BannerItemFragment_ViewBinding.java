/*
 * Wires BannerItemFragment's image view for ButterKnife. The constructor finds the view, stores it
 * in the fragment's field and forwards debounced clicks to the fragment's onClick. unbind undoes
 * both steps and may run only once.
 */
package com.elvetor.module.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class BannerItemFragment_ViewBinding implements Unbinder {
  private BannerItemFragment target;

  private View bannerImageView;

  @UiThread
  public BannerItemFragment_ViewBinding(final BannerItemFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, using the given description, if the inflated layout has no view with
    // this id.
    view = Utils.findRequiredView(source, R.id.home_banner_img_view, "field 'mImgView' and method 'onClick'");
    target.mImgView = Utils.castView(view, R.id.home_banner_img_view, "field 'mImgView'", ImageView.class);
    // The view is kept here so unbind can still detach the listener after the fragment's field is
    // cleared.
    bannerImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerItemFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgView = null;

    bannerImageView.setOnClickListener(null);
    bannerImageView = null;
  }
}
