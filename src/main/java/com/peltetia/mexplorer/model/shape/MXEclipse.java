package com.peltetia.mexplorer.model.shape;

import android.graphics.Path;

import com.peltetia.mexplorer.model.MXPoint;
import com.peltetia.mexplorer.util.MXEnum;

import java.util.ArrayList;

/**
 * Ellipse annotation inscribed in the rectangle of its start and end points.
 */
public class MXEclipse extends MXShape {

    public MXEclipse(ArrayList<MXPoint> points)
    {
        super();

        type = MXEnum.MXAnnotationType.Ellipse;

        this.setPoints(points);
    }

    @Override
    protected void createPath() {
        this.path = new Path();
        this.path.addOval(this.rect, Path.Direction.CW);
    }
}
