/*
 * ButterKnife binding that finds the dialog's views in the source view, stores them in the
 * target's fields, and routes clicks on the confirm and cancel views to the target's onClick. It
 * keeps both clickable views so that unbind can detach their listeners and clear every bound
 * field, after which the binding cannot be used again.
 */
package com.valnodex.headline.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.R;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralreza.library.widget.HLButton;
import com.ralreza.library.widget.HLTextView;

public class ShareKeyDownloadDialog_ViewBinding implements Unbinder {
    private ShareKeyDownloadDialog target;
    private View confirmView;
    private View cancelView;

    @UiThread
    public ShareKeyDownloadDialog_ViewBinding(final ShareKeyDownloadDialog target, View source) {
        this.target = target;

        View view;
        // The title id comes from the support library's R class imported above, while the other
        // ids come from the app's R class; each lookup throws if the view is missing or has the
        // wrong type.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", HLTextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, com.elvetor.ycb.R.id.content, "field 'contentView'", HLTextView.class);
        target.buttonsView = Utils.findRequiredViewAsType(source, com.elvetor.ycb.R.id.buttons, "field 'buttonsView'", LinearLayoutCompat.class);
        view = Utils.findRequiredView(source, com.elvetor.ycb.R.id.confirm, "field 'confirmButton' and method 'onClick'");
        target.confirmButton = Utils.castView(view, com.elvetor.ycb.R.id.confirm, "field 'confirmButton'", HLButton.class);
        confirmView = view;
        // DebouncingOnClickListener drops clicks that come in quick succession before passing one
        // on to the target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, com.elvetor.ycb.R.id.progress, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, com.elvetor.ycb.R.id.cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareKeyDownloadDialog target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.contentView = null;
        target.buttonsView = null;
        target.confirmButton = null;
        target.progressBar = null;

        // The listeners hold the target, so clearing them stops the views from keeping the dialog
        // reachable.
        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
