/*
 * Adds a hex formatter and one fixed color to the platform Color helpers.
 */
package com.peltetia.mexplorer.util;

import android.graphics.Color;

public class MXColor extends Color {

    public static String intColorToHexaString(int color) {
        // The mask drops alpha, so 0x80FF8000 gives "#ff8000".
        String hexaString = String.format("#%06X", (0xFFFFFF & color));
        return hexaString.toLowerCase();
    }

    public static int MX_SELECTED_COLOR() {
        return parseColor("#ef4723");
    }
}
