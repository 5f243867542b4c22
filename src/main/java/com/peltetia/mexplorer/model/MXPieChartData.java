/*
 * Keeps the pie-chart slices of the active session in step with elapsed time. addTimeTypeSelected
 * builds an MXPieChartTimeLine from an id, x index, colour and percent, then stores it in the
 * active session's list. getTimeTypeProperties seeds that list with the project's first time type
 * at 0% and a light-grey "00" remainder at 100%. calculatePercentTimeType turns durations into
 * percentages and pushes them to the chart registered through registerDataChangeEvent. The chart
 * reference is static, so one registration serves every instance.
 */
package com.peltetia.mexplorer.model;

import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;
import com.peltetia.mexplorer.editor.view.MXPieChartInterface;
import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.manager.MXDataManager;

import java.util.ArrayList;

public class MXPieChartData {

    MXSession _session;
    /**
     * Shared by all instances; while it is null, calculatePercentTimeType does nothing.
     */
    private static MXPieChartInterface IPieChart = null;
    /**
     * Last percentage computed; a value of 100 or more makes the next calculation rescale the
     * stored slices first.
     */
    private float percentTimeType;

    public synchronized void registerDataChangeEvent(MXPieChartInterface pieChart){
        IPieChart = pieChart;
    }

    public void addTimeTypeSelected(String timeTypeId, int xIndex, int color, int percent){
        MXPieChartTimeLine piechartTimeLineData  = new MXPieChartTimeLine();
        piechartTimeLineData.setTimeTypeId(timeTypeId);
        piechartTimeLineData.setEntryData(new Entry(percent, xIndex));
        piechartTimeLineData.setColor(color);

        _session = MXDataManager.sharedInstance().getActiveSession();
        // With fewer than two entries the index passed is the current size; after that it is the
        // last index.
        if(_session.get_pieChartTimeLine().size() < 2){
            _session.set_pieChartTimeLine(piechartTimeLineData, _session.get_pieChartTimeLine().size());
        }
        else{
            _session.set_pieChartTimeLine(piechartTimeLineData, _session.get_pieChartTimeLine().size() - 1);
        }
    }

    public void getTimeTypeProperties(){
        ArrayList<MXTimeType> _timeTypes = MXDataManager.sharedInstance().timeTypeOfProject(MXConfigs.sharedInstance().getProject().projectId);
        addTimeTypeSelected(_timeTypes.get(0).timeTypeId, 0, _timeTypes.get(0).timeTypeColor, 0);
        // Its x index is the list size after the first call, which is 1 when the list started
        // empty; it relies on _session having been set by that first call.
        addTimeTypeSelected("00", _session.get_pieChartTimeLine().size(), Color.LTGRAY, 100);
    }

    public void clearPieChartData(){
        _session = MXDataManager.sharedInstance().getActiveSession();
        _session.get_pieChartTimeLine().clear();
    }

    public void calculatePercentTimeType(int duration, int plannedDuration){
        if(IPieChart!= null){
            _session = MXDataManager.sharedInstance().getActiveSession();
                // Nothing is computed for a zero or negative planned duration, which guards the
                // divisions below.
                if(plannedDuration > 0 && _session != null) {
                    float resetValuePercent;
                    int size;
                    size = _session.get_pieChartTimeLine().size();
                    // Once the previous percentage reached 100, each slice but the last is scaled
                    // by the new percentage over 100 and the last is reset to 100; e.g. a slice of
                    // 40 with a new 50% becomes 20.
                    if(percentTimeType >= 100) {
                        percentTimeType = (float) (duration * 100.0 / plannedDuration);
                        for (int i = 0; i < size - 1; i++) {
                            resetValuePercent = (float) (_session.get_pieChartTimeLine().get(i).getEntryData().getVal() * percentTimeType / 100.0);
                            _session.get_pieChartTimeLine().get(i).getEntryData().setVal(resetValuePercent);
                        }
                        _session.get_pieChartTimeLine().get(size - 1).getEntryData().setVal(100);
                    }

                    percentTimeType = (float) (duration * 100.0 / plannedDuration);
                    float sumTimeTypePercent = 0;
                    if(size != 0 || size != 2) {
                        // Sums all slices except the last two; with size 3 only index 0 is added.
                        for(int i = 0; i < size-2; i++){
                            sumTimeTypePercent += _session.get_pieChartTimeLine().get(i).getEntryData().getVal();
                        }
                    }
                    // Example: duration 30 and planned 60 give 50%; with earlier slices summing
                    // 20, this gives 30, and the chart receives (50, 30, size-2, 50).
                    float nextPecentTimeType = (float) (duration * 100.0 / plannedDuration - sumTimeTypePercent);
                    IPieChart.updateChart(percentTimeType, nextPecentTimeType, size - 2, sumTimeTypePercent + nextPecentTimeType);
                }
        }
    }
}
