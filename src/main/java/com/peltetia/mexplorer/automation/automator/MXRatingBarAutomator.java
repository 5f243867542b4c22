/*
 * Records user changes to a RatingBar as "select" actions and reports the current rating as the
 * value.
 */
package com.peltetia.mexplorer.automation.automator;

import android.widget.RatingBar;

import com.peltetia.mexplorer.automation.MXAutomationManager;
import com.peltetia.mexplorer.util.MXLog;

/**
 * Rating bar item for Android.
 */
public class MXRatingBarAutomator extends MXViewAutomator
	implements RatingBar.OnRatingBarChangeListener {
    
	static {
		MXLog.Log(MXLog.LogType.Automator, "Initializing RatingBarAutomator");
	}
	
    private static Class<?> componentClass = RatingBar.class;
			
    public Class<?> getComponentClass() {
        return componentClass;
    }

	public String getComponentType() {
		return "rating bar";
	}
    
	public RatingBar getRatingBar() {
		return (RatingBar)getComponent();
	}
	
    @Override
    public String getValue() {
        // The float rating as text; for example, 3.5 gives "3.5".
        return String.valueOf(getRatingBar().getRating());
    }

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		// Programmatic changes are ignored. Passing null data lets the manager build the recording
		// data.
		if (fromUser) {
			MXAutomationManager.record("select", ratingBar,
					null, null);
		}
	}
}
