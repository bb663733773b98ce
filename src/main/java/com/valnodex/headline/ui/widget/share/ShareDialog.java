package com.valnodex.headline.ui.widget.share;

import android.support.v7.app.AppCompatActivity;

import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.proto.ShareProto;

/**
 * The share bar under the name the web pages use: the same dialog as
 * {@link com.valnodex.headline.ui.widget.dialog.ShareDialog}.
 */
public class ShareDialog extends com.valnodex.headline.ui.widget.dialog.ShareDialog {

    public ShareDialog(AppCompatActivity activity, ShareProto.ShareBarInfo info, String shareConfig,
                       NavigationHandler navigator) {
        super(activity, info, shareConfig, navigator);
    }
}
