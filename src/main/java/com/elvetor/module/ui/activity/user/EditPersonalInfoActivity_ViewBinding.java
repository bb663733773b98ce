/*
 * Binds the personal-info editing screen's views to fields of its activity, routes clicks from
 * three buttons into the activity's onClick, and undoes all of it in unbind. The two-argument
 * constructor does the work. It looks up each id in the source view tree and stores the title,
 * back text, right button, input and clear button in the activity's fields. It also keeps the
 * three clickable views in fields of its own so unbind can detach their listeners. unbind may be
 * called only once; a second call throws.
 */
package com.elvetor.module.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class EditPersonalInfoActivity_ViewBinding implements Unbinder {

  private EditPersonalInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener, since the clear button is both an activity
   * field and a click source.
   */
  private View clearBtn;

  private View backBtn;

  private View finishBtn;

  @UiThread
  public EditPersonalInfoActivity_ViewBinding(EditPersonalInfoActivity target) {
    // Using the window's decor view means ids are searched across the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPersonalInfoActivity_ViewBinding(final EditPersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.action_head_title,
        "field 'mTitle'", TextView.class);
    target.mBackText = Utils.findRequiredViewAsType(source, R.id.action_head_back_text,
        "field 'mBackText'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.action_head_right_btn,
        "field 'mRightBtn'", TextView.class);
    target.mInfoEt = Utils.findRequiredViewAsType(source, R.id.edit_personal_info_et,
        "field 'mInfoEt'", EditText.class);
    // Looked up as a plain View first because the same view serves as the mClearBtn field and as a
    // click source; castView then checks that it is an ImageButton.
    view = Utils.findRequiredView(source, R.id.edit_personal_info_clear_btn,
        "field 'mClearBtn' and method 'onClick'");
    target.mClearBtn = Utils.castView(view, R.id.edit_personal_info_clear_btn,
        "field 'mClearBtn'", ImageButton.class);
    clearBtn = view;
    // Butter Knife's debouncing listener lets only one click through per frame, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_head_back_btn, "method 'onClick'");
    backBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_btn, "method 'onClick'");
    finishBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPersonalInfoActivity target = this.target;
    // The local copy and null check make a second unbind fail fast instead of clearing fields on a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBackText = null;
    target.mRightBtn = null;
    target.mInfoEt = null;
    target.mClearBtn = null;

    clearBtn.setOnClickListener(null);
    clearBtn = null;
    backBtn.setOnClickListener(null);
    backBtn = null;
    finishBtn.setOnClickListener(null);
    finishBtn = null;
  }
}
