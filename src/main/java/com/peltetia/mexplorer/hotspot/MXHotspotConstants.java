/*
 * Holds hotspot sizes and timings as shared static fields. The pixel sizes stay 0 until
 * initialHotspotContants converts their dp values with the app context, so that call has to run
 * before any view reads them.
 */
package com.peltetia.mexplorer.hotspot;

import android.content.Context;

import com.peltetia.mexplorer.util.MXUtils;

public class MXHotspotConstants {
    public static int SPOT_SIZE;
    public static int SMALL_PIE_SIZE;
    public static int LARGE_PIE_SIZE;
    public static int BUTTON_SIZE;
    public static int DEFAULT_ANIMATION_TIME_MS=200;
    //seconds before the screen goes to dim mode
    public final static int AUTO_DIM_HOTSPOT_TIME_SECOND = 10;
    //seconds before the hotspot closes
    public final static int AUTO_CLOSE_HOTSPOT_TIME_SECOND = 10;
    public static int DELAY_TIME_TO_RUN_ANIMATION_MS=50;
    public static int DETECT_CLICK_EVENT_TIME=200;
    public static float DETECT_CLICK_EVENT_DISTANCE;

    /**
     * As an example, if convertDpToPixel gives 2 px per dp, BUTTON_SIZE becomes 90 and
     * DETECT_CLICK_EVENT_DISTANCE becomes 20.
     */
    public static void initialHotspotContants( Context appContext){
        SPOT_SIZE=MXUtils.convertDpToPixel(appContext, 50);
        SMALL_PIE_SIZE=MXUtils.convertDpToPixel(appContext, 150);
        LARGE_PIE_SIZE=MXUtils.convertDpToPixel(appContext, 250);
        BUTTON_SIZE=MXUtils.convertDpToPixel(appContext, 45);

        SPOT_SIZE=MXUtils.convertDpToPixel(appContext, 50);
        DETECT_CLICK_EVENT_DISTANCE=MXUtils.convertDpToPixel(appContext, 10);
    }
}
