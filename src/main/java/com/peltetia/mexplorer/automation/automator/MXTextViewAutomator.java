package com.peltetia.mexplorer.automation.automator;

import android.widget.TextView;

import com.peltetia.mexplorer.util.MXUtils;

/**
 * Automator for TextView and the text-showing views built on it; the value is the text.
 */
public class MXTextViewAutomator extends MXViewAutomator {

    private static Class<?> componentClass = TextView.class;

    @Override
    public Class<?> getComponentClass() {
        return componentClass;
    }

    @Override
    public String getComponentType() {
        return "text";
    }

    public TextView getTextView() {
        return (TextView) getComponent();
    }

    @Override
    public String getValue() {
        return getTextView() != null ? MXUtils.safeCharSeqToString(getTextView().getText()) : null;
    }
}
