/*
 * Login prompt that closes itself on share or login and then hands the tapped view to its
 * listener.
 */
package com.elvetor.module.ui.dialog;

import android.view.View;

import butterknife.OnClick;

import com.elvetor.module.ui.base.BaseDialog;
import com.elvetor.ycb.R;

/**
 * 检测登录提示弹框
 */

public class CheckLoginDialog extends BaseDialog {

    private View.OnClickListener clickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_check_login;
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @OnClick({R.id.share, R.id.login})
    public void onClick(View v) {
        // setClickListener must be called before any tap; the listener tells the buttons apart by
        // view id.
        this.dismiss();
        clickListener.onClick(v);
    }
}
