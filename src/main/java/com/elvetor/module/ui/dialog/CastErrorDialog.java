/*
 * Error dialog whose three buttons all close it; the follow button first opens
 * BindWechatAndConcernActivity.
 */
package com.elvetor.module.ui.dialog;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.elvetor.module.ui.activity.user.BindWechatAndConcernActivity;
import com.elvetor.module.ui.base.BaseDialog;
import com.elvetor.ycb.R;

/**
 * 错误提示弹框，可跳转到绑定微信并关注页面
 */
public class CastErrorDialog extends BaseDialog {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cast_error;
    }

    @OnClick({R.id.follow_no, R.id.follow_ok, R.id.close})
    public void onClick(View v) {
        switch (v.getId()) {
            // This case has no break, so after starting the activity it falls into the dismiss
            // shared with the other two ids.
            case R.id.follow_ok:
                //跳转关注页面，然后继续关闭弹框
                Intent intent = new Intent(getContext(), BindWechatAndConcernActivity.class);
                getContext().startActivity(intent);
            case R.id.follow_no:
            case R.id.close:
                this.dismiss();
                break;
        }
    }

}
