/*
 * Models an arrow annotation as two stored points, a stroked shaft path and a filled triangular
 * head path. Every geometry change (setPoints, resizeShape, moveShape) rebuilds state in the same
 * order: createPath, computeBounds, createAnchorPoint, createSelectedBorder, then transformPoints.
 * That order lets bounds be taken from the fresh path and leaves the points list as copies of the
 * two endpoints. Drawing scales copies of both paths, and headerPaint is re-derived from paint
 * whenever color or size changes, so the head keeps matching the shaft.
 */
package com.peltetia.mexplorer.model.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;

import com.peltetia.mexplorer.model.MXAnchorPoint;
import com.peltetia.mexplorer.model.MXPoint;
import com.peltetia.mexplorer.util.MXDrawUtils;
import com.peltetia.mexplorer.util.MXEnum;

import java.util.ArrayList;

public class MXArrow extends MXShape {

    /**
     * Fill paint for the head, copied from paint with stroke width 1; rebuilt by the constructor,
     * setColor and setSize.
     */
    private Paint headerPaint;
    /**
     * Closed triangle at the end point, kept apart from path so it can be filled while the shaft
     * is stroked.
     */
    private Path headerPath;

    public MXArrow(ArrayList<MXPoint> points)
    {
        super();

        type = MXEnum.MXAnnotationType.Arrow;

        paint.setPathEffect(new CornerPathEffect(2));
        paint.setStyle(Paint.Style.STROKE);

        // Copied after paint's style and corner effect are set, so the head inherits its color and
        // effect, then switched to a solid fill.
        this.headerPaint = new Paint(this.paint);
        this.headerPaint.setStrokeWidth(1);
        this.headerPaint.setStyle(Paint.Style.FILL);

        this.setPoints(points);
    }

    @Override
    protected void createPath() {
        this.path = new Path();
        this.headerPath = new Path();

        double x, y;

        double px1, py1;

        // Head side length is the stroke width truncated to int plus 15, so thicker lines get
        // larger heads; for example, width 5 gives 20.
        int paintSize = (int) this.paint.getStrokeWidth() + 15;

        float diffX = this.endPoint.x - this.startPoint.x;
        float diffY = this.endPoint.y - this.startPoint.y;

        double angle = Math.atan2(diffY, diffX);

        // The two base corners lie paintSize back from the tip, 45 degrees either side of the
        // shaft direction; for example, start (0,0), end (100,0) and paintSize 20 give angle 0,
        // this corner at about (85.86, -14.14) and the other at about (85.86, 14.14).
        double headerOffset = Math.toRadians(45);
        x = this.endPoint.x - paintSize * Math.cos(angle + headerOffset);
        y = this.endPoint.y - paintSize * Math.sin(angle + headerOffset);

        headerOffset = Math.toRadians(-45);
        px1 = this.endPoint.x - paintSize * Math.cos(angle + headerOffset);
        py1 = this.endPoint.y - paintSize * Math.sin(angle + headerOffset);

        float[] arrayX = { this.endPoint.x, (int) x, (int) px1 };
        float[] arrayY = { this.endPoint.y, (int) y, (int) py1 };

        // Triangular arrow head at the end point
        this.headerPath.moveTo(this.endPoint.x, this.endPoint.y);
        // Each quadTo uses its own start as the control point, so every segment is straight; the
        // third returns to the tip to close the triangle.
        this.headerPath.quadTo(this.endPoint.x, this.endPoint.y, (float)x, (float)y);
        this.headerPath.quadTo((float)x, (float)y, (float)px1, (float)py1);
        this.headerPath.quadTo((float)px1, (float)py1, this.endPoint.x, this.endPoint.y);

        // The shaft ends at the centroid of the head triangle
        float centroidX = (this.endPoint.x + (float)x + (float)px1) / 3;
        // In the example above the centroid is about (90.57, 0), inside the head, so the shaft
        // ends under the fill rather than at the tip.
        float centroidY = (this.endPoint.y + (float)y + (float)py1) / 3;

        this.path.moveTo(this.startPoint.x, this.startPoint.y);
        // The control point equals the start, so this is a straight segment; the following lineTo
        // adds no length.
        this.path.quadTo(this.startPoint.x, this.startPoint.y, centroidX, centroidY);
        this.path.lineTo(centroidX, centroidY);
    }

    @Override
    public void setPoints(ArrayList<MXPoint> points) {

        // Only the first and last entries are used; an empty list makes get(0) throw, and a
        // one-point list gives a zero-length arrow with atan2(0,0) = 0.
        this.points = (ArrayList<MXPoint>) points.clone();

        this.startPoint = this.points.get(0);
        this.endPoint = this.points.get(points.size() - 1);

        this.anchorPoints = new ArrayList<MXAnchorPoint>();

        // createPath must run before computeBounds, which measures this.path.
        this.createPath();
        this.computeBounds();
        this.createAnchorPoint();
        this.createSelectedBorder();

        this.transformPoints();
    }

    @Override
    protected void transformPoints() {
        // Collapses the list to fresh copies of the two endpoints, so later reads of points see
        // exactly start and end.
        this.points.clear();

        this.points.add(new MXPoint(this.startPoint.x, this.startPoint.y));
        this.points.add(new MXPoint(this.endPoint.x, this.endPoint.y));
    }

    @Override
    protected void createAnchorPoint() {

        if (this.anchorPoints == null)
            this.anchorPoints = new ArrayList<MXAnchorPoint>();

        this.anchorPoints.clear();

        // Handles sit farther out than the head: ANCHOR_POINT_OFFSET plus the stroke width plus 5.
        float paintSize = ANCHOR_POINT_OFFSET + this.paint.getStrokeWidth() + 5;

        float diffX = this.endPoint.x - this.startPoint.x;
        float diffY = this.endPoint.y - this.startPoint.y;

        double angle = Math.atan2(diffY, diffX);
        double headerOffset = Math.toRadians(60);

        double headerOffsetM = Math.toRadians(-60);

        double px1,py1,px2,py2;

        // Start handles sit behind the start point, 60 degrees either side of the reversed
        // direction, with the middle handle halfway between them; for example, angle 0, start
        // (0,0) and distance d put One at (-d/2, -0.87d), Three at (-d/2, 0.87d) and Two at (-d/2,
        // 0).
        px1 = this.startPoint.x - paintSize * Math.cos(angle + headerOffset);
        py1 = this.startPoint.y - paintSize * Math.sin(angle + headerOffset);

        px2 = this.startPoint.x - paintSize * Math.cos(angle + headerOffsetM);
        py2 = this.startPoint.y - paintSize * Math.sin(angle + headerOffsetM);

        this.anchorPoints.add(new MXAnchorPoint((float) px1, (float) py1, MXEnum.MXAnchorPointPosition.One));
        this.anchorPoints.add(new MXAnchorPoint((float) (px1 + px2) / 2, (float) (py1 + py2) / 2, MXEnum.MXAnchorPointPosition.Two));
        this.anchorPoints.add(new MXAnchorPoint((float) px2, (float) py2, MXEnum.MXAnchorPointPosition.Three));

        // End handles mirror this beyond the end point; Six is added first, so the positions run
        // from Six to Four in list order.
        px1 = this.endPoint.x + paintSize * Math.cos(angle + headerOffset);
        py1 = this.endPoint.y + paintSize * Math.sin(angle + headerOffset);

        px2 = this.endPoint.x + paintSize * Math.cos(angle + headerOffsetM);
        py2 = this.endPoint.y + paintSize * Math.sin(angle + headerOffsetM);

        this.anchorPoints.add(new MXAnchorPoint((float) px1, (float) py1, MXEnum.MXAnchorPointPosition.Six));
        this.anchorPoints.add(new MXAnchorPoint((float) (px1 + px2) / 2, (float) (py1 + py2) / 2, MXEnum.MXAnchorPointPosition.Five));
        this.anchorPoints.add(new MXAnchorPoint((float) px2, (float) py2, MXEnum.MXAnchorPointPosition.Four));
    }

    @Override
    public boolean touchOnShape(float touchX, float touchY) {
        return this.touchOnShapeEdge(touchX, touchY);
    }

    @Override
    public void resizeShape(MXEnum.MXAnchorPointPosition corner, float diffX, float diffY) {

        // Handles One to Three drag the start point and Four to Six drag the end point; any other
        // position moves neither point but still triggers the rebuild.
        switch (corner)
        {
            case One:
            case Two:
            case Three:
                this.startPoint.x += diffX;
                this.startPoint.y += diffY;
                break;

            case Four:
            case Five:
            case Six:
                this.endPoint.x += diffX;
                this.endPoint.y += diffY;
                break;

            default:
                break;
        }

        this.createPath();
        this.computeBounds();
        this.createAnchorPoint();
        this.createSelectedBorder();
        this.transformPoints();
    }

    @Override
    public void moveShape(float diffX, float diffY) {
        this.startPoint.x += diffX;
        this.startPoint.y += diffY;
        this.endPoint.x += diffX;
        this.endPoint.y += diffY;

        this.createPath();
        this.computeBounds();
        this.createAnchorPoint();
        this.createSelectedBorder();
        this.transformPoints();
    }

    @Override
    protected void computeBounds()
    {
        this.rect = new RectF();

        // Bounds cover only the shaft path, which stops at the head centroid, so the tip and the
        // head's base corners fall outside rect.
        this.path.computeBounds(this.rect, true);

        this.left = this.rect.left;
        this.top = this.rect.top;

        this.width = this.rect.width();
        this.height = this.rect.height();

        // anchorPoint is the centre of that shaft box.
        this.anchorPoint = new MXPoint((this.rect.left + this.rect.right) / 2.0f, (this.rect.top + this.rect.bottom) / 2.0f);
    }

    @Override
    public void drawShape(Canvas canvas, float scale) {

        // -----------------------------------------
        // Apply zoom scale
        // -----------------------------------------

        Path drawingPath = new Path(this.path);
        // Scaling a copy keeps the stored path in unscaled coordinates, so bounds and later edits
        // are unaffected by zoom.
        drawingPath = MXDrawUtils.transformPathWithScale(drawingPath, scale);

        canvas.drawPath(drawingPath, this.paint);

        // -----------------------------------------
        // Apply zoom scale
        // -----------------------------------------

        drawingPath = new Path(this.headerPath);
        drawingPath = MXDrawUtils.transformPathWithScale(drawingPath, scale);

        // Drawn after the shaft, so the solid head covers the shaft's end.
        canvas.drawPath(drawingPath, this.headerPaint);

        if (this.allowDrawAnchorPoints)
            this.drawAnchorPoints(canvas, scale);
    }

    @Override
    protected void drawDashline(Canvas canvas, float scale)
    {
        PathEffect[] effects = pathEffectWithPhase(_phase);

        // The phase advances on each call so the dash pattern shifts between frames, and it wraps
        // to 0 before it can overflow.
        _phase += 1;
        if (_phase == Integer.MAX_VALUE)
            _phase = 0;

        Paint dashLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        dashLinePaint.setColor(Color.GREEN);
        dashLinePaint.setStyle(Paint.Style.STROKE);
        // Widened by 8 so the green dashes show around the shaft.
        dashLinePaint.setStrokeWidth(this.paint.getStrokeWidth() + 8);
        dashLinePaint.setPathEffect(effects[2]);

        Path drawingPath = new Path(this.path);
        drawingPath = MXDrawUtils.transformPathWithScale(drawingPath, scale);

        canvas.drawPath(drawingPath, dashLinePaint);

        drawingPath = new Path(this.headerPath);
        drawingPath = MXDrawUtils.transformPathWithScale(drawingPath, scale);

        // The head outline uses a copy of headerPaint turned to STROKE, with width 1 + 8 = 9.
        Paint dashLineHeardePaint = new Paint(this.headerPaint);
        dashLineHeardePaint.setColor(Color.GREEN);
        dashLineHeardePaint.setStyle(Paint.Style.STROKE);
        dashLineHeardePaint.setStrokeWidth(this.headerPaint.getStrokeWidth() + 8);
        dashLineHeardePaint.setPathEffect(effects[2]);

        canvas.drawPath(drawingPath, dashLineHeardePaint);
    }

    @Override
    public void setColor(int color)
    {
        super.setColor(color);

        // Re-copied so the head follows the new color while staying a width-1 fill.
        this.headerPaint = new Paint(this.paint);
        this.headerPaint.setStrokeWidth(1);
        this.headerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void setSize(float size)
    {
        super.setSize(size);

        // Same re-copy after the size change, so the head paint tracks paint's new settings.
        this.headerPaint = new Paint(this.paint);
        this.headerPaint.setStrokeWidth(1);
        this.headerPaint.setStyle(Paint.Style.FILL);
    }
}
