/*
 * Holds one pie-chart slice: its time type id, a charting Entry whose value is the slice percent
 * and whose x index is its position, its colour and a duration.
 */
package com.peltetia.mexplorer.model;

import com.github.mikephil.charting.data.Entry;

public class MXPieChartTimeLine {
    private String timeTypeId;
    /**
     * MXPieChartData.calculatePercentTimeType rewrites the value of this Entry in place, so the
     * same object always carries the current percent.
     */
    private Entry entryData;
    private int color;
    private int timeLineDuration;

    public String getTimeTypeId() {
        return timeTypeId;
    }
    public void setTimeTypeId(String timeTypeId) {
        this.timeTypeId = timeTypeId;
    }
    public Entry getEntryData() {
        return entryData;
    }
    public void setEntryData(Entry entryData) {
        this.entryData = entryData;
    }
    public int getColor() {
        return color;
    }
    public void setColor(int color) {
        this.color = color;
    }
    public int getTimeLineDuration() {
        return timeLineDuration;
    }
    public void setTimeLineDuration(int timeLineDuration) {
        this.timeLineDuration = timeLineDuration;
    }
}
