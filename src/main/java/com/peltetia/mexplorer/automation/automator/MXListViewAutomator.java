/*
 * Records vertical pans of a ListView as "pan" actions with an up or down direction. onScroll
 * keeps the latest first visible index. When scrolling settles to idle, onScrollStateChanged
 * compares that index with the one saved at the end of the previous pan and hands the recording
 * data to the automation manager.
 */
package com.peltetia.mexplorer.automation.automator;

import android.widget.AbsListView;
import android.widget.ListView;

import com.peltetia.mexplorer.automation.MXAutomationManager;
import com.peltetia.mexplorer.model.MXRecordingData;
import com.peltetia.mexplorer.util.MXLog;

/**
 * ListViewAutomator is the Automator for ListView widgets.
 * Detects if the user pans the ListView vertically and records the pan.
 */
public class MXListViewAutomator extends MXAdapterViewAutomator implements AbsListView.OnScrollListener {
    
	static {
		MXLog.Log(MXLog.LogType.Automator, "Initializing ListViewAutomator");
	}
	
	private static Class<?> componentClass = ListView.class;
	/**
	 * Previous scroll state. A pan is recorded only on a change from touch scroll or fling to
	 * idle, so a touch scroll followed by a fling and then idle records once.
	 */
	private int _lastScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
	/**
	 * First visible index at the end of the last recorded pan; it starts at 0 before any pan.
	 */
	private int _lastTop;
	private int _firstVisibleItem;
	
    @Override
    public Class<?> getComponentClass() {
    	return componentClass;
    }

	@Override
	public String getComponentType() {
		return "list item";
	}
    
	private ListView getListView() {
	    return (ListView) getComponent();
	}

	//======================================================================================
	// Action Detection and Recording
	//======================================================================================
    @Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
        if ((_lastScrollState==AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL ||
                _lastScrollState==AbsListView.OnScrollListener.SCROLL_STATE_FLING)
                && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // Pan detected
            boolean isPanUp = false, isPanDown = false;
            // Example: _lastTop 3 and a first visible item of 7 means the list moved toward later
            // items, which is recorded as "up". Equal indexes leave actionAdditionInfo unset.
            if (_lastTop<_firstVisibleItem) {
                isPanUp=true;
            }
            else if (_lastTop>_firstVisibleItem) {
                isPanDown=true;
            }
            
            // Saved before recording so the next pan is measured from this position.
            _lastTop = _firstVisibleItem;
            MXRecordingData data = MXRecordingData.parseFromView(getListView(),
            		getComponentType());
            data.actionName = "pan";
            data.viewValue = null;
            data.viewName = null;
            if (isPanDown) {
                data.actionAdditionInfo = "down";
            }
            else if (isPanUp) {
                data.actionAdditionInfo = "up";
            }
            MXAutomationManager.record("scroll", getListView(), data, null);
        }
        _lastScrollState = scrollState;
    }

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Only the first visible index is kept, because the direction needs nothing else.
		_firstVisibleItem = firstVisibleItem;
	}

}
