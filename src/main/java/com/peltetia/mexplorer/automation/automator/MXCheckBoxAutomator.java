/*
 * Automates CheckBox widgets and also answers for the CheckBox and Switch aliases, labelling a
 * Switch view as a toggle button and any other view as a check box.
 */
package com.peltetia.mexplorer.automation.automator;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;

import com.peltetia.mexplorer.util.MXLog;

public class MXCheckBoxAutomator extends MXCompoundButtonAutomator {
    
    static {
        MXLog.Log(MXLog.LogType.Automator, "Initializing CheckBoxAutomator");
        // Runs before the aliases declaration below, which has no initializer and so does not
        // overwrite this array; giving that declaration an initializer would reset it.
        aliases = new String[] { "CheckBox", "Switch" };
    }
    
    private static Class<?> componentClass = CheckBox.class;
    private static String[] aliases;

    /*
     * CheckBox can be component class for other aliases
     * Use View check to determine component type properly 
     */
    public String getComponentType() {
        View v = getView();
        return (v != null && v instanceof Switch)
            ? "toggle button"
            : "check box";
    }
    
    public Class<?> getComponentClass() {
        return componentClass;
    }
    
    public CheckBox getCheckBox() {
        return (CheckBox)getComponent();
    }

    public String[] getAliases() {
        return aliases;
    }
}
