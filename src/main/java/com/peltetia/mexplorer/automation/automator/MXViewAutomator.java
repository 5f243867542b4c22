/*
 * Base automator for any View. It keeps a weak reference to its view, installs listeners unless an
 * ancestor's automator hides the view, and records touches and long presses. Recorded data falls
 * back to the touch points collected by MXTouchListener. Static helpers number a view among the
 * visible views of the same component class by a depth-first walk over all roots, which gives the
 * "#n" ordinal. getFieldMap turns numeric view ids into resource names through the app's R.id
 * class.
 */
package com.peltetia.mexplorer.automation.automator;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.peltetia.mexplorer.automation.MXAutomationManager;
import com.peltetia.mexplorer.automation.MXRecordParam;
import com.peltetia.mexplorer.automation.MXTouchListener;
import com.peltetia.mexplorer.automation.recordResult.MXRecordResultBase;
import com.peltetia.mexplorer.model.MXPoint;
import com.peltetia.mexplorer.model.MXRecordingData;
import com.peltetia.mexplorer.util.MXLog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Basic automation for android View objects.
 */
public class MXViewAutomator extends MXBaseAutomator
implements View.OnTouchListener, View.OnLongClickListener {
    
	static {
		MXLog.Log(MXLog.LogType.Automator, "Initializing ViewAutomator");
	}
	
	public static String componentType = "view";
    
    private static Class<?> componentClass = View.class;
    
    /**
     * Weak reference, so the automator does not keep the view reachable; getComponent returns null
     * once the view is collected.
     */
    protected WeakReference<Object> component;
    
    /**
     * Cached ordinal of the component, found by a depth-first search of the
     * view hierarchy.
     */
    private int ordinal;

    private boolean ordInit = false;

	/**
	 * Gives "#n" only for the second or a later match; the first match and a view that is not
	 * found both give null.
	 */
	static String formatOrdinalFor(View v) {
		int index = findOrdinalFor(v);
		if(index > 1) return "#" + String.valueOf(index);
		return null;
	}

  	static int findOrdinalFor(View v) {
  	    MXAutomatorInterface automator = MXAutomationManager.findAutomator(v);
  	    if (automator != null && !(automator instanceof MXViewAutomator)) {
  		 return -1;
  	    }

  	    MXViewAutomator auto = (MXViewAutomator) automator;
  	    // The ordinal counts only views whose automators report this same component class.
  	    Class<?> targetComponentType = auto.getComponentClass();
  	    return findOrdinalFor(v, targetComponentType);
  	}
    
    public static int findOrdinalFor(View target, Class<?> targetComponentType) {
        
        // A one-element array, so the count carries through the recursion and across roots;
        // matching views in earlier roots add to it.
        int[] ordinal = new int[1];
        for (View r : MXAutomationManager.getRoots()) {
            if ( !(r instanceof ViewGroup) ) {
            	continue;
            }
            ViewGroup root = (ViewGroup) r;
            if ( _findOrdinalFor(root, target, targetComponentType, ordinal) ) {
                // Example: two visible matching views before the target give a count of 2, so the
                // ordinal is 3 and the label is "#3".
                return ordinal[0] + 1;
            }
        }
        return -1;
    }
    
    public static boolean _findOrdinalFor(ViewGroup root, View target,
        Class<?> targetComponentType,
        int[] ordinal) {
        // Find the target in the given roots
        for ( int i = 0; i < root.getChildCount(); ++i ) {
            View v = root.getChildAt(i);
            MXViewAutomator auto =
                (MXViewAutomator) MXAutomationManager.findAutomator(v);

			// The continue also skips the subtree, so children of a hidden or unshown view are
			// never counted or found.
			if (!v.isShown() || auto.isHiddenByParent()) {
				continue;
			}
			
			// Views of the target's component class seen before the target are counted.
			if (!v.equals(target) && auto.getComponentClass().equals(targetComponentType)) {
				ordinal[0]++;
			}

			if (v.equals(target) ||
                v instanceof ViewGroup && _findOrdinalFor(
                                     (ViewGroup) v, target, targetComponentType, ordinal)
            ) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public Class<?> getComponentClass() {
    	return componentClass;
    }

	@Override
	public String getComponentType() {
		return componentType;
	}
	
    @Override
    public Object getComponent() {
        return (component != null) ? component.get() : null;
    }
    
    @Override
    public void setComponent(Object component) {
        this.component = new WeakReference<Object>(component);
    }
    
    public View getView() {
        return (View) getComponent();
    }

    @Override
    public int getOrdinal() {
        // A result of -1 is not treated as final, so a view that was not found is searched for
        // again on the next call.
        if ( !ordInit || ordinal == -1 ) {
            ordinal = findOrdinalFor(getView());
            ordInit = true;
        }
        return ordinal;
    }

	@Override
	public boolean installDefaultListeners() {
		/* We don't want a user to be able to interact with a view that
		 * has been hidden by its parent, so lets skip chaining listeners for
		 * this type of view.
	 	 */
		if (isHiddenByParent()) {
			return true;
		} else {
			return super.installDefaultListeners();
		}
	}

    /**
     * Walks up the parents and asks each parent's automator whether it hides this view. The walk
     * returns false at the first parent with no automator, or at the top of the hierarchy.
     */
    public boolean isHiddenByParent() {
        return _isHiddenByParent(getView(), getView().getParent());
    }

    private boolean _isHiddenByParent(View view, ViewParent parent) {
        if ( parent != null ) {
            MXAutomatorInterface automator = MXAutomationManager.findAutomator(parent);
            if (automator != null) {
                if ( automator.hides(view) ) {
                    return true;
                } else if ( automator != null ) {
                    return _isHiddenByParent(view, parent.getParent());
                }
            }
        }
        return false;
    }
    
    @Override
    public MXRecordResultBase record(String actionName,
    		MXRecordingData recordingData,
    		MXRecordParam recordParam) {
        
        if (recordingData == null) {
            recordingData = MXRecordingData.parseFromView(getView(), getComponentType());
            recordingData.actionName = actionName;
            recordingData.viewValue = getValue();
        }

	    // When the data has no points, the current touch points are cloned, so later touch
	    // handling cannot change the recorded list. When there are no touch points either, nothing
	    // is recorded and null is returned.
	    if (recordingData.absolutePoints == null
	    		|| recordingData.absolutePoints.size() == 0) {
	        recordingData.absolutePoints = (ArrayList<MXPoint>)MXTouchListener.getPoints().clone();
	        if (recordingData.absolutePoints.size() == 0) {
	            return null;
	        }
	    }
        
        return super.record(actionName, recordingData, recordParam);
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        MXTouchListener.handleMotionEvent(v, event);
        return false; // Return false so the control continues to handle motion events
    }

    protected String getId() {
        // Null when the view's id has no named field in R.id.
        return getFieldMap().get(getView().getId());
    }


    private static Map<String, Map<Integer, String>> idMap = null;
    /**
     * Maps numeric ids to their R.id field names. The map is built once per package by reflection
     * and cached in the static map. When the package has no R$id class, an empty map is returned
     * without caching, so the lookup is tried again on each call.
     */
    public Map<Integer,String> getFieldMap() {
        
        if (idMap == null) {
            idMap = new HashMap<>();
        }
        
        Map<Integer, String> packageIdMap;
        String packageName = getView().getContext().getApplicationContext().getPackageName();

        if (!idMap.containsKey(packageName)) {
            packageIdMap = new HashMap<>();

            String rClass = packageName+".R$id";
            Class<?> idClass;
            
            try {
                idClass = Class.forName(rClass);
            } catch (ClassNotFoundException e) {
                return packageIdMap;
            }

            Field[] fields = idClass.getFields();
            for ( Field f : fields ) {
                int val;
                try {
                    // The fields are static, so null is passed as the instance. A field that
                    // cannot be read as an int stops the build with an IllegalStateException.
                    val = f.getInt(null);
                } catch (Exception e) {
                    throw new IllegalStateException(
                        "Unable to get value for "+f.getName()+": "+e.getMessage());
                }
                packageIdMap.put(val, f.getName());
            }
            idMap.put(packageName, packageIdMap);
        } else {
            packageIdMap = idMap.get(packageName);
        }

        return packageIdMap;
    }

    @Override
    public boolean onLongClick(View v) {
        MXAutomationManager.record("long_press",
                getView(),
				null,
				null);
        // Returning false leaves the long click unconsumed, so the view's own handling still runs.
        return false;
    }
    
    @Override
    protected Rect getBoundingRectangle() {
        View v = getView();
        if ( v != null ) {
            int w = v.getWidth();
            int h = v.getHeight();
            int x = v.getLeft();
            int y = v.getTop();
        
            ViewParent parent = v.getParent();
            // Adds the left and top offsets of each View ancestor. Example: a view at left 10, top
            // 20 inside a parent at 5, 100 gives x 15, y 120. With width 50 and height 30, the
            // result is Rect(15, 120, 65, 150).
            while ( parent != null ) {
                if ( parent instanceof View ) {
                    View pv = (View) parent;
                    x += pv.getLeft();
                    y += pv.getTop();
                }
                parent = parent.getParent();
            }

            return new Rect(x, y, x+w, y+h);
        }
        
        return super.getBoundingRectangle();
    }

}
