/*
 * Holds a project's time type: id, name, total time, note percentage, owning project and the
 * colour MXPieChartData gives its slice.
 */
package com.peltetia.mexplorer.model;

/**
 * data model of timetype entity
 */
public class MXTimeType extends MXProjectSetting
{
	public String timeTypeId;
	public String timeTypeName;
	public int totalTime;
    public int percentTimeTypeNote;
    public int timeTypeColor;
    public String projectId;
}
