package com.peltetia.mexplorer.model;

/**
 * A session planned on the server for a project, to be started from the session screen.
 */
public class MXPlannedSession {
    public String id;
    public String title;
    public String description;
    public String plannedDuration;
}
