/*
 * Shows an invite web page inside a bridge-enabled WebView and exchanges data with it in both
 * directions. When a page finishes loading, it sends the signed-in user's protobuf-encoded profile
 * and token, but only if the page's origin matches the configured invite URL or the saved dev URL.
 * The page can call back into the fragment to open login, copy the user id, share an item, open a
 * tutorial, or fetch device parameters. onCreateView binds the views and subscribes to EventBus,
 * and onViewCreated wires the web view and starts the first load. onDestroyView blanks the page
 * and unsubscribes, and user events received while subscribed re-send or clear the state held by
 * the page.
 */
package com.elvetor.module.ui.fragment;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.event.UserEvent;
import com.elvetor.module.data.protobuf.base.PBBaseParams;
import com.elvetor.module.data.protobuf.global.PBConfig;
import com.elvetor.module.data.protobuf.global.PBViewConfig;
import com.elvetor.module.data.protobuf.share.PBShareItem;
import com.elvetor.module.data.protobuf.user.PBUser;
import com.elvetor.module.share.ShareBuilder;
import com.elvetor.module.statistics.StatisticsReporter;
import com.elvetor.module.ui.activity.BrowserActivity;
import com.elvetor.module.ui.activity.user.LoginActivity;
import com.elvetor.module.ui.base.BaseFragment;
import com.elvetor.module.util.LogUtil;
import com.elvetor.ycb.R;

import java.io.IOException;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeInviteFragment extends BaseFragment {

	/**
	 * Both fields are filled by the ButterKnife binding in onCreateView, which must run before
	 * onViewCreated uses them.
	 */
	@BindView(R.id.refresh) SwipeRefreshLayout mRefreshLayout;
	@BindView(R.id.webview) BridgeWebView mWebview;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Subscription lasts from here until onDestroyView, so onEvent only runs while the web
		// view exists.
		EventBus.getDefault().register(this);
		View v = inflater.inflate(R.layout.fragment_home_invite, container, false);
		unbinder = ButterKnife.bind(this, v);
		return v;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

		// A pull to refresh reloads the page with a new timestamp query value. The spinner stops
		// only when a page finishes loading, fails with an error, or no invite URL is configured.
		mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadInviteUrl();
			}
		});

		// 关闭缓存
		mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

		// Sends page console output to the log. Returning true marks each message as handled.
		mWebview.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
				LogUtil.d("kl4403", "console: " + consoleMessage.message());
				return true;
			}
		});

		// The bridge client handles the bridge's own messages, so each override calls super first
		// to keep that handling working.
		mWebview.setWebViewClient(new BridgeWebViewClient(mWebview) {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);

				// The inherited destroyed flag prevents touching views after teardown, since load
				// callbacks can still arrive late.
				if (!destroyed.get()) {
					UserSession userSession = UserSession.getInstance();
					PBUser user = userSession.getUser();
					String token = userSession.getToken();
					// User data goes only to recognized origins, and nothing is sent when no user
					// is signed in. The spinner is stopped either way.
					if (user != null && isInvitePage(url)) {
						JSONObject jsonObject = new JSONObject();
						try {
							// Payload format is {"userData": Base64 of the encoded PBUser,
							// "token": session token}. onEvent builds the same shape.
							String dataStr = Base64.encodeToString(user.encode(), Base64.DEFAULT);
							jsonObject.put("userData", dataStr);
							jsonObject.put("token", token);
							mWebview.callHandler("userStateChanged", jsonObject.toString(), null);
						} catch (JSONException e) {
							// ignored.
						}
					}

					mRefreshLayout.setRefreshing(false);
				}
			}

			@Override
			public void onReceivedError(WebView webView, int errorCode, String s, String s1) {
				super.onReceivedError(webView, errorCode, s, s1);

				if (!destroyed.get()) {
					mRefreshLayout.setRefreshing(false);
				}
			}
		});

		/*
			1、 login: 本地view，跳到登录界面;
			2、share: 加本地分享界面分享用户邀请码;
			3、 clipBoard: 复制邀请码;
			4、 toturial: H5界面，本地传一个配置过来;
		 */
		mWebview.registerHandler("login", new BridgeHandler() {
			@Override
			public void handler(String data, CallBackFunction function) {
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				startActivity(intent);
			}
		});

		mWebview.registerHandler("clipBoard", new BridgeHandler() {
			@Override
			public void handler(String data, CallBackFunction function) {
				// Does nothing when signed out. Otherwise it copies the numeric uid as decimal
				// text and shows a toast.
				PBUser user = UserSession.getInstance().getUser();
				if (user == null) {
					return;
				}
				ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
				cmb.setPrimaryClip(ClipData.newPlainText(null, String.valueOf(user.uid)));
				ToastHelper.getInstance().show(getContext(), "复制成功");
			}
		});

		mWebview.registerHandler("share", new BridgeHandler() {
			@Override
			public void handler(String data, CallBackFunction function) {
				// 点击分享按钮
				StatisticsReporter.reportEvent(15);

				// The page must send JSON of the form {"data": Base64-encoded PBShareItem}. A
				// missing key or bytes that do not decode are logged and dropped, so no menu
				// appears.
				try {
					JSONObject jsonObject = new JSONObject(data);
					String dataStr = jsonObject.getString("data");
					byte[] dataByte = Base64.decode(dataStr, Base64.DEFAULT);
					PBShareItem shareItem = PBShareItem.ADAPTER.decode(dataByte);

					new ShareBuilder(HomeInviteFragment.this.getActivity(), 2)
							.setContent(shareItem, null, null, null, null).showMenu();

				} catch (JSONException e) {
					LogUtil.d("klex", e.getLocalizedMessage());
				} catch (IOException e) {
					LogUtil.d("klex", e.getLocalizedMessage());
				} catch (IllegalStateException e) {
					LogUtil.d("klex", e.getLocalizedMessage());
				}
			}
		});

		mWebview.registerHandler("toturial", new BridgeHandler() {
			@Override
			public void handler(String data, CallBackFunction function) {
				//  点击教程按钮
				StatisticsReporter.reportEvent(16);

				// 获取教程的图文链接
				PBConfig config = UserSession.getInstance().getConfig();
				// Each missing level (config, view config, URL) collapses to an empty string,
				// which leads to the failure toast below.
				PBViewConfig pbViewConfig = config == null ? null : config.viewConfig;
				String inviteTutorialURL = pbViewConfig == null ? "" : pbViewConfig.inviteTutorialURL;

				if (TextUtils.isEmpty(inviteTutorialURL)) {
					ToastHelper.getInstance().show(getActivity(), getString(R.string.get_help_content_fail));
				} else {
					Intent intent = new Intent(HomeInviteFragment.this.getActivity(), BrowserActivity.class);
					intent.putExtra("url", inviteTutorialURL);
					intent.putExtra("title", "auto");
					startActivity(intent);
				}
			}
		});

		mWebview.registerHandler("getBaseParams", new BridgeHandler() {
			@Override
			public void handler(String data, CallBackFunction function) {
				// The device id is fetched on the first request and cached in the field for later
				// calls.
				if (deviceId == null) {
					deviceId = ToastHelper.getInstance().getDeviceId(getContext());
				}
				PBBaseParams.Builder builder = new PBBaseParams.Builder();
				builder.deviceId(deviceId);
				builder.version("2.0.2");
				builder.buildVersion(10);
				builder.os(2);
				// Milliseconds are converted to whole seconds, for example 1700000000123 becomes
				// 1700000000. The cast to int holds seconds up to 2147483647.
				builder.timestamp((int) (System.currentTimeMillis() / 1000));
				PBBaseParams params = builder.build();
				String data64 = Base64.encodeToString(params.encode(), Base64.DEFAULT);
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put("baseData", data64);
				} catch (JSONException e) {
					// ignored.
				}
				// The reply always goes back to the page. If the put above failed, the reply is
				// "{}".
				function.onCallBack(jsonObject.toString());
			}
		});

		// Initial load. The refresh spinner is not started here.
		loadInviteUrl();
	}

	/**
	 * When any part of the invite URL config is missing, nothing is loaded and only the spinner is
	 * stopped, so a refresh does not spin forever.
	 */
	private void loadInviteUrl() {
		// 获取邀请的页面连接
		PBConfig config = UserSession.getInstance().getConfig();
		if (config != null && config.viewConfig != null && config.viewConfig.inviteURL != null) {
			// Expects inviteURL to already carry a query: "x?a=1" becomes
			// "x?a=1&timestamp=1700000000". With the cache off, the changing value forces a fresh
			// page. Locale.CHINA keeps the digits ASCII.
			mWebview.loadUrl(String.format(Locale.CHINA, "%s&timestamp=%d", config.viewConfig.inviteURL,
					System.currentTimeMillis() / 1000));
		} else {
			mRefreshLayout.setRefreshing(false);
		}
	}

	/**
	 * A URL counts as the invite page if it shares scheme, host and port with the configured
	 * invite URL or with the URL saved by the dev dialog. An empty URL never matches.
	 */
	private boolean isInvitePage(String url) {
		if (TextUtils.isEmpty(url)) {
			return false;
		}
		PBConfig config = UserSession.getInstance().getConfig();
		if (config != null && config.viewConfig != null && isSameOrigin(url, config.viewConfig.inviteURL)) {
			return true;
		}
		Context context = getActivity();
		if (context != null) {
			String devUrl = context.getSharedPreferences("invite", BrowserActivity.MODE_PRIVATE).getString("url", null);
			return isSameOrigin(url, devUrl);
		}
		return false;
	}

	private static boolean isSameOrigin(String first, String second) {
		if (TextUtils.isEmpty(first) || TextUtils.isEmpty(second)) {
			return false;
		}
		Uri a = Uri.parse(first.trim());
		Uri b = Uri.parse(second.trim());
		return a.getScheme() != null && a.getHost() != null
				&& a.getScheme().equalsIgnoreCase(b.getScheme())
				&& a.getHost().equalsIgnoreCase(b.getHost())
				&& a.getPort() == b.getPort();
	}

	@Override
	public void onDestroyView() {
		// Loading a blank page stops scripts and network activity from the invite page before the
		// view is released.
		mWebview.loadUrl("about:blank"); // clear page.
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	/**
	 * Created on the first ipconfig click and reused afterward, so its text field keeps whatever
	 * was last typed.
	 */
	private AlertDialog ipConfigDialog;
	private String deviceId;

	/**
	 * The single handler for the bound ipconfig view, which opens the dev URL dialog.
	 */
	@OnClick(R.id.ipconfig)
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ipconfig: {
				// dev
				AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
				if (ipConfigDialog == null) {
					final AppCompatEditText ipET = new AppCompatEditText(getContext());
					String url = getActivity().getSharedPreferences("invite", BrowserActivity.MODE_PRIVATE)
							.getString("url", "http://");
					ipET.setText(url);
					ipConfigDialog = builder.setView(ipET).setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							SharedPreferences sharedPreferences = HomeInviteFragment.this.getActivity()
									.getSharedPreferences("invite", BrowserActivity.MODE_PRIVATE);
							// Blank input is ignored. A saved URL is loaded at once and also
							// becomes an accepted origin for isInvitePage.
							String url = ipET.getText().toString().trim();
							if (!TextUtils.isEmpty(url)) {
								sharedPreferences.edit().putString("url", ipET.getText().toString()).apply();
								mWebview.loadUrl(url);
							}
						}
					}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create();
				}

				ipConfigDialog.show();
			}
			default:
				break;
		}
	}

	/**
	 * Runs on the main thread. Type 1 re-sends user state, but only when the current page is the
	 * invite page. Type 2 clears it with "{}" on whatever page is loaded. Other types are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(UserEvent event) {
		// 用户状态变化时通知网页
		switch (event.type) {
			case 1: {
				if (!isInvitePage(mWebview.getUrl())) {
					break;
				}
				UserSession userSession = UserSession.getInstance();
				PBUser user = userSession.getUser();
				String token = userSession.getToken();
				JSONObject jsonObject = new JSONObject();
				try {
					String dataStr = Base64.encodeToString(user.encode(), Base64.DEFAULT);
					jsonObject.put("userData", dataStr);
					jsonObject.put("token", token);
					mWebview.callHandler("userStateChanged", jsonObject.toString(), null);
				} catch (JSONException e) {
					// ignored.
				}
				break;
			}
			case 2: {
				// 清空网页端的用户状态
				mWebview.callHandler("userStateChanged", "{}", null);
				break;
			}
		}
	}
}
