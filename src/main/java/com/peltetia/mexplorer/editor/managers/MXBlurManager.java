package com.peltetia.mexplorer.editor.managers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Makes the pictures of blackout regions from the screenshot being edited: the region blurred
 * (pixelated), then darkened by the opacity.
 */
public class MXBlurManager {

    /**
     * Side of one block of the pixelation, in source pixels.
     */
    static final int BLOCK_SIZE = 12;

    private final Bitmap _sourceBitmap;

    public MXBlurManager(Bitmap sourceBitmap) {
        _sourceBitmap = sourceBitmap;
    }

    /**
     * The region of the screenshot under rect, or null when rect lies outside it. Opacity runs
     * from 0 (blurred only) to 1 (black).
     */
    public Bitmap cropBlurBitmapWithRect(float opacity, RectF rect) {
        Rect region = new Rect();
        rect.roundOut(region);
        if (_sourceBitmap == null || _sourceBitmap.isRecycled()
                || !region.intersect(0, 0, _sourceBitmap.getWidth(), _sourceBitmap.getHeight())) {
            return null;
        }
        Bitmap crop = Bitmap.createBitmap(_sourceBitmap, region.left, region.top, region.width(), region.height());
        Bitmap small = Bitmap.createScaledBitmap(crop,
                Math.max(1, region.width() / BLOCK_SIZE), Math.max(1, region.height() / BLOCK_SIZE), false);
        Bitmap blurred = Bitmap.createScaledBitmap(small, region.width(), region.height(), false);
        if (small != blurred) {
            small.recycle();
        }
        if (crop != blurred && crop != _sourceBitmap) {
            crop.recycle();
        }
        Bitmap result = blurred.isMutable() ? blurred : blurred.copy(Bitmap.Config.ARGB_8888, true);
        if (result != blurred) {
            blurred.recycle();
        }
        int alpha = Math.max(0, Math.min(255, (int) (opacity * 255)));
        new Canvas(result).drawColor(Color.argb(alpha, 0, 0, 0));
        return result;
    }
}
