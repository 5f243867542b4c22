/*
 * Defines what every widget automator supplies to the recorder: the component class it handles and
 * its aliases, the wrapped component, listener installation, a type label, a current value string,
 * and a record method that turns an action name and recording data into a result.
 */
package com.peltetia.mexplorer.automation.automator;

import android.view.View;

import com.peltetia.mexplorer.automation.MXRecordParam;
import com.peltetia.mexplorer.automation.recordResult.MXRecordResultBase;
import com.peltetia.mexplorer.model.MXRecordingData;

public interface MXAutomatorInterface {
    public boolean forSubtypeOf(String webViewType);
    public boolean isHtmlAutomator();
    public boolean hides(View v);
    public Class<?> getComponentClass();
    public void setComponent(Object component);
    public Object getComponent();
    public boolean installDefaultListeners();
    public String getComponentType();
    public String[] getAliases();
    public MXRecordResultBase record(String actionName, MXRecordingData data, MXRecordParam param);
    public String getValue();
}
