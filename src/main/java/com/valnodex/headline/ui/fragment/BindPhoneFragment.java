/*
 * Lets a user bind a phone number by requesting a verification code and then submitting the
 * number, the code and a password entered twice. A 60-second cooldown on the code button outlasts
 * recreation of the fragment, because its start time, in epoch seconds, is stored in
 * AppPreferences and read again in onAttach. CountdownHandler delivers a message each second, and
 * handleMessage turns it into updateCountdown. Results arrive from BindPhonePresenter through
 * onVerifyCodeError and onBindResult, which reset the cooldown or close the screen.
 */
package com.valnodex.headline.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralreza.library.widget.HLActionBar;
import com.ralreza.library.widget.HLEditText;
import com.elvetor.ycb.R;
import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.data.proto.NavigationProto;
import com.valnodex.headline.error.ErrorHandler;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.ui.base.BaseFragment;
import com.valnodex.headline.ui.callback.BindPhoneView;
import com.valnodex.headline.ui.contract.BindPhonePresenter;
import com.valnodex.headline.util.ToastUtils;

import dagger.android.support.AndroidSupportInjection;

import java.util.Locale;

import javax.inject.Inject;

/**
 * 绑定手机号
 *
 */
public class BindPhoneFragment extends BaseFragment implements CountdownHandler.CountdownCallback, BindPhoneView {

    @BindView(R.id.action_bar)
    HLActionBar actionBar;

    @BindView(R.id.mobile)
    HLEditText mobileView;
    @BindView(R.id.verify_code)
    HLEditText verifyCodeView;
    @BindView(R.id.verify_code_btn)
    AppCompatButton verifyCodeButton;
    @BindView(R.id.password)
    HLEditText passwordView;
    @BindView(R.id.re_new_pwd)
    HLEditText reNewPwdView;


    @Inject
    BindPhonePresenter presenter;
    @Inject
    CountdownHandler countdownHandler;
    @Inject
    AppPreferences appPreferences;
    @Inject
    CacheStore appConfig;

    /**
     * The button label captured in onViewCreated, used as the prefix of the countdown text.
     */
    private String verifyCodeText;
    /**
     * Epoch seconds of the last code request. A value of 0 means no cooldown, because the delta
     * from now is then far above 60.
     */
    private int countdownStart;
    private final String logTag = BindPhoneFragment.class.getSimpleName();

    /**
     * Message code for countdown ticks, also used to cancel pending ticks in onVerifyCodeError.
     */
    private final int messageWhat = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_phone;
    }

    @Override
    public void onAttach(Context context) {
        // The injected fields must be set before appPreferences is read below.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        countdownStart = appPreferences.getLastFetchVerifyCodeTime();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        actionBar.getItem(0).setIcon(R.drawable.nav_back);
        actionBar.setOnItemClickListener(new HLActionBar.OnItemClickListener() {
            @Override
            public boolean onItemClick(int i) {
                goBack();
                return false;
            }
        });

        // Attached here and released in onDestroyView.
        presenter.attachView(this);
        countdownHandler.setCallback(this);
        // 添加密码提示规则
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(getResources().getString(R.string.fragment_bind_phone_filed_hint3));
        // Shrinks the hint characters from index 4 up to 15 to 0.8 of their size; the string must
        // be at least 15 characters long, or setSpan throws.
        builder.setSpan(new RelativeSizeSpan(0.8f), 4, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        passwordView.setHint(builder);
        // Read before updateCountdown changes the text, so the label carries no countdown suffix.
        verifyCodeText = verifyCodeButton.getText().toString();
        updateCountdown();
    }

    private void goBack() {
        // 返回上一层
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Recomputes the remaining time from the stored start on every tick, so the count stays right
     * after recreation. Example: a start of 1000 and a current time of 1025 give a delta of 25 and
     * a label showing 35. Once the delta exceeds 60, the normal label returns, and no further tick
     * is posted.
     */
    private void updateCountdown() {
        int now = (int) (System.currentTimeMillis() / 1000L);
        int delta = now - countdownStart;
        if (delta <= 60) {
            verifyCodeButton.setClickable(false);
            // Locale.CHINA only fixes how %d is formatted.
            verifyCodeButton.setText(String.format(Locale.CHINA, "%s（%d）", verifyCodeText, 60- delta));
            countdownHandler.sendEmptyMessageDelayed(messageWhat, 1000L);
        } else {
            verifyCodeButton.setText(getText(R.string.fragment_bind_phone_get_verify_code));
            verifyCodeButton.setClickable(true);
        }
    }

    @Override
    public void onDestroyView() {
        // Balances the attachView and setCallback calls made in onViewCreated.
        presenter.detachView();
        countdownHandler.release();
        super.onDestroyView();
    }

    @OnClick({R.id.verify_code_btn, R.id.do_bind_phone})
    public void onClick(View v) {
        switch (v.getId()) {
            // Stores the start time before the request goes out, so a recreated screen resumes the
            // cooldown. The first tick is sent at once, and each tick then posts the next one a
            // second later.
            case R.id.verify_code_btn:
                String mobile = mobileView.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.show(getContext(), getString(R.string.need_mobile));
                    return;
                }
                countdownStart = (int) (System.currentTimeMillis() / 1000L);
                appPreferences.setLastFetchVerifyCodeTime(countdownStart);
                verifyCodeButton.setClickable(false);
                countdownHandler.sendEmptyMessage(messageWhat);
                presenter.requestVerifyCode(mobile);
                break;
            // Checks the mobile number, the code, the password and its repeat in that order,
            // stopping at the first problem with a toast. Then it shows a HUD, which stays until
            // onBindResult.
            case R.id.do_bind_phone:
                String mobileStr = mobileView.getText().toString().trim();
                if (TextUtils.isEmpty(mobileStr)) {
                    ToastUtils.show(getContext(), getString(R.string.need_mobile));
                    return;
                }
                String passwordText = passwordView.getText().toString().trim();
                String verifyCode = verifyCodeView.getText().toString().trim();
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtils.show(getContext(), getString(R.string.need_verify_code));
                    return;
                }
                if (TextUtils.isEmpty(passwordText)) {
                    ToastUtils.show(getContext(), "请填写密码");
                    return;
                }
                String pwdStr = reNewPwdView.getText().toString().trim();
                if (TextUtils.isEmpty(pwdStr)) {
                    ToastUtils.show(getContext(), "请再次输入密码");
                    return;
                }
                if (!passwordText.equals(pwdStr)) {
                    ToastUtils.show(getContext(), "密码两次输入不一致");
                    return;
                }
                showHUD();
                presenter.bindPhone(mobileStr, passwordText, verifyCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with any other what value are ignored.
        if (msg.what == messageWhat) {
            updateCountdown();
        }
    }

    /**
     * A failed code request removes pending ticks and resets the stored start to 0, so
     * updateCountdown enables the button again at once. Does nothing when the fragment has no
     * context.
     */
    @Override
    public void onVerifyCodeError(Exception e) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        countdownHandler.removeMessages(messageWhat);
        countdownStart = 0;
        appPreferences.setLastFetchVerifyCodeTime(countdownStart);
        updateCountdown();
        ErrorHandler.handle(context, e, logTag);
    }

    /**
     * Hides the HUD shown by the bind click. On success it shows a toast and leaves the screen
     * through the back action.
     */
    @Override
    public void onBindResult(Exception e) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        hideHUD();
        if (e != null) {
            ErrorHandler.handle(context, e, logTag);
        } else {
            ToastUtils.show(context, context.getString(R.string.fragment_bind_phone_success));
            goBack();
        }
    }

    /**
     * Stores the serialized args under arg_route when they are given; null args leave the bundle
     * empty.
     */
    public static BindPhoneFragment newInstance(NavigationProto.ModifyArgs args) {
        Bundle bundle = new Bundle();
        if (args != null) {
            bundle.putSerializable("arg_route", args.toByteArray());
        }

        BindPhoneFragment fragment = new BindPhoneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
