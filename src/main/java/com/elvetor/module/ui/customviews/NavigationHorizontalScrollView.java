/*
 * Shows a horizontally scrolling row of tab labels tied to a ViewPager and paints a highlight that
 * slides between the labels as pages scroll. setItems builds one inflated tab per title.
 * setViewPager registers a listener whose scroll callbacks store currentPosition and
 * positionOffset, keep the highlighted tab in view and request a redraw. draw reads those two
 * fields to place an indicator bar under the label text and to repaint in white the parts of up to
 * three nearby labels that fall inside the moving highlight. setViewPager must be called before
 * any tab is clicked, because each click handler calls the pager.
 */
package com.elvetor.module.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvetor.ycb.R;

import java.util.ArrayList;

public class NavigationHorizontalScrollView extends HorizontalScrollView {

    /**
     * Index of the page the pager reports scrolling from; draw and both rect computations start
     * from this tab.
     */
    private int currentPosition = 0;
    /**
     * Fraction of the way from currentPosition toward the next tab, as reported by the pager; used
     * to blend the highlight between the two labels.
     */
    private float positionOffset = 0;
    private ViewPager viewPager;
    private LayoutInflater inflater;
    private LinearLayout tabContainer;
    private LinearLayout.LayoutParams tabLayoutParams;
    /**
     * Three reusable drawables for the tabs at currentPosition - 1, currentPosition and
     * currentPosition + 1, picked in draw by i - currentPosition + 1.
     */
    private HighlightTextDrawable[] textViews;
    /**
     * Scratch rect shared by scrollToTab and draw; each fills it before reading it.
     */
    private Rect indicatorRect;
    /**
     * Starts as 10 dp and is turned into pixels in the constructor, e.g. 30 px at density 3; it is
     * the gap kept between the highlighted tab and the view's edges.
     */
    private int edgeMargin = 10; //边缘间隙
    /**
     * Scroll position last requested by scrollToTab; scrollTo is called only when a new target
     * differs from it.
     */
    private int lastScrollX = 0; //上次滚动距离
    private Drawable indicatorDrawable;
    private int itemCount;
    private ArrayList<String> items;


    public NavigationHorizontalScrollView(Context context) {
        this(context, null);
    }

    public NavigationHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        // The tab row is stretched to at least the view's width, and setWillNotDraw(false) makes
        // the framework call draw so the overlay below gets painted.
        setFillViewport(true);
        setWillNotDraw(false);
        textViews = new HighlightTextDrawable[3];
        for (int i = 0; i < 3; i++) {
            textViews[i] = new HighlightTextDrawable(context);
        }
        indicatorRect = new Rect();
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(tabContainer);
        edgeMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, edgeMargin, getResources().getDisplayMetrics());
        tabLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        indicatorDrawable = getResources().getDrawable(R.drawable.home_navigation_category_indicator);
    }

    /**
     * Each inflated tab is tagged with its index, and a click sends the pager to that tag, so tab
     * order must match page order.
     */
    private void populateTabs() {
        tabContainer.removeAllViews();
        for (int i = 0; i < itemCount; i++) {
            // Inflated against this view only for layout params; addView then attaches it with
            // tabLayoutParams, wrapping its width and filling the height.
            View view = inflater.inflate(R.layout.item_home_navigation, this, false);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem((int) v.getTag());
                }
            });
            view.setTag(i);
            String title = items.get(i);
            TextView tv = (TextView) view.findViewById(R.id.category_text);
            tv.setText(title);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine();
            tv.setFocusable(true);
            tabContainer.addView(view, i, tabLayoutParams);
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Null when position has no built tab, e.g. before setItems; then the callback changes
            // nothing.
            View selectedTab = tabContainer.getChildAt(position);
            if (selectedTab != null) {
                currentPosition = position;
                NavigationHorizontalScrollView.this.positionOffset = positionOffset;
                scrollToTab(position, (int) (selectedTab.getWidth() * positionOffset));
                invalidate();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When the pager settles, the first page pins the row to its start and the last page
            // to its far end, so edge tabs sit flush; middle pages only need to be brought into
            // view.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                //停在第一个 或最后一个
                if (viewPager.getCurrentItem() == 0) {
                    scrollTo(0, 0);
                } else if (viewPager.getCurrentItem() == itemCount - 1) {
                    scrollTo(getScrollRange(), 0);
                } else {
                    scrollToTab(viewPager.getCurrentItem(), 0);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {

        }
    }

    /**
     * Fills indicatorRect with the current tab's text bounds in this view's content coordinates,
     * moved toward the next tab's text by positionOffset.
     */
    private void computeIndicatorRect(Rect indicatorRect) {
        ViewGroup currentTab = (ViewGroup) tabContainer.getChildAt(currentPosition);
        TextView tabTextView = (TextView) currentTab.findViewById(R.id.category_text);
        float tabLeft = currentTab.getLeft() + tabTextView.getLeft();
        float tabRight = tabLeft + tabTextView.getWidth();
        if (positionOffset > 0f && currentPosition < itemCount - 1) {
            ViewGroup nextTab = (ViewGroup) tabContainer.getChildAt(currentPosition + 1);
            TextView nextTabTextView = (TextView) nextTab.findViewById(R.id.category_text);
            float nextTabLeft = nextTab.getLeft() + nextTabTextView.getLeft();
            // Linear blend: at offset 0.25 with this text at left 100 and the next at 300, the
            // left edge is 0.25*300 + 0.75*100 = 150; the right edge blends the same way.
            tabLeft = (positionOffset * nextTabLeft + (1f - positionOffset) * tabLeft);
            float nextTabRight = nextTabLeft + nextTabTextView.getWidth();
            tabRight = (positionOffset * nextTabRight + (1f - positionOffset) * tabRight);
        }
        int l = (int) (tabLeft + getPaddingLeft());
        int r = (int) (tabRight + getPaddingLeft());
        int t = (currentTab.getTop() + getPaddingTop() + tabTextView.getTop() + tabTextView.getHeight());
        int b = getPaddingTop();
        indicatorRect.set(l, currentTab.getTop() + b + tabTextView.getTop(), r, t);
    }

    /**
     * Child width minus inner width, never below 0; e.g. a 1200 px row in a 400 px view without
     * padding gives 800, and a row narrower than the view gives 0.
     */
    private int getScrollRange() {
        if (getChildCount() > 0) {
            int childWidth = getChildAt(0).getWidth();
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            int horizontalScrollRange = Math.max(0, childWidth - width);
            return horizontalScrollRange;
        }
        return 0;
    }

    // 让选中的item在可视区域
    private void scrollToTab(int tabPosition, int positionOffsetPixels) {
        // With no items there are no tabs, and computeIndicatorRect would read a child that does
        // not exist.
        if (itemCount == 0) {
            return;
        }
        computeIndicatorRect(indicatorRect);
        int newScrollX = lastScrollX;
        if (indicatorRect.left < (getScrollX() + edgeMargin)) {
            // Scrolling to the left
            newScrollX = indicatorRect.left - edgeMargin;
        } else if (indicatorRect.right > (getScrollX() + getWidth() - edgeMargin)) {
            // Scrolling to the right
            newScrollX = indicatorRect.right - getWidth() + edgeMargin;
        }
        // Only this method updates lastScrollX; the scrollTo calls in the state listener and user
        // drags leave it unchanged.
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    /**
     * Same blended text bounds as computeIndicatorRect, but when currentPosition has no tab it
     * returns without touching tmpRect, so the rect keeps its previous contents.
     */
    private void computeCurrentTextRect(Rect tmpRect) {
        // get current tab
        View currentTab = tabContainer.getChildAt(currentPosition);
        if (currentTab == null) {
            return;
        }
        // get current tab's textview
        TextView tabTextView = (TextView) currentTab.findViewById(R.id.category_text);
        float tabLeft = currentTab.getLeft() + tabTextView.getLeft();
        float tabRight = tabLeft + tabTextView.getWidth();

        if (positionOffset > 0f && currentPosition < itemCount - 1) {
            ViewGroup nextTab = (ViewGroup) tabContainer.getChildAt(currentPosition + 1);
            TextView nextTabTextView = (TextView) nextTab.findViewById(R.id.category_text);
            float nextTabLeft = nextTab.getLeft() + nextTabTextView.getLeft();
            tabLeft = (positionOffset * nextTabLeft + (1f - positionOffset) * tabLeft);
            float nextTabRight = nextTabLeft + nextTabTextView.getWidth();
            tabRight = (positionOffset * nextTabRight + (1f - positionOffset) * tabRight);
        }

        int l = (int) tabLeft + getPaddingLeft();
        int t = getPaddingTop() + currentTab.getTop() + tabTextView.getTop();
        int r = (int) tabRight + getPaddingLeft();
        int b = getPaddingTop()  + currentTab.getTop() + tabTextView.getTop() + tabTextView.getHeight();
        tmpRect.set(l, t, r, b);
    }

    /**
     * super.draw paints the children first, so the indicator and the white labels below are drawn
     * over the normal tabs.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // draw indicator line
        if (indicatorDrawable != null) {
            computeCurrentTextRect(indicatorRect);
            // draw the indicator under the text
            indicatorRect.set(indicatorRect.left, indicatorRect.top + indicatorRect.height(), indicatorRect.right, indicatorRect.bottom + 5);
            indicatorDrawable.setBounds(indicatorRect);
            indicatorDrawable.draw(canvas);
        }

        // only draw current tab and near tab  , optimize drawing
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            // The highlight spans at most the current and next text, so only the current tab and
            // its two neighbours can meet it.
            if (!(i >= currentPosition - 1 && i <= currentPosition + 1)) {
                continue;
            }

            View currentTab = tabContainer.getChildAt(i);
            TextView tabTextView = (TextView) currentTab.findViewById(R.id.category_text);
            if(tabTextView == null){
                continue;
            }
            // Here i runs from currentPosition - 1 to currentPosition + 1, which gives slots 0, 1
            // and 2.
            HighlightTextDrawable tabTextDrawable = textViews[i - currentPosition + 1];

            // Saving and restoring around each label keeps one tab's clip from narrowing the next.
            int tabTextCount = canvas.save();
            // make text clip according to the indicator line
            computeCurrentTextRect(indicatorRect);
            // Only the slice of this white label that overlaps the highlight survives the clip, so
            // a label turns white exactly where the highlight covers it while it slides.
            canvas.clipRect(indicatorRect);

            tabTextDrawable.setText(tabTextView.getText());
            tabTextDrawable.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextView.getTextSize());
            tabTextDrawable.setTextColor(getResources().getColor(android.R.color.white));


            // Centres the drawable's intrinsic size inside the TextView's box in this view's
            // content coordinates, lowered by 1 px.
            int l = currentTab.getLeft() + tabTextView.getLeft() + (tabTextView.getWidth() - tabTextDrawable.getIntrinsicWidth()) / 2 + getPaddingLeft();
            int t = currentTab.getTop() + tabTextView.getTop() + ((tabTextView.getHeight() - tabTextDrawable.getIntrinsicHeight()) / 2) + getPaddingTop()+1;
            tabTextDrawable.setBounds(l, t, l + tabTextDrawable.getIntrinsicWidth(), t + tabTextDrawable.getIntrinsicHeight());
            tabTextDrawable.draw(canvas);
            canvas.restoreToCount(tabTextCount);
        }
    }


    /**
     * Each call adds another listener to the pager.
     */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        viewPager.addOnPageChangeListener(new PageChangeListener());
    }

    /**
     * currentPosition is kept when it still fits the new list; otherwise the highlight resets to
     * the first tab. The tabs are then rebuilt, and itemCount is read from the list once, here.
     */
    public void setItems(ArrayList<String> items) {
        this.items = items;
        itemCount = items.size();
        if (currentPosition < 0 || currentPosition >= items.size()) {
            currentPosition = 0;
            positionOffset = 0;
        }
        populateTabs();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
