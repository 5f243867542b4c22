/*
 * Records item picks in a Spinner as "select" actions. onItemClick names the pick by the adapter
 * item when that item is a String, and otherwise by text read from the item view. It adds the
 * view's screen center as the touch point and records with a try-new-screen action.
 */
package com.peltetia.mexplorer.automation.automator;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.peltetia.mexplorer.automation.MXRecordParam;
import com.peltetia.mexplorer.model.MXPoint;
import com.peltetia.mexplorer.model.MXRecordingData;
import com.peltetia.mexplorer.util.MXLog;
import com.peltetia.mexplorer.util.MXUtils;

import java.util.ArrayList;

public class MXSpinnerAutomator extends MXAdapterViewAutomator {
    
	static {
		MXLog.Log(MXLog.LogType.Automator, "Initializing SpinnerAutomator");
	}
	
	private static Class<?> componentClass = Spinner.class;

    @Override
    public Class<?> getComponentClass() {
    	return componentClass;
    }
    
    @Override
    public String getComponentType() {
    	return "item";
    }
    
    private Spinner getSpinner() {
        return (Spinner) getComponent();
    }

	//======================================================================================
	// Alias Information
	//======================================================================================
    private static String[] aliases = {"Spinner"};
    
    @Override
    public String[] getAliases() {
        return aliases;
    }

	/* Click listeners are not chained for spinners. */
	@Override
	protected boolean isExcludedFromChaining(Class<?> listenerClass) {
		// Any listener type assignable to View.OnClickListener is left out of chaining.
		return View.OnClickListener.class.isAssignableFrom(listenerClass);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
	                        int position, long id) {
	    
		String value = null;
	    // An adapter item that is not a String, such as a custom object, leaves value null, so the
	    // view's text is used instead.
	    if (parent.getItemAtPosition(position) instanceof String) {
	        value = parent.getItemAtPosition(position).toString();
	        
	    }
	    if (TextUtils.isEmpty(value)) {
	        value = MXUtils.getStringFromView(view);
	    }
	    
	    MXRecordingData data = MXRecordingData.parseFromView(view, getComponentType());
	    data.viewName = value;
	    
	    int[] location = new int[2];
        view.getLocationOnScreen(location);
        int w = view.getWidth();
        int h = view.getHeight();
        
        // Zero width or height means there is no usable center, so the pick is not recorded.
        if (w == 0 || h == 0)
            return;
        
        MXPoint p = new MXPoint(location[0] + w / 2, location[1] + h / 2);
        data.absolutePoints = new ArrayList<MXPoint>();
        data.absolutePoints.add(p);
        
        // The param carries RA_TRY_NEW_SCREEN into the base record call.
        MXRecordParam param = new MXRecordParam(MXRecordParam.RecordAction.RA_TRY_NEW_SCREEN);
	    super.record("select", data, param);
	}
}
