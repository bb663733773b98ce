/*
 * Builds one AlertDialog in the constructor and passes its two button presses on to a listener.
 * The listener can be set or replaced at any time before a press. The left text becomes the
 * negative button and the right text the positive one, and show() only displays the dialog that is
 * already built.
 */
package com.elvetor.module.ui.customviews;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * A dialog around any content view, with a title and two buttons: the left one cancels, the
 * right one confirms.
 */
public class FlexibleDialog {

    public interface OnButtonClickListener {
        /** The left button. */
        void onCancel();

        /** The right button. */
        void onConfirm();
    }

    private final AlertDialog dialog;
    /**
     * Read when a button is clicked, not when the dialog is built, so a listener set after the
     * constructor still gets presses.
     */
    private OnButtonClickListener listener;

    public FlexibleDialog(Context context, View content, String title, String leftButton, String rightButton,
                          boolean cancelable) {
        // When cancelable is true, a back press or an outside tap closes the dialog without
        // calling onCancel; only the left button calls it.
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(content)
                .setCancelable(cancelable)
                .setNegativeButton(leftButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // With no listener, a press only closes the dialog, as AlertDialog does
                        // after any button click.
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .setPositiveButton(rightButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                })
                .create();
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
