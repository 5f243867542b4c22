/*
 * A circular handle drawn at one point of an annotation and tagged with its position role. The
 * visible circle has an 8 dp radius, but touches are tested against a wider square of 20 dp
 * half-width, so the handle is easier to hit than it looks. Both shapes are fixed at the
 * coordinates given at construction. drawPoint scales a copy of the circle path each time it
 * draws.
 */
package com.peltetia.mexplorer.model;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.peltetia.mexplorer.manager.MXApplicationManager;
import com.peltetia.mexplorer.util.MXColor;
import com.peltetia.mexplorer.util.MXDrawUtils;
import com.peltetia.mexplorer.util.MXEnum;
import com.peltetia.mexplorer.util.MXUtils;

public class MXAnchorPoint extends MXPoint {

    protected Path path;
    protected RectF rect;
    protected Paint paintFill;

    protected boolean PAINT_DEBUG = false;

    /**
     * Converted from dp once when the class loads, so MXApplicationManager must already have an
     * application context at that moment.
     */
    static public float ANCHOR_POINT_RADIUS = MXUtils.convertDpToPixel(MXApplicationManager.sharedInstance().getApplicationContext(), 8);
    static public float ANCHOR_POINT_SELECTED_RADIUS = MXUtils.convertDpToPixel(MXApplicationManager.sharedInstance().getApplicationContext(), 20);

    public MXEnum.MXAnchorPointPosition position;

    public MXAnchorPoint(float x, float y, MXEnum.MXAnchorPointPosition pos) {
        super(x, y);
        this.position = pos;

        this.path = new Path();
        // A 40 dp square centred on the point, used by touchOnPoint; it does not follow later
        // changes to x or y.
        this.rect = new RectF(x - ANCHOR_POINT_SELECTED_RADIUS, y - ANCHOR_POINT_SELECTED_RADIUS, x + ANCHOR_POINT_SELECTED_RADIUS, y + ANCHOR_POINT_SELECTED_RADIUS);

        paintFill = new Paint();
        paintFill.setAntiAlias(true);
        paintFill.setDither(true);
        paintFill.setColor(MXColor.MX_SELECTED_COLOR());
        paintFill.setStyle(Paint.Style.FILL);

        path = new Path();
        // The circle is kept unscaled; drawing works on a scaled copy.
        path.addCircle(x, y, ANCHOR_POINT_RADIUS, Path.Direction.CCW);
    }

    public boolean touchOnPoint(float x, float y) {
        return this.rect.contains(x, y);
    }

    public void drawPoint(Canvas canvas, float scale)
    {
        // Copying keeps the stored path unscaled, so repeated draws at different scales do not
        // compound.
        Path drawPath = new Path(this.path);
        drawPath = MXDrawUtils.transformPathWithScale(drawPath, scale);
        canvas.drawPath(drawPath, paintFill);


        // Debug overlay that shows the touch square as translucent yellow.
        if (PAINT_DEBUG)
        {
            Paint paint = new Paint(this.paintFill);
            paint.setColor(Color.YELLOW);
            paint.setAlpha(128);

            Path p = new Path();
            p.addRect(rect, Path.Direction.CCW);
            p = MXDrawUtils.transformPathWithScale(p, scale);

            canvas.drawPath(p, paint);
        }
    }

    public void drawPoint(Canvas canvas) {
        // Draws at scale 1.
        drawPoint(canvas, 1);
    }

}
