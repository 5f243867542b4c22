/*
 * Draws a 20-pixel stroked ring at every point of every recorded action on the draw source's
 * screen, scaling content coordinates to view pixels with the source's scale. The screen and scale
 * are read fresh on each onDraw, so after the source's data changes, invalidating the view is what
 * makes it redraw.
 */
package com.peltetia.mexplorer.editor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.peltetia.mexplorer.model.MXAnnotation;
import com.peltetia.mexplorer.model.MXPoint;
import com.peltetia.mexplorer.model.MXScreen;
import com.peltetia.mexplorer.util.MXColor;

/**
 * The layer of the user's recorded actions on the screen: a ring at each touched point.
 */
public class MXActionView extends View {

    private final MXDrawSourceInterface _source;
    private final Paint _paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MXActionView(Context context, MXDrawSourceInterface source) {
        super(context);
        _source = source;
        _paint.setStyle(Paint.Style.STROKE);
        _paint.setStrokeWidth(4f);
        _paint.setColor(MXColor.MX_SELECTED_COLOR());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        MXScreen screen = _source.getDrawSourceScreen();
        // With no screen yet, the layer stays empty.
        if (screen == null) {
            return;
        }
        float scale = _source.getDrawSourceScale();
        for (MXAnnotation action : screen.actions) {
            for (MXPoint point : action.points) {
                // Only the centre is scaled, so the 20-pixel radius looks the same at any zoom;
                // e.g. a point at x 100 with scale 0.5 is drawn at x 50 with radius 20.
                canvas.drawCircle(point.x * scale, point.y * scale, 20f, _paint);
            }
        }
    }
}
