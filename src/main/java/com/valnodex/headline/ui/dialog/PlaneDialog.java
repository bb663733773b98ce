/*
 * Builds the dialog's views from a Bundle that show fills and onCreateView reads back, key by key.
 * Texts, the color and the confirm-only flag go into that Bundle, but the listener sits only in a
 * plain field, so a dialog the fragment manager recreates from saved state keeps its texts and has
 * no listener, and both buttons then just dismiss it. The picture is picked in turn: a drawable
 * found by its name, then a fetch of the URL, else the picture is hidden.
 */
package com.valnodex.headline.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvetor.ycb.R;
import com.valnodex.headline.util.ImageLoader;

/**
 * A plain dialog: a picture (a drawable by name, or from a URL), a title, a message and a confirm
 * and a cancel button; the listener decides what each button does.
 */
public class PlaneDialog extends AppCompatDialogFragment {

    /**
     * Once a listener is given, the click handlers call it instead of dismiss, so closing the
     * dialog is then the listener's job.
     */
    public interface PlaneDialogListener {
        void onCancel(PlaneDialog dialog);

        void onConfirm(PlaneDialog dialog);
    }

    /**
     * Each key is written in show and read with the same constant in onCreateView; a value stored
     * under one key and read under another comes back null.
     */
    private static final String ARG_IMAGE_NAME = "image_name";
    private static final String ARG_IMAGE_URL = "image_url";
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_MESSAGE_COLOR = "message_color";
    private static final String ARG_CONFIRM = "confirm";
    private static final String ARG_CANCEL = "cancel";
    private static final String ARG_CONFIRM_ONLY = "confirm_only";

    /**
     * Set only by show and never put in the arguments, so it is null after the fragment is
     * recreated; with null, both buttons dismiss the dialog.
     */
    private PlaneDialogListener listener;

    /**
     * @param imageName   a drawable's name, or null
     * @param imageUrl    the picture's URL, used when imageName is null
     * @param cancelable  whether back and a touch outside close the dialog
     * @param confirmOnly whether the cancel button is hidden
     */
    public static PlaneDialog show(FragmentManager fragmentManager, String imageName, String imageUrl,
                                   String title, String message, String messageColor,
                                   String confirmText, String cancelText,
                                   boolean cancelable, boolean confirmOnly,
                                   PlaneDialogListener listener) {
        Bundle args = new Bundle();
        args.putString(ARG_IMAGE_NAME, imageName);
        args.putString(ARG_IMAGE_URL, imageUrl);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_MESSAGE_COLOR, messageColor);
        args.putString(ARG_CONFIRM, confirmText);
        args.putString(ARG_CANCEL, cancelText);
        // confirmOnly only hides the cancel button; the cancel text is still stored and set on the
        // hidden view.
        args.putBoolean(ARG_CONFIRM_ONLY, confirmOnly);
        PlaneDialog dialog = new PlaneDialog();
        dialog.setArguments(args);
        // Back and a touch outside follow this flag; the two buttons close the dialog either way,
        // through the listener or through dismiss.
        dialog.setCancelable(cancelable);
        // The field is set before the transaction is committed, so it is in place before
        // onCreateView can run.
        dialog.listener = listener;
        // added by a transaction that may follow onSaveInstanceState: a stopped screen shows it when it comes back
        fragmentManager.beginTransaction().add(dialog, PlaneDialog.class.getSimpleName()).commitAllowingStateLoss();
        // The commit is scheduled rather than run at once, so the returned dialog may not be on
        // screen yet; the caller can keep it, for example to dismiss it later.
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_headline_plane, container, false);
        Bundle args = getArguments();

        final ImageView image = (ImageView) view.findViewById(R.id.image);
        String imageName = args.getString(ARG_IMAGE_NAME);
        String imageUrl = args.getString(ARG_IMAGE_URL);
        // getIdentifier returns 0 when no drawable has that name, so an unknown name falls through
        // to the URL as a null name does; a name "ok" with no such drawable plus a set URL loads
        // the URL.
        int imageId = imageName != null ? getResources().getIdentifier(imageName, "drawable", view.getContext().getPackageName()) : 0;
        if (imageId != 0) {
            image.setImageResource(imageId);
        } else if (!TextUtils.isEmpty(imageUrl)) {
            // The loaded bitmap or the failure comes back through the callback, which holds the
            // ImageView; a failure hides the picture rather than leaving an empty slot.
            new ImageLoader().fetchBitmap(imageUrl, new ImageLoader.LoadCallback() {
                @Override
                public void onLoaded(android.graphics.Bitmap bitmap) {
                    image.setImageBitmap(bitmap);
                }

                @Override
                public void onError() {
                    image.setVisibility(View.GONE);
                }
            });
        } else {
            // With no known drawable and an empty or null URL the picture takes no space.
            image.setVisibility(View.GONE);
        }

        ((TextView) view.findViewById(R.id.title)).setText(args.getString(ARG_TITLE));
        TextView message = (TextView) view.findViewById(R.id.message);
        message.setText(args.getString(ARG_MESSAGE));
        String messageColor = args.getString(ARG_MESSAGE_COLOR);
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", so "#FF0000" gives red,
        // and it throws IllegalArgumentException on a string it can't read; a null or empty color
        // keeps the layout's color.
        if (!TextUtils.isEmpty(messageColor)) {
            message.setTextColor(Color.parseColor(messageColor));
        }

        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        confirm.setText(args.getString(ARG_CONFIRM));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener the dialog stays open until the listener dismisses it; without
                // one the tap closes it.
                if (listener != null) {
                    listener.onConfirm(PlaneDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        cancel.setText(args.getString(ARG_CANCEL));
        cancel.setVisibility(args.getBoolean(ARG_CONFIRM_ONLY) ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel(PlaneDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        return view;
    }
}
