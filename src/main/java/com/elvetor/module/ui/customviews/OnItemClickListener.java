package com.elvetor.module.ui.customviews;

import android.view.View;

/**
 * A tap on a list row: the row's view, its position and the item it shows.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position, Object data);
}
