/*
 * Shows and edits the settings through SettingContract. onViewCreated attaches the fragment as the
 * presenter's view, fills the controls from the presenter and wires every row to onClick. The
 * presenter answers through the SettingView callbacks onCacheSize, onCacheCleared and onLogout,
 * and it stays attached until onDestroyView detaches it. The font level is an index into two
 * parallel arrays: one holds its label and the other the scale handed to the host activity.
 */
package com.valnodex.headline.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.elvetor.ycb.R;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.proto.NavigationProto;
import com.valnodex.headline.ui.base.BaseActivity;
import com.valnodex.headline.ui.base.BaseFragment;
import com.valnodex.headline.ui.callback.SettingView;
import com.valnodex.headline.ui.contract.SettingContract;
import com.valnodex.headline.util.ToastUtils;

import dagger.android.support.AndroidSupportInjection;

import java.util.Locale;

import javax.inject.Inject;

/**
 * The settings: the notice switch, the font size, the caches, links to the profile, password and
 * phone screens, and logging out.
 */
public class SettingFragment extends BaseFragment implements SettingView, View.OnClickListener {

    /**
     * Labels for font levels 0 to 2. FONT_SCALES must keep the same length and order, because the
     * same level indexes both arrays.
     */
    private static final int[] FONT_SIZES = {R.string.setting_headline_font_small, R.string.setting_headline_font_normal,
            R.string.setting_headline_font_large};
    private static final float[] FONT_SCALES = {0.85f, 1f, 1.15f};

    @Inject
    SettingContract presenter;
    @Inject
    NavigationHandler navigator;

    private TextView fontSizeView;
    private TextView cacheSizeView;
    private View logoutView;

    /**
     * A non-null args is stored under ARG_ROUTE as its serialized bytes; a null one leaves the
     * bundle empty.
     */
    public static SettingFragment newInstance(NavigationProto.ModifyArgs args) {
        Bundle bundle = new Bundle();
        if (args != null) {
            bundle.putSerializable(ARG_ROUTE, args.toByteArray());
        }
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Injection runs before super.onAttach, so presenter and navigator are set before any later
     * lifecycle step uses them.
     */
    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment is attached first so that the answer to loadCacheSize below has a view to
        // reach.
        presenter.attachView(this);
        SwitchCompat noticeSwitch = view.findViewById(R.id.notice_switch);
        // The state is set before the listener is added, so showing the stored value does not call
        // setNoticeEnabled.
        noticeSwitch.setChecked(presenter.isNoticeEnabled());
        noticeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.setNoticeEnabled(isChecked);
            }
        });
        fontSizeView = view.findViewById(R.id.font_size);
        cacheSizeView = view.findViewById(R.id.cache_size);
        logoutView = view.findViewById(R.id.logout);
        for (int id : new int[]{R.id.back, R.id.font_size_item, R.id.profile, R.id.change_password, R.id.bind_phone,
                R.id.clear_cache, R.id.logout}) {
            view.findViewById(id).setOnClickListener(this);
        }
        bindFontSize();
        // The logout row is shown only while the presenter reports a login.
        logoutView.setVisibility(presenter.isLoggedIn() ? View.VISIBLE : View.GONE);
        presenter.loadCacheSize();
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    private void bindFontSize() {
        // Clamps the stored level into 0..2 before indexing: a stored 5 shows the large label and
        // -1 shows the small one.
        int size = Math.max(0, Math.min(FONT_SIZES.length - 1, presenter.getFontSize()));
        fontSizeView.setText(FONT_SIZES[size]);
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        switch (v.getId()) {
            case R.id.back:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.font_size_item:
                // Cycles the level 0 → 1 → 2 → 0, since (2 + 1) % 3 = 0. It then relabels the row
                // and applies the matching scale; level 2, for example, gives 1.15.
                presenter.setFontSize((presenter.getFontSize() + 1) % FONT_SIZES.length);
                bindFontSize();
                ((BaseActivity) getActivity()).setFontScale(FONT_SCALES[presenter.getFontSize()]);
                break;
            case R.id.profile:
                navigator.route(context, NavigationProto.ModifyArgs.newBuilder().setTarget(NavigationProto.NavigationTarget.profile).build());
                break;
            case R.id.change_password:
                navigator.route(context, NavigationProto.ModifyArgs.newBuilder().setTarget(NavigationProto.NavigationTarget.changePassword).build());
                break;
            case R.id.bind_phone:
                // Of the three routes here, only this one asks for a login first.
                navigator.route(context, NavigationProto.ModifyArgs.newBuilder().setTarget(NavigationProto.NavigationTarget.bindPhone).setRequiresLogin(true).build());
                break;
            case R.id.clear_cache:
                presenter.clearCache();
                break;
            case R.id.logout:
                presenter.logout();
                break;
        }
    }

    /**
     * Shows the size in mebibytes with one decimal: 5,767,168 bytes / 1,048,576 = 5.5, shown as
     * "5.5M". The null check covers a result that arrives before onViewCreated has found the view.
     */
    @Override
    public void onCacheSize(long bytes) {
        if (cacheSizeView != null) {
            cacheSizeView.setText(String.format(Locale.CHINA, "%.1fM", bytes / 1048576f));
        }
    }

    @Override
    public void onCacheCleared(Exception e) {
        // A null exception means success and shows the cleared message; otherwise the exception's
        // localized message is shown.
        ToastUtils.show(getContext(), e == null ? getString(R.string.setting_headline_cache_cleared) : e.getLocalizedMessage());
    }

    @Override
    public void onLogout() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
