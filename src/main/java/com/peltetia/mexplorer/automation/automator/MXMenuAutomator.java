/*
 * Records taps on menu items as "tap" actions labelled with the item's title, and reports the
 * items of the current menu as one comma-separated value.
 */
package com.peltetia.mexplorer.automation.automator;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import com.peltetia.mexplorer.automation.MXActivityManager;
import com.peltetia.mexplorer.automation.MXAutomationManager;
import com.peltetia.mexplorer.model.MXRecordingData;
import com.peltetia.mexplorer.util.MXLog;

public class MXMenuAutomator extends MXBaseAutomator implements MenuItem.OnMenuItemClickListener {
    
	static {
		MXLog.Log(MXLog.LogType.Automator, "Initializing MenuAutomator");
	}
	
	private static Class<?> componentClass = MenuItem.class;

    @Override
    public int getOrdinal() {
        // Always 1, whatever the item's position in the menu.
        return 1;
    }
    
    @Override
    public String getComponentType() {
        return "item";
    }

    public MenuItem getMenuItem() {
        return ((MenuItem)getComponent());
    }

	@Override
	public Class<?> getComponentClass() {
		return componentClass;
	}
	
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (getMenuItem()!=null) {
            MXRecordingData data = new MXRecordingData();
            data.viewType = "item";
            // A failure while reading the title is printed and recorded as an empty label, so the
            // tap is still recorded.
            try {
                data.viewValue = getMenuItem().getTitle().toString();
            } catch (Exception ex) {
                ex.printStackTrace();
                data.viewValue = "";
            }
            data.actionName="tap";
            record(data.actionName, data, null);
        }
        // Returning false lets the menu's normal click handling continue after recording.
        return false;
    }
	
	@Override
	public String getValue() {
		Activity topActivity = MXAutomationManager.getTopActivity();
		if (topActivity == null) {
			throw new IllegalStateException("Unable to find top activity");
		}
		String value = "";
		Menu menu = MXActivityManager.getCurrentMenu();
		// String concatenation uses each item's toString. Three items A, B and C give "A, B, C",
		// with no separator after the last.
		for (int i = 0; i < menu.size(); ++i) {
			value += menu.getItem(i);
			if (i < (menu.size() - 1)) {
				value += ", ";
			}
		}

		return value;
	}

}
