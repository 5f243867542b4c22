/*
 * Treats a rectangle annotation as a blur region that holds a bitmap, cropped by an MXBlurManager
 * for its rect and opacity. The bitmap is cleared whenever the points are reset. It is cropped
 * again after each move or resize, and when a manager is attached, but only if no bitmap is held
 * yet.
 */
package com.peltetia.mexplorer.model.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.peltetia.mexplorer.editor.managers.MXBlurManager;
import com.peltetia.mexplorer.model.MXPoint;
import com.peltetia.mexplorer.util.MXDrawUtils;
import com.peltetia.mexplorer.util.MXEnum;

import java.util.ArrayList;

public class MXBlur extends MXRectangle {

    private MXBlurManager _blurManager;

    public Bitmap blurBitmap;

    public MXBlur(ArrayList<MXPoint> points)
    {
        super(points);

        type = MXEnum.MXAnnotationType.Blackout;

        // Fills as well as strokes, so the region's interior is painted.
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);

        this.setPoints(points);
    }

    @Override
    public void setPoints(ArrayList<MXPoint> points) {

        super.setPoints(points);

        // Nulled so that a later setBlurManager call crops a fresh bitmap for the new points.
        this.blurBitmap = null;
    }

    @Override
    public void drawShape(Canvas canvas, float scale) {

        // Only the handles are drawn here; the shape paints nothing itself.
        if (this.allowDrawAnchorPoints)
            this.drawAnchorPoints(canvas, scale);
    }

    @Override
    public boolean touchOnShapeEdge(float touchX, float touchY) {
        // Edge hit-tests go to touchOnShape instead, so the region is hit-tested as a whole.
        return this.touchOnShape(touchX, touchY);
    }

    @Override
    public void resizeShape(MXEnum.MXAnchorPointPosition corner, float diffX, float diffY) {

        super.resizeShape(corner, diffX, diffY);

        this.cropBlurBitmap();
    }

    @Override
    public void moveShape(float diffX, float diffY) {

        super.moveShape(diffX, diffY);

        this.cropBlurBitmap();
    }

    public MXBlurManager getBlurManager() {
        return _blurManager;
    }

    public void setBlurManager(MXBlurManager manager)
    {
        _blurManager = manager;

        if (this.blurBitmap == null)
            this.cropBlurBitmap();
    }

    private void cropBlurBitmap()
    {
        // The old bitmap is recycled before being replaced, to release its pixel memory.
        if (this.blurBitmap != null)
            MXDrawUtils.recycleBitmap(this.blurBitmap);

        if (_blurManager != null)
            this.blurBitmap = _blurManager.cropBlurBitmapWithRect(this.opacity, this.rect);
    }
}
