/*
 * Keeps a horizontal row of tabs and a ViewPager in step both ways: a tap sets the pager's page,
 * and a page change reselects the tab. select marks one child selected and scrolls to centre it.
 * setItemLayoutId should come before setItems, which inflates that layout for every item.
 */
package com.valnodex.headline.ui.widget;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnodex.headline.data.proto.ArticleModels;

import java.util.List;

/**
 * A row of tabs over a ViewPager: one item (inflated from the item layout, a TextView) per
 * channel title; a tap turns the pager, and the pager's page is the selected tab.
 */
public class NavigationLayout extends HorizontalScrollView {
    private final LinearLayout row;
    private int itemLayoutId;
    private ViewPager pager;

    public NavigationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setItemLayoutId(@LayoutRes int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swipes on the pager reach the tabs through this listener.
                select(position);
            }
        });
    }

    public void setItems(List<ArticleModels.ArticleListOptions> items) {
        row.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < items.size(); i++) {
            // The item layout's root must be a TextView, or the cast fails.
            TextView item = (TextView) inflater.inflate(itemLayoutId, row, false);
            item.setText(items.get(i).getTitle());
            final int position = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pager != null) {
                        pager.setCurrentItem(position);
                    }
                    select(position);
                }
            });
            row.addView(item);
        }
        // After a rebuild the pager's current page, or 0 without a pager, is the selected tab.
        select(pager != null ? pager.getCurrentItem() : 0);
    }

    private void select(int position) {
        for (int i = 0; i < row.getChildCount(); i++) {
            row.getChildAt(i).setSelected(i == position);
        }
        // A position past the last tab, such as a page without a tab, only clears the selection.
        if (position < row.getChildCount()) {
            View item = row.getChildAt(position);
            // Centres the tab: with the tab's left at 300, its width 100 and this view 400 wide,
            // the scroll goes to 300 - 150 = 150, putting the tab at 150..250 of the visible 400.
            smoothScrollTo(item.getLeft() - (getWidth() - item.getWidth()) / 2, 0);
        }
    }
}
