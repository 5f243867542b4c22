package com.peltetia.mexplorer.automation.automator;

import android.view.View;
import android.widget.AdapterView;

import com.peltetia.mexplorer.automation.MXAutomationManager;
import com.peltetia.mexplorer.automation.MXRecordParam;
import com.peltetia.mexplorer.automation.recordResult.MXRecordResultBase;
import com.peltetia.mexplorer.model.MXPoint;
import com.peltetia.mexplorer.model.MXRecordingData;

import java.util.ArrayList;

/**
 * Base of the list, grid and spinner automators: a tap on an item is recorded from the item click,
 * scrolling from the scroll listener, so the raw touches on the view itself are not.
 */
public abstract class MXAdapterViewAutomator extends MXViewAutomator implements AdapterView.OnItemClickListener {

    @Override
    public MXRecordResultBase record(String actionName, MXRecordingData data, MXRecordParam param) {
        return skipAction(actionName) ? null : super.record(actionName, data, param);
    }

    @Override
    public boolean skipAction(String actionName) {
        return actionName.equals("MotionTap") || actionName.equals("MotionPan");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MXRecordingData data = MXRecordingData.parseFromView(view, getComponentType());
        if (data == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        data.absolutePoints = new ArrayList<MXPoint>();
        data.absolutePoints.add(new MXPoint(location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 2));
        MXAutomationManager.record("tap", parent, data, null);
    }
}
