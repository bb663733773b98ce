/*
 * Registers a new account from a phone number, a password typed twice, an SMS verification code
 * and an optional invite code, either alone or bound to a WeChat login. OnClick checks the form
 * and saves it into fields, then opens a RegisterBindWxDialog so the user can pick a path. The
 * dialog listener and BindWxCallback read those saved fields to call UserApi. Both paths report
 * through RegisterCallback, which posts to uiHandler so that handleMessage shows errors, updates
 * the progress text or finishes. handleMessage dismisses the shared progressDialog, which
 * showProgress creates when a request starts.
 */
package com.elvetor.module.ui.activity.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.MessageHandler;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.event.UserEvent;
import com.elvetor.module.data.protobuf.user.PBUser;
import com.elvetor.module.data.protobuf.user.PBUserLoginResponse;
import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.net.api.UserApi;
import com.elvetor.module.helper.ActivityResultDispatcher;
import com.elvetor.module.ui.activity.BrowserActivity;
import com.elvetor.module.ui.activity.user.helper.VerifyCodeTimer;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.module.ui.dialog.RegisterBindWxDialog;
import com.elvetor.module.util.NetworkUtils;
import com.elvetor.ycb.R;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class RegisterPhoneNumberActivity extends BaseActivity implements Handler.Callback {
    /**
     * Message codes carried in msg.what from the callbacks to handleMessage; MSG_SHOW_ERROR and
     * MSG_BIND_WX carry their text in msg.obj.
     */
    private static final int MSG_SHOW_ERROR = 1;
    private static final int MSG_FINISH = 2;
    private static final int MSG_BIND_WX = 3;

    @BindView(R.id.title) TextView mActionHeadTitle;
    @BindView(R.id.software_agreement) CheckBox mAgreement;
    @BindView(R.id.view_agreement) TextView mViewAgreement;
    @BindView(R.id.phone_number_edit) EditText mPhoneNumberEdit;
    @BindView(R.id.password_edit) EditText mPasswordEdit;
    @BindView(R.id.password_edit_2) EditText mPasswordEdit2;
    @BindView(R.id.verify_code_edit) EditText mVerifyCodeEdit;
    @BindView(R.id.invite_edit) EditText mInviteEdit;
    @BindView(R.id.resend_ver_code_btn) LinearLayout mResendVerBtn;
    @BindView(R.id.send_verify_code_btn) Button mSendVerBtn;
    @BindView(R.id.timer_tv) TextView mSendVerTimeTv;

    private VerifyCodeTimer verifyTimer;
    /**
     * Form values saved by OnClick on submit and read later by the dialog listener and
     * BindWxCallback, so they hold what was typed at the last submit.
     */
    private String phoneNumber;
    private String password;
    private String verifyCode;
    /**
     * 0 means no invite code, whether the field was empty or could not be parsed.
     */
    private int inviteCode;
    private ProgressDialog progressDialog;

    /**
     * Built with this activity as its Handler.Callback, so messages sent from the API callbacks
     * end up in handleMessage.
     */
    private MessageHandler uiHandler = new MessageHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_phone);

        mActionHeadTitle.setText(R.string.register_phone_title);
        mActionHeadTitle.setTextColor(ResourcesCompat.getColor(getResources(), android.R.color.black, getTheme()));
        Spanned str = Html.fromHtml(getString(R.string.new_reg_license2));
        mViewAgreement.setText(str);

        // A stored invite code of 0 counts as none and leaves the field empty; any other value,
        // say 1234, is filled in as "1234".
        int inviteNumber = UserSession.getInstance().getInviteCode( this);
        if (inviteNumber != 0)
            mInviteEdit.setText(String.valueOf(inviteNumber));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timer is created on the first resume only, after the views are bound; later resumes
        // continue the same timer, pairing with the pause in onPause.
        if (verifyTimer == null)
            verifyTimer = new VerifyCodeTimer(this, mSendVerBtn, mResendVerBtn,
                    mSendVerTimeTv, 1);
        else
            verifyTimer.resume();
    }

    @Override
    protected void onPause() {
        verifyTimer.pause();
        super.onPause();
    }

    /**
     * One handler serves the five clickable views, and the switch picks the action by view ID.
     */
    @OnClick({R.id.back_btn, R.id.action_btn, R.id.view_agreement, R.id.send_verify_code_btn,
            R.id.resend_ver_code_btn})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.action_btn:
                // The agreement box must be checked before any other check runs.
                if (!mAgreement.isChecked()) {
                    ToastHelper.getInstance().show(this, getString(R.string.new_reg_license_tips));
                    break;
                }

                // These values are saved untrimmed, unlike the trimmed number used for sending
                // codes, so surrounding spaces are sent exactly as typed.
                phoneNumber = mPhoneNumberEdit.getText().toString();
                password = mPasswordEdit.getText().toString();
                String pwd2 = mPasswordEdit2.getText().toString();
                verifyCode = mVerifyCodeEdit.getText().toString();

                if (!NetworkUtils.isNetworkAvailable( RegisterPhoneNumberActivity.this)) {
                    ToastHelper.getInstance().show( RegisterPhoneNumberActivity.this,
                            getString(R.string.net_unable_connect));
                    break;
                }

                // Checks stop at the first failure with a single toast; an empty confirmation and
                // a mismatch both show the not-match message.
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastHelper.getInstance().show( RegisterPhoneNumberActivity.this,
                            getString(R.string.account_phone_wrong));
                    break;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastHelper.getInstance().show( RegisterPhoneNumberActivity.this,
                            getString(R.string.register_phone_txt_hint));
                    break;
                }
                if (TextUtils.isEmpty(pwd2)) {
                    ToastHelper.getInstance().show( RegisterPhoneNumberActivity.this,
                            getString(R.string.register_phone_txt_not_match));
                    break;
                }
                if (!password.equals(pwd2)) {
                    ToastHelper.getInstance().show( RegisterPhoneNumberActivity.this,
                            getString(R.string.register_phone_txt_not_match));
                    break;
                }
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastHelper.getInstance().show( RegisterPhoneNumberActivity.this,
                            getString(R.string.set_phone_password_verify_code_hint));
                    break;
                }

                // Reset to 0 before parsing so a cleared field drops an earlier code. Example:
                // "42" gives 42, while "4a", or "99999999999", which is too large for an int,
                // throws NumberFormatException and gives 0.
                inviteCode = 0;
                try {
                    String codeStr = mInviteEdit.getText().toString();
                    if (!TextUtils.isEmpty(codeStr)) {
                        inviteCode = Integer.parseInt(codeStr);
                    }
                } catch (NumberFormatException e) {
                    inviteCode = 0;
                }

                // No request is sent here; the dialog's buttons, handled by dialogClickListener,
                // choose between plain and WeChat-bound registration.
                RegisterBindWxDialog dialog = new RegisterBindWxDialog();
                dialog.setClickListener(dialogClickListener);
                dialog.show(getSupportFragmentManager(), "dialog");

                break;

            case R.id.view_agreement:
                Intent intent = new Intent( this, BrowserActivity.class);
                // Opens the license bundled in the app's assets in BrowserActivity.
                intent.putExtra("url", "file:///android_asset/license.html");
                intent.putExtra("title", getString(R.string.license_title));
                startActivity(intent);
                break;

            case R.id.send_verify_code_btn:
            case R.id.resend_ver_code_btn:
                // This local shadows the phoneNumber field, so asking for a code does not change
                // the value later used to register.
                String phoneNumber = mPhoneNumberEdit.getText().toString().trim();

                if (!NetworkUtils.isNetworkAvailable( RegisterPhoneNumberActivity.this)) {
                    ToastHelper.getInstance().show( RegisterPhoneNumberActivity.this,
                            getString(R.string.net_unable_connect));
                    break;
                }
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastHelper.getInstance().show( RegisterPhoneNumberActivity.this,
                            getString(R.string.account_phone_wrong));
                    break;
                }
                // The timer sends the code request and drives the countdown on the send and resend
                // views.
                verifyTimer.sendVerifyCode(phoneNumber);
                break;

        }
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SHOW_ERROR:
                String info = (String) msg.obj;
                ToastHelper.getInstance().show( RegisterPhoneNumberActivity.this, info);
                progressDialog.dismiss();
                break;
            case MSG_FINISH:
                progressDialog.dismiss();
                finish();
                break;
            case MSG_BIND_WX:
                // Replaces the message of the dialog already shown by BindWxCallback.onStart
                // instead of opening a new one.
                showProgress((String) msg.obj);
                break;
        }
        return true;
    }

    /**
     * Handles the two buttons of RegisterBindWxDialog, using the form values saved by OnClick.
     */
    private View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bind_wx_and_register:
                    // Registration with WeChat starts only in onAuthorized, once WeChat has
                    // returned credentials.
                    new ActivityResultDispatcher().loginWithWechat( RegisterPhoneNumberActivity.this, new BindWxCallback());
                    break;
                case R.id.only_register:
                    // The network is checked again here because the dialog can stay open for some
                    // time after OnClick's check.
                    if (!NetworkUtils.isNetworkAvailable( RegisterPhoneNumberActivity.this)) {
                        ToastHelper.getInstance().show( RegisterPhoneNumberActivity.this,
                                getString(R.string.net_unable_connect));
                        break;
                    }

                    showProgress(getString(R.string.registing));
                    // RegisterCallback reports the result, and on success the activity finishes.
                    new UserApi().register(phoneNumber, password, verifyCode, inviteCode, new RegisterCallback());
                    break;
            }
        }
    };

    /**
     * Receives each step of the WeChat login started from the dialog.
     */
    private class BindWxCallback implements ActivityResultDispatcher.WechatLoginCallback {
        @Override
        public void onStart() {
            showProgress(getString(R.string.bind_wx_wait));
        }

        @Override
        public void onAuthorized(String openId, String accessToken, String unionId) {
            // Changes the progress text through uiHandler, then sends the saved form values
            // together with the WeChat openId, unionId and accessToken; the reply goes to
            // RegisterCallback, the same as a plain registration.
            uiHandler.send( MSG_BIND_WX, getString(R.string.registing));
            new UserApi().registerWithWechat(phoneNumber, password, verifyCode, inviteCode,
                    openId, unionId, accessToken, new RegisterCallback());
        }

        @Override
        public void onFailed(String auth_fail) {
            progressDialog.dismiss();
            ToastHelper.getInstance().showLong( RegisterPhoneNumberActivity.this, auth_fail);
        }

        @Override
        public void onCancel() {
            // The dialog is dropped so that the next showProgress builds a new one.
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Creates the dialog on first use and reuses it, so later calls only replace its message; show
     * is skipped while it is already visible.
     */
    private void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog( this);
            progressDialog.setTitle(getString(com.edmodo.cropper.R.string.app_name));
        }
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result to the social SDK so its login flow can finish and reach BindWxCallback.
        ActivityResultDispatcher.handleActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Shared by both registration paths; every outcome except onTokenExpired ends in a message to
     * uiHandler.
     */
    private class RegisterCallback implements ApiCallback {
        @Override
        public void onFailure(String flag, int requestCode, int errorCode, String tip) {
            // The server's tip is ignored here, and any failure shows the generic no-connection
            // text.
            showToast(ToastHelper.getString(R.string.net_unable_connect));
        }

        @Override
        public void onSuccess(byte[] arg0) {
            try {
                // The reply body is decoded as a PBUserLoginResponse; if decoding throws
                // IOException, the get-data-fail toast is shown and the screen stays open.
                PBUserLoginResponse userLogin = PBUserLoginResponse.ADAPTER.decode(arg0);
                // The login is saved first, then a UserEvent carrying the new uid is posted on the
                // default EventBus, and only then does the screen close.
                UserSession.getInstance().saveLogin(userLogin);

                PBUser user = userLogin.user;
                UserEvent mUserEvent = new UserEvent(1, user.uid);
                EventBus.getDefault().post(mUserEvent);
                uiHandler.sendEmpty(MSG_FINISH);
            } catch (IOException e) {
                showToast(ToastHelper.getString(R.string.get_data_fail));
            }
        }

        @Override
        public void onError(int errorCode, String errorTip) {
            // Shows the error text returned with the error.
            showToast(errorTip);
        }

        @Override
        public void onTokenExpired(int progress) {}

        /**
         * Sends every message through MSG_SHOW_ERROR so that the progress dialog is dismissed
         * along with the toast.
         */
        private void showToast(String text) {
            uiHandler.send(MSG_SHOW_ERROR, text);
        }
    }
}
