/*
 * Shows a full-screen splash ad at startup, then moves on to MainActivity and carries the starting
 * intent along with it. The SplashAd is created in onCreate and reports back through adListener.
 * When the ad is dismissed, fails with the one matched error text, or the user taps the skip text,
 * the app goes straight to navigateToMain. Any other ad failure first fades the static splash
 * image out and navigates a moment later. Back presses are swallowed. Both navigation paths return
 * early once the inherited destroyed flag is set, so late ad or animation callbacks do nothing.
 */
package com.elvetor.module.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashAdListener;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.ycb.R;

public class LaunchActivity extends BaseActivity {

    @BindView(R.id.skip)
    TextView mSkipText;
    @BindView(R.id.adsRl)
    RelativeLayout adsParent;
    @BindView(R.id.splash)
    ImageView mSplash;

    private SplashAd splashAd;

    /**
     * Milliseconds to wait after the fade-out animation ends before navigateToMain runs.
     */
    private final int dismissDelay = 300;

    private Animation splashOutAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);

        // The ToastHelper singleton is set up here, before MainActivity reads its
        // isShowing/hasShown state.
        ToastHelper.getInstance().init();

        // adListener is a field initializer, so it already holds its listener when onCreate runs.
        // The ad draws into adsParent.
        splashAd = new SplashAd(this, adsParent, adListener, getString(R.string.bd_splash_ad_id), true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        switch (keyCode) {
            // Returning true marks Back and Home as handled, so the default finish-on-back never
            // runs and the splash cannot be closed before navigation.
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                ret = true;
                break;
            default:
                ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @OnClick({R.id.skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.skip:
                navigateToMain();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (splashAd != null) {
            splashAd.destroy();
        }
        // Clears any views the ad left in its container after the ad itself is destroyed.
        adsParent.removeAllViews();
        super.onDestroy();
    }

    private void navigateToMain() {
        if (destroyed.get()) {
            return;
        }
        // Reusing the launching intent keeps extras such as aid, url or open_envelopes, and only
        // the target class changes. EXTRA_INIT=true tells MainActivity not to send the user back
        // here.
        Intent intent = getIntent();
        intent.setClass(this, MainActivity.class);
        intent.putExtra(MainActivity.EXTRA_INIT, true);
        startActivity(intent);
        overridePendingTransition(R.anim.set_splash_entry_right, R.anim.set_splash_out_left);
        // Finishing removes the splash from the back stack, so Back on the main screen cannot
        // return to it.
        finish();
    }

    private void fadeOutSplash() {
        if (destroyed.get()) {
            return;
        }
        mSplash.setVisibility(View.VISIBLE);
        splashOutAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_splash_out);
        mSplash.startAnimation(splashOutAnimation);
        splashOutAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The Handler is created on the UI thread, so the delayed navigation runs there:
                // fade ends, then 300 ms later navigateToMain.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        navigateToMain();
                    }
                }, dismissDelay);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private SplashAdListener adListener = new SplashAdListener() {
        @Override
        public void onAdDismissed() {
            navigateToMain();
        }

        @Override
        public void onAdFailed(String s) {
            // This is an exact string match. Only this precise error text skips the fade. Any
            // other text, including other wording of a similar error, goes through fadeOutSplash
            // first.
            if (s.equals("ErrorCode: [1040003]; ErrorDesc: [请求超时];")) {
                navigateToMain();
            } else {
                fadeOutSplash();
            }
        }

        @Override
        public void onAdPresent() {
            // The skip text stays hidden until an ad is actually on screen, so skipping is only
            // possible while an ad shows.
            mSkipText.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAdClick() {
        }
    };

}
