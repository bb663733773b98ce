package com.ralreza.library.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A page's title bar. Items are added in code on the left or the right; a title or anything else
 * the layout puts inside the bar stays where the layout places it. A click on an item reaches the
 * item listener with the item's id, or the menu listener for items added with addMenu.
 */
public class HLActionBar extends RelativeLayout {

    public interface OnItemClickListener {
        /**
         * @return whether the click was handled
         */
        boolean onItemClick(int itemId);
    }

    public interface OnMenuItemClickListener {
        /**
         * @return whether the click was handled
         */
        boolean onMenuItemClick(int itemId);
    }

    private LinearLayout leftItems;
    private LinearLayout rightItems;
    /** All items in the order they were added, which is the order getItem counts in. */
    private final List<ActionItem> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnMenuItemClickListener onMenuItemClickListener;

    public HLActionBar(Context context) {
        super(context);
        init(context);
    }

    public HLActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HLActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        leftItems = new LinearLayout(context);
        leftItems.setOrientation(LinearLayout.HORIZONTAL);
        leftItems.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftItems, leftParams);

        rightItems = new LinearLayout(context);
        rightItems.setOrientation(LinearLayout.HORIZONTAL);
        rightItems.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightItems, rightParams);
    }

    public ActionItem addLeftItem(int id) {
        return addItem(leftItems, id, false);
    }

    public ActionItem addRightItem(int id) {
        return addItem(rightItems, id, false);
    }

    /**
     * Adds an item on the left whose clicks go to the menu listener.
     */
    public ActionItem addMenu(int id) {
        return addItem(leftItems, id, true);
    }

    /**
     * The item at that position, counting every item in the order it was added. Asking for the next
     * position adds a left item whose id is the position, so a bar the layout left empty gets its
     * back item from getItem(0).
     */
    public ActionItem getItem(int position) {
        if (position == items.size()) {
            return addLeftItem(position);
        }
        return items.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    private ActionItem addItem(LinearLayout container, final int id, final boolean menu) {
        TextView view = new AppCompatTextView(getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        view.setPadding(padding, 0, padding, 0);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setCompoundDrawablePadding(padding / 3);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(0xFF212121);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menu) {
                    if (onMenuItemClickListener != null) {
                        onMenuItemClickListener.onMenuItemClick(id);
                    }
                } else if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(id);
                }
            }
        });
        container.addView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ActionItem item = new ActionItem(id, view);
        items.add(item);
        return item;
    }

    /**
     * One item of the bar: an icon, a text or both. The setters return the item, so calls chain.
     */
    public static class ActionItem {
        private final int id;
        private final TextView view;

        ActionItem(int id, TextView view) {
            this.id = id;
            this.view = view;
        }

        public int getId() {
            return id;
        }

        /**
         * The icon shows left of the text.
         */
        public ActionItem setIcon(@DrawableRes int icon) {
            view.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            return this;
        }

        public ActionItem setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        /**
         * @param size in pixels
         */
        public ActionItem setTextSize(int size) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            return this;
        }

        public ActionItem setTextColor(int color) {
            view.setTextColor(color);
            return this;
        }

        /**
         * A hidden item takes no room and gets no clicks.
         */
        public ActionItem setVisible(boolean visible) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }
    }
}
