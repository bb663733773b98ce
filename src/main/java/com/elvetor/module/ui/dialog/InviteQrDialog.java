/*
 * Shows a QR image that Picasso loads from a URL passed in the arguments, and closes when the
 * background view is tapped.
 */
package com.elvetor.module.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetor.module.ui.base.BaseDialog;
import com.elvetor.ycb.R;
import com.squareup.picasso.Picasso;

/**
 * 二维码
 */
public class InviteQrDialog extends BaseDialog {
  public static final String URL_KEY = "url_qr";
  @BindView(R.id.qr_img) ImageView mQrImg;

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_invite_qr;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Arguments must be set before the view is created. An empty or missing URL closes the dialog
    // at once instead of showing a blank image.
    final String url = getArguments().getString(URL_KEY);
    if (TextUtils.isEmpty(url)) {
      dismiss();
    } else {
      Picasso.with(getContext()).load(url).into(mQrImg);
    }
  }

  @OnClick(R.id.qr_dialog_parent_view) public void onClick() {
    dismiss();
  }
}
