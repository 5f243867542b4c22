/*
 * Shows three capture profiles behind three tabs and lets the user edit them, saving changes
 * through the shared MXConfigs instance. onCreateView wires up the tabs, the expandable list and a
 * 0–60 wheel, then clicks the tab that matches the stored profile name. onClick loads the chosen
 * profile with refreshListData and stores its name, and createData turns that profile into
 * ProfileProperty rows, which PropertyAdapter draws as toggles or as a seconds label. A toggle
 * change, or a wheel scroll coming to rest, writes into the shared _profile and saves it, while
 * onChanged updates every registered seconds label as the wheel turns.
 */
package com.peltetia.mexplorer.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.peltetia.mexplorer.R;
import com.peltetia.mexplorer.app.MXCreateSessionActivity;
import com.peltetia.mexplorer.libs.wheel.MXOnWheelChangedListener;
import com.peltetia.mexplorer.libs.wheel.MXOnWheelScrollListener;
import com.peltetia.mexplorer.libs.wheel.MXWheelView;
import com.peltetia.mexplorer.libs.wheel.adapters.MXAbstractWheelTextAdapter;
import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.model.MXProfile;
import com.peltetia.mexplorer.util.MXThemeUtils;
import com.peltetia.mexplorer.view.MXAnimatedExpandableListView;
import com.peltetia.mexplorer.view.MXTabButtonView;

import java.util.ArrayList;
import java.util.List;

public class MXProfilesFragment extends MXBaseFragment implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, MXOnWheelChangedListener, MXOnWheelScrollListener, View.OnClickListener
{
    /**
     * Stays null until the first refreshListData call, which creates it and binds it to the list;
     * later calls only notify it.
     */
    PropertyAdapter _adapter;

    /**
     * One list row. position holds one of the *_INDEX constants, which the adapter and the toggle
     * handler use to map the row to a profile field; value is whole seconds for the wheel row, or
     * 1/0 for a toggle.
     */
    static class ProfileProperty
    {
        int position;
        String title;

        int  value;

        boolean hasWheel;

        public ProfileProperty(int _position, String _title, int _value, boolean _hasWheel)
        {
            position = _position;
            title   = _title;
            value   = _value;
            hasWheel = _hasWheel;
        }

        /**
         * Booleans are stored as 1 or 0 so that getGroupView can test value > 0.
         */
        public ProfileProperty(int _position, String _title, boolean _value, boolean _hasWheel)
        {
            position = _position;
            title   = _title;
            value   = _value ? 1 : 0;
            hasWheel = _hasWheel;
        }
    }

    /**
     * Rows for the current profile, rebuilt in place by createData. The adapter reads this list
     * directly, so it must be filled before the adapter is set.
     */
    ArrayList<ProfileProperty> _data;

    MXAnimatedExpandableListView	_listView;

    RelativeLayout _frame1;
    RelativeLayout _frame2;
    RelativeLayout _mainContent;

    private MXTabButtonView _tabAutoBtn;
    private MXTabButtonView _tabGameBtn;
    private MXTabButtonView _tabManualBtn;

    /**
     * The profile being edited. Toggles and the wheel change it in place, and saveSelectedProfile
     * writes it back to MXConfigs.
     */
    MXProfile _profile;

    MXWheelView _wheelView;

    /**
     * Value labels that currently show the interval. getGroupView removes a label before it may
     * add it again, so each label appears here at most once.
     */
    List<TextView> _listenerWheelChange;

    /**
     * Holds the strings "0" to "60", so a wheel index equals its number of seconds; onChanged and
     * setCurrentItem rely on this.
     */
    ArrayList<String> _wheelData;

    /**
     * These are row identifiers kept in ProfileProperty.position, not list positions: the game
     * profile's only row carries id 2.
     */
    private static final int CAPTURE_USER_ACTION_INDEX = 0;
    private static final int UPDATE_SCREEN_ON_STOP_INDEX = 1;
    private static final int CAPTURE_TIME_INTERVAL_INDEX = 2;

    public MXProfilesFragment()
    {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Gives _profile a value from the start; the performClick below normally replaces it
        // through refreshListData.
        _profile = new MXProfile();

        _rootView = inflater.inflate(R.layout.mx_profiles_fragment_layout, null);

        _tabAutoBtn = (MXTabButtonView) _rootView.findViewById(R.id.tabAuto);
        _tabManualBtn = (MXTabButtonView) _rootView.findViewById(R.id.tabManual);
        _tabGameBtn = (MXTabButtonView) _rootView.findViewById(R.id.tabGame);

        _tabAutoBtn.setTabText("Automatic");
        _tabAutoBtn.setTabIconResource(R.drawable.dark_mx_btn_auto);

        _tabManualBtn.setTabText("Manual");
        _tabManualBtn.setTabIconResource(R.drawable.dark_mx_btn_manual);

        _tabGameBtn.setTabText("Interval");
        _tabGameBtn.setTabIconResource(R.drawable.dark_mx_btn_game);

        // listen click
        _tabAutoBtn.setOnClickListener(this);
        _tabGameBtn.setOnClickListener(this);
        _tabManualBtn.setOnClickListener(this);

        // create list view
        _listView = (MXAnimatedExpandableListView) _rootView.findViewById(R.id.listView);
        _listView.setOnChildClickListener(this);
        _listView.setOnGroupClickListener(this);

        // Rows never have children, so the expand indicators are hidden.
        _listView.setChildIndicator(null);
        _listView.setGroupIndicator(null);
        // Setting this to null makes the first refreshListData attach a new adapter to this newly
        // inflated list view, rather than only notifying the existing one.
        _adapter = null;

        // frames
        _frame1 = (RelativeLayout) _rootView.findViewById(R.id.frame1);
        _frame2 = (RelativeLayout) _rootView.findViewById(R.id.frame2);
        _mainContent = (RelativeLayout) _rootView.findViewById(R.id.mainContent);

        // create time interval wheel
        _wheelView = (MXWheelView) _rootView.findViewById(R.id.wheelView);
        _wheelView.setShadowColor(0, 0, 0);

        // Must run before setViewAdapter, because SelectedTimerAdapter reads _wheelData.
        createWheelData();

        _wheelView.setViewAdapter(new SelectedTimerAdapter(getActivity()));

        // The wheel panel starts hidden; onGroupClick shows and hides it.
        _frame2.setVisibility(View.GONE);

        // Must exist before any group view is drawn, because getGroupView registers labels here.
        _listenerWheelChange = new ArrayList<TextView>();

        _wheelView.addChangingListener(this);
        _wheelView.addScrollingListener(this);

        updateHeaderBarButton();

        // The saved name decides which tab starts selected. performClick goes through onClick,
        // which loads that profile and stores the name. If no name matches, no tab is selected and
        // the list gets no adapter.
        String saveProfileName = MXConfigs.sharedInstance().getSelectedProfileName();

        if(saveProfileName.equals("MX_PROFILE_REGULAR_NAME"))
        {
            _tabAutoBtn.performClick();
        }
        else if(saveProfileName.equals("MX_PROFILE_GAME_NAME"))
        {
            _tabGameBtn.performClick();
        }
        else if(saveProfileName.equals("MX_PROFILE_MANUAL_NAME"))
        {
            _tabManualBtn.performClick();
        }

        return _rootView;
    }

    /**
     * Casts the host to MXCreateSessionActivity, so any other host throws ClassCastException.
     */
    void updateHeaderBarButton()
    {
        MXCreateSessionActivity container = (MXCreateSessionActivity)getActivity();
        container.showTitleBar();

        int resId = MXThemeUtils.getDefaultResourceIdByAttribute(getActivity(), R.attr.mx_btn_nav_back);

        container.getLeftButton().setVisibility(View.VISIBLE);
        container.getLeftButton().setBackgroundResource(resId);

        container.getTitleTextView().setVisibility(View.VISIBLE);
        container.getTitleTextView().setText("Profiles");

        container.getRightButton().setVisibility(View.GONE);
    }

    /**
     * The game profile gives one wheel row, with milliseconds cut to whole seconds (5000 → 5, 2500
     * → 2). The regular profile gives two toggle rows. Any other type, including manual, leaves
     * the list empty.
     */
    private void createData()
    {
        if(_data == null)
        {
            _data = new ArrayList<ProfileProperty>();
        }
        // Clears and refills the same list object the adapter holds, so notifyDataSetChanged sees
        // the new rows.
        _data.clear();

        if(_profile.getType() == MXProfile.MXProfileType.MXProfileTypeGame)
        {
            int getTime = (int) (_profile.getCaptureScreenDuration() / 1000) ;
            _data.add(new ProfileProperty(CAPTURE_TIME_INTERVAL_INDEX, "Capture time interval", getTime, true));
        }
        else if(_profile.getType() == MXProfile.MXProfileType.MXProfileTypeRegular)
        {
            _data.add(new ProfileProperty(CAPTURE_USER_ACTION_INDEX, "Capture user actions", _profile.isCaptureUserAction(), false));
            _data.add(new ProfileProperty(UPDATE_SCREEN_ON_STOP_INDEX, "Update screen on stop", _profile.isUpdateScreenOnStop(), false));
        }
    }

    public void refreshListData(MXProfile.MXProfileType type)
    {
        // Any type other than game or manual falls back to the regular key.
        String profileName = "MX_PROFILE_REGULAR_NAME";

        if(type == MXProfile.MXProfileType.MXProfileTypeGame)
            profileName = "MX_PROFILE_GAME_NAME";
        else if(type == MXProfile.MXProfileType.MXProfileTypeManual)
            profileName = "MX_PROFILE_MANUAL_NAME";

        _profile = MXConfigs.sharedInstance().getProfile(profileName);

        createData();

        // The rows change with the profile, so the wheel panel is closed on every switch.
        _frame2.setVisibility(View.GONE);

        if(_adapter == null)
        {
            _adapter = new PropertyAdapter();
            _listView.setAdapter(_adapter);
        }
        else
        {
            _adapter.notifyDataSetChanged();
        }
    }


    private void createWheelData()
    {
        _wheelData = new ArrayList<String>();
        // 0 - 60 second
        for(int i = 0 ; i <= 60; i++)
        {
            _wheelData.add(String.valueOf(i));
        }
    }

    @Override
    public void onChanged(MXWheelView wheel, int oldValue, int newValue)
    {
        // newValue is a wheel index. For example, index 15 gives "15", which is 15 seconds, stored
        // as 15000 ms.
        int val =  Integer.parseInt(_wheelData.get(newValue));

        _profile.setCaptureScreenDuration(val * 1000);

        // Updates the visible labels directly without touching the rows; createData re-reads the
        // value from _profile when the wheel panel is closed.
        for (TextView tv : _listenerWheelChange)
        {
            tv.setText(String.valueOf( String.valueOf(val) + " second(s)"));
        }
    }

    @Override
    public void onScrollingStarted(MXWheelView wheel) {
    }

    @Override
    public void onScrollingFinished(MXWheelView wheel)
    {
        // Saves once per completed scroll rather than on every intermediate index change.
        saveSelectedProfile();
    }

    @Override
    public void onClick(View view)
    {
        // Each branch saves the outgoing profile, deselects the other two tabs, and loads only
        // when the tapped tab was not already selected. Tapping the active tab only saves.
        if(view.equals(_tabAutoBtn))
        {
            saveSelectedProfile();

            _tabManualBtn.setSelected(false);
            _tabGameBtn.setSelected(false);

            if(_tabAutoBtn.isSelected() == false)
            {
                _tabAutoBtn.setSelected(true);
                refreshListData(MXProfile.MXProfileType.MXProfileTypeRegular);
                MXConfigs.sharedInstance().setSelectedProfileName("MX_PROFILE_REGULAR_NAME");
            }
        }
        else if(view.equals(_tabManualBtn))
        {
            saveSelectedProfile();

            _tabAutoBtn.setSelected(false);
            _tabGameBtn.setSelected(false);

            if(_tabManualBtn.isSelected() == false)
            {
                _tabManualBtn.setSelected(true);
                refreshListData(MXProfile.MXProfileType.MXProfileTypeManual);
                MXConfigs.sharedInstance().setSelectedProfileName("MX_PROFILE_MANUAL_NAME");
            }
        }
        else if(view.equals(_tabGameBtn))
        {
            saveSelectedProfile();

            _tabManualBtn.setSelected(false);
            _tabAutoBtn.setSelected(false);

            if(_tabGameBtn.isSelected() == false)
            {
                _tabGameBtn.setSelected(true);
                refreshListData(MXProfile.MXProfileType.MXProfileTypeGame);
                MXConfigs.sharedInstance().setSelectedProfileName("MX_PROFILE_GAME_NAME");
            }
        }
    }

    void saveSelectedProfile()
    {
        if(_profile != null)
            MXConfigs.sharedInstance().saveProfile(_profile);
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int j, long l)
    {
        // There are no child rows, because getRealChildrenCount returns 0.
        return false;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l)
    {
        // The tag was set in getGroupView and holds this row's ProfileProperty.
        ProfileProperty profileProperty = (ProfileProperty) view.getTag();

        // Only the wheel row reacts here; toggle rows change through their own ToggleButton.
        if(profileProperty.hasWheel == true)
        {
            if(_frame2.getVisibility() == View.GONE)
            {
               _frame2.setVisibility(View.VISIBLE);
            }
            else
            {
                // Closing the panel rebuilds the rows from _profile, so the row's stored value
                // picks up the interval chosen on the wheel.
                _frame2.setVisibility(View.GONE);
                createData();
                _adapter.notifyDataSetChanged();
            }

            // Runs 100 ms after the visibility change. It scrolls to the last row and sets the
            // wheel to the stored seconds, for example 30000 ms → item 30.
            Handler hdl = new Handler();
            hdl.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    _listView.setSelection(_data.size()-1);
                    int getTime = (int) (_profile.getCaptureScreenDuration() / 1000);
                    _wheelView.setCurrentItem(getTime);
                }
            },100);
        }

        // Returning true consumes the click, so a group never expands or collapses.
        return true;
    }

    void startAnimation()
    {
    }

    /**
     * Provides group rows only, one per _data entry; every child query returns empty values.
     */
    class PropertyAdapter extends MXAnimatedExpandableListView.AnimatedExpandableListAdapter implements CompoundButton.OnCheckedChangeListener
    {
        @Override
        public Object getChild(int i, int j)
        {
            return null;
        }

        @Override
        public long getChildId(int i, int j)
        {
            return 0;
        }

        @Override
        public View getRealChildView(int i, int j, boolean b, View view, ViewGroup viewGroup)
        {
            return null;
        }

        @Override
        public int getRealChildrenCount(int i)
        {
            return 0;
        }

        @Override
        public int getGroupCount()
        {
            return _data.size();
        }

        @Override
        public Object getGroup(int i)
        {
            return _data.get(i);
        }

        @Override
        public long getGroupId(int i)
        {
            return 0;
        }

        @Override
        public boolean hasStableIds()
        {
            return false;
        }

        @Override
        public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup)
        {
            // A recycled view may last have shown the other kind of row, so every branch below
            // sets both widgets.
            if(view == null)
            {
                view = getActivity().getLayoutInflater().inflate(R.layout.mx_profile_property_adapter_layout, null);

            }

            ProfileProperty item = (ProfileProperty) getGroup(i);

            TextView propertyName = (TextView) view.findViewById(R.id.propertyName);
            TextView propertyValue = (TextView) view.findViewById(R.id.propertyValue);
            ToggleButton toggleButton = (ToggleButton) view.findViewById(R.id.toggleButton);

            propertyName.setText(item.title);

            // reset toggle button listener;
            toggleButton.setOnCheckedChangeListener(null);

            // Unregisters the label first so a recycled view that now shows a toggle row stops
            // receiving wheel updates.
            if(_listenerWheelChange.contains(propertyValue))
            {
                _listenerWheelChange.remove(propertyValue);
            }

            if(item.hasWheel == false)
            {
                toggleButton.setVisibility(View.VISIBLE);
                propertyValue.setVisibility(View.GONE);
                // The state is set while the listener is null, so restoring it does not trigger
                // onCheckedChanged and a save.
                toggleButton.setChecked((item.value > 0));
                toggleButton.setOnCheckedChangeListener(this);
            }
            else
            {
                toggleButton.setVisibility(View.GONE);
                propertyValue.setVisibility(View.VISIBLE);

                // The interval row gets a unit suffix, for example value 5 → "5 second(s)".
                if(CAPTURE_TIME_INTERVAL_INDEX == item.position)
                    propertyValue.setText(String.valueOf((String.valueOf(item.value) + " second(s)")));
                else
                    propertyValue.setText(String.valueOf(item.value));

                _listenerWheelChange.add(propertyValue);
            }

            // Both tags carry the row: onCheckedChanged reads the toggle's tag, and onGroupClick
            // reads the view's tag.
            toggleButton.setTag(item);
            view.setTag(item);

            return view;
        }

        @Override
        public boolean isChildSelectable(int i, int j)
        {
            return false;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b)
        {
            ProfileProperty item = (ProfileProperty) compoundButton.getTag();
            item.value = (b) ? 1 : 0;

            if(item.position == CAPTURE_USER_ACTION_INDEX)
            {
                _profile.setCaptureUserAction(b);
            }
            else if(item.position == UPDATE_SCREEN_ON_STOP_INDEX)
            {
                _profile.setUpdateScreenOnStop(b);
            }

            saveSelectedProfile();
        }
    }

    /**
     * Supplies the 61 entries of _wheelData, "0" to "60", as wheel labels.
     */
    class SelectedTimerAdapter extends MXAbstractWheelTextAdapter
    {
        protected SelectedTimerAdapter(Context context)
        {
            super(context);
        }

        @Override
        public int getItemsCount()
        {
            return _wheelData.size();
        }

        @Override
        protected CharSequence getItemText(int index)
        {
            return _wheelData.get(index);
        }
    }
}
