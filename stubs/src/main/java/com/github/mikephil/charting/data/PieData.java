// Stand-in for MPAndroidChart 2.x's PieData (not served by Maven Central): slice labels and one data set.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieData {

    final List<String> mXVals;
    final PieDataSet mDataSet;
    boolean mDrawValues = true;

    public PieData(List<String> xVals, PieDataSet dataSet) {
        mXVals = xVals;
        mDataSet = dataSet;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public PieDataSet getDataSet() {
        return mDataSet;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public String getXVal(int index) {
        return index < mXVals.size() ? mXVals.get(index) : "";
    }

    /** Sum of all slice values. */
    public float getYValueSum() {
        float sum = 0;
        for (Entry e : mDataSet.mEntries) {
            // Negative slice values count as zero in this sum, which MPAndroidChart's own PieData
            // does not do.
            sum += Math.max(0, e.getVal());
        }
        return sum;
    }

    public int getColor(int index) {
        return mDataSet.getColor(index);
    }

    public float getSliceSpace() {
        return mDataSet.mSliceSpace;
    }

    public float getSelectionShift() {
        return mDataSet.mSelectionShift;
    }
}
