/*
 * Records checked-state changes of compound buttons. onCheckedChanged builds recording data from
 * the button, tags it as a "check" action with "on" or "off", and hands it to
 * MXAutomationManager.record. record drops plain taps, so a toggle is logged through the state
 * change rather than as a tap.
 */
package com.peltetia.mexplorer.automation.automator;

import android.widget.CompoundButton;
import android.widget.Switch;

import com.peltetia.mexplorer.automation.MXAutomationManager;
import com.peltetia.mexplorer.automation.MXRecordParam;
import com.peltetia.mexplorer.automation.recordResult.MXRecordResultBase;
import com.peltetia.mexplorer.model.MXRecordingData;
import com.peltetia.mexplorer.util.MXLog;
import com.peltetia.mexplorer.util.MXUtils;

public class MXCompoundButtonAutomator extends MXViewAutomator implements 
CompoundButton.OnCheckedChangeListener {
    
    static {
        MXLog.Log(MXLog.LogType.Automator, "Initializing CompoundButtonAutomator");
    }

    @Override
    public MXRecordResultBase record(String action, MXRecordingData data, MXRecordParam param) {
        // Returns null for a skipped action, so a MotionTap yields no recording result.
        return (!skipAction(action)) ? super.record(action, data, param) : null;
    }

    public boolean skipAction(String actionName) {
        // A null action name throws here, because equals is called on it.
        return actionName.equals("MotionTap");
    }
    
    public CompoundButton getCompoundButton() {
        return (CompoundButton)getComponent();
    }
    
    //----------------------------------------------------------------------------------------------
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MXRecordingData data = MXRecordingData.parseFromView(buttonView, getComponentType());
        data.actionName = "check";
        data.actionAdditionInfo = (isChecked) ? "on" : "off";
        data.viewValue = String.valueOf(isChecked);
        if (buttonView instanceof Switch) {
            // Stores the label of the opposite state: turning a Switch on records its off text,
            // and turning it off records its on text.
            data.viewName = MXUtils.safeCharSeqToString((!isChecked)
                ? ((Switch)buttonView).getTextOn() 
                : ((Switch)buttonView).getTextOff());
        }
        MXAutomationManager.record("check", buttonView, data, null);
    }
    
    public String getValue() {
        return String.valueOf(getCompoundButton().isChecked());
    }
    
    public String getComponentType() {
        return "button";
    }
}
