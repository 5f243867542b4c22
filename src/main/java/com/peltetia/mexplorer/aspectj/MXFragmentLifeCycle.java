/*
 * Records date picks. Before any onDateSet(DatePicker, int, int, int) runs, it builds an
 * MXRecordingData with the picked date as text and the picker's on-screen center. That data goes
 * to MXAutomationManager.record under the action "enter_date".
 */
package com.peltetia.mexplorer.aspectj;

import android.widget.DatePicker;

import com.peltetia.mexplorer.automation.MXAutomationManager;
import com.peltetia.mexplorer.automation.MXRecordParam;
import com.peltetia.mexplorer.model.MXPoint;
import com.peltetia.mexplorer.model.MXRecordingData;

import java.util.ArrayList;

import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class MXFragmentLifeCycle {
	
	@Pointcut("execution(* onCreate(Bundle))")
	void captureFragmentOnCreate() {}
	@After("captureFragmentOnCreate()")
	public void afterCaptureFragmentOnCreate() {
	}

	@Pointcut("(args(v, y, m, d) && execution(* onDateSet(android.widget.DatePicker, int, int, int)))")
	void captureOnDateSet(DatePicker v, int y, int m, int d) {
	}
	/**
	 * Runs before the listener's own onDateSet, so the recording reflects the values passed in and
	 * not what the listener does with them.
	 */
	@Before("captureOnDateSet(view, y, m, d)")
	public void beforeCaptureOnDateSet(DatePicker view, int y, int m, int d) {

        // The month argument is zero-based, so 1 is added: m = 0 gives month field 01. The year is
        // padded to four digits, and the month and day to two.
        String dateString = String.format("%04d/%02d/%02d", y, m + 1, d);
        MXRecordParam recParam = new MXRecordParam(MXRecordParam.RecordAction.RA_TRY_NEW_SCREEN);
        
        MXRecordingData recData = new MXRecordingData();
        recData.setView(view);
        recData.viewValue = dateString;
        
        //Add the point to the list
    	int points[] = new int[2];
    	// Fills points with the view's top-left corner in screen coordinates: x in points[0], y in
    	// points[1].
    	view.getLocationOnScreen(points);
        int w = view.getWidth();
        int h = view.getHeight();
        // A view with zero width or height, such as one not yet laid out, produces no recording at
        // all.
        if( w == 0 || h == 0 )
        	return;
        
        // The center uses integer division: top-left (100, 200) with width 300 and height 50 gives
        // (250, 225).
        MXPoint pt = new MXPoint(points[0]+w/2, points[1]+h/2);
        recData.absolutePoints = new ArrayList<MXPoint>();
        recData.absolutePoints.add(pt);
        recData.actionName = "enter_date";
        recData.viewType = "date picker";
         
        //send the update
        MXAutomationManager.record("enter_date", view, recData, recParam);
	}

	private static final MXFragmentLifeCycle ajc$perSingletonInstance = new MXFragmentLifeCycle();

	public static MXFragmentLifeCycle aspectOf() {
		return ajc$perSingletonInstance;
	}

	public void ajc$before$com_peltetia_mexplorer_aspectj_MXFragmentLifeCycle$2$1b3c9e0f(DatePicker view, int y, int m, int d) {
		beforeCaptureOnDateSet(view, y, m, d);
	}
}
