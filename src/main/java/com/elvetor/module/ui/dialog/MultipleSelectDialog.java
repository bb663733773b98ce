package com.elvetor.module.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.elvetor.ycb.R;

/**
 * Lets the user pick the multiple to join the big award with: one to the round's maximum. A
 * pick closes the dialog and goes to the listener; cancelling picks nothing.
 */
public class MultipleSelectDialog {

    public interface OnMultipleSelectedListener {
        void onMultipleSelected(int multiple);
    }

    private final AlertDialog dialog;

    public MultipleSelectDialog(Activity activity, Integer maxMultiple, final OnMultipleSelectedListener listener) {
        String[] items = new String[maxMultiple];
        for (int i = 0; i < items.length; i++) {
            items[i] = activity.getString(R.string.multiple_select_item, i + 1);
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.multiple_select_title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onMultipleSelected(which + 1);
                    }
                })
                .setNegativeButton(R.string.app_cancel, null)
                .create();
    }

    public void display() {
        dialog.show();
    }
}
