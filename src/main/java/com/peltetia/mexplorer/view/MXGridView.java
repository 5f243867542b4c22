/*
 * Draws grid lines over the view's area, either on screen in onDraw or into a new bitmap from
 * convertToBitmap, and both pick among the same private draw helpers by _gridType. The paint, line
 * count and grid type are shared state set through the setters, which do not call invalidate, so a
 * change shows only on the next draw. Each helper measures the canvas it is given, so on screen
 * the grid follows the canvas size while the bitmap size comes from _width and _height.
 */
package com.peltetia.mexplorer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.RelativeLayout;

import com.peltetia.mexplorer.util.MXEnum;

/**
 * Layout that draws red diagonal, column, row or square grid lines, 20 by default.
 */
public class MXGridView extends RelativeLayout {

    /**
     * A null type makes the switch in onDraw and convertToBitmap throw a NullPointerException.
     */
    MXEnum.MXGridType _gridType;
    private int _lines; // number of lines to draw in grid view
    Paint _paint = new Paint();
    /**
     * Holds whichever size came last, from onSizeChanged or setGridSize, and is read only by
     * convertToBitmap.
     */
    private int _width = 0;
    private int _height = 0;

    public MXGridView(Context context) {
        super(context);
        init();
    }

    void init() {
        // A layout skips onDraw unless told that it draws.
        setWillNotDraw(false);
        _lines = 20;
        _paint.setAntiAlias(true);
        _paint.setStrokeWidth(2f);
        _paint.setStyle(Paint.Style.STROKE);
        _paint.setColor(Color.RED);
        _gridType = MXEnum.MXGridType.Diagonal;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        _width = w;
        _height = h;
    }

    public void setGridBorder(float borderSize) {
        _paint.setStrokeWidth(borderSize);
    }
    
    /**
     * A later layout pass calls onSizeChanged and overwrites this size.
     */
    public void setGridSize(int width, int height) {
        _width = width;
        _height = height;
    }

    public void setGridType(MXEnum.MXGridType type) {
        _gridType = type;
    }

    public void setGridColor(int color) {
        _paint.setColor(color);
    }

    /**
     * Zero or a negative count draws nothing: the loops never run, although delta becomes infinite
     * or negative first.
     */
    public void setNumberOfLines(int lines) {
        _lines = lines;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        switch (_gridType) {
            case Diagonal:
                drawDiagonal(canvas);
                break;
            case Column:
                drawColumn(canvas);
                break;
            case Row:
                drawRow(canvas);
                break;
            // Square is the column and row passes together, so 20 lines give 19 vertical and 19
            // horizontal inner lines.
            case Square:
                drawColumn(canvas);
                drawRow(canvas);
                break;
            default:
                break;
        }
    }
    
    /**
     * Returns null while either size is 0. The size comes from onSizeChanged or setGridSize. This
     * switch has to stay in step with the one in onDraw.
     */
    public Bitmap convertToBitmap() {
        Bitmap bitmap = null;
        if (_width != 0 && _height != 0) {
            // A new ARGB_8888 bitmap starts fully transparent, so only the grid lines show in the
            // result.
            bitmap = Bitmap.createBitmap(_width, _height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            switch (_gridType) {
                case Diagonal:
                    drawDiagonal(canvas);
                    break;
                case Column:
                    drawColumn(canvas);
                    break;
                case Row:
                    drawRow(canvas);
                    break;
                case Square:
                    drawColumn(canvas);
                    drawRow(canvas);
                    break;
                default:
                    break;
            }
        }
        return bitmap;
    }

    private void drawDiagonal(Canvas canvas) {
        if (canvas != null) {
            float width = canvas.getWidth();
            float height = canvas.getHeight();
            if (width != 0 && height != 0) {
                float diagonal = (float) Math.sqrt(width * width + height
                        * height);
                // Each line runs from the left edge to the top edge and is perpendicular to the
                // top-left to bottom-right diagonal, at distance i * delta from the top-left
                // corner. For width 300, height 400 and 20 lines, diagonal is 500 and delta is 500
                // / 30 ≈ 16.7, so only i up to 29 lands inside the canvas; i from 30 to 39 lies
                // past the far corner and is clipped.
                float delta = diagonal / (_lines * 1.5f);
                for (int i = 1; i < _lines * 2; i++) {
                    canvas.drawLine(0, i * delta * diagonal / height, i
                            * delta * diagonal / width, 0, _paint);
                }
            }
        }
    }

    private void drawColumn(Canvas canvas) {
        if (canvas != null) {
            float width = canvas.getWidth();
            float height = canvas.getHeight();
            if (width != 0 && height != 0) {
                // Only the _lines - 1 inner lines are drawn, never the edges. Width 200 with 20
                // lines gives x = 10, 20, … 190. The same rule applies to rows.
                float delta = width / _lines;
                for (int i = 1; i < _lines; i++) {
                    canvas.drawLine(i * delta, 0, i * delta, height, _paint);
                }
            }
        }
    }

    private void drawRow(Canvas canvas) {
        if (canvas != null) {
            float width = canvas.getWidth();
            float height = canvas.getHeight();
            if (width != 0 && height != 0) {
                float delta = height / _lines;
                for (int i = 1; i < _lines; i++) {
                    canvas.drawLine(0, i * delta, width, i * delta, _paint);
                }
            }
        }
    }
}
