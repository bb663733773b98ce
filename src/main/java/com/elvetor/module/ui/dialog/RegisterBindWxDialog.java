/*
 * Offers the bind_wx_and_register and only_register choices. Either button dismisses the dialog
 * and hands the clicked view to the caller's listener, which tells the choices apart by id.
 */
package com.elvetor.module.ui.dialog;

import android.view.View;

import butterknife.OnClick;

import com.elvetor.module.ui.base.BaseDialog;
import com.elvetor.ycb.R;

public class  RegisterBindWxDialog extends BaseDialog {
  private View.OnClickListener clickListener;

  public void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_binding_wx_dialog;
  }

  /**
   * setClickListener must be called before either button is tapped.
   */
  @OnClick({R.id.bind_wx_and_register, R.id.only_register}) public void onClick(View view) {
    dismiss();
    clickListener.onClick(view);
  }
}
