/*
 * Connects ArticleParseActivity to its layout: looks up each required view, stores the five views
 * in the activity's fields, and routes clicks on the back, tutorial and paste buttons to the
 * activity's onClick. The constructor must run after the layout is set, because lookups fail when
 * a view is missing. unbind undoes this once: it nulls the fields and removes the listeners.
 */
package com.elvetor.module.ui.activity.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.module.ui.customviews.PullRefreshLayout;
import com.elvetor.ycb.R;

public class ArticleParseActivity_ViewBinding implements Unbinder {

    private ArticleParseActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View pasteBtnView;
    private View backBtnView;
    private View rightBtnView;

    @UiThread
    public ArticleParseActivity_ViewBinding(ArticleParseActivity target) {
        // Uses the window's decor view as the root for the lookups, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArticleParseActivity_ViewBinding(final ArticleParseActivity target, View source) {
        this.target = target;

        View view;
        target.mActionHeadTitle = Utils.findRequiredViewAsType(source, R.id.action_head_title, "field 'mActionHeadTitle'", TextView.class);
        // The tutorial button is both a bound field and a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.action_head_right_btn, "field 'mActionHeadRightBtn' and method 'onClick'");
        target.mActionHeadRightBtn = Utils.castView(view, R.id.action_head_right_btn, "field 'mActionHeadRightBtn'", TextView.class);
        rightBtnView = view;
        // Clicks go through DebouncingOnClickListener, which ignores repeated taps that arrive too
        // close together before reaching onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mPasteBtnImgBg = Utils.findRequiredViewAsType(source, R.id.paste_btn_img_bg, "field 'mPasteBtnImgBg'", ImageView.class);
        target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'mPullRefreshLayout'", PullRefreshLayout.class);
        target.mArticleList = Utils.findRequiredViewAsType(source, R.id.article_list, "field 'mArticleList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.action_head_back_btn, "method 'onClick'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.paste_btn, "method 'onClick'");
        pasteBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleParseActivity target = this.target;
        // A second unbind throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mActionHeadTitle = null;
        target.mActionHeadRightBtn = null;
        target.mPasteBtnImgBg = null;
        target.mPullRefreshLayout = null;
        target.mArticleList = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // click listeners.
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        pasteBtnView.setOnClickListener(null);
        pasteBtnView = null;

    }
}
