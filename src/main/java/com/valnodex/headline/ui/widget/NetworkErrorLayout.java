package com.valnodex.headline.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The "network error, tap to retry" view that a list inflates from its stub; the list sets the
 * click.
 */
public class NetworkErrorLayout extends LinearLayout {

    public NetworkErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
