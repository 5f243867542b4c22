package com.peltetia.mexplorer.editor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.peltetia.mexplorer.model.shape.MXShape;

/**
 * The top layer: the shape that the finger is drawing, until it is made an annotation.
 */
public class MXDrawingView extends View {

    private final MXDrawSourceInterface _source;

    public MXDrawingView(Context context, MXDrawSourceInterface source) {
        super(context);
        _source = source;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        MXShape shape = _source.getDrawSourceDrawingShape();
        if (shape != null) {
            shape.drawShape(canvas, _source.getDrawSourceScale());
        }
    }
}
