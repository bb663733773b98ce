/*
 * Shows the result of entering or receiving from a HongBao group, choosing its content from one of
 * two serialized responses in the launching Intent. An enter-group response shows its message and
 * labels the action button from its pop-up route. A receive response shows either its message,
 * when it has no result, or the money amount. The action button routes through ActionRouter to the
 * pop-up route of whichever response was passed, then finishes. Native ads load in the background:
 * a single ad is bound once, while several are rotated by an AdRefreshTimer that onResume and
 * onPause restart and stop, with the shared paused flag suppressing binding.
 */
package com.elvetor.module.ui.activity.envelopes;

import android.content.Intent;
import android.os.Bundle;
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
import com.elvetor.module.base.AdRefreshTimer;
import com.elvetor.module.data.protobuf.envelopes.PBEnterHongBaoGroupResponse;
import com.elvetor.module.data.protobuf.envelopes.PBReceiveHongBaoResponse;
import com.elvetor.module.data.protobuf.envelopes.PBReceiveHongBaoResult;
import com.elvetor.module.data.protobuf.route.PBHongBaoPopUpRote;
import com.elvetor.module.data.protobuf.route.PBRoute;
import com.elvetor.module.ui.helper.ActionRouter;
import com.elvetor.module.ui.helper.NativeAdLoader;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.ycb.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EnvelopesReceiveActivity extends BaseActivity implements
        AdRefreshTimer.AdRefreshListener {

    /**
     * Only the presence of this key selects not-entry mode; its value is cast to
     * PBEnterHongBaoGroupResponse.
     */
    public static final String EXTRA_NOT_ENTRY_DATA = "not_entry_data";
    /**
     * Read only when EXTRA_NOT_ENTRY_DATA is absent, and cast to PBReceiveHongBaoResponse.
     */
    public static final String EXTRA_RECEIVER_RESULT = "receiver_result";

    public static final int REQUEST_CODE_RECEIVE = 1;
    @BindView(R.id.success_result_content_layout)
    LinearLayout mSuccessResultContentLayout;
    @BindView(R.id.success_result_title)
    TextView mSuccessResultTitle;
    @BindView(R.id.receive_income_tv)
    TextView mReceiveIncomeTv;
    @BindView(R.id.envelopes_receive_err_tv)
    TextView mReceiveErrorhTv;
    @BindView(R.id.get_student_btn)
    Button mOptBtn;
    @BindView(R.id.baidu_ad_lo)
    RelativeLayout mBaiduAdLo;
    @BindView(R.id.baidu_ad_iv)
    ImageView mBaiduAdIcon;
    @BindView(R.id.baidu_ad_title)
    TextView mBaiduAdTitle;

    /**
     * Set once in onCreate; onClick reads it to pick which response supplies the route, and
     * onBackPressed reads it to decide whether to set RESULT_OK.
     */
    private boolean notEntryMode;
    private PBReceiveHongBaoResponse receiveResponse;
    private PBEnterHongBaoGroupResponse enterResponse;
    private AdRefreshTimer refreshTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_envelopes_receive_result);
        Intent data = getIntent();
        // The branch depends on hasExtra, not on the stored value, so any value under this key
        // selects not-entry mode.
        if(data.hasExtra(EnvelopesReceiveActivity.EXTRA_NOT_ENTRY_DATA)){
            notEntryMode = true;
            enterResponse = (PBEnterHongBaoGroupResponse)data.getSerializableExtra(EXTRA_NOT_ENTRY_DATA);
            PBHongBaoPopUpRote popUpRote = enterResponse.popUpRoute;
            //显示错误信息
            mReceiveErrorhTv.setVisibility(View.VISIBLE);
            mReceiveErrorhTv.setText(enterResponse.message);

            // Only this path relabels the button; on the receive path it keeps its layout text,
            // yet a click still follows receiveResponse.popUpRoute.
            mOptBtn.setText(popUpRote.buttonTitle);
        }else{
            receiveResponse = (PBReceiveHongBaoResponse)data.getSerializableExtra(EXTRA_RECEIVER_RESULT);
            PBReceiveHongBaoResult receiveHongBaoResult = receiveResponse.result;
            // A null result shows the response message as an error; otherwise the success title
            // and layout are revealed and money is rendered with String.valueOf.
            if(receiveHongBaoResult == null){
                mReceiveErrorhTv.setVisibility(View.VISIBLE);
                mReceiveErrorhTv.setText(receiveResponse.message);
            }else{
                mSuccessResultTitle.setVisibility(View.VISIBLE);
                mSuccessResultContentLayout.setVisibility(View.VISIBLE);
                mReceiveIncomeTv.setText(String.valueOf(receiveHongBaoResult.money));
            }
        }
        // Runs on both paths, after the result views are filled.
        loadBaiduAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshTimer exists only once onAdLoaded has received more than one ad, so with zero or
        // one ad there is nothing to restart.
        if (refreshTimer != null) {
            refreshTimer.start();
        }
        paused = false;
    }

    @Override
    public void onPause() {
        // Setting paused before stopping the timer makes any ad callback that arrives from now on
        // skip binding.
        paused = true;
        if (refreshTimer != null) {
            refreshTimer.stop();
        }
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        // adLoader is created in loadBaiduAd from onCreate; it is released here before the
        // activity tears down.
        if (adLoader != null) {
            adLoader.destroy();
        }
        super.onDestroy();
    }

    @OnClick({R.id.close_btn,R.id.baidu_ad_lo,R.id.get_student_btn})
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.close_btn:
                // Close returns RESULT_OK in both modes, while back does so only in not-entry
                // mode.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.baidu_ad_lo:
                // The tag is set by bindAd, so a tap before any ad has been bound does nothing.
                if(view.getTag() != null) {
                    NativeResponse response = (NativeResponse)view.getTag();
                    response.handleClick(view);
                }
                break;
            case R.id.get_student_btn:
                PBRoute route;
                if(notEntryMode){
                    // The route is taken from the response that was passed in, and routing starts
                    // before finish so the new screen is launched from this activity.
                    route = enterResponse.popUpRoute.route;
                }else{
                    route = receiveResponse.popUpRoute.route;
                }
                new ActionRouter(this).route(route.type,route.value);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In receive mode no result is set here, so the caller gets the activity's default result
        // code.
        if(notEntryMode){
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }
    /**
     * Holds the last non-empty ad list; onAdRefresh cycles through it with adIndex.
     */
    private List<NativeResponse> adResponses;
    private NativeAdLoader adLoader;
    /**
     * Shared by the lifecycle methods and the ad callbacks: while true, loaded or rotated ads are
     * not bound.
     */
    private boolean paused;
    private int adIndex;

    public void loadBaiduAd() {
        adLoader = new NativeAdLoader(this,new NativeAdLoader.NativeAdListener(){
            @Override
            public void onAdLoaded(String resultCode, List<NativeResponse> result) {
                // A load that completes while paused is dropped entirely, including creation of
                // the timer, so that load shows no ad.
                if(paused)
                    return;

                if(result == null|| result.size() == 0) {
                    return;
                }
                adResponses = result;
                // One ad is bound immediately; with several, nothing is bound here and display
                // waits for the timer to call onAdRefresh.
                if (adResponses.size() == 1) {
                    bindAd(adResponses.get(0));
                } else {
                    //多条广告时定时轮播
                    refreshTimer = new AdRefreshTimer(12000, EnvelopesReceiveActivity.this);
                    refreshTimer.start();
                }
            }
        });
        adLoader.load(getString(R.string.bd_native_ad_id_6));
    }

    @Override
    public void onAdRefresh() {
        // runOnUiThread makes the view updates run on the UI thread whichever thread the timer
        // calls from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(adResponses != null && adResponses.size()>0 && !paused){
                    // Wrapping by size keeps the index in range; with 3 ads adIndex runs 0, 1, 2,
                    // 3, and 3 % 3 gives 0 again, so the sequence is 0, 1, 2, 0.
                    adIndex = adIndex % adResponses.size();
                    final NativeResponse response = adResponses.get(adIndex);
                    bindAd(response);
                    adIndex++;
                }
            }
        });
    }

    public void bindAd(NativeResponse response) {
        // The main image URL is preferred for the icon view, then the icon URL, then a local
        // placeholder when both are empty.
        String imgUrl = response.getImageUrl();
        String iconUrl = imgUrl;
        if(TextUtils.isEmpty(iconUrl)){
            iconUrl = response.getIconUrl();
        }
        if(!TextUtils.isEmpty(iconUrl)){
            // The URL doubles as the Picasso request tag; noFade swaps the image without a fade.
            Picasso.with(this).load(iconUrl).noFade().tag(iconUrl).into(mBaiduAdIcon);
        }else{
            mBaiduAdIcon.setImageResource(R.mipmap.pic_loading_default);
        }

        String title = response.getTitle();
        // An empty title leaves the title view as it was, so a previously bound ad's title can
        // remain visible.
        if(!TextUtils.isEmpty(title)){
            mBaiduAdTitle.setVisibility(View.VISIBLE);
            mBaiduAdTitle.setText(title);
        }
        // An impression is recorded on every bind, so each rotation step counts again; the tag
        // lets onClick forward taps to this response.
        response.recordImpression(mBaiduAdLo);//记录广告展示
        mBaiduAdLo.setTag(response);
    }
}
