/*
 * Holds a project's id and name; toString returns only the name.
 */
package com.peltetia.mexplorer.model;

public class MXProject
{
	public String projectId;
	public String name;

	@Override
	public String toString()
	{
		return name;
	}
}
