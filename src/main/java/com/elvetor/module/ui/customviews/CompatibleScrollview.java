/*
 * ScrollView that takes a touch gesture away from its children once the finger has moved
 * vertically beyond the system touch slop. It also reports scroll changes to an optional listener
 * after the base class has handled them. The down position is recorded in onInterceptTouchEvent
 * and compared on each later move.
 */
package com.elvetor.module.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class CompatibleScrollview extends ScrollView {
    private int downX;
    private int downY;
    /**
     * Distance in pixels a finger may travel before it counts as a drag, scaled for screen
     * density; each constructor reads it.
     */
    private int touchSlop;
    private ScrollListener scrollListener;

    public CompatibleScrollview(Context context) {
        super(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    public CompatibleScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    public CompatibleScrollview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) e.getRawX();
                downY = (int) e.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                int moveY = (int) e.getRawY();
                // Only vertical distance counts. With a slop of 24, a down at y 500 and a move to
                // 530 intercepts, so later events go to this view's onTouchEvent; a move to 520 is
                // left to super.
                if (Math.abs(moveY - downY) > touchSlop) {
                    return true;
                }

        }
        return super.onInterceptTouchEvent(e);
    }

    @Override protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged3(l, t, oldl, oldt);
        }
    }

    public interface ScrollListener {
        /**
         * Called after the scroll is applied, unlike ArticleDetailWebView, which notifies first.
         */
        void onScrollChanged3(int l, int t, int oldl, int oldt);
    }
}
