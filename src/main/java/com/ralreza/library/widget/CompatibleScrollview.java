package com.ralreza.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The library's scroll view: a plain ScrollView, named so layouts and bindings can ask for it.
 */
public class CompatibleScrollview extends ScrollView {

    public CompatibleScrollview(Context context) {
        super(context);
    }

    public CompatibleScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatibleScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
