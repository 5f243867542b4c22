/*
 * Automates Button widgets, reporting the type "button" and using the button's current text as its
 * value.
 */
package com.peltetia.mexplorer.automation.automator;

import android.widget.Button;

import com.peltetia.mexplorer.util.MXLog;

public class MXButtonAutomator extends MXTextViewAutomator {
    
    static {
        MXLog.Log(MXLog.LogType.Automator, "Initializing ButtonAutomator");
    }
    
    private static Class<?> componentClass = Button.class;
    
    /**
     * When the component is null the cast yields null, and the value comes from the text-view
     * superclass instead.
     */
    public String getValue() {
        return (getButton() != null) 
            ? getButton().getText().toString() 
            : super.getValue();
    }
    
    public String getComponentType() {
        return "button";
    }
    
    public Class<?> getComponentClass() {
        return componentClass;
    }
    
    public Button getButton() {
        return (Button)getComponent();
    }
}
