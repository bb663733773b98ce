/*
 * Lets a logged-in user bind a phone number to the account: the user enters phone, password twice
 * and a verification code, requests the code through VerifyCodeTimer, and submits through
 * UserApi.bindPhone. BindPhoneCallback posts message codes to the MessageHandler built with this
 * activity, and handleMessage closes the progress dialog and reacts with a toast on error, marks
 * the stored user as phone-bound on success, or just closes on token expiry. The timer and the
 * session user are set up in onResume, so onClick relies on onResume having run first.
 */
package com.elvetor.module.ui.activity.user;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.net.api.UserApi;
import com.elvetor.module.base.MessageHandler;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.util.NetworkUtils;
import com.elvetor.module.data.protobuf.global.PBConfig;
import com.elvetor.module.data.protobuf.global.PBViewConfig;
import com.elvetor.module.data.protobuf.user.PBUser;
import com.elvetor.module.ui.activity.BrowserActivity;
import com.elvetor.module.ui.activity.user.helper.VerifyCodeTimer;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.ycb.R;

public class BindPhoneNumberActivity extends BaseActivity implements Handler.Callback {

    /**
     * Codes sent by BindPhoneCallback and switched on in handleMessage.
     */
    private static final int MSG_TOAST = 1;
    private static final int MSG_BIND_SUCCESS = 2;
    private static final int MSG_BIND_FINISH = 3;

    @BindView(R.id.action_head_title)
    TextView mActionHeadTitle;
    @BindView(R.id.phone_number_edit)
    EditText mPhoneNumberEdit;
    @BindView(R.id.password_edit)
    EditText mPasswordEdit;
    @BindView(R.id.confirm_password_edit)
    EditText mConfirmPasswordEdit;
    @BindView(R.id.verify_code_edit)
    EditText mVerifyCodeEdit;
    @BindView(R.id.send_verify_code_btn)
    Button mSendVerifyCodeBtn;


    /**
     * Read from UserSession once in onResume; bindPhone takes its uid.
     */
    private PBUser user;
    private MessageHandler handler = new MessageHandler(this);
    private VerifyCodeTimer verifyCodeCounter;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        mActionHeadTitle.setText(R.string.bind_phone_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timer is built once, tied to the send-code button with the application context, and
        // only resumed on later resumes; onPause pauses it and relies on onResume having created
        // it.
        if (verifyCodeCounter == null) {
            Context applicationContext = getApplicationContext();
            verifyCodeCounter = new VerifyCodeTimer(applicationContext, mSendVerifyCodeBtn, 3);
        } else {
            verifyCodeCounter.resume();
        }
        if (user == null) {
            user = UserSession.getInstance().getUser();
            // Without a session user there is nothing to bind, so the screen closes.
            if (user == null) {
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        verifyCodeCounter.pause();
        super.onPause();
    }

    @OnClick({R.id.action_head_back_btn, R.id.bind_phone_btn, R.id.send_verify_code_btn, R.id.help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_head_back_btn:
                finish();
                break;
            case R.id.bind_phone_btn:
                // Fields are trimmed, so input of only spaces counts as empty.
                String phoneNumber = mPhoneNumberEdit.getText().toString().trim();
                String password = mPasswordEdit.getText().toString().trim();
                String confirmPassword = mConfirmPasswordEdit.getText().toString().trim();
                String verifyCode = mVerifyCodeEdit.getText().toString().trim();
                // Checks run in this order and the first that fails shows its toast and stops:
                // network, phone, password, confirmation, match, code. For example passwords "abc"
                // and "abd" stop at the match check even when the code is empty.
                if (!NetworkUtils.isConnected(this)) {
                    ToastHelper.getInstance().show(this, getString(R.string.net_unable_connect));
                    return;
                } else if (TextUtils.isEmpty(phoneNumber)) {
                    ToastHelper.getInstance().show(this, getString(R.string.account_phone_wrong));
                    return;
                } else if (TextUtils.isEmpty(password)) {
                    ToastHelper.getInstance().show(this, getString(R.string.login_password_hint));
                    return;
                } else if (TextUtils.isEmpty(confirmPassword)) {
                    ToastHelper.getInstance().show(this, getString(R.string.bind_phone_confirm_pwd_input_hint));
                    return;
                } else if (!confirmPassword.equals(password)) {
                    ToastHelper.getInstance().show(this, getString(R.string.bind_phone_pwd_not_equle));
                    return;
                } else if (TextUtils.isEmpty(verifyCode)) {
                    ToastHelper.getInstance().show(this, getString(R.string.set_phone_password_verify_code_hint));
                    return;
                }

                // 显示绑定进度对话框
                progressDialog = new ProgressDialog(this);
                // Not cancelable, so the user cannot dismiss it while the request is pending; only
                // handleMessage closes it.
                progressDialog.setCancelable(false);
                progressDialog.setTitle(getString(com.edmodo.cropper.R.string.app_name));
                progressDialog.setMessage(getString(R.string.binding_phone_tips));
                progressDialog.show();
                String token = UserSession.getInstance().getToken();
                UserApi userApi = new UserApi();
                userApi.bindPhone(user.uid, token, phoneNumber, verifyCode, password, new BindPhoneCallback());
                break;
            case R.id.send_verify_code_btn:
                // Sending a code checks only the network and a non-empty phone;
                // VerifyCodeTimer.sendVerifyCode takes over from there.
                phoneNumber = mPhoneNumberEdit.getText().toString().trim();
                if (!NetworkUtils.isConnected(this)) {
                    ToastHelper.getInstance().show(this, getString(R.string.net_unable_connect));
                    return;
                } else if (TextUtils.isEmpty(phoneNumber)) {
                    ToastHelper.getInstance().show(this, getString(R.string.account_phone_wrong));
                    return;
                }
                verifyCodeCounter.sendVerifyCode(phoneNumber);
                break;
            case R.id.help:
                PBConfig pbConfig = UserSession.getInstance().getConfig();
                // With no config or no view config the help tap does nothing; otherwise the
                // tutorial URL goes to BrowserActivity under the "url" extra.
                PBViewConfig pbViewConfig = pbConfig == null ? null : pbConfig.viewConfig;
                if (pbViewConfig != null) {
                    Intent browserActivity = new Intent(this, BrowserActivity.class);
                    browserActivity.putExtra("url", pbViewConfig.bindingPhoneViewTutorialURL);
                    startActivity(browserActivity);

                }
                break;

        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (!destroyed.get()) {
            switch (msg.what) {
                case MSG_TOAST:
                    // Error text from the callback; the dialog closes but the screen stays open so
                    // the user can edit and retry.
                    progressDialog.cancel();
                    ToastHelper.getInstance().show(getApplicationContext(), (String) msg.obj);
                    break;
                case MSG_BIND_SUCCESS:
                    UserSession userSession = UserSession.getInstance();
                    PBUser currentUser = userSession.getUser();
                    String token = userSession.getToken();
                    boolean success = false;
                    // The request succeeded, but the local flag is set only if the session still
                    // has a user and a non-empty token; otherwise the fail hint shows. The screen
                    // closes either way.
                    if (currentUser != null && !TextUtils.isEmpty(token)) {
                        currentUser = currentUser.newBuilder()
                                .didBindingPhone(true)
                                .build();
                        userSession.saveUser(currentUser, token);
                        success = true;
                    }
                    progressDialog.dismiss();
                    String hint;
                    if (success) {
                        hint = getString(R.string.bind_phone_success);
                    } else {
                        hint = getString(R.string.bind_phone_fail);
                    }
                    ToastHelper.getInstance().show(getApplicationContext(), hint);
                    finish();
                    break;
                case MSG_BIND_FINISH:
                    // Token expiry closes the screen with no message.
                    progressDialog.cancel();
                    finish();
                    break;
            }
        }
        return true;
    }


    /**
     * Turns each request outcome into one message for handleMessage; it reads no response data.
     */
    private class BindPhoneCallback implements ApiCallback {
        @Override
        public void onFailure(String logId, int httpCode, int errnoCode, String msg) {
            // A transport failure ignores the returned msg and always shows the
            // network-unavailable text, while onError below shows the server's msg.
            showMessage(ToastHelper.getString(R.string.net_unable_connect));
        }

        @Override
        public void onSuccess(byte[] data) {
            handler.sendEmptyMessage(MSG_BIND_SUCCESS);
        }

        @Override
        public void onError(int what, String msg) {
            showMessage(msg);
        }

        @Override
        public void onTokenExpired(int what) {
            handler.sendEmptyMessage(MSG_BIND_FINISH);
        }

        private void showMessage(String message) {
            handler.sendMessage(MSG_TOAST, message);
        }
    }
}
