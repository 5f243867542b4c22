package com.peltetia.mexplorer.editor.view;

import com.peltetia.mexplorer.model.MXPoint;
import com.peltetia.mexplorer.model.MXScreen;
import com.peltetia.mexplorer.model.shape.MXShape;

/**
 * The source of the editor's drawing: gets the touches of the zoom container (each with its point
 * on screen and its point in content coordinates) and gives the layers what they draw.
 */
public interface MXDrawSourceInterface {

    void onDrawSourceDrawBegin(MXPoint touchPoint, MXPoint contentPoint);

    void onDrawSourceDrawing(MXPoint touchPoint, MXPoint contentPoint);

    void onDrawSourceDrawEnd(MXPoint touchPoint, MXPoint contentPoint);

    void onDrawSourceLongPressed(MXPoint touchPoint, MXPoint contentPoint);

    void onDrawSourceSingleTapUp(MXPoint touchPoint, MXPoint contentPoint);

    /** The screen whose annotations the layers draw, or null. */
    MXScreen getDrawSourceScreen();

    /** View pixels per pixel of the screen's image. */
    float getDrawSourceScale();

    /** The shape being drawn by the finger right now, or null. */
    MXShape getDrawSourceDrawingShape();
}
