/*
 * Base data holder for an on-screen annotation: identity, type, texts, styling, box geometry and
 * recorded points. Each new instance gets a random UUID id, the current time, empty metadata and
 * an empty point list, so none of these is null after construction.
 */
package com.peltetia.mexplorer.model;

import com.peltetia.mexplorer.util.MXEnum;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

public class MXAnnotation {
    public String id;
    public MXEnum.MXAnnotationType type;
    public String description;
    public String content;

    public int color;
    public float opacity;
    public String screenId;
    public String audioFileName;
    public String audioFileURL;
    public int orderNumber;
    public Date createDate;

    public float left;
    public float top;
    public float width;
    public float height;

    public float size;
    public int zIndex;
    public String name;

    protected String metaData;
    public MXPoint startPoint;
    public MXPoint endPoint;
    /**
     * MXAction.setPoints replaces this list with a copy and sets startPoint, endPoint and
     * anchorPoint from its ends.
     */
    public ArrayList<MXPoint> points;

    public MXPoint anchorPoint;

    public MXAnnotation() {
        this.metaData = "";
        this.id = UUID.randomUUID().toString();
        this.createDate = Calendar.getInstance().getTime();
        this.points = new ArrayList<MXPoint>();
    }

    public String getMetaData()
    {
        return this.metaData;
    }

    public void setMetaData(String metaData)
    {
        this.metaData = metaData;
    }
}
