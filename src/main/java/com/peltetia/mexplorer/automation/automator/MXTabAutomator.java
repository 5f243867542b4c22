/*
 * Records tab switches in a TabHost as "select" actions on a "tab" view type.
 * installDefaultListeners chains the tab-change listener. onTabChanged builds data from the
 * selected tab's title view, falls back to the tab indicator's screen center for the touch point,
 * and records with a try-new-screen action. Views inside the tab strip count as hidden, so they
 * are not automated on their own.
 */
package com.peltetia.mexplorer.automation.automator;

import android.view.View;
import android.view.ViewParent;
import android.widget.TabHost;

import com.peltetia.mexplorer.automation.MXAutomationManager;
import com.peltetia.mexplorer.automation.MXRecordParam;
import com.peltetia.mexplorer.model.MXPoint;
import com.peltetia.mexplorer.model.MXRecordingData;
import com.peltetia.mexplorer.util.MXLog;

import java.util.ArrayList;

	public class MXTabAutomator extends MXViewAutomator
	implements TabHost.OnTabChangeListener {
		
	static {
		MXLog.Log(MXLog.LogType.Automator, "Initializing TabAutomator");
	}
	
	private static Class<?> componentClass = TabHost.class;

	
	@Override
	public boolean installDefaultListeners() {
		// Chains only through setOnTabChangedListener; returning true reports that installation is
		// done.
		chainListenerFor(TabHost.OnTabChangeListener.class, "setOnTabChangedListener");
		return true;
	}
	
	@Override
	public String getComponentType() {
		return "tab bar";
	}
	
	@Override
	public Class<?> getComponentClass() {
		return componentClass;
	}

	public TabHost getTabHost() {
	    return (TabHost) getComponent();
	}
	
	@Override
	public boolean hides(View view) {
	    ViewParent parent = view.getParent();
	    while (parent != null) {
	        // Matching is by class-name substring, so any ancestor whose class name contains
	        // "TabWidget" hides the view. Without such an ancestor, the base rule applies.
	        if (parent.getClass().getName().contains("TabWidget")) {
	            return true;
	        }
	        parent = parent.getParent();
	    }
	    return super.hides(view);
	}
	
	@Override
	public String getValue() {
	    return getTabHost().getCurrentTabTag();
	}

	@Override
	protected String getProperty(String propertyPath) {
	    if(propertyPath.equals("size")) {
	        // "size" is the number of tab indicators in the tab widget.
	        return String.valueOf(getTabHost().getTabWidget().getChildCount());
	    } else {
	        return super.getProperty(propertyPath);
	    }
	}

	@Override
	public void onTabChanged(String tabId) {
	    int tabPos = getTabHost().getCurrentTab();
	    
	    MXRecordingData data;
	    // android.R.id.title is the title view inside the standard tab indicator. A custom
	    // indicator without it gets empty recording data.
	    View v = getTabHost().getTabWidget().getChildAt(tabPos).findViewById(android.R.id.title);
	    if (v != null) {
	        data = MXRecordingData.parseFromView(v, getComponentType());
	    } else {
	        data = new MXRecordingData();
	    }
	    data.actionName = "select";
	    data.viewType = "tab";
        // The center point is added only when the title view supplied no points.
        if (data.absolutePoints == null || data.absolutePoints.size() == 0) {
		    int[] location = new int[2];
		    getTabHost().getTabWidget().getChildAt(tabPos).getLocationOnScreen(location);
		    int w = getTabHost().getTabWidget().getChildAt(tabPos).getWidth();
		    int h = getTabHost().getTabWidget().getChildAt(tabPos).getHeight();
		    
		    // A zero-size indicator has not been laid out, so the switch is not recorded.
		    if (w == 0 || h == 0)
		        return;
		    
		    MXPoint p = new MXPoint(location[0] + w / 2, location[1] + h / 2);
	        data.absolutePoints = new ArrayList<MXPoint>();
	        data.absolutePoints.add(p);
        }
        MXRecordParam recordParam = new MXRecordParam(MXRecordParam.RecordAction.RA_TRY_NEW_SCREEN);
        MXAutomationManager.record("select", getTabHost(), data, recordParam);
	}
	
}
