package com.ralreza.library.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * The library's button: a plain AppCompatButton, named so layouts and bindings can ask for it.
 */
public class HLButton extends AppCompatButton {

    public HLButton(Context context) {
        super(context);
    }

    public HLButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HLButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
