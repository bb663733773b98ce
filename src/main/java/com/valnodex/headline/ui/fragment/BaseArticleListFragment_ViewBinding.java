/*
 * Fills the view fields of BaseArticleListFragment from an inflated layout and clears them again
 * later. The constructor looks up each id in the source view and casts the result to the field's
 * type. unbind nulls the same fields and may run only once.
 */
package com.valnodex.headline.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralreza.library.widget.HLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetor.ycb.R;
import com.valnodex.headline.ui.widget.LoadingLayout;

public class BaseArticleListFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the binding has already been released.
     */
    private BaseArticleListFragment target;

    @UiThread
    public BaseArticleListFragment_ViewBinding(BaseArticleListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another class, and
        // the quoted text names the field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.articlesListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'articlesListView'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
        target.refreshTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'refreshTips'", HLTextView.class);
        target.reloadStub = Utils.findRequiredViewAsType(source, R.id.reload, "field 'reloadStub'", ViewStub.class);
        target.networkErrorStub = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'networkErrorStub'", ViewStub.class);
        target.emptyStub = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyStub'", ViewStub.class);
        target.reloadableStub = Utils.findRequiredViewAsType(source, R.id.reloadable, "field 'reloadableStub'", ViewStub.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BaseArticleListFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the bound fields are cleared here; the fragment's onDestroyView resets the views
        // inflated from the stubs.
        target.refreshLayout = null;
        target.articlesListView = null;
        target.loadingLayout = null;
        target.refreshTips = null;
        target.reloadStub = null;
        target.networkErrorStub = null;
        target.emptyStub = null;
        target.reloadableStub = null;
    }
}
