/*
 * Holds the views of one row in the envelopes ranking list, which ButterKnife binds when the
 * holder is built. hideRankBadges collapses the VIP icon, the top icon and the top name together.
 * release unbinds the views; afterwards the fields are null and must not be used.
 */
package com.elvetor.module.ui.adapter.envelopes.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvetor.module.ui.customviews.CircleImageView;
import com.elvetor.ycb.R;

public class EnvelopesRankHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.user_avatar_img) public CircleImageView mUserAvatar;
    @BindView(R.id.user_name_tv) public TextView mUserNameTv;
    @BindView(R.id.vip_icon) public ImageView mVipIcon;
    @BindView(R.id.money_tv) public TextView mMoneyTv;
    @BindView(R.id.time_tv) public TextView mTimeTv;
    @BindView(R.id.top_icon) public ImageView mTopIcon;
    @BindView(R.id.top_name_tv) public TextView mTopNameTv;
    private Unbinder unbinder;

    public EnvelopesRankHolder(View itemView) {
        super(itemView);
        // The returned Unbinder is kept so release can clear the bindings; calling release twice
        // throws IllegalStateException.
        unbinder = ButterKnife.bind(this, itemView);
    }

    public void hideRankBadges() {
        mVipIcon.setVisibility(View.GONE);
        mTopIcon.setVisibility(View.GONE);
        // GONE rather than INVISIBLE, so the hidden badges take no space in the row.
        mTopNameTv.setVisibility(View.GONE);
    }

    public void release() {
        unbinder.unbind();
    }
}
