/*
 * Adds nothing to NumberPicker: the three constructors pass straight to the framework ones, so the
 * class can be inflated from XML with or without a style attribute.
 */
package com.elvetor.module.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * The NumberPicker of the app's picker dialogs (layout_number_picker_dialog,
 * layout_city_picker_dialog).
 */
public class MyNumberPicker extends NumberPicker {

    public MyNumberPicker(Context context) {
        super(context);
    }

    public MyNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
