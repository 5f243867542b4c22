// Stand-in for MPAndroidChart 2.x's PieDataSet (not served by Maven Central): the slices' values and colours.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    final List<Entry> mEntries;
    final String mLabel;
    List<Integer> mColors = new ArrayList<Integer>();
    float mSliceSpace;
    float mSelectionShift = 18f;

    public PieDataSet(List<Entry> yVals, String label) {
        mEntries = yVals;
        mLabel = label;
    }

    /** Degrees left empty between two slices. */
    public void setSliceSpace(float degrees) {
        mSliceSpace = degrees;
    }

    /** How far (dp) a touched slice stands out. */
    public void setSelectionShift(float shift) {
        mSelectionShift = shift;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public List<Entry> getYVals() {
        return mEntries;
    }

    int getColor(int index) {
        return mColors.isEmpty() ? 0xff888888 : mColors.get(index % mColors.size());
    }
}
