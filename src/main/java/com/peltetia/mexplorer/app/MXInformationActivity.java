/*
 * Shows a read-only, fully expanded two-level list of labelled values gathered from MXConfigs, the
 * active session and MXSystemInfoManager. On start the activity registers itself as the manager's
 * listener, asks the manager to update, and builds the list at once. Each later change callback
 * hops to the UI thread and rebuilds the list, and the listener is removed on stop. Each rebuild
 * makes a fresh _listData from prepareData and wraps it in a new InfoAdapter, so an adapter never
 * sees its list change underneath it. Group and row clicks are swallowed, so the list stays
 * expanded and nothing can be selected.
 */
package com.peltetia.mexplorer.app;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltetia.mexplorer.R;
import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.manager.MXDataManager;
import com.peltetia.mexplorer.manager.MXSystemInfoManager;
import com.peltetia.mexplorer.model.MXApplicationInformation;
import com.peltetia.mexplorer.model.MXLocationInformation;
import com.peltetia.mexplorer.model.MXNetworkInformation;
import com.peltetia.mexplorer.model.MXSession;
import com.peltetia.mexplorer.model.MXSystemInformation;
import com.peltetia.mexplorer.util.MXThemeUtils;
import com.peltetia.mexplorer.util.MXUtils;

import java.util.ArrayList;

public class MXInformationActivity extends MXBaseActivity implements MXSystemInfoManager.MXSystemInfoChangeListener {
    private RelativeLayout    _rootView = null;
    private RelativeLayout    _mainView = null;
    private RelativeLayout    _headerBar = null;
    private ExpandableListView _listView = null;
    private Button            _closeBtn = null;
    /**
     * Refreshed from MXDataManager at the start of every updateListView, then read by prepareData
     * to decide whether the session group appears.
     */
    private MXSession         _session = null;
    private InfoAdapter       _adapter = null;

    /**
     * Outer list of groups, each a (title, rows) pair, where each row is a (label, value) pair;
     * the order entries are added in prepareData is the order they are shown.
     */
    private ArrayList<Pair<String, ArrayList<Pair<String, String>>>> _listData = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.mx_info_activity_layout);

        _rootView = (RelativeLayout)findViewById(R.id.rootView);
        _mainView = (RelativeLayout)findViewById(R.id.mainView);
        _headerBar = (RelativeLayout)findViewById(R.id.headerBar);
        _listView = (ExpandableListView) findViewById(R.id.listView);
        _closeBtn = (Button)findViewById(R.id.closeButton);

        // Null indicators hide the expand/collapse arrows, because every group is kept expanded
        // and there is nothing to toggle.
        _listView.setChildIndicator(null);
        _listView.setGroupIndicator(null);
        // Returning true consumes the group tap, so the list never collapses a group; returning
        // false would let a tap hide that group's rows.
        _listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        });
        // Row taps are consumed and ignored as well; isChildSelectable in the adapter also returns
        // false.
        _listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                return true;
            }
        });
        _closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button finishes the activity and then posts code 11 through
                // sendMessage; the tablet outside-touch path below only calls finish and sends no
                // message.
                MXInformationActivity.this.finish();
                sendMessage(11);
            }
        });
        
        // On tablets the header takes a rounded shape from the theme attribute, its first-line
        // view is hidden, and a touch outside _mainView dismisses the screen.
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
                    // getRawX and getRawY are screen coordinates, not coordinates relative to
                    // _rootView. An outside touch is consumed by returning true, while an inside
                    // touch returns false so it passes on.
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
    protected void onStart() {
        super.onStart();
        
        // The listener is added before update() is called, so any change notification the update
        // triggers is not missed.
        MXSystemInfoManager.sharedInstance().addSystemInfoListener(this);
        MXSystemInfoManager.sharedInstance().update();
        
        // Builds the list immediately from whatever the manager holds now, rather than waiting for
        // a change callback.
        updateListView();
    }
    
    protected void onStop() {
        // Removing the listener here pairs with the add in onStart, so no rebuild callbacks arrive
        // while the activity is stopped.
        MXSystemInfoManager.sharedInstance().removeSystemInfoListener(this);
        super.onStop();
    }
    
    //
    // Implement MXSystemInfoManager.MXSystemInfoChangeListener interface
    //
    @Override
    public void onSystemInfoChange() {
        // The manager may call this off the main thread, and views may only be touched on the UI
        // thread, so the rebuild is posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateListView();
            }
        });
    }
    
    /**
     * Reads the active session before prepareData, because prepareData uses _session. A new
     * adapter is installed on every call, which resets the group expansion state.
     */
    private void updateListView() {
        // Prepare data
        _session = MXDataManager.sharedInstance().getActiveSession();
        prepareData();
        
        _adapter = new InfoAdapter(this, _listData);
        _listView.setAdapter(_adapter);
        
        // Expand all group
        int count = _adapter.getGroupCount();
        // Setting a new adapter leaves its groups collapsed, so each one is expanded again. For
        // example, with only the application, system and network groups present, count is 3 and
        // groups 0 to 2 are expanded.
        for (int i = 0; i < count; i++) {
            _listView.expandGroup(i);
        }
    }
    
    /**
     * Builds up to six groups in a fixed order. User info is added only when credentials exist,
     * and session info only when _session is non-null. The application, system, location and
     * network groups are each added only when the manager returns a non-null object. For example,
     * with no credentials, no session and all four manager objects present, the list has four
     * groups and starts with APPLICATION INFORMATION.
     */
    void prepareData(){
        // clear old data first
        _listData = new ArrayList<Pair<String, ArrayList<Pair<String, String>>>>();
        
        // First is user info
        if (MXConfigs.sharedInstance().hasCredentials())
        {
            ArrayList<Pair<String, String>> userInfoData = new ArrayList<Pair<String, String>>();
            userInfoData.add(new Pair<String, String>("qTest Host", MXConfigs.sharedInstance().getqTestHost()));
            userInfoData.add(new Pair<String, String>("UserName", MXConfigs.sharedInstance().getqTestUsername()));
            userInfoData.add(new Pair<String, String>("Tester Name", MXConfigs.sharedInstance().getqTestUsername()));
            
            _listData.add(new Pair<String, ArrayList<Pair<String, String>>>("USER INFORMATION", userInfoData));
        }
        
        // Second is session data
        if (_session != null) {
            ArrayList<Pair<String, String>> sessionInfoData = new ArrayList<Pair<String, String>>();
            // The project name comes from the currently configured project in MXConfigs, not from
            // the session object.
            sessionInfoData.add(new Pair<String, String>("Project Name",    MXConfigs.sharedInstance().getProject().name));
            sessionInfoData.add(new Pair<String, String>("Title",           _session.title));
            // The screen count is shown as text; a session with 3 captured screens shows "3".
            sessionInfoData.add(new Pair<String, String>("Captured Screens",String.valueOf(_session.screens.size())));
            
            _listData.add(new Pair<String, ArrayList<Pair<String, String>>>("SESSION INFORMATION", sessionInfoData));
        }
        
        // Third is application information
        MXApplicationInformation appInfo = MXSystemInfoManager.sharedInstance().getAppInfo();
        if (appInfo != null)
        {
            ArrayList<Pair<String, String>> appInfoData = new ArrayList<Pair<String, String>>();
            appInfoData.add(new Pair<String, String>("App Name",      appInfo.name));
            appInfoData.add(new Pair<String, String>("App Version",   appInfo.version));
            appInfoData.add(new Pair<String, String>("App Bundle",    appInfo.packageName));

            _listData.add(new Pair<String, ArrayList<Pair<String, String>>>("APPLICATION INFORMATION", appInfoData));
        }
        
        // Fourth is system information
        ArrayList<Pair<String, String>> sysInfoData = new ArrayList<Pair<String, String>>();
        // sysInfoData is created before the null check but is only added to the list when sysInfo
        // is non-null.
        MXSystemInformation sysInfo = MXSystemInfoManager.sharedInstance().getSysInfo();
        if (sysInfo != null)
        {
            sysInfoData.add(new Pair<String, String>("Platform",           sysInfo.platform));
            sysInfoData.add(new Pair<String, String>("Model",              sysInfo.model));
            sysInfoData.add(new Pair<String, String>("OS",                 sysInfo.osVersion));
            
            sysInfoData.add(new Pair<String, String>("CPU",                sysInfo.cpu));
            sysInfoData.add(new Pair<String, String>("Resolution",         sysInfo.resolution));
            sysInfoData.add(new Pair<String, String>("CPU Frequency",      sysInfo.cpuFrequency));
            sysInfoData.add(new Pair<String, String>("Total RAM",          sysInfo.totalRAM));
            sysInfoData.add(new Pair<String, String>("Available RAM",      sysInfo.availableRAM));

            sysInfoData.add(new Pair<String, String>("Total disk",         sysInfo.totalDiskSpace));
            sysInfoData.add(new Pair<String, String>("Free disk",          sysInfo.freeDiskSpace));
           
            _listData.add(new Pair<String, ArrayList<Pair<String, String>>>("SYSTEM INFORMATION", sysInfoData));
        }
        
        // Fifth is location information
        MXLocationInformation locInfo = MXSystemInfoManager.sharedInstance().getLocationInfo();
        if (locInfo != null)
        {
            ArrayList<Pair<String, String>> locInfoData = new ArrayList<Pair<String, String>>();
            locInfoData.add(new Pair<String, String>("Latitude",      locInfo.latitude));
            locInfoData.add(new Pair<String, String>("Longitude",     locInfo.longitude));
            // The address comes from a method call on locInfo, unlike latitude and longitude,
            // which are read as fields.
            locInfoData.add(new Pair<String, String>("Location Address", locInfo.address()));
            
            _listData.add(new Pair<String, ArrayList<Pair<String, String>>>("LOCATION INFORMATION", locInfoData));
        }
        
        // Sixth is networks information
        MXNetworkInformation netInfo = MXSystemInfoManager.sharedInstance().getNetInfo();
        if (netInfo != null)
        {
            ArrayList<Pair<String, String>> netInfoData = new ArrayList<Pair<String, String>>();
            
            // TextUtils.isEmpty treats null and "" alike. A non-empty SSID yields four Wi-Fi rows;
            // otherwise three carrier rows are shown, so an ssid of "" produces the carrier rows.
            if (!TextUtils.isEmpty(netInfo.ssid)) {
                netInfoData.add(new Pair<String, String>("SSID",           netInfo.ssid));
                netInfoData.add(new Pair<String, String>("BSSID",          netInfo.bssid));
                netInfoData.add(new Pair<String, String>("IP Address",     netInfo.ipAddress));
                netInfoData.add(new Pair<String, String>("MAC Address",    netInfo.macAddress));
            } else {
                netInfoData.add(new Pair<String, String>("Carrier Name",         netInfo.carrierName));
                netInfoData.add(new Pair<String, String>("Carrier Country Code", netInfo.carrierCountryCode));
                netInfoData.add(new Pair<String, String>("Carrier Network Code", netInfo.carrierNetworkCode));
            }
            
            _listData.add(new Pair<String, ArrayList<Pair<String, String>>>("NETWORK INFORMATION", netInfoData));
        }
    }
    
    /**
     * Static adapter over the group list passed to its constructor, which keeps a reference rather
     * than copying the list. The group count is the outer list size, and each group's child count
     * is the size of its row list.
     */
    public static class InfoAdapter extends BaseExpandableListAdapter {
        Context  _context;
        
        ArrayList<Pair<String, ArrayList<Pair<String, String>>>> _data = null;
        
        public InfoAdapter(Context context, ArrayList<Pair<String, ArrayList<Pair<String, String>>>> data)
        {
            this._context = context;
            this._data = data;
        }
        
        @Override
        public int getGroupCount() {
            return _data.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // groupPosition must be a valid index; an out-of-range position throws from
            // ArrayList.get.
            Pair<String, ArrayList<Pair<String, String>>> group = getGroup(groupPosition);
            ArrayList<Pair<String, String>> groupData = group.second;
            return groupData.size();
        }

        @Override
        public Pair<String, ArrayList<Pair<String, String>>> getGroup(int groupPosition) {
            return _data.get(groupPosition);
        }

        @Override
        public Pair<String, String> getChild(int groupPosition, int childPosition) {
            Pair<String, ArrayList<Pair<String, String>>> group = getGroup(groupPosition);
            ArrayList<Pair<String, String>> groupData = group.second;
            return groupData.get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // The group position doubles as its id. These ids are declared unstable below because
            // the whole list is rebuilt on every update.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Every child reports id 0.
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
            // A recycled view is reused when one is passed in; a layout is inflated only when none
            // is available.
            if (view == null) {
                LayoutInflater  inflater = LayoutInflater.from(_context);
                
                // create new view
                view = inflater.inflate(R.layout.mx_info_group_view_layout, null);
            }
            
            // Get values
            TextView groupName = (TextView)view.findViewById(R.id.groupName);
            Pair<String, ArrayList<Pair<String, String>>> group = getGroup(groupPosition);
            // The title is set on every call, because a recycled view still holds the previous
            // group's title.
            groupName.setText(group.first);
            
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
            if (view == null) {
                LayoutInflater  inflater = LayoutInflater.from(_context);
                
                // create new view
                view = inflater.inflate(R.layout.mx_info_child_view_layout, null);
            }
            
            TextView infoName = (TextView)view.findViewById(R.id.infoName);
            TextView infoValue = (TextView)view.findViewById(R.id.infoValue);
            
            // Both the label and the value are rewritten on each call, so a recycled row never
            // keeps an earlier row's text.
            Pair<String, String> data = getChild(groupPosition, childPosition);
            infoName.setText(data.first);
            infoValue.setText(data.second);
            
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // No row is selectable, which matches the child click listener that consumes taps.
            return false;
        }
    }
}
