/*
 * Binds the seven views of the history screen to HistoryBrowseFragment's fields by id, including
 * the two view stubs for the empty and network-error states. No listeners are set here; the
 * fragment installs its own in onViewCreated. unbind nulls the same seven fields and makes any
 * later unbind throw.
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

public class HistoryBrowseFragment_ViewBinding implements Unbinder {
    private HistoryBrowseFragment target;

    @UiThread
    public HistoryBrowseFragment_ViewBinding(HistoryBrowseFragment target, View source) {
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", HLActionBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_background, "field 'loadingView'", AppCompatImageView.class);
        // The stubs are bound as ViewStub; the fragment inflates them later and keeps the inflated
        // views in fields this class does not touch.
        target.emptyStub = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyStub'", ViewStub.class);
        target.networkErrorStub = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'networkErrorStub'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the field be cleared first, so the null check catches a repeated
        // unbind.
        HistoryBrowseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.loadingLayout = null;
        target.loadingView = null;
        target.emptyStub = null;
        target.networkErrorStub = null;
    }
}
