/*
 * Shows one banner image and turns a tap on it into an app action. onCreate reads a PBBanner from
 * the fragment arguments under ARG_KEY. onCreateView loads that banner's image URL with Picasso,
 * and onClick passes the banner's type and value to ActionRouter, so the argument has to be set
 * before the fragment is created.
 */
package com.elvetor.module.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvetor.module.data.protobuf.global.PBBanner;
import com.elvetor.module.ui.helper.ActionRouter;
import com.elvetor.module.ui.base.BaseFragment;
import com.elvetor.ycb.R;
import com.squareup.picasso.Picasso;

public class BannerItemFragment extends BaseFragment implements View.OnClickListener {
    public static final String ARG_KEY = "key";

    @BindView(R.id.home_banner_img_view)
    ImageView mImgView;

    private PBBanner banner;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The banner is read only here, and both onCreateView and onClick dereference it, so the
        // arguments must hold a PBBanner under ARG_KEY.
        banner = (PBBanner) getArguments().getSerializable(ARG_KEY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_home_banner, container, false);
        unbinder = ButterKnife.bind(this, layout);

        // A null or empty URL skips Picasso entirely, so the image view shows neither the
        // placeholder nor an image.
        if (!TextUtils.isEmpty(banner.imageURL)) {
            Picasso.with(getActivity()).load(banner.imageURL).placeholder(R.mipmap.pic_loading_default).noFade().into(mImgView);
        }

        return layout;
    }

    @Override
    @OnClick(R.id.home_banner_img_view)
    public void onClick(View view) {
        // Each tap builds a new router from the current activity.
        new ActionRouter(getActivity()).route(banner.type, banner.value);
    }
}
