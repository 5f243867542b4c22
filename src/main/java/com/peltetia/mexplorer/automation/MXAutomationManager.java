/*
 * Gives each watched component its own automator, made on first lookup as a new instance of the
 * prototype class that best fits it, and passes recorded actions to that automator. Lookups return
 * null until init creates the map. A per-view set of action names lets callers drop the next
 * record of an action once. All map access holds the class lock.
 */
package com.peltetia.mexplorer.automation;

import android.app.Activity;
import android.view.View;

import com.peltetia.mexplorer.automation.automator.MXAutoCompleteTextView;
import com.peltetia.mexplorer.automation.automator.MXAutoSearchView;
import com.peltetia.mexplorer.automation.automator.MXAutomatorInterface;
import com.peltetia.mexplorer.automation.automator.MXButtonAutomator;
import com.peltetia.mexplorer.automation.automator.MXCheckBoxAutomator;
import com.peltetia.mexplorer.automation.automator.MXDatePickerAutomator;
import com.peltetia.mexplorer.automation.automator.MXEditTextAutomator;
import com.peltetia.mexplorer.automation.automator.MXGridViewAutomator;
import com.peltetia.mexplorer.automation.automator.MXListViewAutomator;
import com.peltetia.mexplorer.automation.automator.MXMenuAutomator;
import com.peltetia.mexplorer.automation.automator.MXRadioGroupAutomator;
import com.peltetia.mexplorer.automation.automator.MXRatingBarAutomator;
import com.peltetia.mexplorer.automation.automator.MXSpinnerAutomator;
import com.peltetia.mexplorer.automation.automator.MXTabAutomator;
import com.peltetia.mexplorer.automation.automator.MXTextViewAutomator;
import com.peltetia.mexplorer.automation.automator.MXViewAutomator;
import com.peltetia.mexplorer.automation.automator.MXViewPagerAutomator;
import com.peltetia.mexplorer.automation.automator.MXWebViewAutomator;
import com.peltetia.mexplorer.automation.recordResult.MXRecordResultBase;
import com.peltetia.mexplorer.manager.MXApplicationManager;
import com.peltetia.mexplorer.model.MXRecordingData;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps the automator of each component the SDK watches, and hands recorded actions to them.
 */
public class MXAutomationManager {

    /**
     * Null until init; keyed weakly by component, with one automator per component.
     */
    static Map<Object, MXAutomatorInterface> _automators;

    /** Actions to drop once for a view, such as the text that the app sets by code. */
    static Map<View, Set<String>> _ignored = new WeakHashMap<View, Set<String>>();

    /** One of each automator; findAutomator picks the one for the most specific class. */
    static final List<MXAutomatorInterface> PROTOTYPES = Arrays.asList(new MXViewAutomator(),
            new MXTextViewAutomator(), new MXButtonAutomator(), new MXCheckBoxAutomator(),
            new MXEditTextAutomator(), new MXSpinnerAutomator(), new MXListViewAutomator(),
            new MXGridViewAutomator(), new MXViewPagerAutomator(), new MXRadioGroupAutomator(),
            new MXRatingBarAutomator(), new MXTabAutomator(), new MXDatePickerAutomator(),
            new MXWebViewAutomator(), new MXAutoSearchView(), new MXAutoCompleteTextView(),
            new MXMenuAutomator());

    /**
     * Starts with no automators; components are dropped with the components themselves.
     */
    public static synchronized void init() {
        // Calling init again replaces the map, so every automator made before is forgotten and the
        // next lookups create new ones.
        _automators = new WeakHashMap<Object, MXAutomatorInterface>();
    }

    /**
     * The automator of the component, made on first use; null for a component no automator takes.
     */
    public static synchronized MXAutomatorInterface findAutomator(Object component) {
        // Before init there is no map, so nothing is found or created.
        if (component == null || _automators == null) {
            return null;
        }
        MXAutomatorInterface automator = _automators.get(component);
        if (automator == null) {
            // Only a component not seen yet pays for the class walk; later calls return the same
            // automator.
            MXAutomatorInterface prototype = prototypeFor(component.getClass());
            if (prototype == null) {
                return null;
            }
            try {
                // Each component gets a fresh instance; a prototype class without a usable
                // no-argument constructor fails here with IllegalStateException, not a null.
                automator = prototype.getClass().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("Unable to create " + prototype.getClass().getName(), e);
            }
            automator.setComponent(component);
            _automators.put(component, automator);
        }
        return automator;
    }

    /**
     * True when the component has an automator already.
     */
    static synchronized boolean hasAutomator(Object component) {
        return _automators != null && _automators.containsKey(component);
    }

    private static MXAutomatorInterface prototypeFor(Class<?> klass) {
        // Walks from the component's class up to Object; at each level the first prototype in list
        // order whose class is that level, or whose aliases hold its simple name, wins, and only
        // then are that level's directly declared interfaces checked. So for a subclass of a class
        // some prototype names, the subclass level finds nothing and the next level returns that
        // prototype.
        for (Class<?> c = klass; c != null; c = c.getSuperclass()) {
            for (MXAutomatorInterface prototype : PROTOTYPES) {
                if (prototype.getComponentClass() == c) {
                    return prototype;
                }
                String[] aliases = prototype.getAliases();
                if (aliases != null && Arrays.asList(aliases).contains(c.getSimpleName())) {
                    return prototype;
                }
            }
            for (Class<?> i : c.getInterfaces()) {
                for (MXAutomatorInterface prototype : PROTOTYPES) {
                    if (prototype.getComponentClass() == i) {
                        return prototype;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Records an action on the view through its automator, unless the action was marked to be
     * ignored once for that view.
     */
    public static MXRecordResultBase record(String actionName, View view, MXRecordingData data,
            MXRecordParam param) {
        synchronized (MXAutomationManager.class) {
            Set<String> ignored = _ignored.get(view);
            // remove both tests and clears the mark, so one ignoreNext drops exactly one record of
            // that action; the set keeps no count, so two ignoreNext calls before a record still
            // drop only one.
            if (ignored != null && ignored.remove(actionName)) {
                return null;
            }
        }
        // Outside the block because findAutomator takes the class lock itself; a view that no
        // prototype fits gives null.
        MXAutomatorInterface automator = findAutomator(view);
        return automator != null ? automator.record(actionName, data, param) : null;
    }

    /**
     * Marks may be added before the view has an automator; they wait until the next record of that
     * action on that view.
     */
    public static synchronized void ignoreNext(View view, String actionName) {
        Set<String> ignored = _ignored.get(view);
        if (ignored == null) {
            ignored = new HashSet<String>();
            _ignored.put(view, ignored);
        }
        ignored.add(actionName);
    }

    public static Activity getTopActivity() {
        MXApplicationManager manager = MXApplicationManager.sharedInstance();
        // Null when there is no application manager, instead of a NullPointerException.
        return manager != null ? manager.getActiveActivity() : null;
    }

    /**
     * The roots of the windows walked so far that are still shown.
     */
    public static Iterable<View> getRoots() {
        // A new list on each call, so a caller may loop over it while later walks add roots.
        return MXFunctionalityAdder.getRoots();
    }
}
