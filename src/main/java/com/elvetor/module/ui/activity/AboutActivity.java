/*
 * Shows the about screen in one of two modes, chosen once in onCreate from the session config: a
 * web page loaded from the configured about URL, or a static layout showing the app version. The
 * bound view fields must already be set when onCreate runs, because both branches write to them
 * straight away. In web mode, the header title is updated from the loaded page once loading
 * finishes.
 */
package com.elvetor.module.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetor.module.base.UserSession;
import com.elvetor.module.util.AppUtils;
import com.elvetor.module.data.protobuf.global.PBConfig;
import com.elvetor.module.data.protobuf.global.PBViewConfig;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.ycb.R;

/**
 * 关于界面
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.action_head_title)
    TextView mTitle;
    @BindView(R.id.action_head_right_btn)
    TextView mRightBtn;
    @BindView(R.id.about_dynamic)
    WebView mWebView;
    @BindView(R.id.about_static)
    LinearLayout mLinearLayout;
    @BindView(R.id.version_tv)
    TextView mVersionTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        PBConfig configTemp = UserSession.getInstance().getConfig();
        // Stays null when the config or its view config is missing, so that case falls into the
        // static layout just like an empty URL.
        String aboutUrl = null;
        if (configTemp != null) {
            PBViewConfig viewConfig = configTemp.viewConfig;
            if (viewConfig != null) {
                aboutUrl = viewConfig.aboutURL;
            }
        }
        if (TextUtils.isEmpty(aboutUrl)) {
            mTitle.setText(R.string.setting_about);
            // The right header button is not used on this screen, so it is hidden.
            mRightBtn.setVisibility(View.GONE);
            mVersionTv.setText(getString(R.string.about_version, AppUtils.getVersionName(this)));
        } else {
            WebViewClient wvClient = new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    String title = view.getTitle();
                    if (title == null || title.contains("http://") || title.contains("html")) {
                        // 标题为空 or 标题含有“http://” or 标题含有"html" 以关于界面显示
                        mTitle.setText(R.string.setting_about);
                    } else {
                        // 动态设置标题
                        mTitle.setText(view.getTitle());
                    }
                }
            };
            mWebView.setWebViewClient(wvClient);
            // Hides the static layout so that only the web page takes the screen.
            mLinearLayout.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            mWebView.loadUrl(aboutUrl);
        }
    }

    @OnClick(R.id.action_head_back_btn)
    public void onClick() {
        finish();
    }
}
