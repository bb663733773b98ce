/*
 * Shows an image fetched by Picasso from a URL, or none.
 */
package com.valnodex.headline.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.squareup.picasso.Picasso;

/**
 * The image of a page's welfare badge, loaded from its URL.
 */
public class WelfareImageView extends AppCompatImageView {

    public WelfareImageView(Context context) {
        super(context);
    }

    public WelfareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(String url) {
        // A null or empty URL clears the drawable instead of starting a load, so the old image
        // doesn't linger.
        if (url == null || url.isEmpty()) {
            setImageDrawable(null);
            return;
        }
        Picasso.with(getContext()).load(url).into(this);
    }
}
