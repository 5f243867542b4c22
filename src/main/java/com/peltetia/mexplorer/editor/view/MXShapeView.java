/*
 * Draws every annotation in the source's screen.shapes list in list order, so later shapes paint
 * over earlier ones. Each entry is cast to MXShape and draws itself at the source's current scale,
 * and nothing is drawn while the source has no screen.
 */
package com.peltetia.mexplorer.editor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.peltetia.mexplorer.model.MXAnnotation;
import com.peltetia.mexplorer.model.MXScreen;
import com.peltetia.mexplorer.model.shape.MXShape;

/**
 * The layer of the screen's shapes (pencil, arrow, rectangle, ellipse, note, text box), in their
 * order.
 */
public class MXShapeView extends View {

    private final MXDrawSourceInterface _source;

    public MXShapeView(Context context, MXDrawSourceInterface source) {
        super(context);
        _source = source;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        MXScreen screen = _source.getDrawSourceScreen();
        if (screen == null) {
            return;
        }
        for (MXAnnotation annotation : screen.shapes) {
            ((MXShape) annotation).drawShape(canvas, _source.getDrawSourceScale());
        }
    }
}
