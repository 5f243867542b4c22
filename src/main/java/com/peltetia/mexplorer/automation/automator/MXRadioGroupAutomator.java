/*
 * Records a radio selection in a RadioGroup as a "select" action. onCheckedChanged finds the
 * checked child by id and takes its label. It builds recording data from that child, or from the
 * group, adds the child's screen center as the touch point and hands everything to the automation
 * manager. getValue and getProperty read the group's current state.
 */
package com.peltetia.mexplorer.automation.automator;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.peltetia.mexplorer.automation.MXAutomationManager;
import com.peltetia.mexplorer.model.MXPoint;
import com.peltetia.mexplorer.model.MXRecordingData;
import com.peltetia.mexplorer.util.MXLog;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class MXRadioGroupAutomator extends MXViewAutomator
implements RadioGroup.OnCheckedChangeListener {
    
	static {
		MXLog.Log(MXLog.LogType.Automator, "Initializing RadioButtonsAutomator");
	}
	
    private static String componentType = "radio button";
	private static Class<?> componentClass = RadioGroup.class;
	
    public String getComponentType() {
        return componentType;
    }
    
    @Override
	public Class<?> getComponentClass() {
    	return componentClass;
    }

    public RadioGroup getRadioGroup() {
    	return (RadioGroup) getComponent();
    }
    
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Placeholder label, kept when the checked view gives no text.
        String radioId = "unknown_not_a_RadioButton";
        View v = group.findViewById(checkedId);
        if (v instanceof RadioButton) {
            RadioButton tNewCheckedButton = (RadioButton) v;
            radioId = tNewCheckedButton.getText().toString();
        } else {
            try {
                // For children that are not RadioButtons, a public no-argument getText is called
                // by reflection. Only a String result replaces the placeholder, and any failure is
                // printed and ignored.
                Method getText = v.getClass().getMethod("getText");
                if (getText != null) {
                    Object ret = getText.invoke(v);
                    if (ret != null && ret instanceof String) {
                        radioId = (String) ret;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        MXRecordingData data;
        if (v != null) {
            data = MXRecordingData.parseFromView(v, getComponentType());
        } else {
            data = MXRecordingData.parseFromView(group, getComponentType());
        }
        data.actionName = "select";
        data.viewName = radioId;
        
        // Fall back to the group when no checked view was found
        View target = (v != null) ? v : group;
        // Center example: a view at screen position (100, 400) sized 200 by 60 gives the point
        // (200, 430).
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        int w = target.getWidth();
        int h = target.getHeight();
        
        // A view with zero width or height has no usable center, so nothing is recorded.
        if (w == 0 || h == 0)
            return;
        
        MXPoint p = new MXPoint(location[0] + w / 2, location[1] + h / 2);
        data.absolutePoints = new ArrayList<MXPoint>();
        data.absolutePoints.add(p);
        
        MXAutomationManager.record("select", group, data, null);
    }

    @Override
    public boolean hides(View view) {
        // Every view inside the group counts as hidden. Its own automator therefore skips listener
        // installation, and ordinal counting skips it.
        return true;
    }
    
    @Override
    public String getValue() {
        // Returns the text of the first checked child, or null when no child is checked.
        for (int i=0; i<getRadioGroup().getChildCount(); i++) {
            RadioButton but = (RadioButton) getRadioGroup().getChildAt(i);
            if (but.isChecked()) {
                return but.getText().toString();
            }
        }
		return null;
    }

    @Override
    public String getProperty(String propertyPath) {
        // "size" is the number of direct children; any other path goes to the parent class.
        if(propertyPath.equals("size")) {
            return String.valueOf(getRadioGroup().getChildCount());
        } else {
            return super.getProperty(propertyPath);
        }
    }
    
	//======================================================================================
	// Alias Information
	//======================================================================================
    private static String[] aliases = {"RadioGroup"};
    
    @Override
    public String[] getAliases() {
        return aliases;
    }   
}
