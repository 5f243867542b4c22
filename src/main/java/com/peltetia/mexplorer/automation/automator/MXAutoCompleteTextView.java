/*
 * Records text typed into an ActionBarSherlock SearchView by swapping its query listener for a
 * proxy. installDefaultListeners calls chainListenerFor, which reflects on the component's class,
 * or on the object its getListenerInfo method returns, and climbs superclasses until it finds the
 * mOnQueryChangeListener field. It then stores in that field a proxy whose handler holds this
 * automator and the listener already there. A non-empty query change reports the view to the
 * shared recorder manager and sets two public static fields that all instances share.
 */
package com.peltetia.mexplorer.automation.automator;

import android.util.Log;
import android.view.View;

import com.actionbarsherlock.widget.SearchView;
import com.peltetia.mexplorer.automation.MXRecorderManager;
import com.peltetia.mexplorer.util.MXLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

@SuppressWarnings("rawtypes")
public class MXAutoCompleteTextView extends MXViewAutomator implements SearchView.OnQueryTextListener {

    private static Class<?> componentClass = SearchView.class;
    /**
     * Set to true only in onQueryTextChange, and nothing in this class sets it back, so it stays
     * true across instances once any query has been typed.
     */
    public static boolean isFocusOnSearchView=false;
    /**
     * Holds the view of the latest automator that saw a non-empty query; since it is static, a
     * later instance overwrites it.
     */
    public static View getSearchView=null;
    
    static {
        MXLog.Log(MXLog.LogType.Automator, "Initializing EditTextAutomator");
    }
    
    @Override
    public boolean onQueryTextSubmit(String query) {
        Log.d("automator", "Query: "+ query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Log.d("automator", "Query: "+ newText);
        // A null or cleared query is skipped, so deleting the text neither reports focus nor
        // changes the static fields.
        if (newText != null && !newText.isEmpty()){
        	MXRecorderManager.sharedInstance().onFocusChange(getView());
        	getSearchView = getView();
        	isFocusOnSearchView = true;
        }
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
        
        // If the getListenerInfo fallback fails after replacing target and klass, the climb
        // continues from the listener-info object's superclass, not the view's.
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
        
        // A listener already wrapped by an MXInvocationHandler is left alone, so calling
        // installDefaultListeners twice does not nest proxies.
        if (!(o instanceof Proxy &&
            Proxy.getInvocationHandler(o) instanceof MXBaseAutomator.MXInvocationHandler)) {
            // The original field is untouched - mix in the invocation handler
            o = Proxy.newProxyInstance(
                listenerClass.getClassLoader(),
                new Class[] { listenerClass },
                new MXBaseAutomator.MXInvocationHandler(this, o));
            try {
                f.set(target, o);
            } catch (Exception err) {
                throw new IllegalStateException(
                    "Unable to assign field "+f.getName()+": "+err.getMessage());
            }            
        }
    }

	

}
