package com.ralreza.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.elvetor.module.ui.customviews.CircleImageView;

/**
 * The library's round image view (avatars): the app's CircleImageView, which shows its image cut to
 * the largest circle that fits the view.
 */
public class HLCircleImageView extends CircleImageView {

    public HLCircleImageView(Context context) {
        super(context);
    }

    public HLCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HLCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
