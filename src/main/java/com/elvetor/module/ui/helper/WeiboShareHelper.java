package com.elvetor.module.ui.helper;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.elvetor.module.ui.dialog.SinaEditView;

/**
 * Shares a page to Weibo through the editor where the reader adds a comment before posting.
 */
public class WeiboShareHelper {
    private static final String TAG = "sina_share";

    private final FragmentActivity activity;
    private String title;
    private String summary;
    private String url;
    private String image;
    private SinaEditView editor;

    /** The activity must be a FragmentActivity, which hosts the editor. */
    public WeiboShareHelper(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    public void setShareContent(String title, String summary, String url, String image) {
        this.title = title;
        this.summary = summary;
        this.url = url;
        this.image = image;
    }

    /** Opens the editor over the screen that holds the anchor. */
    public void share(View anchor) {
        editor = new SinaEditView().setShareContent(title, summary, image, url);
        editor.show(activity.getSupportFragmentManager(), TAG);
    }

    public void release() {
        if (editor != null && editor.isAdded()) {
            editor.dismissAllowingStateLoss();
        }
        editor = null;
    }
}
