package com.ralreza.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

/**
 * The library's grid: a plain GridLayout, named so layouts and bindings can ask for it.
 */
public class HLGridLayout extends GridLayout {

    public HLGridLayout(Context context) {
        super(context);
    }

    public HLGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HLGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
