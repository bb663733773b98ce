/*
 * Binds LicenseActivity's title and WebView fields and sends back-button clicks to its no-argument
 * onClick, looking views up under the decor view or a given root. unbind clears the fields and the
 * listener. A second call throws because target is already null.
 */
package com.elvetor.module.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class LicenseActivity_ViewBinding implements Unbinder {

    private LicenseActivity target;

    private View backButton;

    @UiThread
    public LicenseActivity_ViewBinding(LicenseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LicenseActivity_ViewBinding(LicenseActivity target, View source) {

        this.target = target;

        View view;

        // Each lookup fails if the id is missing or the view is not of the requested type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.action_head_title, "field 'mTitle'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.content_wb, "field 'mWebView'", WebView.class);

        // The back button has no field in the activity; it is looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.action_head_back_btn, "method 'onClick'");
        // Kept solely so unbind can remove the listener.
        backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because LicenseActivity.onClick takes no
                // arguments.
                target.onClick();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {

        LicenseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling target first is what makes a repeated unbind hit the exception above.
        this.target = null;

        target.mTitle = null;
        target.mWebView = null;

        // Detaching the listener stops clicks after unbinding from reaching the activity.
        backButton.setOnClickListener(null);
        backButton = null;

    }

}
