/*
 * Shows a contact-information page whose address comes from the session config's view config.
 * onCreate sets up the header and closes the screen with a toast when no address is configured.
 * The page itself is configured and loaded in onResume, guarded by pageLoaded, so this happens
 * once per activity instance rather than on every resume. The right header button reloads the
 * current page, and onDestroy detaches and destroys the web view.
 */
package com.elvetor.module.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.util.NetworkUtils;
import com.elvetor.module.data.protobuf.global.PBConfig;
import com.elvetor.module.data.protobuf.global.PBViewConfig;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.ycb.R;

/**
 * 联系信息 WebView
 */
public class ContactInfoActivity extends BaseActivity {
    @BindView(R.id.action_head_title)
    TextView mActionHeadTitle;
    @BindView(R.id.action_head_back_text)
    TextView mActionHeadBackText;
    // 刷新按钮
    @BindView(R.id.action_head_right_btn)
    TextView mActionHeadRightBtn;
    @BindView(R.id.contact_info_parent_layout)
    LinearLayout mParentLayout;
    @BindView(R.id.contact_info_wv)
    WebView mContactInfoWv;


    /**
     * Set on the first onResume so that later resumes, such as returning from another screen, do
     * not load the page again.
     */
    private boolean pageLoaded;
    private String contactUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_info);
        mActionHeadTitle.setText(R.string.contact_info_title);
        mActionHeadBackText.setVisibility(View.GONE);
        mActionHeadRightBtn.setText("刷新");
        PBConfig configTemp = UserSession.getInstance().getConfig();
        // A missing config or a missing view config yields a null address, which is treated like
        // an empty one below.
        PBViewConfig viewConfig = configTemp == null ? null : configTemp.viewConfig;
        contactUrl = viewConfig == null ? null : viewConfig.contactURL;
        if (TextUtils.isEmpty(contactUrl)) {
            // The application context is used for the toast because this activity is finishing
            // immediately afterwards.
            ToastHelper.getInstance().show(getApplicationContext(), getString(R.string.get_contact_fail));
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!pageLoaded) {
            pageLoaded = true;
            // A plain WebViewClient keeps link navigation inside this web view instead of handing
            // links to another app.
            mContactInfoWv.setWebViewClient(new WebViewClient());
            mContactInfoWv.setWebChromeClient(new WebChromeClient());
            WebSettings wvSettings = mContactInfoWv.getSettings();
            wvSettings.setJavaScriptEnabled(true);
            wvSettings.setLoadWithOverviewMode(true);
            wvSettings.setUseWideViewPort(true);
            wvSettings.setAppCacheEnabled(true);
            wvSettings.setLoadsImagesAutomatically(true);
            // 展示缩放按钮
            wvSettings.setSupportZoom(true);
            wvSettings.setBuiltInZoomControls(true);
            // Connectivity is checked only once, at first load. Example: when online, the page is
            // fetched fresh; when offline, a cached copy is used if present, and the network is
            // tried otherwise.
            if (NetworkUtils.isNetworkConnected(this)) {
                // 有网络时不使用缓存
                wvSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            } else {
                wvSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }
            mContactInfoWv.loadUrl(contactUrl);
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is removed from its parent before it is stopped and destroyed.
        mParentLayout.removeView(mContactInfoWv);
        mContactInfoWv.removeAllViews();
        mContactInfoWv.stopLoading();
        mContactInfoWv.destroy();
        super.onDestroy();
    }

    @OnClick({R.id.action_head_back_btn, R.id.action_head_right_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_head_back_btn:
                finish();
                break;
            case R.id.action_head_right_btn:
                // Reload repeats the current page using the cache mode chosen at first load, even
                // if connectivity has changed since then.
                mContactInfoWv.reload();
                break;
            default:
                break;
        }
    }
}
