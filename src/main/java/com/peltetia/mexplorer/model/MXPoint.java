/*
 * Represents a 2D point used for recorded touches. It converts between stored and zoomed drawing
 * coordinates, hit-tests a square area and classifies the swipe direction between two points.
 * Points round-trip through JSON as objects with "x" and "y". toString pairs with parse for single
 * points and with parseArray for lists.
 */
package com.peltetia.mexplorer.model;

import android.graphics.RectF;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MXPoint {
    public float x;
    public float y;
    /**
     * Half the side of the hit box; zero, the constructor default, makes touchOn return false.
     */
    public float touchRadius;

    public MXPoint(float newX, float newY) {
        x = newX;
        y = newY;
        touchRadius = 0;
    }

    public boolean touchOn(float tx, float ty) {
        boolean ret = false;
        // The hit area is a square around the point, not a circle; e.g. radius 10 at (50,50)
        // accepts (59,41).
        if (touchRadius > 0) {
            RectF rect =
                    new RectF(x - touchRadius, y - touchRadius, x + touchRadius, y + touchRadius);
            ret = rect.contains(tx, ty);
        }
        return ret;
    }

    /**
     * Multiplies by the zoom, e.g. (10,5) at zoom 2 draws at (20,10); convertToOriginalPoint
     * divides to reverse it, which needs a non-zero zoom.
     */
    public MXPoint convertToDrawPoint(float zoomValue) {
        MXPoint zoomedPoint = new MXPoint(x * zoomValue, y * zoomValue);
        return zoomedPoint;
    }

    public MXPoint convertToOriginalPoint(float zoomValue) {
        MXPoint originalPoint = new MXPoint(x / zoomValue, y / zoomValue);
        return originalPoint;
    }

    /**
     * The copy keeps only x and y; its touchRadius starts again at zero.
     */
    public MXPoint copyPoint() {
        MXPoint flaotPoint = new MXPoint(x, y);
        return flaotPoint;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public JSONObject JSONObject() {
        JSONObject obj = new JSONObject();
        try {
            try {
                obj.put("x", x);
                obj.put("y", y);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            // Returning from finally hands back the object with whatever fields were put, even if
            // a put failed.
            return obj;
        }
    }

    public static JSONArray toJSONArray(ArrayList<MXPoint> points) {
        JSONArray json = new JSONArray();
        for (MXPoint p : points) {
            json.put(p.JSONObject());
        }
        return json;
    }

    public static String toString(MXPoint point) {
        // Null gives an empty string, which parse maps back to null.
        return point == null ? "" : point.JSONObject().toString();
    }

    public static String toString(ArrayList<MXPoint> points) {
        return points == null ? "" : toJSONArray(points).toString();
    }

    public static MXPoint parse(String jsonString) {
        try {
            // An empty string yields null without parsing; malformed JSON is logged and also
            // yields null.
            if(jsonString.length()>0) {
                JSONObject object = new JSONObject(jsonString);
                return new MXPoint((float) object.getDouble("x"), (float) object.getDouble("y"));
            }
        } catch (JSONException e) {
            Log.e("Parse MXPoint", e.getMessage());
        }
        return null;
    }

    public static ArrayList<MXPoint> parseArray(String jsonString) {
        ArrayList<MXPoint> array = new ArrayList<MXPoint>();
        try {
            JSONArray json = new JSONArray(jsonString);
            int len = json.length();
            // A bad element ends the loop, but the points read before it are still returned.
            for (int i = 0; i < len; ++i) {
                JSONObject object = json.getJSONObject(i);
                MXPoint point =
                        new MXPoint((float) object.getDouble("x"), (float) object.getDouble("y"));
                array.add(point);
            }
        } catch (JSONException e) {
            Log.e("Parse Array MXPoint", e.getMessage());
        }
        return array;
    }

    public static String getActionDirectionFrom2Point(final MXPoint p_start,final MXPoint p_end){
        float distHorizontal = Math.abs(p_start.x - p_end.x);
        float distVertical = Math.abs(p_start.y - p_end.y);
        // Ties go to the vertical branch. Screen y grows downward, so a larger end y means "down";
        // e.g. (0,0) to (3,-5) gives "up".
        if (distHorizontal > distVertical){
            if (p_start.x < p_end.x)
                return "right";
            else
                return "left";
        }
        else{
            if (p_start.y < p_end.y)
                return "down";
            else
                return "up";
        }
    }
}
