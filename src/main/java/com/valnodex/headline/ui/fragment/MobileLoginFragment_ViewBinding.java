/*
 * Binds MobileLoginFragment's two input fields and six clickable views from the inflated layout.
 * Every click goes to the fragment's single onClick, which switches on the view id, and each
 * listener is a DebouncingOnClickListener. unbind reverses all of this: it clears the fragment's
 * fields, removes each listener and drops the held views. A second unbind call throws.
 */
package com.valnodex.headline.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralreza.library.widget.HLEditText;
import com.elvetor.ycb.R;

public class MobileLoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also uses the null to detect that bindings were already cleared.
   */
  private MobileLoginFragment target;

  /**
   * The clickable views are stored only so unbind can remove their listeners later.
   */
  private View backView;

  private View registerView;

  private View loginView;

  private View resetPwView;

  private View contactView;

  private View licenseView;

  @UiThread
  public MobileLoginFragment_ViewBinding(final MobileLoginFragment target, View source) {
    this.target = target;

    View view;
    target.mobileView = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobileView'", HLEditText.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordView'", HLEditText.class);
    // The local view is reused for each clickable. Its value is saved to a field before it is
    // reassigned.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view itself, so the fragment can tell the six sources
        // apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_register, "method 'onClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.do_login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_pw, "method 'onClick'");
    resetPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact, "method 'onClick'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.license, "method 'onClick'");
    licenseView = view;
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
    MobileLoginFragment target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileView = null;
    target.passwordView = null;

    // Each listener is removed before its reference is dropped, so the view stops holding the
    // fragment through that listener.
    backView.setOnClickListener(null);
    backView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    resetPwView.setOnClickListener(null);
    resetPwView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    licenseView.setOnClickListener(null);
    licenseView = null;
  }
}
