/*
 * Runs the sign-up form. It checks the mobile, password and verify code fields, then asks
 * RegisterContract to register with them, an optional invite code and the APK channel. The
 * verify-code button starts a 60-second countdown. Its start time in epoch seconds is kept in
 * lastSendTime and saved to AppPreferences, so it is restored on the next attach. CountdownHandler
 * messages reach handleMessage, which redraws the button through refreshCountdown. Both presenters
 * and the handler callback are wired in onViewCreated and released in onDestroyView, so their
 * callbacks touch views only while the view exists.
 */
package com.valnodex.headline.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralreza.library.util.SystemUtils;
import com.ralreza.library.widget.HLEditText;
import com.elvetor.ycb.R;
import com.valnodex.headline.base.AppPreferences;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.event.CountdownHandler;
import com.valnodex.headline.error.ErrorHandler;
import com.valnodex.headline.ui.activity.OAuthActivity;
import com.valnodex.headline.ui.base.BaseFragment;
import com.valnodex.headline.ui.callback.LoginView;
import com.valnodex.headline.ui.view.RegisterResultView;
import com.valnodex.headline.ui.contract.ProfileContract;
import com.valnodex.headline.ui.contract.RegisterContract;
import com.valnodex.headline.util.ToastUtils;

import dagger.android.support.AndroidSupportInjection;

import java.util.Locale;

import javax.inject.Inject;

public class RegisterFragment extends BaseFragment
        implements CountdownHandler.CountdownCallback, LoginView, RegisterResultView {

    @BindView(R.id.invite_code)
    HLEditText inviteCodeView;
    @BindView(R.id.mobile)
    HLEditText mobileView;
    @BindView(R.id.password)
    HLEditText passwordView;
    @BindView(R.id.verify_code_btn)
    AppCompatButton verifyCodeButton;
    @BindView(R.id.verify_code)
    HLEditText verifyCodeView;

    @Inject
    RegisterContract presenter;

    @Inject
    ProfileContract mobilePresenter;

    @Inject
    CountdownHandler countdownHandler;

    @Inject
    CacheStore cacheStore;
    @Inject
    AppPreferences appPreferences;

    /**
     * Message code for every countdown tick; handleMessage ignores any other code.
     */
    private final int messageWhat = 1;
    /**
     * Epoch seconds of the last verify-code request; 0 means none, which leaves the button
     * enabled.
     */
    private int lastSendTime;
    /**
     * Button text from the layout, kept so each countdown frame can append the remaining seconds
     * to it.
     */
    private String verifyCodeLabel;

    private final String tag = RegisterFragment.class.getSimpleName();

    @Override
    public void onAttach(Context context) {
        // Inject before super.onAttach, because appPreferences must be set before the saved request
        // time is read below.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // restore the time of the last verify code request
        lastSendTime = appPreferences.getLastFetchVerifyCodeTime();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before refreshCountdown, which may overwrite the button text with the countdown
        // form.
        verifyCodeLabel = verifyCodeButton.getText().toString();
        refreshCountdown();
        SystemUtils.showKeyboard(mobileView);

        presenter.attachView(this);
        mobilePresenter.attachView(this);
        // The handler callback is set last, after both presenters are attached.
        countdownHandler.setCallback(RegisterFragment.this);
    }

    private void refreshCountdown() {
        // Example: with lastSendTime 1000 and the clock at 1015, diff is 15 and the button shows
        // the label with (45), and one more tick is queued a second later. At diff 61 the resource
        // label returns and the button is clickable again, so it stays disabled for about 61
        // seconds. A lastSendTime of 0 gives a huge diff and goes straight to the enabled branch.
        int diff = (int) (System.currentTimeMillis() / 1000) - lastSendTime;
        if (diff <= 60) {
            verifyCodeButton.setClickable(false);
            verifyCodeButton.setText(
                    String.format(Locale.CHINA, "%s（%d）", verifyCodeLabel, 60 - diff));
            countdownHandler.sendEmptyMessageDelayed(messageWhat, 1000);
        } else {
            verifyCodeButton.setText(getText(R.string.fragment_register_get_verify_code));
            verifyCodeButton.setClickable(true);
        }
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        mobilePresenter.detachView();
        // The handler is released with the presenters because its ticks redraw views that go away
        // with this view.
        countdownHandler.release();
        // This call comes before super.onDestroyView, while getView still returns the root view.
        SystemUtils.hideKeyboard(getView());
        super.onDestroyView();
    }

    @OnClick({R.id.back, R.id.do_register, R.id.verify_code_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                FragmentManager fm = getFragmentManager();
                // Popping the back stack after the state is saved would throw an
                // IllegalStateException, so the tap is ignored then.
                if (fm != null && !fm.isStateSaved()) {
                    fm.popBackStack();
                }
                break;
            case R.id.do_register:
                // Fields are trimmed and checked in the order mobile, password, verify code. The
                // first empty one shows its toast and stops the click. The invite code may be
                // empty.
                String mobile = mobileView.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.show(getContext(), getString(R.string.need_mobile));
                    return;
                }
                String password = passwordView.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(getContext(), getString(R.string.need_password));
                    return;
                }
                String verifyCode = verifyCodeView.getText().toString().trim();
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtils.show(getContext(), getString(R.string.need_verify_code));
                    return;
                }
                String inviteCode = inviteCodeView.getText().toString().trim();
                // The overlay is hidden again in onRegisterResult or onLoginResult.
                showHUD();

                // The APK channel is sent along with the form values.
                presenter.register(mobile, password, verifyCode, inviteCode,
                        SystemUtils.getChannelFromApk(getMainActivity()));
                break;
            case R.id.verify_code_btn:
                String mobile2 = mobileView.getText().toString().trim();
                if (TextUtils.isEmpty(mobile2)) {
                    ToastUtils.show(getContext(), getString(R.string.need_mobile));
                    return;
                }

                // The start time is saved before the request is made. A re-created screen then
                // keeps counting from this moment even while the request is still pending.
                lastSendTime = (int) (System.currentTimeMillis() / 1000);
                appPreferences.setLastFetchVerifyCodeTime(lastSendTime);
                // 开始倒计时
                verifyCodeButton.setClickable(false);
                // This immediate tick runs refreshCountdown at diff 0, so the button shows (60) at
                // once and queues the next tick.
                countdownHandler.sendEmptyMessage(messageWhat);

                presenter.requestVerifyCode(mobile2);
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
        // The pending tick is cancelled and the time set to 0, so refreshCountdown takes its
        // enabled branch and the user can retry at once. Storing 0 also keeps the next attach from
        // resuming the countdown.
        countdownHandler.removeMessages(messageWhat);
        lastSendTime = 0;
        appPreferences.setLastFetchVerifyCodeTime(lastSendTime);
        refreshCountdown();

        ErrorHandler.handle(context, e, tag);
    }

    @Override
    public void onRegisterResult(Exception e) {
        // The activity itself is needed here because a successful registration finishes it.
        Activity activity = getActivity();
        if (activity == null) return;
        hideHUD();
        if (e != null) {
            ErrorHandler.handle(activity, e, tag);
            return;
        }

        ToastUtils.show(activity, activity.getString(R.string.fragment_register_success));
        // Success closes the whole host activity, not just this fragment.
        activity.finish();
    }

    public static RegisterFragment newInstance() {
        Bundle args = new Bundle();
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void onLoginResult(Exception e) {
        Context context = getContext();
        if (context == null) return;
        hideHUD();
        if (e != null) {
            ErrorHandler.handle(context, e, tag);
            return;
        }
        ToastUtils.show(context, context.getString(R.string.fragment_mobile_login_success));
        // Unlike OAuthFragment, the host type is checked before calling onLoginSuccess, so any
        // other host sees only the toast.
        FragmentActivity activity = getActivity();
        if (null == activity) return;
        if (activity instanceof OAuthActivity) {
            ((OAuthActivity) activity).onLoginSuccess();
        }
    }
}
