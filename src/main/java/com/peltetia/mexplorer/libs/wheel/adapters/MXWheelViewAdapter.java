package com.peltetia.mexplorer.libs.wheel.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * What a wheel shows: a count of items and a view for each.
 */
public interface MXWheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);
}
