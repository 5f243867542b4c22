/*
 * Records scroll gestures on a GridView as "pan" actions. onScroll keeps the latest first visible
 * position. When a touch scroll or fling settles to idle, onScrollStateChanged compares that
 * position with the one saved at the previous recorded pan to choose up or down, then records
 * through MXAutomationManager.
 */
package com.peltetia.mexplorer.automation.automator;

import android.widget.AbsListView;
import android.widget.GridView;

import com.peltetia.mexplorer.automation.MXAutomationManager;
import com.peltetia.mexplorer.model.MXRecordingData;
import com.peltetia.mexplorer.util.MXLog;

public class MXGridViewAutomator extends MXAdapterViewAutomator implements AbsListView.OnScrollListener {
    
    static {
        MXLog.Log(MXLog.LogType.Automator, "Initializing GridViewAutomator");
    }
    
    private static Class<?> componentClass = GridView.class;
    private static String componentType = "grid";
    
    /**
     * First visible position as of the last recorded pan; starts at 0.
     */
    private int _lastTop;
    private int _firstVisibleItem;
    /**
     * Starts at 0, the idle state, so the first settle needs an earlier touch-scroll or fling
     * callback.
     */
    private int _lastScrollState = 0;
    
    public Class<?> getComponentClass() {
        return componentClass;
    }
    
    public String getComponentType() {
        return componentType;
    }
    
    // Helpers ---------------------------------------------------------------------------------------
    private GridView getGridView() {
        return (GridView)getComponent();
    }
    
    //---------------------------------------------------------------------------------------------
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if ((_lastScrollState == SCROLL_STATE_FLING ||
            _lastScrollState == SCROLL_STATE_TOUCH_SCROLL)  &&
            scrollState == SCROLL_STATE_IDLE) {

            boolean isPanUp = false, isPanDown = false;
            // Moving from position 0 to 12 gives "up"; an unchanged position sets no direction,
            // leaving actionAdditionInfo unset here.
            if (_lastTop < _firstVisibleItem)
                isPanUp = true;
            else if (_lastTop > _firstVisibleItem)
                isPanDown = true;
            _lastTop = _firstVisibleItem;

            MXRecordingData data = MXRecordingData.parseFromView(getGridView(), getComponentType());
            data.actionName = "pan";
            data.viewValue = null;
            data.viewName = null;
            if (isPanDown)
                data.actionAdditionInfo = "down";
            else if (isPanUp)
                data.actionAdditionInfo = "up";

            MXAutomationManager.record("scroll", getGridView(), data, null);
        }
        // Saved on every call so the next transition can be tested.
        _lastScrollState = scrollState;
    }
    
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        _firstVisibleItem = firstVisibleItem;
    }
}
