/*
 * Looks up MyFavoriteFragment's six layout views by id and class and assigns them to its fields.
 * There are no click bindings, so unbind only nulls those fields, and it throws on a second call.
 */
package com.valnodex.headline.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralreza.library.widget.HLActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetor.ycb.R;
import com.valnodex.headline.ui.widget.LoadingLayout;

public class MyFavoriteFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the bindings were already cleared.
   */
  private MyFavoriteFragment target;

  @UiThread
  public MyFavoriteFragment_ViewBinding(MyFavoriteFragment target, View source) {
    this.target = target;

    // Every lookup is required. A missing id or a mismatched class makes ButterKnife fail with the
    // quoted field name.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", HLActionBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingView'", LoadingLayout.class);
    target.loadingBackgroundView = Utils.findRequiredViewAsType(source, R.id.loading_background, "field 'loadingBackgroundView'", AppCompatImageView.class);
    // The ViewStub itself is bound, not its contents; the fragment inflates it later when the list
    // is empty.
    target.emptyStub = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFavoriteFragment target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.loadingBackgroundView = null;
    target.emptyStub = null;
  }
}
