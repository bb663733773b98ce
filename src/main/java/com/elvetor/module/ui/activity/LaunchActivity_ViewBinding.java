/*
 * Connects LaunchActivity's three view fields to views looked up under a root view, and sends
 * clicks on the skip view to the activity's onClick. unbind reverses this. It may run only once:
 * clearing target makes a second call throw.
 */
package com.elvetor.module.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class LaunchActivity_ViewBinding implements Unbinder {

    private LaunchActivity target;

    private View skipView;

    @UiThread
    public LaunchActivity_ViewBinding(LaunchActivity target) {
        // The decor view is the window's root, so every view in the activity's content layout can
        // be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LaunchActivity_ViewBinding(LaunchActivity target, View source) {

        this.target = target;

        View view;
        // The lookup fails when the id is missing, and the description text is used in that
        // failure message.
        view = Utils.findRequiredView(source, R.id.skip, "field 'mSkipText' and method 'onClick'");
        target.mSkipText = Utils.castView(view, R.id.skip, "field 'mSkipText'", TextView.class);
        // Kept only so unbind can detach the click listener later.
        skipView = view;
        // The debouncing listener drops rapid repeated clicks, so one double tap on skip does not
        // start MainActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.adsParent = Utils.findRequiredViewAsType(source, R.id.adsRl, "field 'adsParent'", RelativeLayout.class);
        target.mSplash = Utils.findRequiredViewAsType(source, R.id.splash, "field 'mSplash'", ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {

        LaunchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target before the fields is what makes the null check above reject a second
        // unbind.
        this.target = null;

        target.mSkipText = null;
        target.adsParent = null;
        target.mSplash = null;

        skipView.setOnClickListener(null);
        skipView = null;

    }

}
