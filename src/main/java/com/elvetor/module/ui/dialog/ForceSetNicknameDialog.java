/*
 * Nickname prompt that never closes itself: taps on close, cancel and ok all go to the listener
 * from setButtonClickListener, which must be set before any tap and decides what each id does.
 */
package com.elvetor.module.ui.dialog;

import android.view.View;

import butterknife.OnClick;

import com.elvetor.module.ui.base.BaseDialog;
import com.elvetor.ycb.R;

/**
 * 强制设置昵称弹框
 */

public class ForceSetNicknameDialog extends BaseDialog {

    private View.OnClickListener clickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_force_set_nickname;
    }

    @OnClick({R.id.close, R.id.cancel, R.id.ok})
    public void onClick(View v) {
        clickListener.onClick(v);
    }

    public void setButtonClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
