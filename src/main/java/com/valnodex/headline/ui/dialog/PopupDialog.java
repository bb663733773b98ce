/*
 * Shows one picture on a transparent window, with the bitmap and the listener given through
 * setters before showDialog; both are plain fields, so neither is kept in saved state. A tap on
 * the picture or on close calls its callback and then dismisses, and that dismissal reaches
 * onDismiss, which tells the listener again. So each tap gives two calls in a row, and closing by
 * back gives only onDismiss.
 */
package com.valnodex.headline.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvetor.ycb.R;

/**
 * A page's popup (its page tips): one picture and a close button; a tap on the picture follows
 * the popup's route. What happens is told to the listener.
 */
public class PopupDialog extends DialogFragment {

    /**
     * onClose and onClick come only from the two views; onDismiss follows either of them and also
     * any other way the dialog closes.
     */
    public interface OnActionListener {
        void onClose(PopupDialog dialog);

        void onClick(PopupDialog dialog);

        void onDismiss(PopupDialog dialog);
    }

    private Bitmap bitmap;
    private OnActionListener listener;

    public static PopupDialog newInstance() {
        return new PopupDialog();
    }

    /**
     * Read only in onCreateView, so it must be set before the dialog is shown; with no bitmap the
     * image keeps whatever the layout gives it.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * The tag is fixed, so two popups shown at once share it.
     */
    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, "popup_dialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // A transparent window background lets only the layout's own shapes show around the
            // picture.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_headline_popup, container, false);
        ImageView image = (ImageView) view.findViewById(R.id.image);
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(PopupDialog.this);
                }
                // The callback runs before the dismissal; allowing state loss keeps a tap that
                // lands after the screen's state is saved from throwing.
                dismissAllowingStateLoss();
            }
        });
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose(PopupDialog.this);
                }
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super runs first and closes the fragment itself; only then is the listener told.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss(this);
        }
    }
}
