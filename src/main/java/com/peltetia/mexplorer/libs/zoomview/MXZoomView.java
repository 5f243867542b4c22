package com.peltetia.mexplorer.libs.zoomview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A frame whose content zooms with two fingers (pinch, between 1x and MAX_ZOOM) and pans with one
 * finger, or with three in a subclass. The content is drawn through the zoom matrix:
 * screen = content * zoom + translation.
 */
public class MXZoomView extends FrameLayout {

    public static final float MAX_ZOOM = 4.0f;

    private float _zoom = 1.0f;
    private float _translateX;
    private float _translateY;

    // last focus of a pan, last span and middle of a pinch
    private float _lastX;
    private float _lastY;
    private float _lastDistance;
    private float _lastMidX;
    private float _lastMidY;

    public MXZoomView(Context context) {
        super(context);
    }

    public float getZoom() {
        return _zoom;
    }

    public Matrix getZoomMatrix() {
        Matrix matrix = new Matrix();
        matrix.setScale(_zoom, _zoom);
        matrix.postTranslate(_translateX, _translateY);
        return matrix;
    }

    public void reDrawView() {
        invalidate();
    }

    /**
     * Routes every touch by its number of fingers; the children get none.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getPointerCount() == 1) {
            processSingleTouchEvent(ev);
        } else if (ev.getPointerCount() == 2) {
            processDoubleTouchEvent(ev);
        } else {
            processThreeFingerEvent(ev);
        }
        reDrawView();
        return true;
    }

    protected void processSingleTouchEvent(MotionEvent ev) {
        processSingleTouchOutsideMinimap(ev);
    }

    protected void processThreeFingerEvent(MotionEvent ev) {
        processSingleTouchOutsideMinimap(ev);
    }

    /**
     * Pans by the move of the fingers' middle; any other action only takes the new middle.
     */
    protected void processSingleTouchOutsideMinimap(MotionEvent ev) {
        float x = 0;
        float y = 0;
        for (int i = 0; i < ev.getPointerCount(); i++) {
            x += ev.getX(i) / ev.getPointerCount();
            y += ev.getY(i) / ev.getPointerCount();
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            _translateX += x - _lastX;
            _translateY += y - _lastY;
            clampTranslation();
        }
        _lastX = x;
        _lastY = y;
    }

    /**
     * Zooms by the change of the distance between two fingers, keeping the content under their
     * middle under it.
     */
    protected void processDoubleTouchEvent(MotionEvent ev) {
        if (ev.getPointerCount() < 2) {
            _lastDistance = 0;
            return;
        }
        float distance = (float) Math.hypot(ev.getX(1) - ev.getX(0), ev.getY(1) - ev.getY(0));
        float midX = (ev.getX(0) + ev.getX(1)) / 2;
        float midY = (ev.getY(0) + ev.getY(1)) / 2;
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && _lastDistance > 0) {
            float contentX = (_lastMidX - _translateX) / _zoom;
            float contentY = (_lastMidY - _translateY) / _zoom;
            _zoom = Math.max(1.0f, Math.min(MAX_ZOOM, _zoom * distance / _lastDistance));
            _translateX = midX - contentX * _zoom;
            _translateY = midY - contentY * _zoom;
            clampTranslation();
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            int remaining = 1 - ev.getActionIndex();
            _lastX = ev.getX(remaining);
            _lastY = ev.getY(remaining);
        }
        boolean ended = ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL;
        _lastDistance = ended ? 0 : distance;
        _lastMidX = midX;
        _lastMidY = midY;
    }

    // the zoomed content always covers the view
    private void clampTranslation() {
        _translateX = Math.min(0, Math.max(getWidth() * (1 - _zoom), _translateX));
        _translateY = Math.min(0, Math.max(getHeight() * (1 - _zoom), _translateY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.concat(getZoomMatrix());
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
