/*
 * Runs the phone-number-and-password login screen. Every bound tap reaches onClick, which does one
 * of three things: it navigates (back, reset password, register), opens a web page whose id is
 * read from the cached global config, or checks the two fields and passes them to the injected
 * presenter. The presenter is attached in onViewCreated and detached in onDestroyView. It reports
 * through onLoginResult, which hides the HUD shown before the call. On failure it hands the error
 * to ErrorHandler; on success it tells the host when that host is an OAuthActivity.
 */
package com.valnodex.headline.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralreza.library.util.SystemUtils;
import com.ralreza.library.widget.HLEditText;
import com.elvetor.ycb.R;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.proto.AccountProtos;
import com.valnodex.headline.error.ErrorHandler;
import com.valnodex.headline.ui.activity.OAuthActivity;
import com.valnodex.headline.ui.base.BaseFragment;
import com.valnodex.headline.ui.callback.LoginView;
import com.valnodex.headline.ui.contract.ProfileContract;
import com.valnodex.headline.util.ToastUtils;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class MobileLoginFragment extends BaseFragment implements LoginView {

    /**
     * Performs the login and answers through onLoginResult while this fragment is attached as its
     * view.
     */
    @Inject
    ProfileContract loginPresenter;
    @Inject
    NavigationHandler navigator;
    /**
     * Supplies the cached global config whose serialized additionals hold the contact and license
     * ids.
     */
    @Inject
    CacheStore accountManager;

    @BindView(R.id.mobile)
    HLEditText mobileView;
    @BindView(R.id.password)
    HLEditText passwordView;

    /**
     * Passed to ErrorHandler with each failure from this screen.
     */
    private final String tag = "MobileLoginFragment";

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the @Inject fields are filled before the rest
        // of the lifecycle proceeds.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Paired with detachView in onDestroyView, so the presenter is attached only while this
        // view exists.
        loginPresenter.attachView(this);

        // The mobile field gets focus and the keyboard as soon as the screen appears.
        SystemUtils.showKeyboard(mobileView);
    }

    @Override
    public void onDestroyView() {
        // The keyboard is hidden using getView before super.onDestroyView runs, while the root
        // view is still available.
        loginPresenter.detachView();
        SystemUtils.hideKeyboard(getView());
        super.onDestroyView();
    }

    @OnClick({R.id.back, R.id.contact, R.id.reset_pw, R.id.license, R.id.do_login, R.id.mobile_register})
    public void onClick(View view) {
        // One handler serves all six bound ids, and each case ends in break, so a tap runs exactly
        // one action.
        switch (view.getId()) {
            case R.id.back: {
                // getActivity is null once the fragment is detached, so back is forwarded only
                // when a host exists.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
            break;
            case R.id.reset_pw: {
                navigator.openResetPassword((AppCompatActivity) getActivity());
            }
            break;
            case R.id.contact: {
                // The contact id sits inside the config's additionals bytes. Nothing happens when
                // the config is null, the bytes are empty, or they fail to parse.
                AccountProtos.ArticleInfo articleInfo = accountManager.getGlobalConfig();
                if (articleInfo != null) {
                    ByteString additionals = articleInfo.getAdditionals();
                    if (additionals != null && !additionals.isEmpty()) {
                        try {
                            AccountProtos.ArticleConfig article = AccountProtos.ArticleConfig.parseFrom(additionals);
                            // Prefixing "" turns the id into its string form, e.g. 12 becomes
                            // "12", before it is passed to openWeb.
                            navigator.openWeb(getMainActivity(), "" + article.getContactId());
                        } catch (InvalidProtocolBufferException e) {
                            // A parse failure only prints the stack trace, and the user gets no
                            // feedback.
                            e.printStackTrace();
                        }
                    }
                }
            }
            break;
            case R.id.license: {
                // The lookup matches the contact case, but the license id is read from the parsed
                // config.
                AccountProtos.ArticleInfo articleInfo = accountManager.getGlobalConfig();
                if (articleInfo != null) {
                    ByteString additionals = articleInfo.getAdditionals();
                    if (additionals != null && !additionals.isEmpty()) {
                        try {
                            AccountProtos.ArticleConfig article = AccountProtos.ArticleConfig.parseFrom(additionals);
                            navigator.openWeb(getMainActivity(), "" + article.getLicenseId());
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            break;
            case R.id.do_login: {
                // Both inputs are trimmed, so a field holding only spaces counts as empty.
                String mobile = mobileView.getText().toString().trim();
                String password = passwordView.getText().toString().trim();
                // The mobile field is checked first, with the keyboard moved to it. An empty
                // password is reported only after a mobile has been entered.
                if (TextUtils.isEmpty(mobile)) {
                    SystemUtils.showKeyboard(mobileView);
                    ToastUtils.show(getContext(), "\u8bf7\u586b\u5199\u624b\u673a\u53f7");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    SystemUtils.showKeyboard(passwordView);
                    ToastUtils.show(getContext(), "\u8bf7\u586b\u5199\u5bc6\u7801");
                    return;
                }
                // The HUD stays up while the request runs, and onLoginResult hides it.
                showHUD();
                loginPresenter.login(mobile, password);
                SystemUtils.hideKeyboard(getView());
            }
            break;
            case R.id.mobile_register: {
                navigator.openRegister((AppCompatActivity) getActivity());
            }
            break;
        }
    }

    @Override
    public void onLoginResult(Exception e) {
        // getContext is null after detach. The callback then returns without touching the HUD or
        // showing anything.
        Context context = getContext();
        if (context == null) {
            return;
        }
        hideHUD();
        // A non-null exception means the login failed; null means it succeeded.
        if (e != null) {
            ErrorHandler.handle(context, e, tag);
        } else {
            ToastUtils.show(context, context.getString(R.string.fragment_mobile_login_success));
            AppCompatActivity activity = getMainActivity();
            // Only an OAuthActivity host is notified of success; any other host gets just the
            // toast.
            if (activity != null && activity instanceof OAuthActivity) {
                ((OAuthActivity) activity).onLoginSuccess();
            }
        }
    }

    /**
     * The argument bundle is left empty, and this class reads no arguments.
     */
    public static MobileLoginFragment newInstance() {
        Bundle bundle = new Bundle();
        MobileLoginFragment fragment = new MobileLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mobile_login;
    }
}
