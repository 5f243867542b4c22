package com.peltetia.mexplorer.model.shape;

import com.peltetia.mexplorer.model.MXPoint;

import java.util.ArrayList;

/**
 * Typed note pinned to a rectangle of the screen; content holds its note type id and description
 * its text. Its type is set to Note by whoever creates it.
 */
public class MXNote extends MXRectangle {

    public MXNote(ArrayList<MXPoint> points)
    {
        super(points);
    }
}
