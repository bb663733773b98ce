/*
 * Pull-to-refresh header for SmartRefreshLayout, built in code as a vertical column with a
 * rotating icon above a status label. onStateChanged maps the pull-down, release and refreshing
 * states to their texts. onStartAnimator spins the icon without end. onFinish stops the spin and
 * shows the completed text, which stays until a later state change sets another text. The
 * remaining callbacks are empty.
 */
package com.valnodex.headline.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.ralreza.library.widget.HLTextView;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.elvetor.ycb.R;

public class HLRefreshHeader extends LinearLayout implements RefreshHeader {

    /**
     * All four texts are read once in the constructor, so a configuration change that alters the
     * strings is not picked up until the view is rebuilt.
     */
    private final String refreshingText;
    private final String releaseText;
    private final String pullDownText;
    private final String completedText;

    /**
     * A plain View whose background is the refresh drawable, so rotating the view turns the
     * drawable.
     */
    private final View icon;
    private final HLTextView text;
    private ObjectAnimator animator;

    /**
     * attrs may be null, which happens when the header is created in code.
     */
    public HLRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Resources res = getResources();
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(VERTICAL);
        icon = new View(context);
        icon.setBackgroundResource(R.drawable.icon_reflash);
        // Square icon sized by fragment_article_list_loading_size. A dimen16dp top margin here and
        // a bottom margin under the text frame the column.
        LayoutParams lp = new LayoutParams(res.getDimensionPixelSize(R.dimen.fragment_article_list_loading_size),
                res.getDimensionPixelSize(R.dimen.fragment_article_list_loading_size));
        lp.topMargin = res.getDimensionPixelSize(R.dimen.dimen16dp);
        addView(icon, lp);
        pullDownText = res.getString(R.string.fragment_article_list_pull_down);
        releaseText = res.getString(R.string.fragment_article_list_release);
        refreshingText = res.getString(R.string.fragment_article_list_refreshing);
        completedText = res.getString(R.string.fragment_article_list_refresh_completed);
        text = new HLTextView(context);
        // Starts with the pull-down text, the first state shown when the user begins to drag.
        text.setText(pullDownText);
        LayoutParams tlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tlp.bottomMargin = res.getDimensionPixelSize(R.dimen.dimen16dp);
        addView(text, tlp);

        // One full turn per 1000 ms at constant speed, restarting until onFinish cancels it.
        animator = ObjectAnimator.ofFloat(icon, View.ROTATION, 0F, 360F);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(1000);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
    }


    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header slide in with the content instead of staying fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        animator.start();
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel refreshKernel, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean success, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The completed text is set before the spin stops, so it shows while the header closes.
        // Returning 0 asks for no extra delay before closing.
        text.setText(completedText);
        animator.cancel();
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only these three states change the text. Any other state keeps the current text, which
        // is how the completed text outlasts the finish phase.
        switch (newState) {
            case PullDownToRefresh:
                text.setText(pullDownText);
                break;
            case ReleaseToRefresh:
                text.setText(releaseText);
                break;
            case Refreshing:
                text.setText(refreshingText);
                break;
            default:
        }
    }
}
