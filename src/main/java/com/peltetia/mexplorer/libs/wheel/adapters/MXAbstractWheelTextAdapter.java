/*
 * Builds the views of a text wheel: subclasses give the item count and each item's text, and
 * getItem turns an index into a centred, single-line TextView, reusing the recycled view when it
 * is one.
 */
package com.peltetia.mexplorer.libs.wheel.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter whose items are texts, shown in a centred text view.
 */
public abstract class MXAbstractWheelTextAdapter implements MXWheelViewAdapter {

    public static final int DEFAULT_TEXT_SIZE = 20;

    protected final Context context;

    protected MXAbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public abstract int getItemsCount();

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An index outside 0 to count minus 1 gives null; with no items every index does.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(DEFAULT_TEXT_SIZE);
        view.setSingleLine(true);
        view.setText(getItemText(index));
        return view;
    }
}
