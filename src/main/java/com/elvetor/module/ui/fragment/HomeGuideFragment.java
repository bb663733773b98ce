/*
 * Shows a tutorial web page whose URL comes from the session config, with a refresh button and
 * back navigation in the header. onViewCreated sets up the WebView, and onResume loads the page
 * until one load has finished cleanly. pageClient records main-frame errors, so a failed load is
 * tried again on the next resume. When no URL is configured, the empty view replaces the browser.
 */
package com.elvetor.module.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.protobuf.global.PBConfig;
import com.elvetor.module.data.protobuf.global.PBViewConfig;
import com.elvetor.module.ui.base.BaseFragment;
import com.elvetor.ycb.R;

public class HomeGuideFragment extends BaseFragment {
    @BindView(R.id.webview)
    WebView mBrowser;
    @BindView(R.id.empty)
    TextView mEmptyView;
    @BindView(R.id.action_head_right_btn)
    TextView mRightBtn;
    @BindView(R.id.action_head_title)
    TextView mTitleView;

    /**
     * Becomes true only when a page finishes with no main-frame error; onViewCreated resets it.
     */
    private boolean pageLoaded = false;
    /**
     * Set by pageClient's error callbacks and cleared before each load, so it describes only the
     * latest load.
     */
    private boolean loadFailed = false;
    private WebViewClient pageClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            if (!destroyed.get()) {
                String title = view.getTitle();

                // Titles that start with "http" are skipped, so a bare URL does not replace the
                // header text.
                if (!TextUtils.isEmpty(title) && !title.startsWith("http")) {
                    mTitleView.setText(title);
                }

                // Example: a main-frame HTTP error sets loadFailed, the page still finishes,
                // pageLoaded stays false, and the next onResume loads again.
                pageLoaded = !loadFailed;
                // The browser is shown when a page finishes, even one that failed.
                mBrowser.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Errors from sub-resources such as images or scripts are ignored; only the page
            // itself counts.
            if (request.isForMainFrame()) {
                loadFailed = true;
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            if (request.isForMainFrame()) {
                loadFailed = true;
            }
        }

    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_guide, container, false);
        unbinder = ButterKnife.bind(this, layout);

        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset so that a recreated view loads the page again on its first resume.
        pageLoaded = false;


        mRightBtn.setVisibility(View.VISIBLE);
        // The header's right button acts as the refresh control and sets its label here.
        mRightBtn.setText("刷新");

        mBrowser.setWebViewClient(pageClient);
        mBrowser.setWebChromeClient(new WebChromeClient());

        WebSettings settings = mBrowser.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // The app cache is off and LOAD_NO_CACHE is set, so each load fetches from the network.
        settings.setAppCacheEnabled(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once a load has succeeded, returning to the fragment does not reload the page.
        if (!pageLoaded) {
            loadTutorial();
        }
    }

    @OnClick({R.id.action_head_back_btn, R.id.action_head_right_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_head_back_btn:
                mBrowser.goBack();
                break;
            case R.id.action_head_right_btn:
                // Refresh reloads whether or not a page has already loaded.
                loadTutorial();
                break;
        }
    }

    private void loadTutorial() {
        PBConfig config = UserSession.getInstance().getConfig();
        // A missing config or view config falls back to an empty URL, which shows the empty view.
        PBViewConfig viewConfig = config == null ? null : config.viewConfig;
        String url = viewConfig == null ? "" : viewConfig.tutorialURL;

        if (TextUtils.isEmpty(url)) {
            mBrowser.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            loadFailed = false;
            mBrowser.loadUrl(url);
        }
    }
}
