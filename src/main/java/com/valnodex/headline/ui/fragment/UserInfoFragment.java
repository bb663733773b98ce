/*
 * onViewCreated attaches AvatarContract, OAuthController and ApiService to this fragment, and
 * onDestroyView detaches them in reverse order. Their answers come back through handleEvent,
 * onException and the OAuth callbacks. Each edit opens a dialog or another screen, shows the HUD
 * and sends a request. The HUD is hidden when event 2, an error or a binding result arrives.
 * Binding WeChat takes two steps: startOAuth yields an AuthInfo in onOAuth, the presenter saves
 * it, and onBindingCallback reports the outcome. An avatar change goes from the gallery to
 * onActivityResult, the crop screen, event 7, the upload and finally event 2.
 */
package com.valnodex.headline.ui.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralreza.library.util.ResourceUtils;
import com.ralreza.library.util.SystemUtils;
import com.ralreza.library.widget.HLActionBar;
import com.ralreza.library.widget.HLCircleImageView;
import com.ralreza.library.widget.HLTextView;
import com.elvetor.ycb.R;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.proto.NavigationProto;
import com.valnodex.headline.data.proto.ResponseProto;
import com.valnodex.headline.error.ErrorHandler;
import com.valnodex.headline.event.ApiService;
import com.valnodex.headline.ui.base.BaseFragment;
import com.valnodex.headline.ui.callback.ShareResultListener;
import com.valnodex.headline.ui.contract.AvatarContract;
import com.valnodex.headline.ui.contract.OAuthController;
import com.valnodex.headline.ui.view.CommentResultListener;
import com.valnodex.headline.ui.view.MessageReceiver;
import com.valnodex.headline.util.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * 用户档案: the logged-in user's avatar, nickname and sex, and the phone and WeChat bindings.
 * Changes go to the server through AvatarContract; the user it saves comes back as event 2 and is
 * shown again. A new avatar is picked from the gallery, cropped by CropFragment, which posts the
 * file as event 7, and then uploaded.
 */
public class UserInfoFragment extends BaseFragment
        implements ShareResultListener, CommentResultListener, MessageReceiver {

    /**
     * The request code matched in onActivityResult to recognise the gallery pick.
     */
    private static final int REQUEST_PICK_IMAGE = 1;
    /**
     * The cap on nickname characters, enforced while typing by the dialog's LengthFilter.
     */
    private static final int MAX_NICKNAME_LENGTH = 16;

    @BindView(R.id.action_bar)
    HLActionBar actionBar;
    @BindView(R.id.nickname_value)
    HLTextView nickNameView;
    @BindView(R.id.birth_value)
    HLTextView birthView;
    @BindView(R.id.sex_value)
    HLTextView sexView;
    @BindView(R.id.phone)
    HLTextView phoneView;
    @BindView(R.id.wechat)
    HLTextView weChatView;
    @BindView(R.id.avatarView)
    HLCircleImageView avatarView;
    @BindView(R.id.bind_phone)
    RelativeLayout bindPhoneLayout;
    @BindView(R.id.bind_wechat)
    RelativeLayout bindWeChatLayout;

    @Inject
    CacheStore cacheStore;
    @Inject
    NavigationHandler navigator;
    @Inject
    AvatarContract presenter;
    @Inject
    OAuthController oAuthController;
    @Inject
    ApiService apiService;

    /**
     * Passed to ErrorHandler.handle with every error this page reports.
     */
    private final String tag = UserInfoFragment.class.getSimpleName();

    /**
     * Injection runs before super.onAttach, so the injected fields are set before the view is
     * built.
     */
    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only one item is added and onItemClick ignores itemId, so any tap on the action bar goes
        // back.
        actionBar.addLeftItem(1).setIcon(R.drawable.nav_back);
        actionBar.setOnItemClickListener(new HLActionBar.OnItemClickListener() {
            @Override
            public boolean onItemClick(int itemId) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return true;
            }
        });

        // All three are attached before the first bind. apiService then delivers the event codes
        // listed in event() to handleEvent.
        presenter.attachView(this);
        oAuthController.attachView(this);
        apiService.attachListener(this);

        // Shows the cached login user at once; later changes arrive through event 2.
        bindUser(cacheStore.getLoginUser());
    }

    @Override
    public void onDestroyView() {
        // Detached in the reverse of the attach order, and before super.onDestroyView, while the
        // views still exist.
        apiService.detachListener(this);
        oAuthController.detachView();
        presenter.detachView();
        super.onDestroyView();
    }

    private void bindUser(ResponseProto.UserInfo user) {
        // With no logged-in user, the views keep the text from the layout.
        if (user == null) {
            return;
        }
        nickNameView.setText(user.getNickname());
        sexView.setText(getSex(user));
        // An empty phone or union id leaves the row's layout text in place, so an unbound account
        // shows its default.
        if (!TextUtils.isEmpty(user.getPhone())) {
            phoneView.setText(user.getPhone());
        }
        if (!TextUtils.isEmpty(user.getUnionId())) {
            weChatView.setText(R.string.fragment_user_info_bound);
        }
        // The avatar upload saves the new address in avatar; avatarUrl is the older field.
        String avatar = TextUtils.isEmpty(user.getAvatar()) ? user.getAvatarUrl() : user.getAvatar();
        if (TextUtils.isEmpty(avatar)) {
            avatarView.setImageResource(R.drawable.user_info_avatar_default);
        } else {
            ResourceUtils.loadImageWithPlaceholder(avatarView, avatar, R.drawable.user_info_avatar_default);
        }
    }

    /**
     * The sex as the user set it here (gender), or else as the server gave it (sex).
     */
    private static String getSex(ResponseProto.UserInfo user) {
        return TextUtils.isEmpty(user.getGender()) ? user.getSex() : user.getGender();
    }

    @OnClick({R.id.avatar, R.id.nickname, R.id.birth, R.id.sex, R.id.bind_phone, R.id.bind_wechat})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.avatar: {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                try {
                    startActivityForResult(intent, REQUEST_PICK_IMAGE);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.show(getContext(), getString(R.string.fragment_user_info_no_gallery));
                }
            }
            break;
            case R.id.nickname:
                editNickname();
                break;
            case R.id.birth:
                // No message field carries a birthday, so there is nothing to save.
                ToastUtils.show(getContext(), getString(R.string.fragment_user_info_birth_fixed));
                break;
            case R.id.sex:
                chooseSex();
                break;
            case R.id.bind_phone:
                navigator.openBindPhone(getContext());
                break;
            case R.id.bind_wechat:
                // The HUD stays up until onOAuth, or onBindingCallback after the save.
                showHUD();
                oAuthController.startOAuth(getMainActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries a Uri goes on to the crop screen. Its result comes
        // back later as event 7, not here.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK
                && data != null && data.getData() != null) {
            navigator.openCrop(getMainActivity(), data.getData());
        }
    }

    private void editNickname() {
        // The user is read from the cache when the dialog opens, so the unchanged fields sent
        // later come from that copy. Without a user or a context the method returns quietly.
        final ResponseProto.UserInfo user = cacheStore.getLoginUser();
        Context context = getContext();
        if (user == null || context == null) {
            return;
        }
        final AppCompatEditText input = new AppCompatEditText(context);
        input.setSingleLine(true);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_NICKNAME_LENGTH)});
        input.setText(user.getNickname());
        // Puts the cursor after the current nickname.
        input.setSelection(input.getText().length());
        new AlertDialog.Builder(context)
                .setTitle(R.string.fragment_user_info_row_nickname)
                .setView(input)
                .setNegativeButton(R.string.fragment_user_info_cancel, null)
                .setPositiveButton(R.string.fragment_user_info_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SystemUtils.hideKeyboard(input);
                        // The text is trimmed before the checks: "  Tom " becomes "Tom", and if
                        // that is the current nickname no request is sent. An empty result shows a
                        // toast, and the dialog still closes, as it does for any positive button.
                        String nickname = input.getText().toString().trim();
                        if (TextUtils.isEmpty(nickname)) {
                            ToastUtils.show(getContext(), getString(R.string.fragment_user_info_need_nickname));
                            return;
                        }
                        if (!nickname.equals(user.getNickname())) {
                            // The sex is sent unchanged, read by the same rule the page uses to
                            // show it.
                            saveProfile(user, nickname, getSex(user));
                        }
                    }
                })
                .show();
    }

    private void chooseSex() {
        final ResponseProto.UserInfo user = cacheStore.getLoginUser();
        Context context = getContext();
        if (user == null || context == null) {
            return;
        }
        // The two localized labels are offered, and the chosen label text itself is sent as the
        // gender.
        final String[] sexes = {
                getString(R.string.fragment_user_info_row_sex_male),
                getString(R.string.fragment_user_info_row_sex_female)};
        String current = getSex(user);
        // Stays -1, so no item is preselected, when the current value matches neither label, for
        // example when it is empty.
        int checked = -1;
        for (int i = 0; i < sexes.length; i++) {
            if (sexes[i].equals(current)) {
                checked = i;
            }
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.fragment_user_info_row_sex)
                .setSingleChoiceItems(sexes, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Choosing the current value only closes the dialog; nothing is sent.
                        if (!sexes[which].equals(getSex(user))) {
                            saveProfile(user, user.getNickname(), sexes[which]);
                        }
                    }
                })
                .show();
    }

    /**
     * The signature is sent as it is, so the update keeps it.
     */
    private void saveProfile(ResponseProto.UserInfo user, String nickname, String gender) {
        // The HUD shown here is hidden by event 2 on success or by onException on failure.
        showHUD();
        presenter.updateSettings(ResponseProto.ProfileUpdate.newBuilder()
                .setNickname(nickname)
                .setGender(gender)
                .setSignature(user.getSignature())
                .build());
    }

    /**
     * The event codes this receiver takes from apiService: 2 for a saved user and 7 for a cropped
     * avatar.
     */
    @Override
    public Integer[] event() {
        return new Integer[]{2, 7};
    }

    @Override
    public void handleEvent(Message message) {
        // Events are dropped once the view is destroyed, because the bound views are no longer
        // usable then.
        if (isDestroyView()) {
            return;
        }
        switch (message.what) {
            case 2:
                // The user was saved: after a profile or avatar change, or a new login.
                hideHUD();
                // A message without a UserInfo falls back to the cached login user.
                if (message.obj instanceof ResponseProto.UserInfo) {
                    bindUser((ResponseProto.UserInfo) message.obj);
                } else {
                    bindUser(cacheStore.getLoginUser());
                }
                break;
            case 7:
                // The avatar CropFragment saved.
                if (message.obj instanceof Uri) {
                    // Shows the HUD for the upload, which ends with event 2 or with onException.
                    showHUD();
                    presenter.uploadAvatar((Uri) message.obj);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A null context means the fragment is detached, so the method returns before touching the
     * HUD.
     */
    @Override
    public void onException(Exception e) {
        Context context = getContext();
        if (context == null) return;
        hideHUD();
        ErrorHandler.handle(context, e, tag);
    }

    @Override
    public void onBindingCallback(int code, String message, Exception e) {
        Context context = getContext();
        if (context == null) return;
        hideHUD();
        if (e != null) {
            ErrorHandler.handle(context, e, tag);
            return;
        }
        weChatView.setText(R.string.fragment_user_info_bound);
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(context, message);
        }
    }

    @Override
    public void onOAuth(ResponseProto.AuthInfo auth, Exception e) {
        Context context = getContext();
        if (context == null) return;
        if (e != null) {
            hideHUD();
            ErrorHandler.handle(context, e, tag);
        } else if (auth != null) {
            // The HUD stays up while the binding is saved.
            presenter.saveProfile(auth);
        } else {
            hideHUD();
        }
    }

    @Override
    public void onExtraAuthResult(Exception e) {
        Context context = getContext();
        if (context == null) return;
        hideHUD();
        if (e != null) {
            ErrorHandler.handle(context, e, tag);
        }
    }

    @Override
    public String getPackageExtraInfo() {
        return SystemUtils.getChannelFromApk(getMainActivity());
    }

    @Override
    protected boolean canAutoRequestPageTips() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    /**
     * A non-null route is stored under "arg_route" as its serialized bytes; a null one leaves the
     * bundle empty.
     */
    public static UserInfoFragment newInstance(NavigationProto.ModifyArgs route) {
        Bundle bundle = new Bundle();
        if (route != null) {
            bundle.putSerializable(ARG_ROUTE, route.toByteArray());
        }
        UserInfoFragment fragment = new UserInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
