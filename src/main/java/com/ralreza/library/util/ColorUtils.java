/*
 * Turns a color string into a packed ARGB int, expanding three-digit shorthand before handing it
 * to the platform parser.
 */
package com.ralreza.library.util;

import android.graphics.Color;
import android.text.TextUtils;

public class ColorUtils {

    /**
     * "#f00" becomes "#ff0000". Empty or unparsable input returns 0.
     */
    public static int parseColor(String colorStr) {
        int color = 0;
        if (!TextUtils.isEmpty(colorStr)) {
            // Any length-4 string counts as shorthand: characters 1 to 3 are each doubled and the
            // first character is replaced by '#'.
            if (colorStr.length() == 4) {
                colorStr = "#" + colorStr.charAt(1) + colorStr.charAt(1) + colorStr.charAt(2)
                        + colorStr.charAt(2) + colorStr.charAt(3) + colorStr.charAt(3);
            }
            try {
                color = Color.parseColor(colorStr);
            } catch (IllegalArgumentException ignore) {
            }
        }
        return color;
    }
}
