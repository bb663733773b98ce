/*
 * Looks up the bridge web view and the progress bar in the fragment's root view and assigns them
 * to the fragment, then clears both fields on unbind. A second unbind throws, because the target
 * reference is dropped the first time.
 */
package com.valnodex.headline.ui.hybrid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralreza.jsbridge.HLBridgeWebView;
import com.elvetor.ycb.R;

public class HybridFragmentX_ViewBinding implements Unbinder {
  private HybridFragmentX target;

  @UiThread
  public HybridFragmentX_ViewBinding(HybridFragmentX target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view has another type,
    // so the layout must contain both ids with these classes.
    target.mBridgeView = Utils.findRequiredViewAsType(source, R.id.bridge, "field 'mBridgeView'", HLBridgeWebView.class);
    target.mHub = Utils.findRequiredViewAsType(source, R.id.hub, "field 'mHub'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HybridFragmentX target = this.target;
    // The target is nulled below, so this guard is what makes a repeated unbind fail instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBridgeView = null;
    target.mHub = null;
  }
}
