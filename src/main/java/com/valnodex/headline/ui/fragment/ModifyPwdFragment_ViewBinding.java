/*
 * Binds ModifyPwdFragment's action bar and three password fields, and wires the do_modify view to
 * doModify through a debouncing click listener. unbind clears those fields and the listener, and
 * it throws if called twice.
 */
package com.valnodex.headline.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralreza.library.widget.HLActionBar;
import com.ralreza.library.widget.HLEditText;
import com.elvetor.ycb.R;

public class ModifyPwdFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which treats the null as proof that it already ran.
   */
  private ModifyPwdFragment target;

  /**
   * Stored only so unbind can detach its click listener.
   */
  private View doModifyView;

  @UiThread
  public ModifyPwdFragment_ViewBinding(final ModifyPwdFragment target, View source) {
    this.target = target;

    View view;
    // These lookups are required. A missing id or a mismatched class makes ButterKnife fail,
    // naming the field.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", HLActionBar.class);
    target.oldPwdView = Utils.findRequiredViewAsType(source, R.id.old_pwd, "field 'oldPwdView'", HLEditText.class);
    target.newPwdView = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'newPwdView'", HLEditText.class);
    target.reNewPwdView = Utils.findRequiredViewAsType(source, R.id.re_new_pwd, "field 'reNewPwdView'", HLEditText.class);
    view = Utils.findRequiredView(source, R.id.do_modify, "method 'doModify'");
    doModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored here, because doModify takes no arguments.
        target.doModify();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.oldPwdView = null;
    target.newPwdView = null;
    target.reNewPwdView = null;

    // The listener is removed before the reference is dropped, so the button stops holding the
    // fragment.
    doModifyView.setOnClickListener(null);
    doModifyView = null;
  }
}
