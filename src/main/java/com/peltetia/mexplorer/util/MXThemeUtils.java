package com.peltetia.mexplorer.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Theme attribute lookups.
 */
public class MXThemeUtils {

    /**
     * The resource id (drawable, colour, …) that the context's theme gives the attribute, or 0
     * when the theme does not set it.
     */
    public static int getDefaultResourceIdByAttribute(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (context == null || !context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.resourceId;
    }
}
