/*
 * Automates EditText fields. It adds itself as a text watcher, reports gained focus to the
 * recorder manager, masks password values, and fills in missing recording data before passing it
 * to the text-view superclass. getComponentType picks "textarea" or "edit box" from the
 * transformation method and the input-type flags. record builds data from the view when none is
 * passed, and adds a centre-of-view point when the data has none.
 */
package com.peltetia.mexplorer.automation.automator;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.peltetia.mexplorer.automation.MXRecordParam;
import com.peltetia.mexplorer.automation.MXRecorderManager;
import com.peltetia.mexplorer.automation.recordResult.MXRecordResultBase;
import com.peltetia.mexplorer.model.MXPoint;
import com.peltetia.mexplorer.model.MXRecordingData;
import com.peltetia.mexplorer.util.MXLog;

import java.util.ArrayList;

public class MXEditTextAutomator extends MXTextViewAutomator implements
TextWatcher, View.OnFocusChangeListener {

    static {
        MXLog.Log(MXLog.LogType.Automator, "Initializing EditTextAutomator");
        // Assigned before the aliases declaration, which has no initializer and so leaves this
        // array in place.
        aliases = new String[] {"TextArea", "Input"};
    }
    
    private static Class<?> componentClass = EditText.class;
    private static String[] aliases;
    
    //----------------------------------------------------------------------------------------------
    @Override
    public boolean installDefaultListeners() {
        // addTextChangedListener appends, so each call registers this watcher again. The focus
        // listener is chained in front of the app's by the base.
        getEditText().addTextChangedListener(this);
        return super.installDefaultListeners();
    }
    
    public String getComponentType() {
        // A single-line transformation takes precedence over the flags, so such a field is an edit
        // box even with a multi-line flag set; otherwise either the multi-line or the IME
        // multi-line flag makes it a textarea.
        return (getTextView() == null)
            ? "edit box"
            : (getTextView().getTransformationMethod() instanceof SingleLineTransformationMethod)
                ? "edit box"
                : ((getTextView().getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) == InputType.TYPE_TEXT_FLAG_MULTI_LINE ||
                   (getTextView().getInputType() & InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE) == InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE)                
                    ? "textarea"
                    : "edit box";
    }
    
    public Class<?> getComponentClass() {
        return componentClass;
    }
    
    public EditText getEditText() {
        return (EditText)getComponent();
    }
    
    public String[] getAliases() {
        return aliases;
    }

    //----------------------------------------------------------------------------------------------
    public void afterTextChanged(Editable s) { }
    
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
    
    public void onTextChanged(CharSequence s, int start, int before, int count) { }
    
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus is ignored; only gaining it is reported.
        if (hasFocus)
            MXRecorderManager.sharedInstance().onFocusChange(v);
    }
    
    public String getValue() {
        // Password input types are masked, always as eight asterisks whatever the text length.
        int type = getEditText().getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        boolean password = type == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
            || type == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
            || type == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
            || type == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        return password ? "********" : super.getValue();
    }
    
    public MXRecordResultBase record(String actionName, MXRecordingData data, MXRecordParam param) {
        if (data == null) {
            // Without caller data, the recording is built from the view, with the possibly masked
            // value and with the hint as name, or an empty name when there is no hint.
            data = MXRecordingData.parseFromView(getView(), getComponentType());
            data.actionName = actionName;
            data.viewValue = getValue();
            
            CharSequence textHint = getEditText().getHint();
            data.viewName = (textHint != null)
                ? textHint.toString()
                : "";
        }
        
        if ((data.absolutePoints == null) || (data.absolutePoints.size() == 0)) {
            int location[] = new int[2];
            getView().getLocationOnScreen(location);

            int w = getView().getWidth();
            int h = getView().getHeight();

            // A view with zero width or height records nothing and returns null without calling
            // the superclass.
            if (w == 0 || h == 0) {
                return null;
            }

            // Uses the view's on-screen centre: at location (100, 200) with width 300 and height
            // 50 the point is (250, 225); integer division rounds odd sizes down.
            MXPoint p = new MXPoint(location[0] + w / 2, location[1] + h / 2);
            data.absolutePoints = new ArrayList<MXPoint>();
            data.absolutePoints.add(p);
        }
        
        return super.record(actionName, data, param);
    }
}
