/*
 * Connects ArticleListItemFragment's four view fields and its retry button to the inflated layout;
 * ButterKnife.bind returns this object, which the fragment keeps as its unbinder. Each view must
 * exist with the expected type, and the button's debounced listener calls the fragment's onClick.
 */
package com.elvetor.module.ui.fragment.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.module.ui.customviews.PullRefreshLayout;
import com.elvetor.ycb.R;

public class ArticleListItemFragment_ViewBinding implements Unbinder {
    private ArticleListItemFragment fragment;

    private View loadDataButton;

    @UiThread
    public ArticleListItemFragment_ViewBinding(final ArticleListItemFragment fragment, View source) {
        this.fragment = fragment;

        fragment.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'mPullRefreshLayout'", PullRefreshLayout.class);
        fragment.mArticleListView = Utils.findRequiredViewAsType(source, R.id.home_item_list, "field 'mArticleListView'", RecyclerView.class);
        fragment.mLoadingDataImg = Utils.findRequiredViewAsType(source, R.id.loading_data_img, "field 'mLoadingDataImg'", ImageView.class);
        fragment.mLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.load_data_layout, "field 'mLoadDataLayout'", LinearLayout.class);
        loadDataButton = Utils.findRequiredView(source, R.id.load_data_btn, "method 'onClick'");
        loadDataButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                fragment.onClick();
            }
        });
    }

    /**
     * Nulls the fragment's view fields and detaches the button listener. A second call throws,
     * because the fragment reference has already been cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        ArticleListItemFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        fragment.mPullRefreshLayout = null;
        fragment.mArticleListView = null;
        fragment.mLoadingDataImg = null;
        fragment.mLoadDataLayout = null;

        loadDataButton.setOnClickListener(null);
        loadDataButton = null;
    }
}
