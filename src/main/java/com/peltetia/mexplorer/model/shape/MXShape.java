/*
 * Abstract base for drawable annotation shapes, keeping an outline Path, its bounding RectF, eight
 * resize handles around that rect and a sampled list of hit points along the outline. setPoints
 * seeds the rect from the first and last points, then runs createPath (supplied by the subclass),
 * computeBounds, createAnchorPoint and createSelectedBorder. Each later edit (moveShape, or
 * resizeShape via transformToNewRect) maps the stored path with a Matrix and repeats the same
 * rebuild from the new path bounds. Drawing copies the path and scales the copy, so the stored
 * geometry always stays in unscaled coordinates.
 */
package com.peltetia.mexplorer.model.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;

import com.peltetia.mexplorer.manager.MXApplicationManager;
import com.peltetia.mexplorer.model.MXAnchorPoint;
import com.peltetia.mexplorer.model.MXAnnotation;
import com.peltetia.mexplorer.model.MXPoint;
import com.peltetia.mexplorer.util.MXColor;
import com.peltetia.mexplorer.util.MXDrawUtils;
import com.peltetia.mexplorer.util.MXEnum;
import com.peltetia.mexplorer.util.MXUtils;

import java.util.ArrayList;

public abstract class MXShape extends MXAnnotation {
    
    /**
     * When true, drawShape also paints a translucent yellow square around each sampled border
     * point to show the edge hit areas.
     */
    protected boolean _PAINT_DEBUG = false;
    /**
     * Used twice in createSelectedBorder: as the stride between sampled path points and as each
     * sample's touch radius in pixels.
     */
    protected float SELECTED_REGION_WIDTH = MXUtils.convertDpToPixel(MXApplicationManager.sharedInstance().getApplicationContext(), 30);
    /**
     * How far outside the rect the handles sit; subclasses may reset it before setPoints, as
     * MXText sets it to 0.
     */
    protected float ANCHOR_POINT_OFFSET = MXUtils.convertDpToPixel(MXApplicationManager.sharedInstance().getApplicationContext(), 15f);
    /**
     * Smallest width or height resizeShape will produce, in pixels.
     */
    protected float MINIMUM_RECT_LENGTH = MXUtils.convertDpToPixel(MXApplicationManager.sharedInstance().getApplicationContext(), 5f);
    
    /**
     * Sampled outline points used by touchOnShapeEdge; rebuilt from the path after every geometry
     * change.
     */
    private ArrayList<MXPoint> borderPoints;
    /**
     * Geometry in unscaled coordinates; null until setPoints has run createPath.
     */
    protected Path path;
    
    ////////public variables
    
    public Paint paint;
    /**
     * Bounding box of the path, replaced by computeBounds after each change.
     */
    public RectF rect;
    public boolean allowDrawAnchorPoints;
    public boolean allowDrawDashLine;
    
    ////////protected variables
    
    protected ArrayList<MXAnchorPoint> anchorPoints;
    
    ////////protected dash line
    
    protected float         _phase;
    
    ////////initializer

    public MXShape()
    {
        // The paint below is only a default; setColor and setSize overwrite color and width, and
        // drawShape resets the width on every draw.
        super();
        
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(10f);
        paint.setTextSize(30f);
        paint.setPathEffect(new CornerPathEffect(25));
    }
    
    ////////setters
    
    public void setPoints(ArrayList<MXPoint> points){
        // ArrayList.clone copies only the list, so the caller's MXPoint objects are shared; an
        // empty list makes get(0) throw.
        this.points = (ArrayList<MXPoint>)points.clone();
    
        this.startPoint = this.points.get(0);
        this.endPoint = this.points.get(points.size() - 1);
    
        anchorPoints = new ArrayList<MXAnchorPoint>();
    
        // Provisional rect from the two end points only, needed because createPath in subclasses
        // may read it; computeBounds replaces it with the true path bounds.
        rect = new RectF(Math.min(this.startPoint.x, this.endPoint.x),Math.min(this.startPoint.y, this.endPoint.y),
                Math.max(this.startPoint.x, this.endPoint.x), Math.max(this.startPoint.y, this.endPoint.y));
    
        anchorPoint = new MXPoint((rect.left + rect.right) / 2, (rect.top + rect.bottom) / 2);
    
        // Order matters: computeBounds needs the path, and both the handles and the border read
        // the rect and path it produces.
        createPath();
        computeBounds();
        createAnchorPoint();
        createSelectedBorder();
    }
    
    ////////selected region
    
    protected void createSelectedBorder(){
        borderPoints = new ArrayList<MXPoint>();
        // Walks the path points at a fixed stride and keeps the last point as well, so the far end
        // is hit-testable. Example: 100 path points with a width of 30 gives 100/30 = 3 samples at
        // indices 0, 30 and 60, plus index 99. An empty or null point list leaves borderPoints
        // empty.
        ArrayList<MXPoint> pathPoints = MXDrawUtils.pointsFromPath(this.path);
        if(pathPoints != null && pathPoints.size() > 0){
            int borderPointCount = (int)(pathPoints.size() / SELECTED_REGION_WIDTH);
            for(int i = 0; i < borderPointCount; i++){
                int pointPosition = (int)(i * SELECTED_REGION_WIDTH);
                MXPoint p = pathPoints.get(pointPosition);
                p.touchRadius = SELECTED_REGION_WIDTH;
                borderPoints.add(p);
            }
            MXPoint p = pathPoints.get(pathPoints.size() - 1);
            p.touchRadius = SELECTED_REGION_WIDTH;
            borderPoints.add(p);
        }
    }
    
    ////////anchor points
    
    protected void createAnchorPoint() {
        // Builds eight handles in list order from MXAnchorPointPosition.fromInt(0..7): corners and
        // edge midpoints, each pushed ANCHOR_POINT_OFFSET outward from rect. drawAnchorPoints and
        // touchOnAnchorPoint depend on this index order.
        if (anchorPoints == null) {
            anchorPoints = new ArrayList<MXAnchorPoint>();
        }
        anchorPoints.clear();
    
        float x, y;
    
        MXEnum.MXAnchorPointPosition position;
    
        for (int i = 0; i < 8; i++) {
            x = 0;
            y = 0;
            position = MXEnum.MXAnchorPointPosition.fromInt(i);
            switch (position) {
                case One:
                    // Reads the left and top fields, which computeBounds keeps equal to rect.left
                    // and rect.top.
                    x = this.left - ANCHOR_POINT_OFFSET;
                    y = this.top - ANCHOR_POINT_OFFSET;
                    break;
                case Two:
                    x = (rect.left + rect.right) / 2;
                    y = rect.top - ANCHOR_POINT_OFFSET;
                    break;
                case Three:
                    x = rect.right + ANCHOR_POINT_OFFSET;
                    y = rect.top - ANCHOR_POINT_OFFSET;
                    break;
                case Four:
                    x = rect.right + ANCHOR_POINT_OFFSET;
                    y = (rect.top + rect.bottom) / 2;
                    break;
                case Five:
                    x = rect.right + ANCHOR_POINT_OFFSET;
                    y = rect.bottom + ANCHOR_POINT_OFFSET;
                    break;
                case Six:
                    x = (rect.left + rect.right) / 2;
                    y = rect.bottom + ANCHOR_POINT_OFFSET;
                    break;
                case Seven:
                    x = rect.left - ANCHOR_POINT_OFFSET;
                    y = rect.bottom + ANCHOR_POINT_OFFSET;
                    break;
                case Eight:
                    x = rect.left - ANCHOR_POINT_OFFSET;
                    y = (rect.top + rect.bottom) / 2;
                    break;
            }
            MXAnchorPoint p = new MXAnchorPoint(x, y, position);
            anchorPoints.add(p);
        }
    }
    
    /**
     * Moves only the edges tied to the dragged handle, keeps the opposite edges fixed and clamps
     * each moved edge so the span stays at least MINIMUM_RECT_LENGTH. Example with a 5 px minimum:
     * rect 100..200, handle One dragged by deltaX 120 gives left 220, so right-left = -20 and left
     * becomes 195. The path is then stretched into the new rect.
     */
    public void resizeShape(MXEnum.MXAnchorPointPosition position, float deltaX, float deltaY)
    {
        if(position != MXEnum.MXAnchorPointPosition.Invalid)
        {
            float left, right, top, bottom;
            
            switch (position)
            {
                case One:
                {
                    left = rect.left + deltaX;
                    top = rect.top + deltaY;
                    right = rect.right;
                    bottom = rect.bottom;
    
                    if(right - left < MINIMUM_RECT_LENGTH) { left = right - MINIMUM_RECT_LENGTH; }
                    if(bottom - top < MINIMUM_RECT_LENGTH) { top = bottom - MINIMUM_RECT_LENGTH; }
                }
                break;
                case Two:
                {
                    left = rect.left;
                    top = rect.top + deltaY;
                    right = rect.right;
                    bottom = rect.bottom;
    
                    if(bottom - top < MINIMUM_RECT_LENGTH) { top = bottom - MINIMUM_RECT_LENGTH; }
                }
                break;
                case Three:
                {
                    left = rect.left;
                    top = rect.top + deltaY;
                    right = rect.right + deltaX;
                    bottom = rect.bottom;
    
                    if(right - left < MINIMUM_RECT_LENGTH) { right = left + MINIMUM_RECT_LENGTH; }
                    if(bottom - top < MINIMUM_RECT_LENGTH) { top = bottom - MINIMUM_RECT_LENGTH; }
                }
                break;
                case Four:
                {
                    left = rect.left;
                    top = rect.top;
                    right = rect.right + deltaX;
                    bottom = rect.bottom;
    
                    if(right - left < MINIMUM_RECT_LENGTH) { right = left + MINIMUM_RECT_LENGTH; }
                }
                break;
                case Five:
                {
                    left = rect.left;
                    top = rect.top;
                    right = rect.right + deltaX;
                    bottom = rect.bottom + deltaY;
    
                    if(right - left < MINIMUM_RECT_LENGTH) { right = left + MINIMUM_RECT_LENGTH; }
                    if(bottom - top < MINIMUM_RECT_LENGTH) { bottom = top + MINIMUM_RECT_LENGTH; }
                }
                break;
                case Six:
                {
                    left = rect.left;
                    top = rect.top;
                    right = rect.right;
                    bottom = rect.bottom + deltaY;
    
                    if(bottom - top < MINIMUM_RECT_LENGTH) { bottom = top + MINIMUM_RECT_LENGTH; }
                }
                break;
                case Seven:
                {
                    left = rect.left + deltaX;
                    top = rect.top;
                    right = rect.right;
                    bottom = rect.bottom + deltaY;
                    
                    if(right - left < MINIMUM_RECT_LENGTH) { left = right - MINIMUM_RECT_LENGTH; }
                    if(bottom - top < MINIMUM_RECT_LENGTH) { bottom = top + MINIMUM_RECT_LENGTH; }
                
                }
                break;
                case Eight:
                {
                    left = rect.left + deltaX;
                    top = rect.top;
                    right = rect.right;
                    bottom = rect.bottom;
    
                    if(right - left < MINIMUM_RECT_LENGTH) { left = right - MINIMUM_RECT_LENGTH; }
                }
                break;
                default:
                {
                    left = rect.left;
                    right = rect.right;
                    top = rect.top;
                    bottom = rect.bottom;
                }
            }
            RectF newRect = new RectF(left, top, right, bottom);
            // Final guard against a rect still under the minimum; the shape is left unchanged in
            // that case.
            if (newRect.width() < MINIMUM_RECT_LENGTH || newRect.height() < MINIMUM_RECT_LENGTH) { return; }
            transformToNewRect(newRect);
        }
    }
    
    /**
     * Translates a new copy of the path, then runs the same rebuild as transformToNewRect;
     * transformPoints afterwards reduces points to the two bounds corners.
     */
    public void moveShape(float deltaX, float deltaY)
    {
        Matrix matrix = new Matrix();
        matrix.setTranslate(deltaX, deltaY);
        Path p = new Path();
        path.transform(matrix, p);
        path = p;
        computeBounds();
        createAnchorPoint();
        createSelectedBorder();
        transformPoints();
    }
    
    ////////public methods
    
    public boolean touchOnShapeEdge(float x, float y){
        // Hit test against the sampled outline points, each using its own touchRadius.
        boolean result = false;
        
        if(borderPoints != null && borderPoints.size() > 0){
            for(MXPoint mxPoint : borderPoints){
                if(mxPoint.touchOn(x,y)){
                    result = true;
                    break;
                }
            }
        }
        
        return result;
    }
    
    public boolean touchOnShape(float x, float y) {
            // Interior hit test against the bounding rect only, unlike touchOnShapeEdge.
            return rect.contains(x, y);
    }
    
    public MXEnum.MXAnchorPointPosition touchOnAnchorPoint(float x, float y) {
        if (anchorPoints == null || anchorPoints.size() <= 0) {
            return MXEnum.MXAnchorPointPosition.Invalid;
        }
    
        int i;
        // Even-index handles are tested before odd-index ones, so where two hit areas overlap (for
        // example on a very small rect) the even-index handle wins.
        for (i = 0; i < anchorPoints.size(); i += 2) {
            if (anchorPoints.get(i).touchOnPoint(x, y)) {
                return anchorPoints.get(i).position;
            }
        }
    
        for (i = 1; i < anchorPoints.size(); i += 2) {
            if (anchorPoints.get(i).touchOnPoint(x, y)) {
                return anchorPoints.get(i).position;
            }
        }
        return MXEnum.MXAnchorPointPosition.Invalid;
    }
    
    public void drawShape(Canvas canvas) {
        drawShape(canvas, 1.0f);
    }
    
    public void drawShape(Canvas canvas, float scale) {

        // Scales a copy so the stored path stays unscaled; stroke width is scaled with it to keep
        // line thickness proportional.
        Path drawPath = new Path(path);
        drawPath = MXDrawUtils.transformPathWithScale(drawPath, scale);
        this.paint.setStrokeWidth(this.size * scale);
        canvas.drawPath(drawPath, this.paint);
        if (this.allowDrawAnchorPoints) {
            this.drawAnchorPoints(canvas, scale);
        }
        
        if(_PAINT_DEBUG){
            Paint p = new Paint(paint);
            p.setColor(Color.YELLOW);
            p.setAlpha(128);
    
            if(borderPoints != null && borderPoints.size() > 0){
                for(MXPoint pnt : borderPoints){
                    Path tmpPath = new Path();
                    // Debug overlay only; squares are built in unscaled coordinates and scaled
                    // like the main path.
                    tmpPath.addRect(pnt.x - SELECTED_REGION_WIDTH / 2, pnt.y - SELECTED_REGION_WIDTH / 2,
                            pnt.x + SELECTED_REGION_WIDTH / 2, pnt.y + SELECTED_REGION_WIDTH, Path.Direction.CCW);
                    tmpPath = MXDrawUtils.transformPathWithScale(tmpPath, scale);
                    canvas.drawPath(tmpPath, p);
                }
            }
        }
    }
    
    public void cleanup() {
    }
    
    protected abstract void createPath();
    
    ////////protected methods
    
    protected void drawAnchorPoints(Canvas canvas, float scale) {
        if (this.anchorPoints == null || this.anchorPoints.size() == 0) {
            return;
        }
    
        int size = anchorPoints.size();
    
        for (MXAnchorPoint p : anchorPoints) {
            p.drawPoint(canvas, scale);
        }
        
        Path path = new Path();
        
        // Joins the handles in list order and closes back to the first one, tracing a frame
        // through all eight.
        for (int i = 0; i < size; i++) {
            MXAnchorPoint anchorPoint = anchorPoints.get(i);
            if (i == 0) {
                path.moveTo(anchorPoint.x, anchorPoint.y);
            } else {
                path.lineTo(anchorPoint.x, anchorPoint.y);
                if (i == size - 1) {
                    path.lineTo(anchorPoints.get(0).x, anchorPoints.get(0).y);
                }
            }
        }
    
        Paint p = new Paint();
        // Thin 1 dp frame in the selection color, separate from the shape's own paint.
        p.setStrokeWidth(MXUtils.convertDpToPixel(MXApplicationManager.sharedInstance().getApplicationContext(), 1));
        p.setStyle(Paint.Style.STROKE);
        p.setColor(MXColor.MX_SELECTED_COLOR());
    
        path = MXDrawUtils.transformPathWithScale(path, scale);
        canvas.drawPath(path, p);

    }
    
    protected void drawDashline(Canvas canvas, float scale) {
        // Each call advances the dash phase by one, so repeated redraws make the dashes appear to
        // move along the outline.
        PathEffect[] e = pathEffectWithPhase(_phase);
        _phase += 1;
    
        if (_phase == 2.1474836E9f) {
            this._phase = 0;
        }
    
        Paint dashLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashLinePaint.setColor(Color.GREEN);
        dashLinePaint.setStyle(Paint.Style.STROKE);
        
        // Drawn 8 px wider than the shape stroke so the dashes show around it.
        dashLinePaint.setStrokeWidth(paint.getStrokeWidth() + 8);
        dashLinePaint.setPathEffect(e[2]);
    
        Path drawPath = new Path(this.path);
        drawPath = MXDrawUtils.transformPathWithScale(drawPath, scale);
        canvas.drawPath(drawPath, dashLinePaint);
    }
    
    
    /**
     * Index 2 combines the other two: ComposePathEffect applies the corner rounding first and the
     * dash pattern second. drawDashline uses only that entry.
     */
    protected PathEffect[] pathEffectWithPhase(float phase) {
        PathEffect[] e = new PathEffect[3];
        e[0] = new CornerPathEffect(10);
        e[1] = new DashPathEffect(new float[]{10, 10, 10, 10}, phase);
        e[2] = new ComposePathEffect(e[1], e[0]);
        return e;
    }
    
    /**
     * The parameter shadows the field: this.rect is the old bounds and is mapped onto the new one
     * with FILL, which scales x and y independently. The rebuild afterwards must follow the path
     * change because it reads the new path.
     */
    protected void transformToNewRect(RectF rect) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(this.rect, rect, Matrix.ScaleToFit.FILL);
        Path p = new Path();
        this.path.transform(matrix, p);
        this.path = p;
        computeBounds();
        createSelectedBorder();
        createAnchorPoint();
    
        transformPoints();
    }
    
    protected void transformPoints() {
        // Replaces the original point list with the top-left and bottom-right corners of the
        // current bounds.
        this.points.clear();
        this.points.add(new MXPoint(this.rect.left, this.rect.top));
        this.points.add(new MXPoint(this.rect.right, this.rect.bottom));
    }
    
    /**
     * Refreshes the inherited position fields and the center anchorPoint from the path bounds, so
     * these always match the current path.
     */
    protected void computeBounds() {
        this.rect = new RectF();
        this.path.computeBounds(this.rect, true);
        
        this.left = this.rect.left;
        this.top = this.rect.top;
        this.width = this.rect.width();
        this.height = this.rect.height();
        this.anchorPoint = new MXPoint((this.rect.left + this.rect.right) / 2, (this.rect.top + this.rect.bottom) / 2);
    }
    
    ////////getter & setter
    
    public void setColor(int color) {
        // Stores the color and applies it to the paint so the field and the drawn color stay in
        // step.
        this.color = color;
        this.paint.setColor(color);
    }
    
    public void setSize(float width) {
        this.size = width;
        // drawShape later multiplies this size by the draw scale for the actual stroke width.
        this.paint.setStrokeWidth(this.size);
    }

}
