package com.ralreza.library.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The library's input field: a plain AppCompatEditText, named so layouts and bindings can ask for
 * it.
 */
public class HLEditText extends AppCompatEditText {

    public HLEditText(Context context) {
        super(context);
    }

    public HLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HLEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
