package com.valnodex.headline;

import com.elvetor.ycb.R;

/**
 * The styleable arrays that the program's custom views read by index.
 */
public final class ViewStyleables {

    private ViewStyleables() {
    }

    public static final class ShapeLayoutStyleables {

        /** Indices 0..4: radius (all corners), lt, rt, lb, rb (res/values/attrs_headline_widgets.xml). */
        public static final int[] ShapeLayout = R.styleable.ShapeLayout;

        private ShapeLayoutStyleables() {
        }
    }
}
