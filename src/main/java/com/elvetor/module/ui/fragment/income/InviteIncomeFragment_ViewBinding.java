/*
 * Connects InviteIncomeFragment's RecyclerView and refresh layout fields to views under a root
 * view, and nulls them again on unbind.
 */
package com.elvetor.module.ui.fragment.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetor.module.ui.customviews.PullRefreshLayout;
import com.elvetor.ycb.R;

public class InviteIncomeFragment_ViewBinding implements Unbinder {
    private InviteIncomeFragment target;

    @UiThread
    public InviteIncomeFragment_ViewBinding(InviteIncomeFragment target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name in its message if the id is absent or the
        // view is of another type.
        target.mRecyclerViewList = Utils.findRequiredViewAsType(source, R.id.item_list, "field 'mRecyclerViewList'", RecyclerView.class);
        target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'mPullRefreshLayout'", PullRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteIncomeFragment target = this.target;
        // Unbind works once; target is cleared first, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerViewList = null;
        target.mPullRefreshLayout = null;
    }
}
