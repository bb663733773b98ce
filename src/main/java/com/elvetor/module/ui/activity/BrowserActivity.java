/*
 * Displays a web page passed in by intent, with header options also read from the intent: back
 * arrow, back text, and a fixed or page-derived title. A WebViewClient tracks each load in
 * loadFailed. onPageStarted clears it, either onReceivedError sets it and swaps in the error
 * layout, and onPageFinished reveals the browser only when no failure was recorded. The reload
 * button shows the loading layout and loads the same url again. The back button steps through web
 * history before closing. onDestroy detaches and destroys the web view before the superclass runs.
 */
package com.elvetor.module.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetor.module.util.LogUtil;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.ycb.R;

/**
 * 静态页WebView Activity 会动态的显示Web界面的标题
 */
public class BrowserActivity extends BaseActivity {
    // web界面的url
    public static final String EXTRA_URL = "url";
    // 标题即EXTRA_TITLE、显示在左的按钮的文字EXTRA_BACK_TEXT和控制左边箭头显示与否的EXTRA_BACK_ARROW
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_BACK_TEXT = "back_text";
    public static final String EXTRA_BACK_ARROW = "back_arrow";
    // 标题取自网页标题
    public static final String EXTRA_AUTO = "auto";

    @BindView(R.id.action_head_back_arrow)
    ImageView mActionHeadArrow;
    @BindView(R.id.action_head_back_text)
    TextView mActionHeadText;
    @BindView(R.id.action_head_title)
    TextView mActionHeadTitle;
    @BindView(R.id.article_detail_load_layout)
    RelativeLayout mArticleDetailLoadLayout;
    @BindView(R.id.load_article_detail_btn)
    Button mReloadDataBtn;
    @BindView(R.id.detail_load_fail_tv)
    TextView mLoadFailTv;
    @BindView(R.id.loading_gif)
    ImageView mLoadingGif;
    @BindView(R.id.parent_layout)
    RelativeLayout mParentLayout;
    @BindView(R.id.browser)
    WebView mBrowser;


    /**
     * Address from the intent; reload always uses it, so a retry returns to the first page rather
     * than the last one visited.
     */
    private String url;
    private String titleText;
    /**
     * True only when the title extra equals "auto". The header then shows a loading text until a
     * successful load copies the page title.
     */
    private boolean titleIsAuto;
    /**
     * Shared by the client callbacks: set by a failed main-page load, cleared when the next page
     * starts, and checked in onPageFinished so a failed load keeps the error layout on screen.
     */
    private boolean loadFailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        Intent intent = getIntent();
        url = intent.getStringExtra(EXTRA_URL);
        // 根据左箭头EXTRA_BACK_ARROW的情况决定左箭头显示与否
        boolean hasBackArrow = intent.getBooleanExtra(EXTRA_BACK_ARROW, true);
        if (!hasBackArrow) {
            mActionHeadArrow.setVisibility(View.GONE);
        }
        // 根据左边text不为null，动态修改其text显示
        String backText = intent.getStringExtra(EXTRA_BACK_TEXT);
        if (!TextUtils.isEmpty(backText)) {
            mActionHeadText.setText(backText);
        }
        //  标题为null，将Title GONE
        titleText = intent.getStringExtra(EXTRA_TITLE);
        if (TextUtils.isEmpty(titleText)) {
            mActionHeadTitle.setVisibility(View.GONE);
        } else {
            titleIsAuto = titleText.equals(EXTRA_AUTO);
            // Example: a title extra of "auto" shows the loading text, while "Help" shows "Help"
            // for the whole visit.
            mActionHeadTitle.setText(titleIsAuto ? "加载中..." : titleText);
        }
        mBrowser.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the web view still handle its own scrolling and link taps
                // after the gesture detector has seen the event.
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });
        WebViewClient wvClient = new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtil.d("kl4403", url);
                loadFailed = false;
            }

            // This older callback reports failures of the main page, so it always flags the load
            // and shows the error.
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                loadFailed = true;
                if (!destroyed.get()) {
                    showLoadError();
                }
            }

            // On newer platforms this callback fires for every failed resource, not only the main
            // page. Only a main frame failure switches to the error layout.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                if (!request.isForMainFrame()) {
                    return;
                }
                loadFailed = true;
                if (!destroyed.get()) {
                    showLoadError();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the request rather than proceeding, so such a page
                // never finishes loading successfully.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!destroyed.get() && !loadFailed) {
                    mArticleDetailLoadLayout.setVisibility(View.GONE);
                    mBrowser.setVisibility(View.VISIBLE);
                    if (titleIsAuto) {
                        // Taken only after a successful load, so a failed page keeps the loading
                        // text as its title.
                        mActionHeadTitle.setText(view.getTitle());
                    }
                }
            }
        };
        mBrowser.setWebViewClient(wvClient);
        mBrowser.setWebChromeClient(new WebChromeClient());
        // 启用支持javascript
        WebSettings settings = mBrowser.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Caching is off both here and in the cache mode below, so every load and reload fetches
        // from the network.
        settings.setAppCacheEnabled(false);
        settings.setLoadsImagesAutomatically(true);
        //设置 缓存模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Allow only passive mixed content for 5.0+ device
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The transparent background with alpha 0 lets the parent layout show through until the
        // page draws.
        mBrowser.setBackgroundColor(Color.TRANSPARENT);
        mBrowser.getBackground().setAlpha(0);
        mBrowser.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // Stops the load and detaches the web view from its parent before destroy(), so it has
        // left the view tree when it is torn down.
        mBrowser.stopLoading();
        mBrowser.removeAllViews();
        mParentLayout.removeView(mBrowser);
        mBrowser.destroy();
        super.onDestroy();
    }

    /**
     * 显示界面加载失败的错误
     */
    private void showLoadError() {
        mBrowser.setVisibility(View.GONE);
        mArticleDetailLoadLayout.setVisibility(View.VISIBLE);
        mLoadFailTv.setVisibility(View.VISIBLE);
        mReloadDataBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Reuses the error layout but hides the fail text and reload button. After an error the
     * browser is already hidden, and it stays hidden until onPageFinished succeeds.
     */
    private void showLoading() {
        mArticleDetailLoadLayout.setVisibility(View.VISIBLE);
        mLoadFailTv.setVisibility(View.INVISIBLE);
        mReloadDataBtn.setVisibility(View.GONE);
    }

    @OnClick({R.id.action_head_back_btn, R.id.load_article_detail_btn})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_head_back_btn:
                // Back walks the web history first and closes the screen only when there is no
                // page to return to.
                if (mBrowser.canGoBack()) {
                    mBrowser.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.load_article_detail_btn:
                showLoading();
                // onPageStarted for this load clears loadFailed, so a successful retry can reveal
                // the browser again.
                mBrowser.loadUrl(url);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
