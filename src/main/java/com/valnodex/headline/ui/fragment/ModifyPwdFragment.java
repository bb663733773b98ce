/*
 * Runs the password-change screen. The user enters the old password and the new one twice;
 * doModify checks them locally, shows a HUD and passes the old and new values to the injected
 * presenter. The presenter, attached between onViewCreated and onDestroyView, answers through
 * onModifyResult, which hides the HUD. On success it opens the login screen and finishes both the
 * settings activity and the host. The action bar's first item acts as back, and part of the
 * new-password hint is drawn smaller.
 */
package com.valnodex.headline.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralreza.library.util.SystemUtils;
import com.ralreza.library.widget.HLActionBar;
import com.ralreza.library.widget.HLEditText;
import com.elvetor.ycb.R;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.proto.NavigationProto;
import com.valnodex.headline.error.ErrorHandler;
import com.valnodex.headline.ui.activity.SettingActivity;
import com.valnodex.headline.ui.base.BaseActivity;
import com.valnodex.headline.ui.base.BaseFragment;
import com.valnodex.headline.ui.callback.ChangePasswordView;
import com.valnodex.headline.ui.contract.ChangePasswordContract;
import com.valnodex.headline.util.ToastUtils;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class ModifyPwdFragment extends BaseFragment implements ChangePasswordView {

    @Inject
    NavigationHandler navigator;
    @Inject
    ChangePasswordContract presenter;

    @BindView(R.id.action_bar)
    HLActionBar actionBar;
    @BindView(R.id.new_pwd)
    HLEditText newPwdView;
    @BindView(R.id.re_new_pwd)
    HLEditText reNewPwdView;
    @BindView(R.id.old_pwd)
    HLEditText oldPwdView;

    /**
     * This tag goes to ErrorHandler with each failed password change.
     */
    private final String tag = ModifyPwdFragment.class.getSimpleName();

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Item 0 shows a back icon, but the listener ignores position, so a click on any item goes
        // back.
        actionBar.getItem(0).setIcon(R.drawable.nav_back);
        actionBar.setOnItemClickListener(
                new HLActionBar.OnItemClickListener() {
                    @Override
                    public boolean onItemClick(int position) {
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.onBackPressed();
                        }
                        // Returning true reports the click as handled.
                        return true;
                    }
                });

        // The hint is wrapped in a SpannableStringBuilder so that one range of it can be resized.
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(getResources().getString(R.string.fragment_modify_pwd_filed_hint2));
        // Characters from index 3 up to, but not including, 14 are drawn at 80% size. The hint
        // must be at least 14 characters long, or setSpan throws IndexOutOfBoundsException.
        builder.setSpan(new RelativeSizeSpan(0.8f), 3, 14, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        newPwdView.setHint(builder);

        // The old-password field gets focus first.
        SystemUtils.showKeyboard(oldPwdView);

        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        // The keyboard is hidden through getView while the view still exists, before the presenter
        // is detached and super tears the view down.
        SystemUtils.hideKeyboard(getView());
        presenter.detachView();
        super.onDestroyView();
    }

    @OnClick(R.id.do_modify)
    public void doModify() {
        // All three values are trimmed, so spaces-only input counts as empty, and edge spaces are
        // neither compared nor sent.
        String oldPwd = oldPwdView.getText().toString().trim();
        String newPwd = newPwdView.getText().toString().trim();
        String reNewPwd = reNewPwdView.getText().toString().trim();
        // Checks run in field order and stop at the first failure, each with its own toast. The
        // match check runs only after all three fields are non-empty.
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtils.show(getContext(), "\u8bf7\u586b\u5199\u65e7\u5bc6\u7801");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.show(getContext(), "\u8bf7\u586b\u5199\u65b0\u5bc6\u7801");
            return;
        }
        if (TextUtils.isEmpty(reNewPwd)) {
            ToastUtils.show(getContext(), "\u8bf7\u518d\u6b21\u8f93\u5165\u65b0\u5bc6\u7801");
            return;
        }
        // This is an exact, case-sensitive comparison of the trimmed strings, so "abc1" and "abc1
        // " count as equal.
        if (!newPwd.equals(reNewPwd)) {
            ToastUtils.show(getContext(), "\u65b0\u5bc6\u7801\u4e24\u6b21\u8f93\u5165\u4e0d\u4e00\u81f4");
            return;
        }
        showHUD();
        // Only the old and new values are sent; the repeated entry served only the equality check.
        presenter.updatePassword(oldPwd, newPwd);
    }

    @Override
    public void onModifyResult(Exception e) {
        // After detach getContext is null, and the result is dropped without touching the HUD.
        Context context = getContext();
        if (context == null) {
            return;
        }
        hideHUD();
        if (e != null) {
            ErrorHandler.handle(context, e, tag);
        } else {
            ToastUtils.show(context, context.getString(R.string.fragment_modify_pwd_success));
            // On success the login screen is opened first. Then the SettingActivity in the
            // activity stack and the host activity are finished.
            navigator.openLogin(context);
            // The host is cast to BaseActivity to reach its activity stack.
            Activity activity = getMainActivity();
            if (activity != null) {
                ((BaseActivity) activity).getActivityStack().finishActivity(SettingActivity.class);
                activity.finish();
            }
        }
    }

    public static ModifyPwdFragment newInstance(NavigationProto.ModifyArgs arg) {
        Bundle bundle = new Bundle();
        // A null arg leaves the bundle empty. Otherwise the message is stored as serialized bytes
        // under "arg_route".
        if (arg != null) {
            bundle.putSerializable("arg_route", arg.toByteArray());
        }
        ModifyPwdFragment fragment = new ModifyPwdFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean canAutoRequestPageTips() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_pwd;
    }
}
