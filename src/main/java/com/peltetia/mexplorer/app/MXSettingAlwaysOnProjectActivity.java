/*
 * Settings screen for the auto-start switch and for the project that auto-start uses. On create it
 * reads MXGeneralSettings and the user's project list from MXConfigs, then shows the saved project
 * in both a text field and a wheel. If the saved id is not in the list, it falls back to the first
 * project and saves that choice. Every change, whether from the toggle or the wheel, is written to
 * _gSetting and saved at once under the current user name. The project row is shown only while
 * auto-start is on, and tapping the project name shows or hides the wheel.
 */
package com.peltetia.mexplorer.app;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.peltetia.mexplorer.R;
import com.peltetia.mexplorer.libs.wheel.MXOnWheelChangedListener;
import com.peltetia.mexplorer.libs.wheel.MXWheelView;
import com.peltetia.mexplorer.libs.wheel.adapters.MXAbstractWheelTextAdapter;
import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.model.MXGeneralSettings;
import com.peltetia.mexplorer.model.MXProject;
import com.peltetia.mexplorer.util.MXThemeUtils;
import com.peltetia.mexplorer.util.MXUtils;

import java.util.ArrayList;

public class MXSettingAlwaysOnProjectActivity extends MXBaseActivity implements AdapterView.OnItemSelectedListener, MXOnWheelChangedListener{

    private RelativeLayout  _rootView = null;
    private RelativeLayout  _mainView = null;
    private RelativeLayout  _headerBar = null;
    private Button      _closeBtn = null;
    private RelativeLayout  _alwayson = null;
    private RelativeLayout _projectGroup = null;
    private RelativeLayout _wheelGroup = null;
    private TextView        _projectName = null;

    protected ListView _listView = null;

    MXGeneralSettings _gSetting = null;
    /**
     * This list backs both the wheel adapter and onChanged, so wheel positions index into it
     * directly.
     */
    ArrayList<MXProject> _projects = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mx_setting_always_on_project_layout);

        _rootView = (RelativeLayout)findViewById(R.id.rootView);
        _mainView = (RelativeLayout)findViewById(R.id.mainView);
        _headerBar = (RelativeLayout)findViewById(R.id.headerBar);

        _alwayson = (RelativeLayout)_rootView.findViewById(R.id.alwayson);
        _projectGroup = (RelativeLayout)_rootView.findViewById(R.id.projectGroup);
        _wheelGroup = (RelativeLayout)_rootView.findViewById(R.id.whellGroup);
        // The wheel starts hidden; tapping the project name flips its visibility.
        _wheelGroup.setVisibility(View.GONE);
        
        _closeBtn = (Button)findViewById(R.id.closeButton);

        _gSetting = MXConfigs.sharedInstance().getUserSettings();
        _projects = MXConfigs.sharedInstance().getUserSettings().getUserProjectList();

        _projectName = (TextView)_projectGroup.findViewById(R.id.projectName);
        _projectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isViewed = _wheelGroup.getVisibility() == View.VISIBLE;
                _wheelGroup.setVisibility(isViewed ? View.GONE : View.VISIBLE);
            }
        });

        // Selected project
        MXWheelView selectedProjectName = (MXWheelView) _rootView.findViewWithTag("wheelView");
        selectedProjectName.setShadowColor(0x00, 0x00, 0x00);
        selectedProjectName.setViewAdapter(new SelectedProjectAdapter(this));
        // The activity registers as the wheel's changing listener, so onChanged stores each new
        // selection.
        selectedProjectName.addChangingListener(this);

        // Update last saved project name
        if (_projects != null)
        {
            int index = 0;
            int numProject = _projects.size();
            if (numProject > 0)
            {
                // Find project item
                for (index=0; index<numProject; index++)
                {
                    MXProject p = _projects.get(index);
                    // A compareTo result of 0 means the ids are equal. The break leaves index at
                    // the match, and if no id matches the loop ends with index equal to
                    // numProject.
                    if (p.projectId.compareTo(_gSetting.getProjectId()) == 0)
                    {
                        _projectName.setText(p.name);
                        selectedProjectName.setCurrentItem(index);
                        break;
                    }
                    else
                    {
                        continue;
                    }
                }

                // Not found, change to first one
                if (index == numProject)
                {
                    MXProject p = _projects.get(0);
                    _projectName.setText(p.name);
                    selectedProjectName.setCurrentItem(0);

                    // Save modify
                    _gSetting.setProjectInfo(p.projectId, p.name);
                    _gSetting.saveSettings(MXConfigs.sharedInstance().getqTestUsername());
                }
            }
        }

        ToggleButton toggle = (ToggleButton)_alwayson.findViewById(R.id.toggleButton);
        // The toggle is checked before its listener is attached, so restoring the saved state here
        // does not trigger a save.
        toggle.setChecked(_gSetting.isAutoStartEnable());
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                _gSetting.setAutoStartState(isChecked);
                _gSetting.saveSettings(MXConfigs.sharedInstance().getqTestUsername());

                // Visibility is read back from _gSetting after the state is set, so the project
                // row follows the stored value.
                _projectGroup.setVisibility(_gSetting.isAutoStartEnable() ? View.VISIBLE : View.GONE);
            }
        });

        // The initial visibility matches the saved auto-start state.
        _projectGroup.setVisibility(_gSetting.isAutoStartEnable() ? View.VISIBLE : View.GONE);

        _closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { MXSettingAlwaysOnProjectActivity.this.finish(); }
        });
        
        if (MXUtils.isTabletDevice()) {
            // Update new style
            int resID = MXThemeUtils.getDefaultResourceIdByAttribute(this,
                    R.attr.mx_shape_corner_title_bar);
            _headerBar.setBackgroundResource(resID);
            View v = _headerBar.findViewById(R.id.firstLine);
            v.setVisibility(View.GONE);
            _rootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    boolean ret = false;
                    if (!MXUtils.isPointInsideView(motionEvent.getRawX(),
                            motionEvent.getRawY(), _mainView)) {
                        finish();
                        ret = true;
                    }
                    return ret;
                }
            });
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
         // pos indexes the settings' project list; a non-null project at that position is stored
         // and saved immediately.
         MXProject p = _gSetting.getUserProjectList().get(pos);
         if (p != null)
         {
             _gSetting.setProjectInfo(p.projectId, p.name);
             _gSetting.saveSettings(MXConfigs.sharedInstance().getqTestUsername());
         }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onChanged(MXWheelView wheel, int oldValue, int newValue) {
        // newValue is the wheel's new position, which indexes _projects, the same list the adapter
        // displays.
        MXProject p = _projects.get(newValue);
        if (p != null)
        {
            _gSetting.setProjectInfo(p.projectId, p.name);
            _gSetting.saveSettings(MXConfigs.sharedInstance().getqTestUsername());

            _projectName.setText(p.name);
        }
    }

    /**
     * Wheel adapter that shows the toString of each project in _projects, in list order; a null
     * list gives zero items and empty text.
     */
    class SelectedProjectAdapter extends MXAbstractWheelTextAdapter {
        protected SelectedProjectAdapter(Context context) {
            super(context);
        }

        @Override
        protected CharSequence getItemText(int index) {
            return _projects != null ? _projects.get(index).toString() : "";
        }

        @Override
        public int getItemsCount() {
            return _projects != null ? _projects.size() : 0;
        }
    }
}
