/*
 * Records swipes on a ViewPager as "pan" actions with a direction, and ignores taps. record
 * accepts only the "MotionPan" name and reads the collected touch points. It derives the direction
 * from the first and last points and passes the data on to the view recording path.
 */
package com.peltetia.mexplorer.automation.automator;

import android.support.v4.view.ViewPager;

import com.peltetia.mexplorer.automation.MXRecordParam;
import com.peltetia.mexplorer.automation.MXTouchListener;
import com.peltetia.mexplorer.automation.recordResult.MXRecordResultBase;
import com.peltetia.mexplorer.model.MXPoint;
import com.peltetia.mexplorer.model.MXRecordingData;
import com.peltetia.mexplorer.util.MXLog;

import java.util.ArrayList;

public class MXViewPagerAutomator extends MXViewAutomator
implements ViewPager.OnPageChangeListener {
    
	static {
		MXLog.Log(MXLog.LogType.Automator, "Initializing ViewPagerAutomator");
	}
	
	private static Class<?> componentClass = ViewPager.class;
    
    boolean _isScroll = false;
    
    @Override
    public MXRecordResultBase record(String name, MXRecordingData data,
    		MXRecordParam recordParam) {
        MXRecordResultBase result = null;
        // "tap" in any letter case is dropped before anything else is done.
        if (skipAction(name)) {
            return result;
        }
        // Any other name, and a pan with no touch points, returns null without recording.
        if (name.equals("MotionPan")) {
            ArrayList<MXPoint> points = MXTouchListener.getPoints();
            if (points != null && points.size() > 0) {
                MXPoint first = points.get(0);
                MXPoint last = points.get(points.size() - 1);
                // The direction comes from the two end points only, so the path between them does
                // not affect it.
                String direction = MXPoint.getActionDirectionFrom2Point(first,last);
                if(data == null) {
                    data = MXRecordingData.parseFromView(getViewPager(), getComponentType());
                }

                data.actionName = "pan";
                data.actionAdditionInfo = direction;

                // The parent record fills in the touch points when the data has none.
                result = super.record(data.actionName, data, recordParam);
            }
        }
        return result;
    }
    
    @Override
    public boolean skipAction(String actionName) {
        return actionName.equalsIgnoreCase("tap");
    }
    
    @Override
    public Class<?> getComponentClass() {
    	return componentClass;
    }

	@Override
	public String getComponentType() {
		return "table";
	}
    
    private ViewPager getViewPager() {
        return (ViewPager) getComponent();
    }
    
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float offsetFromPage, int offsetInPixels) {
        // Each call ends with _isScroll true while the page sits between positions, and false when
        // offsetFromPage is exactly 0.
        if (!_isScroll) {
            _isScroll = true;
        }
        if (offsetFromPage==0.0f && _isScroll) {
            _isScroll = false;
        }
    }

    @Override
    public void onPageSelected(int position) {
    }
}
