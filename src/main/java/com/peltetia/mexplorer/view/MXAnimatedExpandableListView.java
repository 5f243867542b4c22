/*
 * An ExpandableListView whose nested adapter base sends the framework's child queries to two
 * abstract methods that subclasses implement. The view adds nothing beyond the standard
 * constructors. The list asks through getChildrenCount and getChildView, and those answers come
 * unchanged from getRealChildrenCount and getRealChildView.
 */
package com.peltetia.mexplorer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An expandable list whose adapter gives its children through getRealChildView and
 * getRealChildrenCount.
 */
public class MXAnimatedExpandableListView extends ExpandableListView {

    public MXAnimatedExpandableListView(Context context) {
        super(context);
    }

    public MXAnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MXAnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The list's adapter: subclasses give the children through the "real" methods.
     */
    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
                View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        /**
         * Final, so a subclass cannot bypass getRealChildView; every child row the list draws
         * comes from it.
         */
        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                View convertView, ViewGroup parent) {
            return getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        }

        /**
         * Sets how many rows an expanded group shows; returning 0 leaves the group empty when
         * expanded.
         */
        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }
    }
}
