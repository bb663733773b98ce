/*
 * Connects PersonalInfoActivity to its layout. The constructor looks up each bound view by id,
 * stores it in the activity's field, and gives each button a click listener that forwards to the
 * activity's onClick. Every lookup is required, so a missing id or a view of the wrong type fails
 * while binding instead of later. unbind reverses this by nulling the activity's fields and
 * removing the listeners, and it may run only once per binding.
 */
package com.elvetor.module.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.module.ui.customviews.CircleImageView;
import com.elvetor.ycb.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind detects that the bindings are already
   * cleared.
   */
  private PersonalInfoActivity target;

  /**
   * Each button view is kept so that unbind can remove its listener.
   */
  private View backBtnView;

  private View modifyBtnView;

  private View nickBtnView;

  private View sexBtnView;

  private View cityBtnView;

  private View addressBtnView;

  private View jobBtnView;

  private View ageBtnView;

  private View salaryBtnView;

  private View avatarSettingBtnView;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run on the
    // target.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is missing, and the found
    // view is cast to the given class.
    target.mAvatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'mAvatarImg'", CircleImageView.class);
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.action_head_title, "field 'mHeadTitle'", TextView.class);
    target.mPhoneText = Utils.findRequiredViewAsType(source, R.id.personal_info_phone_tv, "field 'mPhoneText'", TextView.class);
    target.mIdText = Utils.findRequiredViewAsType(source, R.id.personal_info_id_text, "field 'mIdText'", TextView.class);
    target.mNickText = Utils.findRequiredViewAsType(source, R.id.personal_info_nick_text, "field 'mNickText'", TextView.class);
    target.mSexText = Utils.findRequiredViewAsType(source, R.id.personal_info_sex_text, "field 'mSexText'", TextView.class);
    target.mCityText = Utils.findRequiredViewAsType(source, R.id.personal_info_city_text, "field 'mCityText'", TextView.class);
    target.mAddressText = Utils.findRequiredViewAsType(source, R.id.personal_info_address_text, "field 'mAddressText'", TextView.class);
    target.mJobText = Utils.findRequiredViewAsType(source, R.id.personal_info_job_text, "field 'mJobText'", TextView.class);
    target.mAgeText = Utils.findRequiredViewAsType(source, R.id.personal_info_age_text, "field 'mAgeText'", TextView.class);
    target.mSalaryText = Utils.findRequiredViewAsType(source, R.id.personal_info_salary_text, "field 'mSalaryText'", TextView.class);
    target.mHeadRightBtn = Utils.findRequiredViewAsType(source, R.id.action_head_right_btn, "field 'mHeadRightBtn'", TextView.class);
    // The view local is reused for each button, while its own field keeps the reference for
    // unbind.
    view = Utils.findRequiredView(source, R.id.action_head_back_btn, "method 'onClick'");
    backBtnView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable posted by the
    // previous click has run. That block is shared across all such listeners, so two buttons
    // tapped at once call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // All ten buttons reach the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.modify_btn, "method 'onClick'");
    modifyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_info_nick_btn, "method 'onClick'");
    nickBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_info_sex_btn, "method 'onClick'");
    sexBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_info_city_btn, "method 'onClick'");
    cityBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_info_address_btn, "method 'onClick'");
    addressBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_info_job_btn, "method 'onClick'");
    jobBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_info_age_btn, "method 'onClick'");
    ageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_info_salary_btn, "method 'onClick'");
    salaryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_setting_btn, "method 'onClick'");
    avatarSettingBtnView = view;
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
    PersonalInfoActivity target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as released even if a later step
    // fails.
    this.target = null;

    target.mAvatarImg = null;
    target.mHeadTitle = null;
    target.mPhoneText = null;
    target.mIdText = null;
    target.mNickText = null;
    target.mSexText = null;
    target.mCityText = null;
    target.mAddressText = null;
    target.mJobText = null;
    target.mAgeText = null;
    target.mSalaryText = null;
    target.mHeadRightBtn = null;

    // Removing each listener drops the buttons' references to the forwarding listeners, which hold
    // the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    modifyBtnView.setOnClickListener(null);
    modifyBtnView = null;
    nickBtnView.setOnClickListener(null);
    nickBtnView = null;
    sexBtnView.setOnClickListener(null);
    sexBtnView = null;
    cityBtnView.setOnClickListener(null);
    cityBtnView = null;
    addressBtnView.setOnClickListener(null);
    addressBtnView = null;
    jobBtnView.setOnClickListener(null);
    jobBtnView = null;
    ageBtnView.setOnClickListener(null);
    ageBtnView = null;
    salaryBtnView.setOnClickListener(null);
    salaryBtnView = null;
    avatarSettingBtnView.setOnClickListener(null);
    avatarSettingBtnView = null;
  }
}
