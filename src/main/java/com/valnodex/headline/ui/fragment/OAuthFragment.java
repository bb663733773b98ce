/*
 * Shows a login-choice screen. One button opens mobile login through the injected
 * NavigationHandler, and the other starts authorization through the injected OAuthController.
 * Dagger fills both fields in onAttach. The presenter is attached once the view exists and
 * detached before the view is destroyed, so its callbacks reach this fragment only in between.
 * Clicks arrive through OAuthFragment_ViewBinding. The authorization outcome comes back in
 * onExtraAuthResult, which hides the overlay shown at click time and, on success, hands control to
 * the hosting OAuthActivity.
 */
package com.valnodex.headline.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.OnClick;

import com.ralreza.library.util.SystemUtils;
import com.elvetor.ycb.R;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.proto.ResponseProto;
import com.valnodex.headline.error.ErrorHandler;
import com.valnodex.headline.ui.activity.OAuthActivity;
import com.valnodex.headline.ui.base.BaseFragment;
import com.valnodex.headline.ui.view.CommentResultListener;
import com.valnodex.headline.ui.contract.OAuthController;
import com.valnodex.headline.util.ToastUtils;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class OAuthFragment extends BaseFragment implements CommentResultListener {

    @Inject
    OAuthController presenter;

    @Inject
    NavigationHandler loginHelper;

    private final String tag = OAuthFragment.class.getSimpleName();

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so both injected fields are already set when the
        // view callbacks below use them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before super tears the view down, so later results are not
        // delivered to a dismantled view.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.login_by_mobile, R.id.we_chat})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_by_mobile:
                // The cast requires the host activity to be an AppCompatActivity.
                loginHelper.openMobileLogin((AppCompatActivity) getActivity());
                break;
            case R.id.we_chat:
                // The overlay shown here stays up until onExtraAuthResult hides it.
                showHUD();
                presenter.startWeChatAuth(getMainActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onOAuth(ResponseProto.AuthInfo auth, Exception e) {

    }

    @Override
    public void onExtraAuthResult(Exception e) {
        Context context = getContext();
        // A null context means the fragment is detached; returning here skips the overlay, the
        // toast and the host call.
        if (context == null) return;
        hideHUD();
        if (e != null) {
            ErrorHandler.handle(context, e, tag);
            return;
        }
        ToastUtils.show(context, context.getString(R.string.fragment_mobile_login_success));
        // The cast requires an OAuthActivity host; only null is checked, not the type.
        OAuthActivity activity = (OAuthActivity) getActivity();
        if (activity != null) activity.onLoginSuccess();
    }

    @Override
    public String getPackageExtraInfo() {
        // Returns the channel value that SystemUtils reads from the APK of the main activity.
        return SystemUtils.getChannelFromApk(getMainActivity());
    }

    public static OAuthFragment newInstance() {
        Bundle args = new Bundle();
        OAuthFragment fragment = new OAuthFragment();
        // An empty Bundle is set, so getArguments returns a bundle rather than null.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean canSwipeBack() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_oauth;
    }
}
