/*
 * Static helpers that Android screen code calls directly. They read a view's visible text with
 * optional password masking, convert dp to pixels by display density, and find a view's rectangle
 * on screen for hit tests. They also classify the screen size, hide the soft keyboard, delete a
 * directory tree and format dates in one pattern. Only the two string constants are shared, and
 * each date call builds its own SimpleDateFormat.
 */
package com.peltetia.mexplorer.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.SearchView;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static helpers for views, units, dates and files.
 */
public class MXUtils {

    /**
     * Both date formatters use this pattern; Z prints the zone offset as +HHMM, so the UTC variant
     * always ends in +0000.
     */
    static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    static final String MASKED_VALUE = "********";

    /**
     * Never null: a null sequence gives "".
     */
    public static String safeCharSeqToString(CharSequence charSequence) {
        return charSequence == null ? "" : charSequence.toString();
    }

    public static String getStringFromView(View view) {
        return getStringFromView(view, false);
    }

    /**
     * The query of a search view; the text of a TextView, else the content description, else "".
     * With maskPassword, a password field gives "********" instead of its text.
     */
    public static String getStringFromView(View view, boolean maskPassword) {
        // Search views are checked before TextView so that their query is what gets returned. The
        // framework and ActionBarSherlock search views share no type, so each needs its own
        // branch.
        if (view instanceof SearchView) {
            return safeCharSeqToString(((SearchView) view).getQuery());
        }
        if (view instanceof com.actionbarsherlock.widget.SearchView) {
            return safeCharSeqToString(((com.actionbarsherlock.widget.SearchView) view).getQuery());
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Keeps only the class and variation bits and drops flags, so a password field still
            // matches whatever flags it carries. For example, TYPE_CLASS_TEXT |
            // TYPE_TEXT_VARIATION_PASSWORD | TYPE_TEXT_FLAG_MULTI_LINE reduces to the plain
            // text-password value.
            int variation = textView.getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
            if (maskPassword && (variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                    || variation == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD))) {
                return MASKED_VALUE;
            }
            String text = safeCharSeqToString(textView.getText());
            // An empty TextView falls through to its content description.
            if (text.length() > 0) {
                return text;
            }
        }
        // Reached by non-text views and empty TextViews; a null view gives "" here instead of
        // throwing.
        return view == null ? "" : safeCharSeqToString(view.getContentDescription());
    }

    public static int convertDpToPixel(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Rounds to the nearest pixel: 10 dp at density 1.5 gives 15, and 1 dp at density 0.75
        // gives 1.
        return Math.round(dp * metrics.density);
    }

    public static PointF convertDpPointToPixel(Context context, float x, float y) {
        float density = context.getResources().getDisplayMetrics().density;
        return new PointF(x * density, y * density);
    }

    public static Rect getRectInScreen(View view) {
        int[] location = new int[2];
        // Uses screen coordinates, not parent-relative ones, so the rectangle can be compared with
        // a touch event's raw coordinates.
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    public static boolean isPointInsideView(float rawX, float rawY, View view) {
        // The casts truncate, and Rect.contains includes the left and top edges but excludes the
        // right and bottom. So for a view 100 px wide at x 0, 99.9 is inside and 100 is not.
        return getRectInScreen(view).contains((int) rawX, (int) rawY);
    }

    public static boolean isTabletDevice() {
        // Reads the system configuration, not an activity's; large and xlarge both pass because
        // the size constants rise in that order.
        int size = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void hideKeyboard(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Deletes the directory with everything in it; true when it is gone.
     */
    public static boolean deleteDirectory(File directory) {
        File[] files = directory.listFiles();
        // listFiles gives null for a plain file or on an I/O error, and then only the final delete
        // is tried.
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirectory(file);
                } else {
                    file.delete();
                }
            }
        }
        // Also true when the directory never existed. A child that could not be deleted makes the
        // delete fail, and the directory still exists, so the result is false.
        return directory.delete() || !directory.exists();
    }

    /**
     * Local time with its offset, e.g. "2016-05-02T14:03:11.000+0700"; null gives null.
     */
    public static String convertDateToString(Date date) {
        return date == null ? null : new SimpleDateFormat(DATE_FORMAT, Locale.US).format(date);
    }

    public static String convertDateToStringUTC(Date date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
