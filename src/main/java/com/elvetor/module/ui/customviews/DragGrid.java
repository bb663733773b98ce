/*
 * Turns a long press into a drag. onItemLongClick draws the pressed item into a bitmap and notes
 * where inside it the finger grabbed. onTouchEvent follows the finger and asks the listener to
 * move the item each time it enters another cell, and dispatchDraw paints the snapshot over the
 * grid at the finger. The drag ends on lift or cancel, or when dragging is switched off. onMeasure
 * lets the grid take the full height of its items.
 */
package com.elvetor.module.ui.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * A grid inside a ScrollView (so it is as tall as its items) whose items, while dragging is
 * enabled, are reordered by a long press and a drag: each time the finger passes over another item
 * the listener moves the dragged item there.
 */
public class DragGrid extends GridView implements AdapterView.OnItemLongClickListener {

    /** Moves the item at from to the position to, and shows the new order. */
    public interface OnItemMovedListener {
        void onItemMoved(int from, int to);
    }

    /**
     * An alpha of 180 out of 255 makes the floating copy partly see-through.
     */
    private final Paint dragPaint = new Paint();
    private boolean dragEnabled;
    private OnItemMovedListener itemMovedListener;
    /**
     * INVALID_POSITION means no drag is going on. Otherwise this is the dragged item's current
     * position.
     */
    private int dragPosition = INVALID_POSITION;
    private Bitmap dragImage;
    /**
     * touchX and touchY are updated at the start of every onTouchEvent. The long press reads them,
     * so the grab offset is taken from the point that was pressed.
     */
    private int touchX;
    private int touchY;
    private int grabX;
    private int grabY;

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragGrid(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        dragPaint.setAlpha(180);
        setOnItemLongClickListener(this);
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
        // Switching dragging off in the middle of a drag drops the drag at once.
        if (!enabled) {
            endDrag();
        }
    }

    public void setOnItemMovedListener(OnItemMovedListener listener) {
        itemMovedListener = listener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry next to its mode
        // bits. With AT_MOST the grid measures every row and grows to fit them instead of
        // scrolling.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // A view of zero width or height cannot give a bitmap. Returning false leaves the long
        // press unconsumed.
        if (!dragEnabled || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        dragPosition = position;
        dragImage = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(dragImage));
        // Finger at (150, 90) on an item whose left and top are (100, 60) gives a grab of (50,
        // 30). dispatchDraw then draws the snapshot at the finger minus (50, 30), so it stays
        // under the finger at the same spot.
        grabX = touchX - view.getLeft();
        grabY = touchY - view.getTop();
        // Stops the enclosing scroll parent from taking the move events while dragging.
        getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        touchX = (int) ev.getX();
        touchY = (int) ev.getY();
        if (dragPosition != INVALID_POSITION) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // pointToPosition finds the cell under the finger. A gap between cells gives
                    // INVALID_POSITION and moves nothing.
                    int target = pointToPosition(touchX, touchY);
                    if (target != INVALID_POSITION && target != dragPosition && itemMovedListener != null) {
                        itemMovedListener.onItemMoved(dragPosition, target);
                        // dragPosition follows the item to its new place, so the next move
                        // compares against that. Dragging from 2 across 3 and then 4 calls
                        // onItemMoved(2, 3) and then (3, 4).
                        dragPosition = target;
                    }
                    invalidate();
                    // The move is consumed so the grid itself neither scrolls nor clicks during a
                    // drag.
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    endDrag();
                    return true;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragImage != null) {
            canvas.drawBitmap(dragImage, touchX - grabX, touchY - grabY, dragPaint);
        }
    }

    private void endDrag() {
        dragPosition = INVALID_POSITION;
        dragImage = null;
        // The grid may already be detached, with no parent, when dragging is switched off.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        invalidate();
    }
}
