package com.peltetia.mexplorer.automation;

import com.peltetia.mexplorer.automation.automator.MXAutomatorInterface;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps the automator of each component the SDK watches. Only init, which the application
 * manager calls, is here; finding, recording and ignoring come with the automation issue.
 */
public class MXAutomationManager {

    static Map<Object, MXAutomatorInterface> _automators;

    /**
     * Starts with no automators; components are dropped with the components themselves.
     */
    public static synchronized void init() {
        _automators = new WeakHashMap<Object, MXAutomatorInterface>();
    }
}
