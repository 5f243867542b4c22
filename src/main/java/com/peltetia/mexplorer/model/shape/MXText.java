/*
 * Text-box annotation whose outline is the rectangle itself; it is drawn by laying out a temporary
 * EditText at the rect size and copying its rendered bitmap onto the canvas at left and top.
 * Setting ANCHOR_POINT_OFFSET to 0 puts the handles on the rect edges. Selection uses the whole
 * rect instead of sampled border points. startPoint and endPoint are kept equal to the rect
 * corners, and transformPoints stores them as the shape's points.
 */
package com.peltetia.mexplorer.model.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.peltetia.mexplorer.manager.MXApplicationManager;
import com.peltetia.mexplorer.model.MXPoint;
import com.peltetia.mexplorer.util.MXEnum;

import java.util.ArrayList;

public class MXText extends MXShape {
    
    public boolean visible;

    public MXText(ArrayList<MXPoint> points)
    {
        super();
    
        this.content = "";
        this.name = "San-serif";
        this.type = MXEnum.MXAnnotationType.TextBox;
        // A zero radius keeps the rectangle's corners square.
        this.paint.setPathEffect(new CornerPathEffect(0));
        // Must be set before setPoints so the first handles are already built on the rect edges.
        this.ANCHOR_POINT_OFFSET = 0;
    
        this.setPoints(points);
        visible = true;
    }
    
    @Override
    public void setPoints(ArrayList<MXPoint> points) {
        super.setPoints(points);
        // Snaps the rect to whole pixels by truncation, e.g. 10.7 becomes 10, and then rebuilds
        // path, handles and points from it.
        this.setRect(new Rect((int) this.rect.left, (int) this.rect.top, (int) this.rect.right, (int) this.rect.bottom));
    }
    
    @Override
    protected void createPath() {
        this.path = new Path();
        path.addRect(rect, Path.Direction.CCW);
    }
    
    public void setRect(Rect rect) {
    
        // Recomputes position fields and start and end corners directly from the integer rect
        // instead of from path bounds. The center uses integer division, e.g. (1 + 4) / 2 = 2.
        this.rect = new RectF(rect);
    
        int h = rect.height();
        this.rect.bottom = rect.top + h;
    
        this.left = rect.left;
        this.top = rect.top;
        this.width = rect.width();
        this.height = rect.height();
        this.anchorPoint = new MXPoint((rect.left + rect.right) / 2, (rect.top + rect.bottom) / 2);
    
        this.startPoint = new MXPoint(this.left, this.top);
        this.endPoint = new MXPoint(this.left + this.width, this.top + this.height);
    
        this.createPath();
        this.createAnchorPoint();
    
        this.transformPoints();
    }
    
    @Override
    public void resizeShape(MXEnum.MXAnchorPointPosition position, float deltaX, float deltaY) {
        super.resizeShape(position, deltaX, deltaY);
    }
    
    @Override
    public void moveShape(float deltaX, float deltaY) {
        super.moveShape(deltaX, deltaY);
    }
    
    @Override
    public void drawShape(Canvas canvas, float scale) {
        // When hidden, neither the text nor the handles are drawn.
        if (!visible) {
            return;
        }
        
        // Scale is applied through the canvas matrix here instead of scaling a path, so the bitmap
        // is placed at the unscaled left and top.
        canvas.save();
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        canvas.concat(matrix);
    
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Style.FILL);
    
        EditText editText = new EditText(MXApplicationManager.sharedInstance().getApplicationContext());
        editText.setBackground(null);
        editText.setMaxLines(10);
        editText.setFocusable(true);
        editText.setClickable(true);
        editText.setFocusableInTouchMode(true);
        editText.setEnabled(true);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setText(content);
        editText.setTextColor(this.color);
        // TextView.setTextSize(float) reads the value in sp, so size acts as a font size here, not
        // a stroke width.
        editText.setTextSize(this.size);
    
        editText.setDrawingCacheEnabled(true);
        // Forces the EditText to exactly the rect size (truncated to int) so its text wraps and
        // centers inside the box.
        editText.measure(View.MeasureSpec.makeMeasureSpec((int) this.rect.width(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec((int) rect.height(), View.MeasureSpec.EXACTLY));
        editText.layout(0, 0, editText.getMeasuredWidth(), editText.getMeasuredHeight());
        editText.buildDrawingCache();
    
        Bitmap bitmap = Bitmap.createBitmap(editText.getDrawingCache()); // 将组件转换为Bitmap
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, this.left, this.top, paint);
        }
    
        editText.setDrawingCacheEnabled(false);
        // The canvas is restored before drawing the handles, because drawAnchorPoints scales its
        // own path and would otherwise be scaled twice.
        canvas.restore();
    
        if (this.allowDrawAnchorPoints) {
            this.drawAnchorPoints(canvas, scale);
        }
    }
    
    @Override
    public boolean touchOnShapeEdge(float x, float y) {
        // Any touch inside the rect counts as an edge hit for a text box.
        return touchOnShape(x, y);
    }
    
    @Override
    protected void createSelectedBorder() {
        // No sampled border is built; edge hits use the rect instead.
        return;
    }
    
    @Override
    protected void computeBounds() {
        // Keeps startPoint and endPoint on the new bounds after a move or resize, so
        // transformPoints records the updated corners.
        super.computeBounds();
        this.startPoint = new MXPoint(this.left, this.top);
        this.endPoint = new MXPoint(this.left + this.width, this.top + this.height);
    }
    
    @Override
    protected void transformPoints() {
        // Stores the startPoint and endPoint objects themselves, not copies.
        this.points.clear();
        this.points.add(this.startPoint);
        this.points.add(this.endPoint);
    }
    
}
