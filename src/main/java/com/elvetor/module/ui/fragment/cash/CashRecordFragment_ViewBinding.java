/*
 * Connects CashRecordFragment's refresh layout and RecyclerView fields to views found under a root
 * view, and clears those fields on unbind; one instance serves one bind and one unbind.
 */
package com.elvetor.module.ui.fragment.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetor.module.ui.customviews.PullRefreshLayout;
import com.elvetor.ycb.R;

public class CashRecordFragment_ViewBinding implements Unbinder {
    private CashRecordFragment target;

    @UiThread
    public CashRecordFragment_ViewBinding(CashRecordFragment target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name in its message if the id is absent or the
        // view has another type, so a mismatched layout fails here.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.cash_record_reflesh_layout, "field 'mRefreshLayout'", PullRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CashRecordFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.recyclerView = null;
    }
}
