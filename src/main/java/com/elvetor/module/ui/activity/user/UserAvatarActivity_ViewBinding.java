/*
 * Binds UserAvatarActivity's header, avatar image and select button to its fields, and sends
 * clicks on four views to its onClick, which tells them apart by id. The back and update views get
 * only a listener, no field. unbind may run once: it nulls the activity's fields and removes every
 * listener, so the views no longer hold the activity.
 */
package com.elvetor.module.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.module.ui.customviews.CircleImageView;
import com.elvetor.ycb.R;

public class UserAvatarActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the guard there uses it to reject a second call.
     */
    private UserAvatarActivity target;

    /**
     * Held only so unbind can clear their listeners; backView and updateImgView are the only
     * references kept to those two views.
     */
    private View actionHeadRightView;

    private View selectImgView;

    private View backView;

    private View updateImgView;

    @UiThread
    public UserAvatarActivity_ViewBinding(UserAvatarActivity target) {
        // Searches from the window's decor view, so ids anywhere in the activity's content are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserAvatarActivity_ViewBinding(final UserAvatarActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type throws at bind time, and the message names the
        // field.
        target.mActionHeadTitle = Utils.findRequiredViewAsType(source, R.id.action_head_title, "field 'mActionHeadTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.action_head_right_btn, "field 'mActionHeadRightBtn' and method 'onClick'");
        target.mActionHeadRightBtn = Utils.castView(view, R.id.action_head_right_btn, "field 'mActionHeadRightBtn'", TextView.class);
        actionHeadRightView = view;
        // Debounced, so a quick second click is dropped before it reaches onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The avatar view must be a CircleImageView, or binding fails.
        target.mUserAvatarImg = Utils.findRequiredViewAsType(source, R.id.user_avatar_img, "field 'mUserAvatarImg'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.select_img_btn, "field 'mSelectImgBtn' and method 'onClick'");
        target.mSelectImgBtn = Utils.castView(view, R.id.select_img_btn, "field 'mSelectImgBtn'", Button.class);
        selectImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_head_back_btn, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // update_img_btn shares onClick's case with action_head_right_btn, so both start the same
        // upload.
        view = Utils.findRequiredView(source, R.id.update_img_btn, "method 'onClick'");
        updateImgView = view;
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
        UserAvatarActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mActionHeadTitle = null;
        target.mActionHeadRightBtn = null;
        target.mUserAvatarImg = null;
        target.mSelectImgBtn = null;

        // Each listener captures target, so detaching them keeps the views from holding the
        // finished activity.
        actionHeadRightView.setOnClickListener(null);
        actionHeadRightView = null;
        selectImgView.setOnClickListener(null);
        selectImgView = null;
        backView.setOnClickListener(null);
        backView = null;
        updateImgView.setOnClickListener(null);
        updateImgView = null;
    }
}
