package com.ralreza.library.util;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Drawables by name and images from URLs (through Picasso) into image views.
 */
public class ResourceUtils {

    /**
     * @return the id of the app's drawable with that name, or 0 when there is none
     */
    public static int getResourceIdByName(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Loads the image at its own proportions.
     */
    public static void loadImage(ImageView view, String url) {
        request(view, url).into(view);
    }

    /**
     * Loads the image to fill the view, cropping what overflows.
     */
    public static void loadCover(ImageView view, String url) {
        request(view, url).fit().centerCrop().into(view);
    }

    /**
     * Shows the placeholder until the image is there, and keeps it if the image fails.
     */
    public static void loadImageWithPlaceholder(ImageView view, String url, @DrawableRes int placeholder) {
        request(view, url).placeholder(placeholder).error(placeholder).into(view);
    }

    private static RequestCreator request(ImageView view, String url) {
        // Picasso rejects an empty path; a null one just shows the placeholder, if any.
        return Picasso.with(view.getContext()).load(TextUtils.isEmpty(url) ? null : url);
    }
}
