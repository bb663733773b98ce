/*
 * Shows a web page in a WebView, starting from the URL and title passed in the launching Intent,
 * and lets a logged-in user submit the page currently shown as an article. onCreate configures the
 * WebView, and its WebViewClient keeps the loading and error layouts, the title, mUrl and the
 * upload button in step with each page load. The upload tap sends mUrl through ArticleApi with a
 * ParseCallback. Each callback outcome is sent as one message code to mHandler, which is built
 * with this activity as its Handler.Callback, and handleMessage shows a toast and closes the
 * progress dialog. mArticleAdded, set from those outcomes, makes finish() return RESULT_OK to the
 * caller.
 */
package com.elvetor.module.ui.activity.article;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetor.module.base.MessageHandler;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.protobuf.article.PBArticle;
import com.elvetor.module.data.protobuf.user.PBUser;
import com.elvetor.module.net.api.ArticleApi;
import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.ycb.R;

import java.io.IOException;
import java.util.ArrayList;

public class ArticleParseBrowserActivity extends BaseActivity implements Handler.Callback {

	/**
	 * Intent extra keys read in onCreate; EXTRA_HOST holds a string ArrayList of host fragments
	 * that decide when the upload button appears.
	 */
	public static final String EXTRA_URL = "url";
	public static final String EXTRA_TITLE = "title";
	public static final String EXTRA_HOST = "host";

	/**
	 * Message codes that ParseCallback sends to mHandler and that handleMessage dispatches on.
	 */
	private static final int MSG_SHOW_MESSAGE = 1;
	private static final int MSG_ARTICLE_RESULT = 2;
	private static final int MSG_TOKEN_TIMEOUT = 3;

	@BindView(R.id.action_head_title)
	TextView mActionHeadTitle;
	@BindView(R.id.action_head_back_text)
	TextView mExitTv;
	@BindView(R.id.detail_load_fail_tv)
	TextView mLoadFailTv;
	@BindView(R.id.loading_gif)
	ImageView mLoadingGif;
	@BindView(R.id.load_article_detail_btn)
	Button mReloadDataBtn;
	@BindView(R.id.article_detail_load_layout)
	RelativeLayout mLoadingPageLayout;
	@BindView(R.id.content_layout)
	LinearLayout mContentLayout;
	@BindView(R.id.browser)
	WebView mBrowser;
	@BindView(R.id.parse_upload_btn)
	Button mParseUploadBtn;

	/**
	 * URL of the page being shown: first the intent URL, then the final URL of each later page
	 * that finishes without error; it is what reload and upload use.
	 */
	private String mUrl;
	private ArrayList<String> mHosts;
	/**
	 * True until the first page finishes, so that load keeps the intent title and URL.
	 */
	private boolean mFirstLoad;
	/**
	 * Set by main-frame load errors and cleared when any page starts, so onPageFinished does not
	 * show content over a failed page.
	 */
	private boolean mPageFailed;
	/**
	 * Set on a decoded add result or on error code -101; read only by finish().
	 */
	private boolean mArticleAdded;
	/**
	 * Created on each upload tap and cancelled in handleMessage once a result message arrives.
	 */
	private ProgressDialog mProgressDialog;

	private MessageHandler mHandler = new MessageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_article_parse_browser);

		mFirstLoad = true;

		Intent intent = getIntent();
		mUrl = intent.getStringExtra(EXTRA_URL);
		String title = intent.getStringExtra(EXTRA_TITLE);
		mActionHeadTitle.setText(title);
		mExitTv.setText(R.string.exit_txt);

		mHosts = new ArrayList<>();
		ArrayList<String> hosts = intent.getStringArrayListExtra(EXTRA_HOST);
		// A missing extra leaves mHosts empty, so updateUploadVisibility never makes the upload
		// button visible.
		if (hosts != null) {
			mHosts.addAll(hosts);
		}

		// Needs a non-null url extra whenever hosts are given, because updateUploadVisibility
		// calls mUrl.contains.
		updateUploadVisibility();

		mBrowser.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Feeds every touch to gestureDetector; returning false still lets the WebView
				// scroll and handle taps.
				gestureDetector.onTouchEvent(event);
				return false;
			}
		});
		mBrowser.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Hides the button at every page start; onPageFinished shows it again only if the
				// new URL matches a host.
				mPageFailed = false;
				mParseUploadBtn.setVisibility(View.GONE);
			}

			@Override
			@SuppressWarnings("deprecation")
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// Older error callback; marks the page failed and swaps in the error layout unless
				// the activity is already destroyed.
				mPageFailed = true;
				if (!destroyed.get()) {
					showLoadError();
				}
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
				// Errors for subresources such as images or scripts are ignored, so one broken
				// asset does not hide a page that loaded.
				if (!req.isForMainFrame()) {
					return;
				}
				mPageFailed = true;
				if (!destroyed.get()) {
					showLoadError();
				}
			}

			@Override
			public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
				// Cancelling makes a page with a certificate error fail to load rather than
				// proceed.
				sslErrorHandler.cancel();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// A failed page still reaches onPageFinished; returning here keeps the error
				// layout in place.
				if (destroyed.get() || mPageFailed) {
					return;
				}

				mLoadingPageLayout.setVisibility(View.GONE);
				mContentLayout.setVisibility(View.VISIBLE);

				// On the first load the intent title is kept and mUrl already holds the requested
				// URL; later loads, such as link taps or back navigation, take the page's own
				// title and final URL.
				if (!mFirstLoad) {
					mActionHeadTitle.setText(view.getTitle());
					mUrl = url;
				}

				updateUploadVisibility();

				mFirstLoad = false;

				// The exit text shows only while there is history, since the back button then
				// steps back instead of leaving.
				if (view.canGoBack() && mExitTv.getVisibility() == View.GONE) {
					mExitTv.setVisibility(View.VISIBLE);
				} else if (!view.canGoBack() && mExitTv.getVisibility() == View.VISIBLE) {
					mExitTv.setVisibility(View.GONE);
				}
			}
		});

		mBrowser.setWebChromeClient(new WebChromeClient());
		WebSettings webSettings = mBrowser.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		// Caching is turned off, so each load, including reload, fetches the page again.
		webSettings.setAppCacheEnabled(false);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setDomStorageEnabled(true);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Lets HTTPS pages load some HTTP subresources; the setting exists only from API 21.
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

		// Transparent background so the layout behind the WebView shows through.
		mBrowser.setBackgroundColor(0);
		mBrowser.getBackground().setAlpha(0);

		mBrowser.loadUrl(mUrl);
	}

	@Override
	protected void onDestroy() {
		// Dismisses a dialog that is still open if the activity ends while an upload is pending.
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
		// Stops the WebView and detaches it from mContentLayout before destroy(), then runs the
		// base teardown.
		mBrowser.onPause();
		mBrowser.stopLoading();
		mBrowser.removeAllViews();
		mContentLayout.removeView(mBrowser);
		mBrowser.destroy();
		super.onDestroy();
	}

	/**
	 * Replaces the content with the load layout, showing the failure text and the reload button.
	 */
	private void showLoadError() {
		mContentLayout.setVisibility(View.GONE);
		mLoadingPageLayout.setVisibility(View.VISIBLE);

		mLoadFailTv.setVisibility(View.VISIBLE);
		mReloadDataBtn.setVisibility(View.VISIBLE);
	}

	/**
	 * Does not touch mContentLayout, which showLoadError has already hidden; onPageFinished shows
	 * it again.
	 */
	private void showLoading() {
		mLoadingPageLayout.setVisibility(View.VISIBLE);

		mLoadFailTv.setVisibility(View.INVISIBLE);
		mReloadDataBtn.setVisibility(View.GONE);
	}

	// Shows the upload button when the current URL contains one of the allowed hosts.
	private boolean updateUploadVisibility() {
		// Substring match rather than host parsing: with host "abc", a URL with abc anywhere, even
		// in its path, matches. The method only ever shows the button; hiding happens in
		// onPageStarted.
		for (String host : mHosts) {
			if (mUrl.contains(host)) {
				mParseUploadBtn.setVisibility(View.VISIBLE);
				return true;
			}
		}

		return false;
	}

	@Override
	public void finish() {
		// Without an added article the result is left unset, which Android reports as
		// RESULT_CANCELED.
		if (mArticleAdded) {
			setResult(RESULT_OK);
		}
		super.finish();
	}

	@Override
	public void onBackPressed() {
		// The back key walks the WebView history before leaving the activity.
		if (mBrowser.canGoBack()) {
			mBrowser.goBack();
		} else {
			finish();
		}
	}

	@OnClick({
			R.id.action_head_back_btn,
			R.id.action_head_back_text,
			R.id.load_article_detail_btn,
			R.id.parse_upload_btn
	})
	protected void onClick(View view) {
		switch (view.getId()) {
			// The exit text leaves at once, even when there is history.
			case R.id.action_head_back_text:
				finish();
				break;
			case R.id.action_head_back_btn:
				if (mBrowser.canGoBack()) {
					mBrowser.goBack();
				} else {
					finish();
				}
				break;
			case R.id.parse_upload_btn:
				UserSession session = UserSession.getInstance();
				PBUser user = session.getUser();
				String token = session.getToken();

				// With no user or an empty token, shows a toast and closes the activity instead of
				// uploading.
				if (user == null || TextUtils.isEmpty(token)) {
					ToastHelper.getInstance().showToast(getApplicationContext(), getString(R.string.not_login_tips));
					finish();
				} else {
					// A non-cancelable dialog blocks further taps until handleMessage cancels it.
					mProgressDialog = new ProgressDialog(this);
					mProgressDialog.setCancelable(false);
					mProgressDialog.setTitle(R.string.app_name);
					mProgressDialog.setMessage(getString(R.string.article_public_paste_link_uploading));
					mProgressDialog.show();

					ParseCallback callback = new ParseCallback();
					ArticleApi api = new ArticleApi();
					api.addArticle(user.uid, token, mUrl, callback);
				}

				break;
			case R.id.load_article_detail_btn:
				// Retries mUrl, the last page that loaded without error, or the intent URL if none
				// did.
				showLoading();
				mBrowser.loadUrl(mUrl);
				break;
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Messages arriving after destruction are dropped; onDestroy has already dismissed the
		// dialog.
		if (destroyed.get()) {
			return true;
		}

		ToastHelper toastHelper;
		String url;

		switch (msg.what) {
			case MSG_ARTICLE_RESULT:
				// A null article counts as a failed add.
				PBArticle article = (PBArticle) msg.obj;

				toastHelper = ToastHelper.getInstance();
				if (article == null) {
					url = getString(R.string.article_public_add_link_fail);
					toastHelper.showToast(this, url);
				} else {
					mArticleAdded = true;
					url = getString(R.string.article_public_add_link_success);
					toastHelper.showToast(this, url);
				}

				break;
			case MSG_SHOW_MESSAGE:
				url = (String) msg.obj;
				ToastHelper.getInstance().showToast(this, url);
				break;
			case MSG_TOKEN_TIMEOUT:
				ToastHelper.getInstance().showToast(this, getString(R.string.user_token_timeout));
				break;
		}

		// Each message code is sent only from a ParseCallback, which is created only after the
		// dialog, so mProgressDialog is set here.
		mProgressDialog.cancel();
		return true;
	}

	/**
	 * Turns each ApiCallback outcome into exactly one message to mHandler, so every result is
	 * handled in handleMessage.
	 */
	private class ParseCallback implements ApiCallback {

		@Override
		public void onFailure(String source, int code, int detailCode, String message) {
			postMessage(message);
		}

		@Override
		public void onError(int code, String message) {
			// Code -101 also marks the article as added, so finish() returns RESULT_OK, while its
			// message is still shown.
			if (code == -101) {
				mArticleAdded = true;
			}

			postMessage(message);

		}

		@Override
		public void onTokenExpired(int code) {
			mHandler.sendMessage(MSG_TOKEN_TIMEOUT);
		}

		@Override
		public void onSuccess(byte[] bytes) {
			try {
				// A body that fails to decode produces a generic failure toast and no result
				// message.
				PBArticle pbArticle = PBArticle.ADAPTER.decode(bytes);
				mHandler.sendMessage(MSG_ARTICLE_RESULT, pbArticle);
			} catch (IOException e) {
				postMessage(getString(R.string.get_data_fail));
			}
		}

		private void postMessage(String message) {
			mHandler.sendMessage(MSG_SHOW_MESSAGE, message);
		}
	}
}
