/*
 * Spaces RecyclerView items with a fixed-size gap and, once a colour is set, paints that gap. In
 * List mode each item after the first is pushed down by dividerSize and in Gallery mode pushed
 * right. In Grid mode each item gets left and right offsets from a per-column table, plus a top
 * offset outside the first row. Grid mode needs setSpanCount before layout, which may change
 * dividerSize so columns share the gaps in whole pixels and which builds gridRects. onDraw paints
 * the same gaps and follows each child's translation, so dividers move with animated items.
 */
package com.elvetor.module.ui.customviews;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws dividers between items laid out as a list, a gallery or a grid.
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    public enum DividerType {
        List,
        Gallery,
        Grid,
    }

    /**
     * Null until setDividerColor; while null, offsets still apply but nothing is drawn.
     */
    private Drawable divider;
    private DividerType type;
    /**
     * Trim applied to divider strips: left and right shorten horizontal strips, top and bottom
     * shorten vertical ones.
     */
    private Rect dividerInsets;
    private int dividerSize;
    /**
     * Total horizontal offset each grid item gets: dividerSize * (spanCount - 1) / spanCount.
     */
    private int columnSpacing;
    private int spanCount;
    /**
     * One rect per column; only left and right are read, and the top offset is set in
     * getItemOffsets.
     */
    private List<Rect> gridRects;

    public RecyclerViewItemDecoration(DividerType type, int dividerSize) {
        super();
        this.type = type;
        this.dividerSize = dividerSize;
        this.dividerInsets = new Rect();
    }

    public void setDividerInsets(int left, int top, int right, int bottom) {
        dividerInsets.left = left;
        dividerInsets.top = top;
        dividerInsets.right = right;
        dividerInsets.bottom = bottom;
    }

    public void setDividerColor(int color) {
        this.divider = new ColorDrawable(color);
    }

    public void setSpanCount(int spanCount) {
        // Zero or negative counts are treated as one column.
        if (spanCount <= 0) {
            spanCount = 1;
        }
        this.spanCount = spanCount;

        boolean sizeChanged = false;
        int benefitSize = this.dividerSize;
        int trafficSize = this.dividerSize;

        // Searches upward and downward from dividerSize in step for a size where dividerSize *
        // (spanCount - 1) is divisible by spanCount. The first hit wins, the downward one if both
        // hit in the same pass, and the downward search stops at 1. E.g. size 5 with 3 columns:
        // 5*2 = 10 fails, and on the next pass 6*2 = 12 passes, so dividerSize becomes 6.
        do {
            // 1. increase the divider's size until the column spacing is an integer.
            if ((benefitSize * (spanCount - 1)) % spanCount == 0) {
                this.dividerSize = benefitSize;
                sizeChanged = true;
            } else {
                benefitSize++;
            }
            // 2. decrease the divider's size until the column spacing is an integer.
            if (trafficSize > 1 && (trafficSize * (spanCount - 1)) % spanCount != 0) {
                trafficSize--;
            } else {
                this.dividerSize = trafficSize;
                sizeChanged = true;
            }
        } while (!sizeChanged);

        // With size 6 and 3 columns, columnSpacing is 6*2/3 = 4 and the loop yields left/right
        // pairs (0,4), (2,2), (4,0): every column's pair adds to 4, so columns get equal width,
        // and each neighbouring right+left adds to 6, the full divider.
        this.columnSpacing = (this.dividerSize * (spanCount - 1)) / spanCount;
        this.gridRects = new ArrayList<>(spanCount);
        gridRects.add(new Rect(0, 0, columnSpacing, 0));
        int tempOffset = columnSpacing;
        for (int i = 1; i < spanCount; i++) {
            int left = dividerSize - tempOffset;
            tempOffset = columnSpacing - left;
            Rect rect = new Rect(left, 0, tempOffset, 0);
            gridRects.add(rect);
        }
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // List and Gallery use the adapter position; an item with NO_POSITION is not position 0,
        // so it still gets the divider offset.
        int itemPosition = parent.getChildAdapterPosition(view);
        switch (type) {
            case List:
                if (itemPosition == 0) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, dividerSize, 0, 0);
                }
                break;
            case Gallery:
                if (itemPosition == 0) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(dividerSize, 0, 0, 0);
                }
                break;
            case Grid:
                // An item with no adapter position, such as one being removed, uses its layout
                // position to pick its column.
                if (itemPosition == RecyclerView.NO_POSITION) {
                    itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                }
                // The column is the position modulo spanCount, e.g. position 7 with 3 columns uses
                // gridRects[1].
                Rect gridRect = gridRects.get(itemPosition % spanCount);
                if (itemPosition < spanCount) {
                    outRect.set(gridRect); // first row gets no top space.
                } else {
                    outRect.set(gridRect);
                    outRect.top = dividerSize;
                }
                break;
        }
    }
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (this.divider == null) {
            return;
        }
        switch (type) {
            case List:
                drawListDivider(c, parent);
                break;
            case Gallery:
                drawGalleryDivider(c, parent);
                break;
            case Grid:
                drawGridDividers(c, parent);
                break;
        }
    }
    private void drawListDivider(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        // Horizontal strips span the parent's width inside its padding, trimmed by the left and
        // right insets.
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip fills the dividerSize gap directly above the child, outside its top margin
            // and shifted by its translationY.
            int top = child.getTop() - layoutParams.topMargin + Math.round(ViewCompat.getTranslationY(child)) - dividerSize;
            int bottom = top + dividerSize;
            this.divider.setBounds(left + dividerInsets.left, top, right - dividerInsets.right, bottom);
            this.divider.draw(c);
        }
    }
    private void drawGalleryDivider(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip fills the dividerSize gap directly left of the child, outside its left
            // margin and shifted by its translationX.
            int left = child.getLeft() - layoutParams.leftMargin + Math.round(ViewCompat.getTranslationX(child)) - dividerSize;
            int right = left + dividerSize;
            this.divider.setBounds(left, top + dividerInsets.top, right, bottom - dividerInsets.bottom);
            this.divider.draw(c);
        }
    }
    private void drawGridDividers(Canvas c, RecyclerView parent) {
        final int itemCount = parent.getChildCount();
        // rowCount counts the attached children after the last full group of spanCount, e.g. 7
        // children in 3 columns give 1 and divisiableItemCount 6.
        final int rowCount = itemCount % spanCount;
        final int divisiableItemCount = itemCount - rowCount;
        // Columns come from each child's index among attached children; a top strip is drawn only
        // when the child's layout position is past the first row.
        for (int i = 0; i < divisiableItemCount; i++) {
            final View child = parent.getChildAt(i);
            final Rect rect = gridRects.get(i % spanCount);
            if (parent.getChildLayoutPosition(child) < spanCount) {
                if (i == 0) {
                    // drawGridItemDividers skips any zero side, and gridRects give column 0 no
                    // left and the last column no right, so the grid's outer edges stay undrawn.
                    drawGridItemDividers(c, child, 0, 0, rect.right, 0);
                } else if (i == spanCount - 1) {
                    drawGridItemDividers(c, child, rect.left, 0, 0, 0);
                } else {
                    drawGridItemDividers(c, child, rect.left, 0, rect.right, 0);
                }
            } else {
                if (i == 0) {
                    drawGridItemDividers(c, child, 0, dividerSize, rect.right, 0);
                } else if (i == spanCount - 1) {
                    drawGridItemDividers(c, child, rect.left, dividerSize, 0, 0);
                } else {
                    drawGridItemDividers(c, child, rect.left, dividerSize, rect.right, 0);
                }
            }
        }
        // Trailing children get a top strip, and every one after the first also gets a full
        // dividerSize strip on its left.
        for (int i = 0; i < rowCount; i++) {
            final View child = parent.getChildAt(divisiableItemCount + i);
            if (i == 0) {
                drawGridItemDividers(c, child, 0, dividerSize, 0, 0);
            } else {
                drawGridItemDividers(c, child, dividerSize, dividerSize, 0, 0);
            }
        }
    }
    /**
     * Draws a strip of each non-zero width just outside the matching side of the child; top and
     * bottom strips extend dividerSize past the child's right edge to cover the corner where
     * vertical strips meet.
     */
    private void drawGridItemDividers(Canvas c, View child, final int left, final int top, final int right, final int bottom) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        if (left != 0) {
            int x = child.getLeft() - layoutParams.leftMargin + Math.round(ViewCompat.getTranslationX(child)) - left;
            int y = child.getTop() - layoutParams.topMargin + Math.round(ViewCompat.getTranslationY(child));
            int width = left;
            // height holds the strip's bottom coordinate, not a length.
            int height = y + child.getHeight();
            divider.setBounds(x, y + dividerInsets.top, x + width, height - dividerInsets.bottom);
            divider.draw(c);
        }
        if (top != 0) {
            int x = child.getLeft() - layoutParams.leftMargin + Math.round(ViewCompat.getTranslationX(child));
            int y = child.getTop() - layoutParams.topMargin + Math.round(ViewCompat.getTranslationY(child)) - top;
            int height = top;
            int width = x + child.getWidth() + dividerSize;
            divider.setBounds(x + dividerInsets.left, y, width - dividerInsets.right, y + height);
            divider.draw(c);
        }
        if (right != 0) {
            int x = child.getRight() + layoutParams.rightMargin + Math.round(ViewCompat.getTranslationX(child));
            int y = child.getTop() - layoutParams.topMargin + Math.round(ViewCompat.getTranslationY(child));
            int width = right;
            int height = y + child.getHeight();
            divider.setBounds(x, y + dividerInsets.top, x + width, height - dividerInsets.bottom);
            divider.draw(c);
        }
        if (bottom != 0) {
            int x = child.getLeft() - layoutParams.leftMargin + Math.round(ViewCompat.getTranslationX(child));
            int y = child.getBottom() - layoutParams.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
            int height = bottom;
            int width = x + child.getWidth() + dividerSize;
            divider.setBounds(x + dividerInsets.left, y, width - dividerInsets.right, y + height);
            divider.draw(c);
        }
    }
}
