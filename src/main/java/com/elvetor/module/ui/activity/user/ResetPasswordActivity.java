/*
 * Resets an account password from a phone number, a new password typed twice and an SMS
 * verification code. OnClick checks the trimmed inputs, shows a non-cancelable progress dialog and
 * calls UserApi.resetPassword. The send and resend buttons hand the number to VerifyCodeTimer
 * instead. ResetCallback posts to uiHandler, and handleMessage then closes the dialog and either
 * shows the error or returns RESULT_OK and finishes.
 */
package com.elvetor.module.ui.activity.user;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.MessageHandler;
import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.net.api.UserApi;
import com.elvetor.module.ui.activity.user.helper.VerifyCodeTimer;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.module.util.NetworkUtils;
import com.elvetor.ycb.R;

/** 重置密码 */
public class ResetPasswordActivity extends BaseActivity implements Handler.Callback {
    /**
     * Message codes sent from ResetCallback; MSG_SHOW_ERROR carries its text in msg.obj.
     */
    private static final int MSG_SHOW_ERROR = 1;
    private static final int MSG_SUCCESS = 2;

    @BindView(R.id.title) TextView mActionHeadTitle;
    @BindView(R.id.phone_number_edit) EditText mPhoneNumberEdit;
    @BindView(R.id.password_edit) EditText mPasswordEdit;
    @BindView(R.id.password_edit_2) EditText mPasswordEdit2;
    @BindView(R.id.verify_code_edit) EditText mVerifyCodeEdit;
    @BindView(R.id.resend_ver_code_btn) LinearLayout mResendVerBtn;
    @BindView(R.id.send_verify_code_btn) Button mSendVerBtn;
    @BindView(R.id.timer_tv) TextView mSendVerTimeTv;
    @BindView(R.id.action_btn) Button mActionBtn;

    private VerifyCodeTimer verifyTimer;

    /**
     * Receives messages from ResetCallback and passes them to handleMessage, because this activity
     * is the handler's callback.
     */
    private MessageHandler uiHandler = new MessageHandler(this);

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);

        mActionHeadTitle.setText(R.string.reset_password_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timer is created on the first resume with the application context; later resumes
        // continue the existing timer, and onPause pauses it.
        if (verifyTimer == null)
            verifyTimer = new VerifyCodeTimer(getApplicationContext(),
                    mSendVerBtn, mResendVerBtn, mSendVerTimeTv,
                    2);
        else
            verifyTimer.resume();
    }

    @Override
    protected void onPause() {
        verifyTimer.pause();
        super.onPause();
    }

    @OnClick({R.id.back_btn, R.id.action_btn, R.id.send_verify_code_btn,
            R.id.resend_ver_code_btn})
    public void OnClick(View v) {
        // Locals shared by the submit branch and the send-code branch; each branch reads the views
        // again on its own.
        String phoneNumber, pwd, pwd2, verifyCode;
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.action_btn:
                // Unlike registration, every input is trimmed, so "  abc " and "abc" count as
                // matching passwords.
                phoneNumber = mPhoneNumberEdit.getText().toString().trim();
                pwd = mPasswordEdit.getText().toString().trim();
                pwd2 = mPasswordEdit2.getText().toString().trim();
                verifyCode = mVerifyCodeEdit.getText().toString().trim();

                if (!NetworkUtils.isNetworkAvailable( ResetPasswordActivity.this)) {
                    ToastHelper.getInstance().show( ResetPasswordActivity.this,
                            getString(R.string.net_unable_connect));
                    break;
                }
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastHelper.getInstance().show( ResetPasswordActivity.this,
                            getString(R.string.account_phone_wrong));
                    break;
                }
                // An empty password and an empty confirmation give the same hint, and only a real
                // mismatch shows the not-match text; checks stop at the first failure.
                if (TextUtils.isEmpty(pwd)) {
                    ToastHelper.getInstance().show( ResetPasswordActivity.this,
                            getString(R.string.reset_password_txt_hint));
                    break;
                }
                if (TextUtils.isEmpty(pwd2)) {
                    ToastHelper.getInstance().show( ResetPasswordActivity.this,
                            getString(R.string.reset_password_txt_hint));
                    break;
                }
                if (!pwd.equals(pwd2)) {
                    ToastHelper.getInstance().show( ResetPasswordActivity.this,
                            getString(R.string.reset_password_txt_not_match));
                    break;
                }
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastHelper.getInstance().show( ResetPasswordActivity.this,
                            getString(R.string.set_phone_password_verify_code_hint));
                    break;
                }
                // A new non-cancelable dialog for each submit keeps the user on this screen until
                // ResetCallback answers.
                progressDialog = new ProgressDialog( this);
                progressDialog.setCancelable(false);
                progressDialog.setTitle(getString(com.edmodo.cropper.R.string.app_name));
                progressDialog.setMessage(getString(R.string.reseting_password_tip));
                progressDialog.show();
                new UserApi().resetPassword(phoneNumber, pwd, verifyCode, new ResetCallback());
                break;
            case R.id.send_verify_code_btn:
            case R.id.resend_ver_code_btn:
                phoneNumber = mPhoneNumberEdit.getText().toString().trim();

                if (!NetworkUtils.isNetworkAvailable( ResetPasswordActivity.this)) {
                    ToastHelper.getInstance().show( ResetPasswordActivity.this,
                            getString(R.string.net_unable_connect));
                    break;
                }
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastHelper.getInstance().show( ResetPasswordActivity.this,
                            getString(R.string.account_phone_wrong));
                    break;
                }
                // The timer requests the code and runs the countdown on the send and resend views.
                verifyTimer.sendVerifyCode(phoneNumber);
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Once the base activity's destroyed flag is set, messages are dropped without touching
        // the dialog or finishing.
        if (!destroyed.get()) {
            switch (msg.what) {
                case MSG_SHOW_ERROR:
                    progressDialog.cancel();
                    String info = (String) msg.obj;
                    ToastHelper.getInstance().show( ResetPasswordActivity.this, info);
                    break;
                case MSG_SUCCESS:
                    progressDialog.cancel();
                    // Uses the application context for the toast, since finish follows right away.
                    ToastHelper.getInstance().show( getApplicationContext(),
                            getString(R.string.reset_password_success));
                    // RESULT_OK is set before finish so the calling screen receives a successful
                    // result.
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
        return true;
    }

    /**
     * Turns every API outcome except token expiry into a handler message.
     */
    private class ResetCallback implements ApiCallback {
        @Override
        public void onFailure(String flag, int requestCode, int errorCode, String tip) {
            // Unlike registration, the tip that comes with the failure is shown as it is.
            uiHandler.send(MSG_SHOW_ERROR, tip);
        }

        @Override
        public void onSuccess(byte[] arg0) {
            // The reply body is ignored, and any successful reply counts as a completed reset.
            uiHandler.sendEmpty(MSG_SUCCESS);
        }

        @Override
        public void onError(int errorCode, String errorTip) {
            uiHandler.send(MSG_SHOW_ERROR, errorTip);
        }

        @Override
        public void onTokenExpired(int progress) {}
    }
}
