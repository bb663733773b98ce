/*
 * Renders a list of cash tasks as a row of item views with thin divider views between them.
 * Existing items are reused, and the row is trimmed or extended as the list length changes. On
 * attach, the current children are copied into childViews, and on detach that copy is cleared and
 * setActs is blocked. setActs finds reusable items at even positions in childViews and removes the
 * surplus from the first unneeded divider onward. It then appends new divider and item pairs and
 * binds each task's tag, title, progress text and done or undone marker. Call
 * setOnChildClickListener before setActs, because only newly inflated items receive the listener.
 */
package com.valnodex.headline.ui.widget;

import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.ralreza.library.widget.HLTextView;
import com.elvetor.ycb.R;
import com.valnodex.headline.data.proto.CashProtos;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HLFirstCashLayout extends LinearLayoutCompat {

    /**
     * Applied to an item only when setActs inflates it, so changing it later does not reach items
     * that already exist.
     */
    private View.OnClickListener clickListener;
    /**
     * Holds the layout's children in order: item, divider, item and so on. It is filled on attach
     * and kept in step by setActs, and the trimming below relies on it matching getChildCount().
     * Before the first attach it is empty, so setActs appends new items after any children
     * inflated from XML.
     */
    private List<View> childViews = new ArrayList<>();
    /**
     * Set on detach and cleared on attach; setActs does nothing while it is true.
     */
    private boolean detached;

    public HLFirstCashLayout(Context context) {
        super(context);
    }

    public HLFirstCashLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChildClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
        childViews.clear();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            childViews.add(getChildAt(i));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        detached = true;
        super.onDetachedFromWindow();
        childViews.clear();
    }

    public void setActs(List<CashProtos.CashTaskSection.CashTask> acts) {
        if (acts == null || acts.size() == 0) {
            return;
        }
        if (detached) {
            return;
        }
        int tasks = acts.size();
        // children alternate item / divider, so items sit at even indices
        int children = (childViews.size() + 1) / 2;
        // Example with 3 items, i.e. 5 children, and 2 tasks: remove = 3, so the views at indices
        // 3 and 4 (a divider and an item) go. That keeps item, divider, item, so no trailing
        // divider is left.
        if (tasks < children) {
            int remove = tasks * 2 - 1;
            removeViews(remove, getChildCount() - remove);
            childViews.subList(remove, childViews.size()).clear();
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int size = acts.size();
        for (int i = 0; i < size; i++) {
            CashProtos.CashTaskSection.CashTask task = acts.get(i);
            View view;
            // Reuses the existing item for this slot; items sit at index i * 2.
            if (i < children) {
                view = childViews.get(i * 2);
            } else {
                // Every item except the first gets a divider before it, dimen05dp wide and full
                // height.
                if (i != 0) {
                    View divider = new View(getContext());
                    divider.setBackgroundColor(ActivityCompat.getColor(getContext(), R.color.article_list_divider_color));
                    addView(divider, new LayoutParams(getResources().getDimensionPixelSize(R.dimen.dimen05dp), LayoutParams.MATCH_PARENT));
                    childViews.add(divider);
                }
                view = inflater.inflate(R.layout.fragment_mine_first_sub_item, this, false);
                view.setOnClickListener(clickListener);
                childViews.add(view);
                addView(view);
            }
            // The tag lets the click listener recover the task. The progress text is done, slash,
            // total, then the unit, so done 2 and total 5 give "2/5" followed by the unit.
            view.setTag(R.id.first_cash_tag, task);
            ((HLTextView) view.findViewById(android.support.v4.R.id.title)).setText(task.getTitle());
            ((HLTextView) view.findViewById(R.id.task_step)).setText(String.format(Locale.CHINA, "%d/%d%s", task.getDone(), task.getTotal(), task.getUnit()));

            // The done view shows only when getDone() equals getTotal(); any other pair shows undone.
            if (task.getDone() == task.getTotal()) {
                view.findViewById(R.id.done).setVisibility(VISIBLE);
                view.findViewById(R.id.undone).setVisibility(GONE);
            } else {
                view.findViewById(R.id.undone).setVisibility(VISIBLE);
                view.findViewById(R.id.done).setVisibility(GONE);
            }
        }
    }
}
