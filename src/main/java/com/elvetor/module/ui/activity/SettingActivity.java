/*
 * Drives the settings screen. On create it fills the title, version label, both preference
 * switches, the cached-image size and the visibility of the share and logout rows from
 * UserSession. After that it reacts to clicks through one id switch in onClick and to toggles in
 * checkedChanged. Rows that need an account send a user with no session user to LoginActivity
 * instead. Measuring and clearing the cache run on AsyncTask threads against the picasso-cache
 * folder under getCacheDir and post the formatted size back to one label. Logout clears the
 * session and posts a UserEvent, which onLogoutEvent answers by finishing with RESULT_OK.
 */
package com.elvetor.module.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.PushManager;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.util.AppUtils;
import com.elvetor.module.util.FileUtils;
import com.elvetor.module.util.ApkInstaller;
import com.elvetor.module.data.event.MenuEvent;
import com.elvetor.module.data.event.UserEvent;
import com.elvetor.module.data.protobuf.global.PBAndroidSharePlugConfig;
import com.elvetor.module.data.protobuf.global.PBConfig;
import com.elvetor.module.data.protobuf.user.PBUser;
import com.elvetor.module.ui.activity.article.ArticleFavActivity;
import com.elvetor.module.ui.activity.article.ShareSettingActivity;
import com.elvetor.module.ui.activity.user.BindWechatAndConcernActivity;
import com.elvetor.module.ui.activity.user.ChangePasswordActivity;
import com.elvetor.module.ui.activity.user.LoginActivity;
import com.elvetor.module.ui.activity.user.PersonalInfoActivity;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.ycb.R;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {

    /**
     * These fields are filled by SettingActivity_ViewBinding and set to null by its unbind, so
     * they are usable only between those two calls.
     */
    @BindView(R.id.action_head_title)
    TextView mTitle;
    @BindView(R.id.setting_clear_cache_tv)
    TextView mClearCacheTv;
    @BindView(R.id.setting_check_update_tv)
    TextView mCheckUpdateTv;
    @BindView(R.id.setting_logout)
    Button mLogoutBtn;
    @BindView(R.id.share_setting_lo)
    LinearLayout mShareSettingLo;
    @BindView(R.id.push_switcher)
    SwitchCompat mPushSwitcher;
    @BindView(R.id.article_read_switcher)
    SwitchCompat mArticleReadFinishSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        registerEventBus();

        refreshSettings();
    }

    /**
     * Every value is read from UserSession on each call, and a new CacheSizeTask is started each
     * time.
     */
    private void refreshSettings() {
        mTitle.setText(R.string.setting);
        mCheckUpdateTv.setText(AppUtils.getVersionName(getApplicationContext()));

        UserSession userSession = UserSession.getInstance();
        // setChecked notifies checkedChanged only when the checked state actually changes, and
        // only if a listener is already attached. In that case the same value is written back to
        // UserSession and push is enabled or disabled again.
        if (userSession.isPushEnabled()) {
            mPushSwitcher.setChecked(true);
        } else {
            mPushSwitcher.setChecked(false);
        }

        if (userSession.isArticleReadFinishEnabled()) {
            mArticleReadFinishSwitch.setChecked(true);
        } else {
            mArticleReadFinishSwitch.setChecked(false);
        }

        // The size is computed off the main thread, so the label keeps its previous text until
        // onPostExecute runs.
        new CacheSizeTask().execute();

        // Share settings stay visible unless a share config exists with shareType 0. A null
        // PBConfig leaves androidSharePlugConfig null and so takes the visible branch, and
        // shareType 1 is visible too.
        PBConfig pbConfig = UserSession.getInstance().getConfig();
        PBAndroidSharePlugConfig androidSharePlugConfig = null;
        if (pbConfig != null) {
            androidSharePlugConfig = pbConfig.androidSharePlugConfig;
        }

        if (androidSharePlugConfig != null && androidSharePlugConfig.shareType == 0) {
            mShareSettingLo.setVisibility(View.GONE);
        } else {
            mShareSettingLo.setVisibility(View.VISIBLE);
        }

        PBUser pbUser = userSession.getUser();
        // Logout is only ever hidden here, never made visible, so with a user present it keeps its
        // layout visibility.
        if (pbUser == null) {
            mLogoutBtn.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.share_setting_btn, R.id.personal_setting_btn, R.id.change_pwd_btn, R.id.edit_user_info_btn,
            R.id.setting_favorite, R.id.setting_clear_cache_btn, R.id.score_app_btn, R.id.setting_check_update_btn,
            R.id.secret_safe_btn, R.id.setting_about_btn, R.id.setting_logout, R.id.action_head_back_btn})
    public void onClick(View view) {
        // Each case must match an id in the @OnClick list above and a binding in
        // SettingActivity_ViewBinding, or it is never reached.
        switch (view.getId()) {
            case R.id.share_setting_btn:
                Intent intent = new Intent(SettingActivity.this, ShareSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.personal_setting_btn:
                PBUser pbUser = UserSession.getInstance().getUser();
                if (pbUser == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, BindWechatAndConcernActivity.class));
                }
                break;
            case R.id.change_pwd_btn:
                PBUser pbUser1 = UserSession.getInstance().getUser();
                if (pbUser1 == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // didBindingPhone is a boxed Boolean, and checking it for null first avoids an
                    // unboxing NullPointerException. A null value is treated like false, so
                    // MenuEvent(3) is posted instead of opening the password screen.
                    if (pbUser1.didBindingPhone != null && pbUser1.didBindingPhone) {
                        startActivity(new Intent(this, ChangePasswordActivity.class));
                    } else {
                        MenuEvent event = new MenuEvent(3);
                        EventBus.getDefault().post(event);
                    }
                }
                break;
            case R.id.edit_user_info_btn:
                pbUser = UserSession.getInstance().getUser();
                if (pbUser == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    Intent myDataIntent = new Intent(SettingActivity.this, PersonalInfoActivity.class);
                    startActivity(myDataIntent);
                }
                break;
            case R.id.setting_favorite:
                PBUser user = UserSession.getInstance().getUser();
                if (user == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    // return has the same effect as break here, since nothing follows the switch.
                    return;
                }
                Intent favIntent = new Intent(this, ArticleFavActivity.class);
                startActivity(favIntent);
                break;
            case R.id.setting_clear_cache_btn:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setMessage(getString(R.string.setting_remind_clear));
                builder.setTitle(getString(R.string.setting_remind));
                // Clearing starts only from the positive button, after the dialog is dismissed;
                // the negative button just closes the dialog.
                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        new ClearCacheTask().execute();
                    }
                });
                builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            case R.id.score_app_btn:
                // Open the market page in the Tencent app store when it is installed
                String targetPackage = "com.tencent.android.qqdownloader";
                if (ApkInstaller.getInstalledPackage(this, targetPackage) == null) {
                    // An empty target makes openAppMarket skip setPackage, so the system chooses
                    // any app that handles market links.
                    targetPackage = "";
                }
                openAppMarket(getPackageName(), targetPackage);
                break;
            case R.id.setting_check_update_btn:
                PushManager.getInstance().checkUpdate(getApplicationContext());
                break;
            case R.id.secret_safe_btn:
                Intent licenseIntent = new Intent(this, LicenseActivity.class);
                startActivity(licenseIntent);
                break;
            case R.id.setting_about_btn:
                Intent aboutIntent = new Intent(this, AboutActivity.class);
                startActivity(aboutIntent);
                break;
            case R.id.setting_logout:
                UserSession userSession = UserSession.getInstance();
                PBUser loggedOutUser = userSession.getUser();
                // The user is read before logout() so that the event still carries the departing
                // user's uid.
                userSession.logout();

                // Type 2 is the type onLogoutEvent acts on, so this post also ends this screen
                // once it is delivered on the main thread.
                UserEvent logoutEvent = new UserEvent(2, loggedOutUser.uid);
                EventBus.getDefault().post(logoutEvent);
                break;
            case R.id.action_head_back_btn:
                finish();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(UserEvent event) {
        // Other UserEvent types are ignored. The caller receives RESULT_OK with an empty Intent,
        // which tells it only that a logout happened.
        if (event.type == 2) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @OnCheckedChanged({R.id.push_switcher, R.id.article_read_switcher})
    public void checkedChanged(CompoundButton buttonView, boolean isChecked) {
        UserSession userSession = UserSession.getInstance();
        // Only two ids are bound to this method, so default covers article_read_switcher.
        switch (buttonView.getId()) {
            case R.id.push_switcher:
                // The preference is saved before ToastHelper switches push, so the stored value
                // follows the switch even if that call throws.
                userSession.setPushEnabled(isChecked);

                ToastHelper helper = ToastHelper.getInstance();
                if (isChecked) {
                    helper.enablePush(SettingActivity.this);
                } else {
                    helper.disablePush(SettingActivity.this);
                }

                break;
            default:
                userSession.setArticleReadFinishEnabled(isChecked);
                break;
        }
    }

    /**
     * Does nothing for an empty packageName. Otherwise it opens the market details page for
     * packageName, restricted to targetPkg when that is non-empty. If starting it throws, for
     * example ActivityNotFoundException when no app handles market links, it opens a fixed web
     * page instead. Only if that also throws does it show an error toast.
     */
    public void openAppMarket(String packageName, String targetPkg) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(targetPkg)) {
                intent.setPackage(targetPkg);
            }

            // FLAG_ACTIVITY_NEW_TASK lets the market open in its own task rather than on this
            // activity's stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return;
        } catch (Exception e) {
            try {
                Intent sintent = new Intent(Intent.ACTION_VIEW);
                sintent.setData(Uri
                        .parse("http://android.myapp.com/myapp/detail.htm?apkName=com.elvetor.ycb#CommentList"));
                startActivity(sintent);
                return;
            } catch (Exception ee) {
                ToastHelper.getInstance().showErrorToast(this, "无法打开相关应用市场");
            }
            return;
        }
    }

    /**
     * doInBackground measures the picasso-cache folder, and onPostExecute then writes the
     * formatted size into mClearCacheTv on the main thread.
     */
    private class CacheSizeTask extends AsyncTask<Integer, Void, String> {

        @Override
        protected String doInBackground(Integer... params) {
            return calculateCacheSize(params);
        }

        @Override
        protected void onPostExecute(String result) {
            showCacheSize(result);
        }

        protected String calculateCacheSize(Integer... params) {
            File picassoCacheDir = new File(getCacheDir(), "picasso-cache");
            long size = FileUtils.getDirectorySize(picassoCacheDir);
            // formatShortFileSize turns the raw byte count into a short label such as a few KB or
            // MB, using the context's locale.
            return Formatter.formatShortFileSize(getApplicationContext(), size);
        }

        protected void showCacheSize(String result) {
            mClearCacheTv.setText(result);
            super.onPostExecute(result);
        }
    }

    private class ClearCacheTask extends AsyncTask<Integer, Void, String> {

        @Override
        protected String doInBackground(Integer... params) {
            return clearCache(params);
        }

        @Override
        protected void onPostExecute(String result) {
            showClearResult(result);
        }

        protected String clearCache(Integer... params) {
            File picassoCacheDir = new File(getCacheDir(), "picasso-cache");

            // Deletes the folder by its path, then measures the same folder again so the label
            // shows what remains instead of assuming zero.
            FileUtils.deleteDirectory(picassoCacheDir.getPath());
            long size = FileUtils.getDirectorySize(picassoCacheDir);
            return Formatter.formatShortFileSize(getApplicationContext(), size);
        }

        /**
         * Runs on the main thread; it updates the label and shows the success toast whatever size
         * remained.
         */
        protected void showClearResult(String result) {
            mClearCacheTv.setText(result);
            ToastHelper.getInstance().showToast(SettingActivity.this, getString(R.string.setting_clear_success));
            super.onPostExecute(result);
        }
    }
}
