/*
 * Keeps the two category lists, each behind one adapter; every move between them or within the
 * shown list edits the list in place, refreshes the adapters and sets changed. Callers must call
 * bindGrids and bindSortNavigation before setSortMode, the click handlers or onCheckedChanged,
 * since those use the bound views without null checks. Nothing reaches the store until
 * setSortMode(false).
 */
package com.elvetor.module.ui.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.elvetor.module.data.bean.db.ArticleClassificationDbBean;
import com.elvetor.module.database.dao.ArticleClassificationStore;
import com.elvetor.module.ui.customviews.DragGrid;
import com.elvetor.module.ui.customviews.NotDragGrid;
import com.elvetor.ycb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The sort panel of the article categories: the shown categories in one grid, the hidden ones in
 * another. A tap on a hidden category shows it; while editing, a tap on a shown one hides it (one
 * always stays shown) and a drag reorders them. Closing the panel after a change stores the shown
 * categories in their new order and drops the hidden ones from the store.
 */
public class ItemSortHelper implements AdapterView.OnItemClickListener, DragGrid.OnItemMovedListener,
        CompoundButton.OnCheckedChangeListener {

    private final Context context;
    private final ArticleClassificationStore store;
    /**
     * The adapters hold these same list objects, so editing a list and calling
     * notifyDataSetChanged is how the grids update; the lists are never replaced.
     */
    private final ArrayList<ArticleClassificationDbBean> showItems = new ArrayList<>();
    private final ArrayList<ArticleClassificationDbBean> hiddenItems = new ArrayList<>();
    private final GridAdapter showAdapter = new GridAdapter(showItems);
    private final GridAdapter hiddenAdapter = new GridAdapter(hiddenItems);
    private DragGrid showGrid;
    private NotDragGrid hiddenGrid;
    private ScrollView menuLayout;
    private ToggleButton editButton;
    private TextView tipsView;
    /**
     * Cleared when the panel opens, set by each move or drag, and read on close to decide whether
     * to write the store.
     */
    private boolean changed;

    /** The panel draws inside the host's views, so the window is not needed. */
    public ItemSortHelper(Context context, Window window, ArticleClassificationStore store) {
        this.context = context;
        this.store = store;
    }

    public void bindGrids(DragGrid showGrid, NotDragGrid hiddenGrid, ScrollView menuLayout) {
        this.showGrid = showGrid;
        this.hiddenGrid = hiddenGrid;
        this.menuLayout = menuLayout;
        showGrid.setAdapter(showAdapter);
        showGrid.setOnItemClickListener(this);
        showGrid.setOnItemMovedListener(this);
        hiddenGrid.setAdapter(hiddenAdapter);
        hiddenGrid.setOnItemClickListener(this);
    }

    /** The edit button turns editing on and off; the tips say what a tap does. */
    public void bindSortNavigation(LinearLayout navigationLayout, ToggleButton editButton, TextView tipsView) {
        this.editButton = editButton;
        this.tipsView = tipsView;
        editButton.setOnCheckedChangeListener(this);
        // Called once by hand so the drag state and the tips match the button before the user
        // touches it; it needs bindGrids first, because it uses showGrid.
        onCheckedChanged(editButton, editButton.isChecked());
    }

    public void setSortMode(boolean open) {
        if (open) {
            changed = false;
            menuLayout.setVisibility(View.VISIBLE);
        } else {
            // Unchecking fires onCheckedChanged, which turns dragging off and resets the tips, so
            // the next opening starts out of edit mode.
            editButton.setChecked(false);
            menuLayout.setVisibility(View.GONE);
            if (changed) {
                // Sort becomes the index in the shown list: after C is dragged to the front of [A,
                // B, C], the values are C=0, A=1, B=2.
                for (int i = 0; i < showItems.size(); i++) {
                    showItems.get(i).setSort(i);
                }
                store.saveAll(showItems);
                // Hidden categories are deleted, so after closing, the store keeps only the shown
                // ones.
                store.deleteAll(hiddenItems);
            }
        }
    }

    /** Whether the last opening of the panel changed the shown categories or their order. */
    public boolean isChanged() {
        return changed;
    }

    /**
     * Returns the live list, so later edits made in the panel show up in what the caller holds.
     */
    public ArrayList<ArticleClassificationDbBean> getShowItems() {
        return showItems;
    }

    public void setItems(List<ArticleClassificationDbBean> shown, List<ArticleClassificationDbBean> hidden) {
        showItems.clear();
        // Copied into the existing lists, so the adapters keep pointing at the right objects.
        showItems.addAll(shown);
        hiddenItems.clear();
        hiddenItems.addAll(hidden);
        showAdapter.notifyDataSetChanged();
        hiddenAdapter.notifyDataSetChanged();
    }

    public void release() {
        // Guarded because release can come before the bind calls; hiddenGrid is always bound
        // together with showGrid.
        if (showGrid != null) {
            showGrid.setOnItemClickListener(null);
            showGrid.setOnItemMovedListener(null);
            hiddenGrid.setOnItemClickListener(null);
        }
        if (editButton != null) {
            editButton.setOnCheckedChangeListener(null);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean editing) {
        showGrid.setDragEnabled(editing);
        tipsView.setText(editing ? R.string.sort_tips_editing : R.string.sort_tips_normal);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == hiddenGrid) {
            // A tap on a hidden category works whether or not editing is on, and adds the category
            // to the end of the shown list.
            showItems.add(hiddenItems.remove(position));
        } else if (editButton.isChecked() && showItems.size() > 1) {
            // Hiding needs edit mode and more than one shown category, so the last one can't be
            // hidden; the hidden category goes to the front of the hidden list.
            hiddenItems.add(0, showItems.remove(position));
        } else {
            // Any other tap changes nothing and leaves changed as it was.
            return;
        }
        changed = true;
        showAdapter.notifyDataSetChanged();
        hiddenAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemMoved(int from, int to) {
        // Remove, then insert at to: [A, B, C, D] with from 0 and to 2 gives [B, C, A, D].
        showItems.add(to, showItems.remove(from));
        changed = true;
        showAdapter.notifyDataSetChanged();
    }

    private class GridAdapter extends BaseAdapter {
        private final List<ArticleClassificationDbBean> items;

        GridAdapter(List<ArticleClassificationDbBean> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids follow the bean ids, so an id stays with its category when the category
            // moves.
            return items.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is; each row is a single TextView from
            // item_sort_category.
            TextView view = (TextView) (convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(R.layout.item_sort_category, parent, false));
            view.setText(items.get(position).getName());
            return view;
        }
    }
}
