/*
 * Phone-and-password login screen, which also offers registration, password reset and a button
 * that clears the password. attemptLogin validates the trimmed inputs and connectivity, shows a
 * non-cancelable progress dialog and sends the credentials through UserApi. PhoneLoginCallback
 * decodes the reply and posts either the response or an error text to handler. Unless the activity
 * is destroyed, handleMessage either toasts the error or saves the login to UserSession, posts a
 * UserEvent and finishes; in both cases it closes the dialog. The UserEvent also reaches
 * LoginActivity's subscriber, so the login entry screen closes as well.
 */
package com.elvetor.module.ui.activity.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.net.api.UserApi;
import com.elvetor.module.base.MessageHandler;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.helper.ActivityResultDispatcher;
import com.elvetor.module.util.NetworkUtils;
import com.elvetor.module.data.event.UserEvent;
import com.elvetor.module.data.protobuf.user.PBUser;
import com.elvetor.module.data.protobuf.user.PBUserLoginResponse;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.module.ui.dialog.NewUserRegisterTipDialog;
import com.elvetor.ycb.R;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginByPhoneActivity extends BaseActivity implements Handler.Callback {

    /**
     * Filled in by the matching view binding and set to null once it is unbound.
     */
    @BindView(R.id.action_head_title)
    TextView mTitleText;
    @BindView(R.id.phone_input_edit)
    EditText mPhoneInputEdit;
    @BindView(R.id.password_input_edit)
    EditText mPasswordInputEdit;

    private static final int MSG_SHOW_ERROR = 1;
    private static final int MSG_LOGIN_RESULT = 2;

    private MessageHandler handler = new MessageHandler(this);
    /**
     * Created only when attemptLogin passes all its checks, and cancelled in handleMessage.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_by_phone);

        // Registering lets onLoginEvent finish this screen when a UserEvent is posted, including
        // the one handleMessage posts.
        registerEventBus();
        mTitleText.setText(R.string.login_phone_title);
    }

    @OnClick({R.id.action_head_back_arrow, R.id.phone_login_btn, R.id.register_btn,
            R.id.reset_password_btn, R.id.pwd_clear_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pwd_clear_btn:
                mPasswordInputEdit.setText("");
                break;
            case R.id.phone_login_btn:
                attemptLogin();
                break;
            case R.id.register_btn:
                NewUserRegisterTipDialog registerDialog = new NewUserRegisterTipDialog();
                // Shows the registration tip as a dialog fragment tagged "dialog" over this screen
                // rather than opening another activity.
                registerDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.reset_password_btn:
                startActivity(new Intent(this, ResetPasswordActivity.class));
                break;
            case R.id.action_head_back_arrow:
                finish();
                break;
        }
    }

    private void attemptLogin() {
        // Because both inputs are trimmed, an account made only of spaces counts as empty and gets
        // the empty-account toast whatever the password is.
        String phoneInput = mPhoneInputEdit.getText().toString().trim();
        String pwdInput = mPasswordInputEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(phoneInput) && !TextUtils.isEmpty(pwdInput)) {
            // Patterns.PHONE is a loose phone-number pattern: a plain digit string passes, while
            // "abc" fails and gets the wrong-phone toast.
            if (!Patterns.PHONE.matcher(phoneInput).matches()) {
                ToastHelper.getInstance().show(this, getString(R.string.account_phone_wrong));
            } else if (!NetworkUtils.isConnected(this)) {
                ToastHelper.getInstance().show(this, getString(R.string.net_unable_connect));
            } else {
                progressDialog = new ProgressDialog(this);
                // Not cancelable, so the dialog stays up until handleMessage cancels it after the
                // server replies or an error is posted.
                progressDialog.setCancelable(false);
                progressDialog.setTitle(com.edmodo.cropper.R.string.app_name);
                progressDialog.setMessage(getString(R.string.logging_tips));
                progressDialog.show();

                UserApi userLogin = new UserApi();
                userLogin.loginByPhone(phoneInput, pwdInput, new PhoneLoginCallback());
            }
        } else {
            ToastHelper.getInstance().show(this, getString(R.string.account_or_pwd_is_empty));
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (!destroyed.get()) {
            switch (msg.what) {
                case MSG_SHOW_ERROR:
                    String errorMsg = (String) msg.obj;
                    ToastHelper.getInstance().show(this, errorMsg);
                    break;
                case MSG_LOGIN_RESULT:
                    PBUserLoginResponse loginResponse = (PBUserLoginResponse) msg.obj;
                    UserSession.getInstance().saveLogin(loginResponse);
                    PBUser user = UserSession.getInstance().getUser();
                    EventBus.getDefault().post(new UserEvent(1, user.uid.intValue()));
                    finish();
                    break;
            }
            // Runs for every message, so the dialog closes after either a success or an error.
            progressDialog.cancel();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to ActivityResultDispatcher after the base class has handled them.
        ActivityResultDispatcher.handleActivityResult(this, requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(UserEvent userEvent) {
        finish();
    }

    private class PhoneLoginCallback implements ApiCallback {
        @Override
        public void onFailure(String requestUrl, int statusCode, int errorCode, String errMsg) {
            // Unlike LoginActivity, this shows the server or transport errMsg as it is.
            showError(errMsg);
        }

        @Override
        public void onSuccess(byte[] result) {
            try {
                PBUserLoginResponse response = PBUserLoginResponse.ADAPTER.decode(result);
                handler.sendMessage(MSG_LOGIN_RESULT, response);
            } catch (IOException e) {
                // A reply that does not decode as PBUserLoginResponse is reported as a data error
                // instead of being thrown.
                showError(ToastHelper.getString(R.string.get_data_fail));
            }
        }

        @Override
        public void onError(int errorCode, String errMsg) {
            showError(errMsg);
        }

        @Override
        public void onTokenExpired(int errorCode) {
        }

        private void showError(String errMsg) {
            handler.sendMessage(MSG_SHOW_ERROR, errMsg);
        }
    }
}
