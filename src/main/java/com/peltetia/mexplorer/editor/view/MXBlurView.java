/*
 * Draws each blackout region of the source's screen: the blur's prepared bitmap stretched over its
 * rect scaled into view pixels, then the blur's own outline from drawShape. Every entry of
 * screen.blurs is cast to MXBlur, so the list must hold only such objects. A blur with no bitmap,
 * or a recycled one, still gets its shape drawn.
 */
package com.peltetia.mexplorer.editor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.peltetia.mexplorer.model.MXAnnotation;
import com.peltetia.mexplorer.model.MXScreen;
import com.peltetia.mexplorer.model.shape.MXBlur;

/**
 * The layer of the screen's blackout regions: each blur's picture over its rect.
 */
public class MXBlurView extends View {

    private final MXDrawSourceInterface _source;
    /**
     * Filtering smooths the bitmap when it is stretched to the scaled rect.
     */
    private final Paint _paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public MXBlurView(Context context, MXDrawSourceInterface source) {
        super(context);
        _source = source;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        MXScreen screen = _source.getDrawSourceScreen();
        if (screen == null) {
            return;
        }
        float scale = _source.getDrawSourceScale();
        for (MXAnnotation annotation : screen.blurs) {
            MXBlur blur = (MXBlur) annotation;
            if (blur.blurBitmap != null && !blur.blurBitmap.isRecycled()) {
                // The rect is in image pixels times scale; e.g. left 40 and right 140 at scale 1.5
                // become 60 and 210.
                RectF rect = new RectF(blur.rect.left * scale, blur.rect.top * scale,
                        blur.rect.right * scale, blur.rect.bottom * scale);
                // A null source rect takes the whole bitmap.
                canvas.drawBitmap(blur.blurBitmap, null, rect, _paint);
            }
            blur.drawShape(canvas, scale);
        }
    }
}
