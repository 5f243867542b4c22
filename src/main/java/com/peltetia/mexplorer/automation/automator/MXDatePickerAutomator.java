/*
 * Automates DatePicker widgets by replacing the date-change listener field with a proxy.
 * installDefaultListeners calls chainListenerFor, which builds the field name from "m" plus
 * getListenerName. It looks inside an mDelegate object first when the picker has one, then
 * directly on the class, then on the getListenerInfo holder, and climbs superclasses on failure.
 * getValue formats the picked date as year-month-day.
 */
package com.peltetia.mexplorer.automation.automator;

import android.view.View;
import android.widget.DatePicker;

import com.peltetia.mexplorer.util.MXLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

@SuppressWarnings("rawtypes")
public class MXDatePickerAutomator extends MXViewAutomator implements 
DatePicker.OnDateChangedListener {
    
    static {
        MXLog.Log(MXLog.LogType.Automator, "Initializing DatePickerAutomator");
    }
    
    private static Class<?> componentClass = DatePicker.class;
    
    //----------------------------------------------------------------------------------------------
    public boolean installDefaultListeners() {
        chainListenerFor(DatePicker.OnDateChangedListener.class, null);
        return true;
    }
    
    @Override
    protected void chainListenerFor(Class<?> listenerClass, String proxyName) {
        
        String listenerName = getListenerName(listenerClass),
               listenerField = "m" + listenerName + "";
        Class klass = getComponent().getClass();
        Object o = null,
               target = getComponent();
        boolean found = false;
        Field f = null;
        
        // Listener field finder loop
        while (!found) {
            try {
                try {
                    // DatePicker keeps its listener field in a delegate object, if present
                    try {
                        Field mDelegate = klass.getDeclaredField("mDelegate");
                        mDelegate.setAccessible(true);
                        // The listener field is looked up on the superclass of the delegate's
                        // concrete class, and target switches to the delegate so the field is read
                        // and later written there.
                        klass = mDelegate.get(target).getClass().getSuperclass();
                        target = mDelegate.get(target);
                        f = klass.getDeclaredField(listenerField);
                        f.setAccessible(true);    
                    } 
                    catch (NoSuchFieldException err) {
                        f = klass.getDeclaredField(listenerField);
                        f.setAccessible(true);
                    }
                    o = f.get(target);
                } 
                catch (NoSuchFieldException err) {
                    // Fall back to the listener info holder
                    Method m = klass.getDeclaredMethod("getListenerInfo");
                    m.setAccessible(true);
                    target = m.invoke(target); // Replace the target object with the listener info
                    klass = target.getClass(); // Updating the class object with that of the listener info
                    f = klass.getDeclaredField(listenerField);
                    f.setAccessible(true);
                    o = f.get(target);
                }
                found = true;
            } 
            catch (Exception err) {
                // Any other failure, such as a null delegate making getClass throw, also moves one
                // superclass up and retries all three lookups from there.
                klass = klass.getSuperclass();
                if (klass == null) {
                    throw new IllegalStateException("Unable to find field " + listenerField + " in any superclass of " +
                            target.getClass().getName());
                }
            }
        }
        
        // Field found - patch it
        if (!(o instanceof Proxy &&
                Proxy.getInvocationHandler(o) instanceof MXBaseAutomator.MXInvocationHandler)) {
            // The original field is untouched - mix in the invocation handler
            o = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[] { listenerClass },
                    new MXBaseAutomator.MXInvocationHandler(this, o));
            // Writes to target, which may be the delegate or the listener-info holder rather than
            // the picker itself.
            try {
                f.set(target, o);
            } 
            catch (Exception err) {
                throw new IllegalStateException("Unable to assign field " + f.getName() + ": " + err.getMessage());
            }
        }
    }
    
    public Class<?> getComponentClass() {
        return componentClass;
    }
    
    public String getComponentType() {
        return "date picker";
    }
    
    public DatePicker getDatePicker() {
        return (DatePicker)getComponent();
    }
    
    /**
     * Answers true for every view passed in.
     */
    public boolean hides(View v) {
        return true;
    }
    
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        
    }

    public String getValue() {
    	// DatePicker months count from zero, so 1 is added; month 0 and day 5 become "01" and
    	// "05". The year is not padded.
    	String month = String.format("%02d", getDatePicker().getMonth() + 1);
    	String day =  String.format("%02d", getDatePicker().getDayOfMonth());
        return getDatePicker().getYear() + "-" + month + "-" + day;
    }
}
