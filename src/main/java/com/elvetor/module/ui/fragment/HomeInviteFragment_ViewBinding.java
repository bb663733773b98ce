/*
 * Binds the invite fragment's refresh layout and bridge web view, and sends clicks on the ipconfig
 * view to the fragment's onClick through a debouncing listener. unbind reverses this once: it
 * nulls the fields and detaches the listener.
 */
package com.elvetor.module.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.elvetor.ycb.R;

public class HomeInviteFragment_ViewBinding implements Unbinder {
	private HomeInviteFragment target;

	private View viewIpconfig;

	@UiThread
	public HomeInviteFragment_ViewBinding(final HomeInviteFragment target, View source) {
		this.target = target;

		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
		target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", BridgeWebView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.ipconfig, "method 'onClick'");
		viewIpconfig = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeInviteFragment target = this.target;
		// A second unbind throws here. The target is cleared before the fields, so the binding
		// counts as released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRefreshLayout = null;
		target.mWebview = null;

		viewIpconfig.setOnClickListener(null);
		viewIpconfig = null;
	}
}
