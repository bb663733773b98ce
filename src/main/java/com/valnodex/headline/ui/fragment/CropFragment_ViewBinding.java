/*
 * Looks up the crop screen's action bar and crop view by id and assigns them to the CropFragment's
 * fields; unbind nulls both fields and throws if it is called a second time.
 */
package com.valnodex.headline.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralreza.library.widget.HLActionBar;
import com.elvetor.ycb.R;
import com.valnodex.headline.ui.widget.crop.CropView;

public class CropFragment_ViewBinding implements Unbinder {
    private CropFragment target;

    @UiThread
    public CropFragment_ViewBinding(CropFragment target, View source) {
        this.target = target;

        // A missing id or a view of another type fails here with an exception naming the field.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", HLActionBar.class);
        target.cropView = Utils.findRequiredViewAsType(source, R.id.crop, "field 'cropView'", CropView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CropFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.cropView = null;
    }
}
