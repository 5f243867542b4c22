package com.peltetia.mexplorer.automation;

import android.view.MotionEvent;
import android.view.View;

import com.peltetia.mexplorer.hotspot.MXHotspotConstants;
import com.peltetia.mexplorer.model.MXPoint;

import java.util.ArrayList;

/**
 * Follows the touches on the watched views: collects the screen points of one gesture and, when
 * the finger lifts, records it on the view as a tap, a pan or (with a second finger) a pinch.
 */
public class MXTouchListener {

    static final ArrayList<MXPoint> _points = new ArrayList<MXPoint>();
    static boolean _isMultiTouch;

    public static ArrayList<MXPoint> getPoints() {
        return _points;
    }

    public static void handleMotionEvent(View view, MotionEvent event) {
        MXPoint point = new MXPoint(event.getRawX(), event.getRawY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                _points.clear();
                _isMultiTouch = false;
                _points.add(point);
                MXRecorderManager.sharedInstance().cacheBeginTouchBitmap();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                _isMultiTouch = true;
                break;
            case MotionEvent.ACTION_MOVE:
                _points.add(point);
                break;
            case MotionEvent.ACTION_UP:
                _points.add(point);
                MXPoint first = _points.get(0);
                String motion = _isMultiTouch ? "MotionPinch"
                        : Math.hypot(point.x - first.x, point.y - first.y) <= MXHotspotConstants.DETECT_CLICK_EVENT_DISTANCE
                                ? "MotionTap" : "MotionPan";
                MXAutomationManager.record(motion, view, null, null);
                break;
            default:
                break;
        }
    }
}
