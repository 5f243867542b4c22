package com.peltetia.mexplorer.editor.view;

/**
 * This is a interface to call pie chart related ui function
 */
public interface MXPieChartInterface {

    /**
     * update new pie chart
     */
    public void updateChart(float percentTimeTypes, float percentTimeType, int xIndex, float sumTimeTypePercent);

    /**
     * set pie chart percentage text color
     */
    public void setPercentTextColor(int color);

    /**
     * set pie chart percentage text
     */
    public void setPercentText(String percent);

}
