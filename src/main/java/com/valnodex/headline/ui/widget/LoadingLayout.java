package com.valnodex.headline.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The loading cover of a list: it covers its content (its children from the layout, a loading
 * picture for instance) with a spinner while the first page loads, shows a small progress over
 * the content for an action, and goes away once the content is there.
 */
public class LoadingLayout extends FrameLayout {
    private final ProgressBar progress;
    private boolean loading;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = new ProgressBar(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = android.view.Gravity.CENTER;
        addView(progress, lp);
        progress.setVisibility(GONE);
    }

    public boolean isLoading() {
        return loading;
    }

    /** Covers the content and spins. */
    public void showLoading() {
        loading = true;
        setVisibility(VISIBLE);
        progress.setVisibility(VISIBLE);
        showChildren();
    }

    private void showChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != progress) {
                child.setVisibility(VISIBLE);
            }
        }
    }

    /** Puts the cover up again, as before the first load. */
    public void show() {
        showLoading();
    }

    /** Stops the spinner; the cover stays until hidden. */
    public void showContent() {
        loading = false;
        progress.setVisibility(GONE);
    }

    /** Stops the spinner and shows what the layout holds under it (its failed state). */
    public void showLoadFailed() {
        loading = false;
        progress.setVisibility(GONE);
        setVisibility(VISIBLE);
        showChildren();
    }

    public void hideLoading() {
        loading = false;
        progress.setVisibility(GONE);
    }

    /** Takes the cover away. */
    public void hide() {
        loading = false;
        progress.setVisibility(GONE);
        setVisibility(GONE);
    }

    public void dismiss() {
        hide();
    }

    /** A progress over the content while an action runs. */
    public void showProgress() {
        setVisibility(VISIBLE);
        progress.setVisibility(VISIBLE);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != progress) {
                child.setVisibility(INVISIBLE);
            }
        }
    }

    public void hideProgress() {
        hide();
    }
}
