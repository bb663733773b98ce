/*
 * Load-more footer for SmartRefreshLayout, built in code as a horizontal row with a spinning icon
 * and a status label. The library drives it through its callbacks. onStartAnimator starts an
 * endless rotation, and onFinish cancels it. setNoMoreData switches between the loading and
 * completed texts and hides the icon when no more data is coming. The remaining callbacks are
 * empty, and the footer moves with the content.
 */
package com.valnodex.headline.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.ralreza.library.widget.HLImageView;
import com.ralreza.library.widget.HLTextView;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.elvetor.ycb.R;

public class HLRefreshFooter extends LinearLayout implements RefreshFooter {

    /**
     * Both texts are read once here; setNoMoreData switches between them.
     */
    private final String loadingText;
    private final String completedText;
    private HLImageView icon;
    private HLTextView text;
    /**
     * Built once and reused for every load; the library callbacks start and cancel it.
     */
    private ObjectAnimator rotateAnimator;

    /**
     * The only constructor, the one used when the footer is inflated from XML.
     */
    public HLRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources res = getResources();
        // Equal vertical padding from padding8dp, and no horizontal padding.
        setPadding(0, res.getDimensionPixelSize(R.dimen.padding8dp), 0, res.getDimensionPixelSize(R.dimen.padding8dp));
        setGravity(Gravity.CENTER);
        loadingText = context.getString(R.string.network_loading);
        completedText = context.getString(R.string.fragment_article_list_completed);
        setOrientation(HORIZONTAL);
        icon = new HLImageView(context);
        icon.setImageResource(R.drawable.icon_reflash);
        int size = res.getDimensionPixelSize(R.dimen.dimen16dp);
        LinearLayout.LayoutParams iv = new LinearLayout.LayoutParams(size, size);
        // The right margin keeps a gap between the icon and the text.
        iv.setMargins(0, 0, res.getDimensionPixelSize(R.dimen.dimen12dp), 0);
        icon.setLayoutParams(iv);
        addView(icon);

        text = new HLTextView(context);
        addView(text);

        // Starts in the loading state, matching setNoMoreData(false).
        setText(loadingText);
        // One full turn every 1000 ms. The linear interpolator keeps the speed constant, and the
        // animation restarts forever until onFinish cancels it.
        rotateAnimator = ObjectAnimator.ofFloat(icon, View.ROTATION, 0.0F, 360.0F);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    }

    private void setText(String text) {
        this.text.setText(text);
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel refreshKernel, int height, int maxDragHeight) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the footer move along with the content while it is dragged.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        rotateAnimator.start();
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void onMoving(boolean success, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Stops the spin whether or not the load succeeded. Returning 0 asks the library for no
        // extra delay before it closes the footer.
        rotateAnimator.cancel();
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public boolean setNoMoreData(boolean noMore) {
        // With no more data, the icon is hidden and the completed text is shown; otherwise the
        // loading look is restored. Returning true tells the library the footer handled the
        // change.
        if (noMore) {
            icon.setVisibility(GONE);
            setText(completedText);
        } else {
            icon.setVisibility(VISIBLE);
            setText(loadingText);
        }
        return true;
    }
}
