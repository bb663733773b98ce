/*
 * Offers a new user three choices, and each one first dismisses the dialog: close only, open
 * phone-number registration, or post a MenuEvent(1) on the default EventBus and finish the hosting
 * activity.
 */
package com.elvetor.module.ui.dialog;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.elvetor.module.data.event.MenuEvent;
import com.elvetor.module.ui.activity.user.RegisterPhoneNumberActivity;
import com.elvetor.module.ui.base.BaseDialog;
import com.elvetor.ycb.R;

import org.greenrobot.eventbus.EventBus;

public class NewUserRegisterTipDialog extends BaseDialog {
  @Override
  protected int getLayoutId() {
    return R.layout.dialog_new_user_register_tip;
  }

  @OnClick({R.id.close, R.id.dialog_awaken_no, R.id.dialog_awaken_ok})
  public void onClick(View view) {
    // Ids not listed in @OnClick never reach this switch, so it has no default branch.
    switch (view.getId()) {
      case R.id.close:
        dismiss();
        break;

      case R.id.dialog_awaken_no:
        dismiss();
        startActivity(new Intent(getActivity(), RegisterPhoneNumberActivity.class));
        break;

      case R.id.dialog_awaken_ok:
        dismiss();
        MenuEvent menuEvent = new MenuEvent(1);
        EventBus.getDefault().post(menuEvent);
        getActivity().finish();
        break;
    }
  }
}
