/*
 * Records edits in the platform android.widget.SearchView with the same proxy swap as the
 * ActionBarSherlock variant. installDefaultListeners triggers a reflective search for
 * mOnQueryChangeListener on the view or on its getListenerInfo holder, and that field is
 * overwritten with a proxy built from this automator and the prior listener. Unlike that variant,
 * every query change, an empty one included, reports the view to the recorder manager, and no
 * static state is kept.
 */
package com.peltetia.mexplorer.automation.automator;

import android.widget.SearchView;

import com.peltetia.mexplorer.automation.MXRecorderManager;
import com.peltetia.mexplorer.util.MXLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

@SuppressWarnings("rawtypes")
public class MXAutoSearchView extends MXViewAutomator implements SearchView.OnQueryTextListener {

    /**
     * This is the framework SearchView, not the ActionBarSherlock one, so this automator matches a
     * different component class even though both report the type "edit box".
     */
    private static Class<?> componentClass = SearchView.class;
    
    static {
        MXLog.Log(MXLog.LogType.Automator, "Initializing EditTextAutomator");
    }
    
    @Override
    public boolean onQueryTextSubmit(String query) {
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Runs on each query change, clearing included, so focus is reported repeatedly while the
        // user types.
        MXRecorderManager.sharedInstance().onFocusChange(getView());
        return true;
    }
    
    public String getComponentType() {
        return "edit box";
    }
    
    public Class<?> getComponentClass() {
        return componentClass;
    }
    
    public SearchView getSearchView() {
        return (SearchView)getComponent();
    }
    
    //--------------------------------------------------------------------------------------------
    @Override
    public boolean installDefaultListeners() {
        chainListenerFor(SearchView.OnQueryTextListener.class, null);
        return true;
    }

	@Override
    protected void chainListenerFor(Class<?> listenerClass, String setterName) {
        
        String listenerField = "mOnQueryChangeListener";
        Class klass = getComponent().getClass();
        Object o = null,
               target = getComponent();
        boolean found = false;
        Field f = null;
        
        // Each failed attempt moves klass one superclass up; reaching the null superclass of
        // Object ends the search with an IllegalStateException naming the current target's class.
        while (!found) {
            try {
                
                try {
                    f = klass.getDeclaredField(listenerField);
                    f.setAccessible(true);
                    o = f.get(target);
                } catch (NoSuchFieldException err) {
                    Method m = klass.getDeclaredMethod("getListenerInfo");
                    m.setAccessible(true);
                    target = m.invoke(target);
                    klass = target.getClass();
                    f = klass.getDeclaredField(listenerField);
                    f.setAccessible(true);
                    o = f.get(target);
                } 
                
                found = true;
            } catch (Exception err) {
                klass = klass.getSuperclass();
                if (klass == null) {
                    throw new IllegalStateException("Unable to find field "+listenerField+" in any superclass of "+
                            target.getClass().getName());
                }
                
            }
        }
        
        // Skipping an already wrapped listener keeps repeated installs from stacking proxies;
        // otherwise the new proxy implements just the requested listener interface.
        if (!(o instanceof Proxy &&
            Proxy.getInvocationHandler(o) instanceof MXBaseAutomator.MXInvocationHandler)) {
            // The original field is untouched - mix in the invocation handler
            o = Proxy.newProxyInstance(
                listenerClass.getClassLoader(),
                new Class[] { listenerClass },
                new MXBaseAutomator.MXInvocationHandler(this, o));
            try {
                // Writes to target, which is the listener-info holder rather than the view when
                // the fallback path found the field.
                f.set(target, o);
            } catch (Exception err) {
                throw new IllegalStateException(
                    "Unable to assign field "+f.getName()+": "+err.getMessage());
            }            
        }
    }
}
