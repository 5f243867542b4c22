package com.peltetia.mexplorer.model.shape;

import android.graphics.Path;

import com.peltetia.mexplorer.model.MXPoint;
import com.peltetia.mexplorer.util.MXDrawUtils;
import com.peltetia.mexplorer.util.MXEnum;

import java.util.ArrayList;

/**
 * Free-hand stroke through all of its points.
 */
public class MXPencil extends MXShape {

    public MXPencil(ArrayList<MXPoint> points)
    {
        super();

        type = MXEnum.MXAnnotationType.Pencil;

        this.setPoints(points);
    }

    @Override
    protected void createPath() {
        this.path = new Path();
        MXPoint first = this.points.get(0);
        this.path.moveTo(first.x, first.y);
        for (int i = 1; i < this.points.size(); i++) {
            MXPoint p = this.points.get(i);
            this.path.lineTo(p.x, p.y);
        }
    }

    @Override
    protected void transformPoints() {
        // The stroke keeps its shape after a move or resize, so its points follow the path.
        ArrayList<MXPoint> pathPoints = MXDrawUtils.pointsFromPath(this.path);
        if (pathPoints.isEmpty()) {
            super.transformPoints();
        } else {
            this.points = pathPoints;
        }
    }
}
