/*
 * Shows the outcome of a check-in: the income on success or a failure message otherwise, an
 * optional route button, and a row of native ads loaded through NativeAdLoader. When more than one
 * ad arrives, a delayed MSG_SWITCH_AD message rotates them every AD_SWITCH_DELAY_MS milliseconds.
 * onResume restarts that cycle and onPause cancels it, so ads rotate only while the dialog is
 * resumed.
 */
package com.elvetor.module.ui.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobad.feeds.NativeResponse;
import com.elvetor.module.base.MessageHandler;
import com.elvetor.module.data.protobuf.route.PBHongBaoPopUpRote;
import com.elvetor.module.ui.helper.ActionRouter;
import com.elvetor.module.ui.helper.NativeAdLoader;
import com.elvetor.module.ui.base.BaseDialog;
import com.elvetor.ycb.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 签到结果
 */
public class SignResultDialog extends BaseDialog implements Handler.Callback {
  public static final String RESULT_KEY = "result";
  public static final String INCOME_KEY = "income";
  public static final String MSG_KEY = "msg";
  public static final String ROUTE_KEY = "route";
  @BindView(R.id.income_layout) LinearLayout mIncomeLayout;
  @BindView(R.id.checkin_income) TextView mCheckinIncome;
  @BindView(R.id.checkin_result_title) TextView mCheckinResultTitle;
  @BindView(R.id.checkin_fail_msg) TextView mCheckinFailMsg;
  @BindView(R.id.baidu_ad_lo) RelativeLayout mBaiduAdLo;
  @BindView(R.id.baidu_ad_iv) ImageView mBaiduAdIcon;
  @BindView(R.id.baidu_ad_title) TextView mBaiduAdTitle;
  @BindView(R.id.get_student_btn) Button mRouteButton;
  private static final int MSG_SWITCH_AD = 1;

  /**
   * 广告展示间隔
   */
  private static final int AD_SWITCH_DELAY_MS = 6000;

  private NativeAdLoader adLoader;
  private MessageHandler handler = new MessageHandler(this);
  /**
   * This stays null until the loader delivers a non-empty list. handleMessage relies on it being
   * set, which holds because switch messages are queued only once more than one ad is present.
   */
  private List<NativeResponse> ads;
  private int adIndex;
  private PBHongBaoPopUpRote route;

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_checkin_result;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle arguments = getArguments();
    // A missing result flag counts as success, and a missing income is shown as 0.0.
    boolean result = arguments.getBoolean(RESULT_KEY, true);
    // The route button text is replaced only when a route was passed; otherwise the layout's own
    // text stays.
    route = (PBHongBaoPopUpRote) arguments.getSerializable(ROUTE_KEY);
    if (route != null) {
      mRouteButton.setText(route.buttonTitle);
    }

    if (result) {
      // 打卡成功
      float income = arguments.getFloat(INCOME_KEY, 0);
      mCheckinIncome.setText(String.valueOf(income));
      mIncomeLayout.setVisibility(View.VISIBLE);
    } else {
      // 打卡失败
      mCheckinResultTitle.setVisibility(View.GONE);
      mIncomeLayout.setVisibility(View.GONE);
      String msg = arguments.getString(MSG_KEY);
      mCheckinFailMsg.setText(msg);
    }


    loadAd();
  }

  @Override
  public void onResume() {
    if (ads != null && ads.size() > 1) {
      handler.sendEmptyMessageDelayed(MSG_SWITCH_AD, AD_SWITCH_DELAY_MS);
    }
    super.onResume();
  }

  @Override
  public void onPause() {
    // Cancelling the pending switch means no ad changes and no impressions are recorded while the
    // dialog is paused.
    if (handler.hasMessages(MSG_SWITCH_AD)) {
      handler.removeMessages(MSG_SWITCH_AD);
    }
    super.onPause();
  }

  @Override
  public void onDestroyView() {
    // adLoader is always set by this point because loadAd runs in onViewCreated.
    adLoader.destroy();
    super.onDestroyView();
  }

  @OnClick({R.id.close_btn, R.id.baidu_ad_lo, R.id.get_student_btn}) public void onClick(
		  View view) {
    // The route case has no break. After routing it falls through to close_btn and dismisses, and
    // without a route it only dismisses.
    switch (view.getId()) {
      case R.id.get_student_btn:
        if (route != null) {
          ActionRouter actionRouter = new ActionRouter(getActivity(), null);
          actionRouter.route(route.route.type, route.route.value);
        }
      case R.id.close_btn:
        dismiss();

        break;

      case R.id.baidu_ad_lo:
        // The tag holds the last ad passed to showAd, so the click goes to the ad currently on
        // screen. It is null if no ad has been shown yet.
        NativeResponse responseAd = (NativeResponse) view.getTag();
        if (responseAd != null) {
          responseAd.handleClick(view);
        }

        break;
    }
  }

  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case MSG_SWITCH_AD:
        // 切换广告
        adIndex++;
        if (adIndex >= ads.size()) {
          adIndex = 0;
        }

        final NativeResponse ad = ads.get(adIndex);
        showAd(ad);

        handler.sendEmptyMessageDelayed(MSG_SWITCH_AD, AD_SWITCH_DELAY_MS);
        break;
    }
    return true;
  }

  public void loadAd() {
    adLoader = new NativeAdLoader(getContext(), new NativeAdLoader.NativeAdListener() {
      @Override
      public void onAdLoaded(String category, List<NativeResponse> response) {
        // Results that arrive after the dialog is destroyed, or that are null or empty, are
        // dropped without showing the ad row.
        if (destroyed || (response == null) || response.size() == 0) {
          return;
        }
        ads = response;
        if (ads.size() > 0) {
          mBaiduAdLo.setVisibility(View.VISIBLE);
          showAd(ads.get(0));
        }
        // The hasMessages check keeps at most one switch message pending.
        if (ads.size() > 1) {
          if (!handler.hasMessages(MSG_SWITCH_AD)) {
            handler.sendEmptyMessageDelayed(MSG_SWITCH_AD, AD_SWITCH_DELAY_MS);
          }
        }
      }
    });

    adLoader.load(getString(R.string.bd_native_ad_id_5));
  }

  public void showAd(NativeResponse nrAd) {
    // The large image URL is preferred and the icon URL is the fallback. A local placeholder is
    // used when both are empty.
    String iconUrl = nrAd.getImageUrl();
    if (TextUtils.isEmpty(iconUrl)) {
      iconUrl = nrAd.getIconUrl();
    }
    if (!TextUtils.isEmpty(iconUrl)) {
      Picasso.with(getContext()).load(iconUrl).noFade().into(mBaiduAdIcon);
    } else {
      mBaiduAdIcon.setImageResource(R.mipmap.pic_loading_default);
    }

    String title = nrAd.getTitle();
    if (!TextUtils.isEmpty(title)) {
      mBaiduAdTitle.setVisibility(View.VISIBLE);
      mBaiduAdTitle.setText(title);
    }

    // An impression is recorded each time an ad is shown, including on every rotation.
    nrAd.recordImpression(mBaiduAdLo);

    mBaiduAdLo.setTag(nrAd);
  }
}
