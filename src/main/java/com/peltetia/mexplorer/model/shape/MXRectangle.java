/*
 * Rectangle shape whose path outlines this.rect clockwise.
 */
package com.peltetia.mexplorer.model.shape;

import android.graphics.Path;

import com.peltetia.mexplorer.model.MXPoint;
import com.peltetia.mexplorer.util.MXEnum;

import java.util.ArrayList;

/**
 * Rectangle annotation spanning its start and end points.
 */
public class MXRectangle extends MXShape {

    public MXRectangle(ArrayList<MXPoint> points)
    {
        super();

        // MXNote passes through this constructor, so it starts as Rectangle too.
        type = MXEnum.MXAnnotationType.Rectangle;

        this.setPoints(points);
    }

    @Override
    protected void createPath() {
        // A fresh Path on each call, so a rebuild drops the outline made before.
        this.path = new Path();
        this.path.addRect(this.rect, Path.Direction.CW);
    }
}
