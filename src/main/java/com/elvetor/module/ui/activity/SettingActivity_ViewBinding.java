/*
 * Binds SettingActivity's views and handlers through Butter Knife. Seven views go into the
 * activity's fields. Twelve clickable views all forward to the activity's single onClick, which
 * tells them apart by id, and the two switches forward to checkedChanged. Every view that gets a
 * listener is kept in a private field so that unbind can detach each listener and null each field
 * it set.
 */
package com.elvetor.module.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and unbind uses that to reject a second call.
   */
  private SettingActivity target;

  /**
   * This field and the view fields below it are kept only so unbind can remove the listener set on
   * each view.
   */
  private View logoutView;

  private View pushSwitcherView;

  private View articleReadSwitcherView;

  private View backView;

  private View clearCacheView;

  private View checkUpdateView;

  private View aboutView;

  private View changePwdView;

  private View editUserInfoView;

  private View personalSettingView;

  private View shareSettingView;

  private View secretSafeView;

  private View scoreAppView;

  private View favoriteView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the whole window from its decor view, so any bound id in the activity's content is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step, and throws if the id is missing or
    // the view has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.action_head_title, "field 'mTitle'", TextView.class);
    target.mClearCacheTv = Utils.findRequiredViewAsType(source, R.id.setting_clear_cache_tv, "field 'mClearCacheTv'", TextView.class);
    target.mCheckUpdateTv = Utils.findRequiredViewAsType(source, R.id.setting_check_update_tv, "field 'mCheckUpdateTv'", TextView.class);
    // The logout button is both a field and a click source. It is looked up once as a plain View,
    // then castView checks that it is a Button for the field, while the same view gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.setting_logout, "field 'mLogoutBtn' and method 'onClick'");
    target.mLogoutBtn = Utils.castView(view, R.id.setting_logout, "field 'mLogoutBtn'", Button.class);
    logoutView = view;
    // Every click listener here forwards to the same onClick, so a new button needs both an entry
    // here and a matching case in SettingActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mShareSettingLo = Utils.findRequiredViewAsType(source, R.id.share_setting_lo, "field 'mShareSettingLo'", LinearLayout.class);
    // The switches use an OnCheckedChangeListener rather than a debounced click listener, so every
    // change of checked state reaches checkedChanged, including changes made in code.
    view = Utils.findRequiredView(source, R.id.push_switcher, "field 'mPushSwitcher' and method 'checkedChanged'");
    target.mPushSwitcher = Utils.castView(view, R.id.push_switcher, "field 'mPushSwitcher'", SwitchCompat.class);
    pushSwitcherView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.checkedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.article_read_switcher, "field 'mArticleReadFinishSwitch' and method 'checkedChanged'");
    target.mArticleReadFinishSwitch = Utils.castView(view, R.id.article_read_switcher, "field 'mArticleReadFinishSwitch'", SwitchCompat.class);
    articleReadSwitcherView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.checkedChanged(buttonView, isChecked);
      }
    });
    // Views bound only for clicks get no field in the activity, so the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.action_head_back_btn, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear_cache_btn, "method 'onClick'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_check_update_btn, "method 'onClick'");
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_btn, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_pwd_btn, "method 'onClick'");
    changePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_user_info_btn, "method 'onClick'");
    editUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_setting_btn, "method 'onClick'");
    personalSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_setting_btn, "method 'onClick'");
    shareSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.secret_safe_btn, "method 'onClick'");
    secretSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_app_btn, "method 'onClick'");
    scoreAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_favorite, "method 'onClick'");
    favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree.
    target.mTitle = null;
    target.mClearCacheTv = null;
    target.mCheckUpdateTv = null;
    target.mLogoutBtn = null;
    target.mShareSettingLo = null;
    target.mPushSwitcher = null;
    target.mArticleReadFinishSwitch = null;

    // Each anonymous listener captures target, so a view that still held one would keep the
    // activity reachable; every listener is therefore removed.
    logoutView.setOnClickListener(null);
    logoutView = null;
    ((CompoundButton) pushSwitcherView).setOnCheckedChangeListener(null);
    pushSwitcherView = null;
    ((CompoundButton) articleReadSwitcherView).setOnCheckedChangeListener(null);
    articleReadSwitcherView = null;
    backView.setOnClickListener(null);
    backView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    changePwdView.setOnClickListener(null);
    changePwdView = null;
    editUserInfoView.setOnClickListener(null);
    editUserInfoView = null;
    personalSettingView.setOnClickListener(null);
    personalSettingView = null;
    shareSettingView.setOnClickListener(null);
    shareSettingView = null;
    secretSafeView.setOnClickListener(null);
    secretSafeView = null;
    scoreAppView.setOnClickListener(null);
    scoreAppView = null;
    favoriteView.setOnClickListener(null);
    favoriteView = null;
  }
}
