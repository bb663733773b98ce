/*
 * Grid that measures to the full height of all its rows, so an enclosing ScrollView does the
 * scrolling.
 */
package com.elvetor.module.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 作为ScrollView的子元素
 * 实现gird的高度不能用滚动轴
 */
public class NotDragGrid extends GridView {

    public NotDragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public NotDragGrid(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Integer.MAX_VALUE >> 2 is the largest size that fits beside a MeasureSpec's two mode bits;
     * AT_MOST with it lets the grid report its whole content height.
     */
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
