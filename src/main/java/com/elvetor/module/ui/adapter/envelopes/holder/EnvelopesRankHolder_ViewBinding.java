/*
 * Fills EnvelopesRankHolder's seven public view fields from a row view and clears them again on
 * unbind. The constructor takes the target and the root view to search, which matches the
 * two-argument ButterKnife.bind call the holder makes. No click listeners are set, so unbind only
 * has field references to drop.
 */
package com.elvetor.module.ui.adapter.envelopes.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetor.module.ui.customviews.CircleImageView;
import com.elvetor.ycb.R;

public class EnvelopesRankHolder_ViewBinding implements Unbinder {
  private EnvelopesRankHolder target;

  @UiThread
  public EnvelopesRankHolder_ViewBinding(EnvelopesRankHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws with the field
    // named in the message, so a layout lacking any of these seven ids cannot produce a holder.
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar_img, "field 'mUserAvatar'", CircleImageView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'mUserNameTv'", TextView.class);
    target.mVipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'mVipIcon'", ImageView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mTopIcon = Utils.findRequiredViewAsType(source, R.id.top_icon, "field 'mTopIcon'", ImageView.class);
    target.mTopNameTv = Utils.findRequiredViewAsType(source, R.id.top_name_tv, "field 'mTopNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnvelopesRankHolder target = this.target;
    // target serves as the bound flag: it is nulled before the fields are, so a second unbind
    // fails here instead of quietly repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserAvatar = null;
    target.mUserNameTv = null;
    target.mVipIcon = null;
    target.mMoneyTv = null;
    target.mTimeTv = null;
    target.mTopIcon = null;
    target.mTopNameTv = null;
  }
}
