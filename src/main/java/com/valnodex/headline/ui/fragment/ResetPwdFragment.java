/*
 * Runs the password-reset form. After checking the mobile number, the verify code and the new
 * password typed twice, it asks ResetPasswordContract to reset the password, and on success it
 * pops back to the previous screen. The verify-code button follows a 60-second countdown. Its
 * start time in epoch seconds is kept in lastSendTime and in AppPreferences through the same
 * getter and setter RegisterFragment calls. CountdownHandler ticks reach handleMessage, which
 * redraws the button via refreshCountdown. The presenter and the handler callback are attached in
 * onViewCreated and released in onDestroyView.
 */
package com.valnodex.headline.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatButton;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralreza.library.widget.HLEditText;
import com.elvetor.ycb.R;
import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.error.ErrorHandler;
import com.valnodex.headline.ui.base.BaseFragment;
import com.valnodex.headline.ui.view.ResetPasswordView;
import com.valnodex.headline.ui.contract.ResetPasswordContract;
import com.valnodex.headline.util.ToastUtils;

import dagger.android.support.AndroidSupportInjection;

import java.util.Locale;

import javax.inject.Inject;

public class ResetPwdFragment extends BaseFragment
        implements CountdownHandler.CountdownCallback, ResetPasswordView {

    @BindView(R.id.reset_pwd_mobile) HLEditText mobileView;
    @BindView(R.id.reset_pwd_password) HLEditText passwordView;
    @BindView(R.id.verify_code_btn) AppCompatButton verifyCodeButton;
    @BindView(R.id.verify_code) HLEditText verifyCodeView;
    @BindView(R.id.reset_pwd_new_pwd) HLEditText reNewPwdView;

    @Inject ResetPasswordContract presenter;

    @Inject CountdownHandler countdownHandler;

    @Inject CacheStore cacheStore;
    @Inject AppPreferences appPreferences;

    private final String tag = "ResetPwdFragment";

    /**
     * Message code for every countdown tick; handleMessage reacts only to this value.
     */
    private final int messageWhat = 1;
    /**
     * Epoch seconds of the last verify-code request; 0 leaves the button enabled.
     */
    private int lastSendTime;
    /**
     * Layout text of the button, used as the prefix of each countdown frame.
     */
    private String defaultVerifyCodeText;

    @Override
    public void onAttach(Context context) {
        // Inject first, because the stored request time is read from appPreferences right after
        // attach.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // restore the time of the last verify code request
        lastSendTime = appPreferences.getLastFetchVerifyCodeTime();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.attachView(this);
        countdownHandler.setCallback(this);

        // The span shrinks characters 3 through 13 of the hint to 80% size. The indices are fixed,
        // so the hint string needs at least 14 characters or setSpan throws.
        SpannableStringBuilder s =SpannableStringBuilder.valueOf(getResources().getString(R.string.fragment_reset_pwd_filed_hint3));
        s.setSpan(new RelativeSizeSpan(0.8f), 3, 14, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        passwordView.setHint(s);
        // Captured before refreshCountdown, which may replace the button text.
        defaultVerifyCodeText = verifyCodeButton.getText().toString();
        refreshCountdown();
    }

    /**
     * Shared by the back button and a successful reset.
     */
    private void popBack() {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.popBackStack();
        }
    }

    private void refreshCountdown() {
        // Example: a request at 2000 seen at 2042 gives diff 42 and the label with (18). At diff
        // 61 the resource text returns and the button is clickable again.
        int diff = (int) (System.currentTimeMillis() / 1000) - lastSendTime;
        if (diff <= 60) {
            verifyCodeButton.setClickable(false);
            verifyCodeButton.setText(
                    String.format(Locale.CHINA, "%s（%d）", defaultVerifyCodeText, 60 - diff));
            countdownHandler.sendEmptyMessageDelayed(messageWhat, 1000);
        } else {
            verifyCodeButton.setText(getText(R.string.fragment_reset_pwd_get_verify_code));
            verifyCodeButton.setClickable(true);
        }
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        // The handler is released here because its ticks redraw views owned by this view.
        countdownHandler.release();
        super.onDestroyView();
    }

    @OnClick({R.id.back, R.id.verify_code_btn, R.id.do_reset_pwd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                popBack();
                break;
            case R.id.verify_code_btn:
                // An empty mobile number stops the request before any countdown state changes.
                String mobile = mobileView.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.show(getContext(), getString(R.string.need_mobile));
                    return;
                }

                // Saved before the request, so the countdown survives the screen being re-created.
                lastSendTime = (int) (System.currentTimeMillis() / 1000);
                appPreferences.setLastFetchVerifyCodeTime(lastSendTime);
                // 开始倒计时
                verifyCodeButton.setClickable(false);
                // Unlike RegisterFragment, which calls sendEmptyMessage, this uses postMessage.
                // The button only redraws when a messageWhat tick reaches handleMessage.
                countdownHandler.postMessage(messageWhat, null);

                presenter.requestVerifyCode(mobile);
                break;
            case R.id.do_reset_pwd:
                // Checks run in this order: mobile, verify code, new password, re-entered
                // password, then equality. The re-entered value is read only inside its own
                // condition, so it is always assigned when equals runs. Both passwords are
                // trimmed, so entries that differ only in outer spaces count as equal.
                String mobile2 = mobileView.getText().toString().trim();
                if (TextUtils.isEmpty(mobile2)) {
                    ToastUtils.show(getContext(), getString(R.string.need_mobile));
                    return;
                }
                String reNewPassword;
                String password = passwordView.getText().toString().trim();
                String verifyCode = verifyCodeView.getText().toString().trim();
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtils.show(getContext(), getString(R.string.need_verify_code));
                    return;
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(getContext(), "请填写新密码");
                    return;
                } else if (TextUtils.isEmpty(reNewPassword = reNewPwdView.getText().toString().trim())) {
                    ToastUtils.show(getContext(), "请再次输入新密码");
                    return;
                } else if (!password.equals(reNewPassword)) {
                    ToastUtils.show(getContext(), "新密码两次输入不一致");
                    return;
                }
                // The overlay is hidden again in onResetPasswordResult.
                showHUD();

                presenter.resetPassword(mobile2, password, verifyCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == messageWhat) {
            refreshCountdown();
        }
    }

    @Override
    public void onSendVerifyCodeFailed(Exception e) {
        Context context = getContext();
        if (context == null) return;
        // The pending tick is cancelled and the stored time reset to 0, so refreshCountdown
        // re-enables the button at once and a later attach does not resume the countdown.
        countdownHandler.removeMessages(messageWhat);
        lastSendTime = 0;
        appPreferences.setLastFetchVerifyCodeTime(lastSendTime);
        refreshCountdown();

        ErrorHandler.handle(context, e, tag);
    }

    @Override
    public void onResetPasswordResult(Exception e) {
        Context context = getContext();
        // A detached fragment returns before touching the overlay or the back stack.
        if (context == null) return;
        hideHUD();
        if (e != null) {
            ErrorHandler.handle(context, e, tag);
            return;
        }

        ToastUtils.show(context, context.getString(R.string.fragment_reset_pwd_success));
        // Success returns to the previous screen and leaves the activity running, unlike
        // RegisterFragment.
        popBack();
    }

    public static ResetPwdFragment newInstance() {
        Bundle args = new Bundle();
        ResetPwdFragment fragment = new ResetPwdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean canAutoRequestPageTips() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reset_pwd;
    }
}
