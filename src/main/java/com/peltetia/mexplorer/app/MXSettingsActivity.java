/*
 * Shows a settings screen whose rows come from a JSON string resource, with a close button and a
 * logout button that asks for confirmation first. When the signed-in user's project list is not
 * yet cached, the window stops taking touches and shows a spinner while two requests run in turn:
 * one fetches the user's projects, and a second fetches permissions for all of their ids at once.
 * The activity itself listens for that second request. It keeps only projects the user can both
 * view and edit, saves them into the user settings and lets touches through again. The "more"
 * buttons on rows send their clicks to this activity's onClick, which picks a screen by the row id
 * stored in the button's tag.
 */
package com.peltetia.mexplorer.app;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.peltetia.mexplorer.R;
import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.manager.MXDataManager;
import com.peltetia.mexplorer.model.MXGeneralSettings;
import com.peltetia.mexplorer.model.MXProject;
import com.peltetia.mexplorer.network.MXNetworkActionListener;
import com.peltetia.mexplorer.network.MXNetworkResponse;
import com.peltetia.mexplorer.network.connection.MXGetProjectPermissionConnection;
import com.peltetia.mexplorer.network.connection.MXGetProjectsConnection;
import com.peltetia.mexplorer.network.connection.MXNetworkConnection;
import com.peltetia.mexplorer.util.MXAlertUtils;
import com.peltetia.mexplorer.util.MXEnum;
import com.peltetia.mexplorer.util.MXThemeUtils;
import com.peltetia.mexplorer.util.MXUtils;
import com.peltetia.mexplorer.view.MXAlertDialog;
import com.peltetia.mexplorer.view.MXDialog;
import com.peltetia.mexplorer.view.MXDialog.MXDialogListener;
import com.peltetia.mexplorer.view.MXListViewDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each of the three interfaces has its own role: dialog callbacks serve the logout confirmation,
 * OnClickListener receives "more" button clicks from adapter rows, and the network callbacks
 * handle the project permission request started in getProjectByLoginUser.
 */
public class MXSettingsActivity extends MXBaseActivity implements MXDialogListener,
        OnClickListener, MXNetworkActionListener {
    /**
     * On tablets, a touch on the root view that falls outside _mainView closes the screen, so both
     * views are kept.
     */
    private RelativeLayout _rootView = null;
    private RelativeLayout _mainView = null;
    private RelativeLayout _headerBar = null;
    private Button _closeBtn;
    private Button _logoutBtn;

    protected ListView _listView = null;
    SettingAdapter _adapter = null;

    /**
     * Stays null until the project request succeeds; it is then filled with every fetched project
     * and later narrowed to the projects that pass the permission filter.
     */
    ArrayList<MXProject> _projectList = null;
    TextView _txtUserName = null;
    ProgressBar _indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mx_setting_layout);

        _rootView = (RelativeLayout) findViewById(R.id.rootView);
        _mainView = (RelativeLayout) findViewById(R.id.mainView);
        _headerBar = (RelativeLayout) findViewById(R.id.headerBar);
        _txtUserName = (TextView) _headerBar.findViewById(R.id.userName);
        _txtUserName.setText(MXConfigs.sharedInstance().getqTestUsername());

        _listView = (ListView) findViewById(R.id.listView);
        _logoutBtn = (Button) findViewById(R.id.logoutButton);
        _closeBtn = (Button) findViewById(R.id.closeButton);
        _indicator = (ProgressBar) findViewById(R.id.indicator);

        // The string resource must be a JSON array of objects with "id", "string", "showToggle"
        // and "showStatus"; the row ids decide each row's icon and what its "more" button opens.
        _adapter = new SettingAdapter(this, getString(R.string.str_setting_items));
        _listView.setAdapter(_adapter);

        _closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MXSettingsActivity.this.finish();
            }
        });

        // Logout is offered only when stored credentials exist and no session is active; otherwise
        // the button keeps its space but is hidden.
        if (MXConfigs.sharedInstance().hasCredentials()
                && MXDataManager.sharedInstance().getActiveSession() == null) {
            _logoutBtn.setVisibility(View.VISIBLE);
        } else {
            _logoutBtn.setVisibility(View.INVISIBLE);
        }
        _logoutBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                showLogoutDialog();
            }
        });

        // On tablets the header gets a rounded-corner background from the theme attribute, and the
        // screen acts as a popup that closes when touched outside its main panel.
        if (MXUtils.isTabletDevice()) {
            int resourceId = MXThemeUtils.getDefaultResourceIdByAttribute(this,
                    R.attr.mx_shape_corner_title_bar);
            _headerBar.setBackgroundResource(resourceId);
            _headerBar.findViewById(R.id.firstLine).setVisibility(View.GONE);

            _rootView.setOnTouchListener(new OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean ret = false;
                    // Raw screen coordinates are compared with the panel's bounds; returning true
                    // consumes the touch because the screen is closing anyway.
                    if (!MXUtils.isPointInsideView(event.getRawX(), event.getRawY(), _mainView)) {
                        MXSettingsActivity.this.finish();
                        ret = true;
                    }
                    return ret;
                }
            });
        }
        // A null project list means it has never been fetched. FLAG_NOT_TOUCHABLE makes the whole
        // window ignore touches until a success or failure callback clears the flag.
        if (MXConfigs.sharedInstance().getUserSettings().getUserProjectList() == null) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            _indicator.setVisibility(View.VISIBLE);
            _indicator.setIndeterminate(true);
            getProjectByLoginUser();
        }
    }

    /**
     * The first onResume comes before the service is bound, so its message 0 is dropped.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        sendMessage(0);
        super.onServiceConnected(name, service);
    }

    @Override
    public void onResume() {
        // Message 0 is sent here (and once the service connects) and message 1 in onStop, so they
        // bracket the visible period of this screen.
        sendMessage(0);
        super.onResume();
        // getView reads the shake toggle and auto-start status from the user settings on every
        // call, so refreshing here shows changes made on other screens.
        _adapter.notifyDataSetChanged();
    }

    @Override
    protected void onStop() {
        sendMessage(1);
        super.onStop();
    }

    /**
     * The dialog theme follows the configured app theme, dark unless light is set. The dialog
     * reports back through the MXDialogListener methods below, where the left button only
     * dismisses and the right button confirms.
     */
    void showLogoutDialog() {

        int theme = R.style.MXTheme_Dark;
        if (MXConfigs.sharedInstance().getTheme() == MXEnum.MXTheme.MXThemeLight) {
            theme = R.style.MXTheme_Light;
        }
        MXAlertDialog mxAlertDialog = new MXAlertDialog(this, theme);
        mxAlertDialog.setMXListener(this);
        mxAlertDialog.setMessage(getResources().getString(R.string.str_msg_logout));

        mxAlertDialog.showDialog();
    }

    @Override
    public void onDialogDismiss() {
    }

    @Override
    public void onDialogCancel() {
    }

    @Override
    public void onDialogLeftButtonClick(MXDialog dialog, View v) {
        dialog.dismissDialog();
    }

    @Override
    public void onDialogRightButtonClick(MXDialog dialog, View v) {
        // On confirmation, message 9 is sent and the button is hidden before the screen closes.
        sendMessage(9);
        _logoutBtn.setVisibility(View.GONE);
        dialog.dismissDialog();
        finish();
    }

    /**
     * Builds one row per parsed setting item, with two row layouts: a toggle row for items with
     * showToggle, and a standard row with an icon, a label, an optional status text and a "more"
     * button.
     */
    public class SettingAdapter extends BaseAdapter {
        Context _context;
        ArrayList<MXSettingItem> _items;

        public SettingAdapter(Context cxt, String jsonSettingItems) {
            _context = cxt;
            _items = new ArrayList<MXSettingItem>();
            prepareItems(jsonSettingItems);
        }

        /**
         * Parses each entry into an MXSettingItem in order. For example,
         * [{"id":3,"string":"Info","showToggle":false,"showStatus":false}] yields one standard row
         * with id 3. A JSONException stops parsing, but entries added before the bad one stay in
         * the list.
         */
        private boolean prepareItems(String jsonSettingItems) {
            JSONArray json;
            try {
                json = new JSONArray(jsonSettingItems);
                final int len = json.length();
                for (int i = 0; i < len; i++) {
                    JSONObject item = json.getJSONObject(i);

                    _items.add(new MXSettingItem(item.getInt("id"), item.getString("string"), item
                            .getBoolean("showToggle"), item.getBoolean("showStatus")));
                }
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        public int getCount() {
            return _items.size();
        }

        @Override
        public Object getItem(int position) {
            return _items.get(position);

        }

        @Override
        public long getItemId(int position) {
            // Falls back to 0 when the stored entry is null.
            long itemId = 0;

            MXSettingItem item = _items.get(position);
            if (item != null) {
                itemId = item.getId();
            }
            return itemId;
        }

        @Override
        public int getViewTypeCount() {
            // Must agree with getItemViewType so that a recycled convertView always comes from the
            // same layout; getView inflates only when convertView is null and otherwise trusts
            // that the view it is given has the right layout.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return _items.get(position).isShowToggleButton() ? 1 : 0;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {

            View view = null;
            MXSettingItem item = _items.get(pos);
            // Settings may be null; in that case toggle states are left as inflated.
            MXGeneralSettings gSetting = MXConfigs.sharedInstance().getUserSettings();

            // Layout and listeners are set only when a new row is inflated. The label, toggle
            // state, click tag, icon and status text are set on every call.
            if (convertView == null) {
                if (item.isShowToggleButton()) {
                    view = LayoutInflater.from(_context).inflate(R.layout.mx_setting_item_toggle,
                            null);
                    ToggleButton toggle;

                    toggle = (ToggleButton) view.findViewById(R.id.toggleButton);
                    if (gSetting != null) {
                        toggle.setChecked(gSetting.isToggleShakeEnable());
                    }
                    // Each change writes the new shake flag into the user settings and saves them
                    // under the current username, so the value outlives this screen.
                    toggle.setOnCheckedChangeListener(new OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            MXGeneralSettings gSetting = MXConfigs.sharedInstance()
                                    .getUserSettings();
                            if (gSetting != null) {
                                gSetting.setToggleShake(isChecked);
                                gSetting.saveSettings(MXConfigs.sharedInstance().getqTestUsername());

                            }
                        }
                    });
                } else {
                    view = LayoutInflater.from(_context).inflate(R.layout.mx_setting_item_layout,
                            null);

                    LinearLayout layout = (LinearLayout) view.findViewById(R.id.groupLayout);
                    Button btnMore = (Button) layout.findViewById(R.id.moreBtn);
                    if (btnMore != null) {
                        // The activity handles clicks for every "more" button; it finds which row
                        // was clicked from the tag set below.
                        btnMore.setOnClickListener(MXSettingsActivity.this);
                    }
                }
                convertView = view;
            }

            TextView label = (TextView) convertView.findViewById(R.id.settingName);
            label.setText(item.getLabel());
            ToggleButton toggleBtn = (ToggleButton) convertView.findViewById(R.id.toggleButton);
            if (toggleBtn != null && gSetting != null) {
                toggleBtn.setChecked(gSetting.isToggleShakeEnable());
            }
            Button moreBtn = (Button) convertView.findViewById(R.id.moreBtn);
            if (moreBtn != null) {
                // The row id is stored as a boxed Integer, which onClick casts back to find the
                // target screen.
                moreBtn.setTag(item.getId());
            }

            ImageView img = (ImageView) convertView.findViewById(R.id.img);
            int imgId = R.drawable.dark_btn_action;
            // Icons by id: 2 is shake, 1 is always-on, 3 is info, and any other id keeps the
            // default action icon. Only id 1 with showStatus also fills the status text with ON or
            // OFF from the auto-start flag.
            switch (item.getId()) {
                case 2:
                    imgId = R.drawable.dark_shake_hl;
                    break;
                case 1:
                    imgId = R.drawable.dark_always_on_hl;
                    if (item.isShowStatus()) {
                        TextView v = (TextView) convertView.findViewById(R.id.settingState);
                        if (v != null) {
                            v.setText(gSetting.isAutoStartEnable() ? R.string.str_ON
                                    : R.string.str_OFF);
                        }
                    }
                    break;
                case 3:
                    imgId = R.drawable.dark_btn_info_hl;
                    break;
                default:
                    break;
            }
            img.setImageDrawable(_context.getResources().getDrawable(imgId));
            return convertView;
        }
    }

    @Override
    public void onItemClickListView(MXListViewDialog dialog, AdapterView<?> parent, View view,
            int position, long id) {

    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            // The tag was set in getView. Id 3 opens the information screen and id 1 opens the
            // always-on project screen; other ids do nothing. FLAG_ACTIVITY_NEW_TASK is needed
            // because the activity is started from the application context.
            final int itemId = (Integer) v.getTag();
            switch (itemId) {
                case 3: {
                    Intent intent = new Intent(getApplicationContext(), MXInformationActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                    break;

                case 1: {
                    Intent intent = new Intent(getApplicationContext(),
                            MXSettingAlwaysOnProjectActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * First step of the project load: it fetches the user's projects with an anonymous listener,
     * then starts the permission request, whose result reaches this activity's own network
     * callbacks.
     */
    private void getProjectByLoginUser() {
        MXGetProjectsConnection getProjectsTask = new MXGetProjectsConnection(
                new MXNetworkActionListener() {

                    @Override
                    public void onNetworkTaskSucceeded(MXNetworkConnection task, final Object data) {
                        final ArrayList<MXProject> projectList = (ArrayList<MXProject>) data;

                        MXSettingsActivity.this.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // The list object is reused if it already exists, so the
                                // permission callback and this step work on the same list.
                                if (_projectList == null) {
                                    _projectList = new ArrayList<MXProject>();
                                } else {
                                    _projectList.clear();
                                }
                                _projectList.addAll(projectList);

                                // The project ids are joined with commas and no trailing
                                // separator: ids "a", "b", "c" become "a,b,c", one id gives "a",
                                // and an empty list gives an empty string.
                                StringBuilder projectIds = new StringBuilder();
                                final int size = _projectList.size();

                                for (int i = 0; i < size; i++) {
                                    projectIds.append(_projectList.get(i).projectId);
                                    if (i < size - 1) {
                                        projectIds.append(",");
                                    }
                                }

                                MXGetProjectPermissionConnection projectPermissionTask = new MXGetProjectPermissionConnection(
                                        projectIds.toString());
                                projectPermissionTask.addTaskListener(MXSettingsActivity.this);
                                projectPermissionTask.execute();
                            }
                        });
                    }

                    @Override
                    public void onNetworkTaskFailed(MXNetworkConnection task, final Object error) {
                        final String failMessage = (String) error;
                        MXSettingsActivity.this.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                MXAlertUtils.alertWithMessage(MXSettingsActivity.this, failMessage);
                                _indicator.setVisibility(View.GONE);
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                _indicator.setIndeterminate(false);
                            }
                        });
                    }
                });
        getProjectsTask.execute();
    }

    @Override
    public void onNetworkTaskSucceeded(MXNetworkConnection task, Object data) {

        // resultBody is expected to be a JSON object whose "permission" array holds entries of the
        // form {"project_id", "session": {"can_view", "can_edit"}}.
        final MXNetworkResponse response = (MXNetworkResponse) data;

        MXSettingsActivity.this.runOnUiThread(new Runnable() {
            public void run() {
                ArrayList<MXProject> availProject = new ArrayList<MXProject>();
                // Each project is checked against every permission entry, and project ids are
                // compared without regard to case. A project is kept only if a matching entry has
                // both can_view and can_edit set to true, so a project with can_view true and
                // can_edit false is dropped. A project that matches two granting entries is added
                // twice. A JSON error ends only the current project's scan.
                for (MXProject p : _projectList) {
                    try {
                        JSONArray jsonArray = new JSONObject(response.resultBody)
                                .getJSONArray("permission");
                        final int len = jsonArray.length();
                        for (int i = 0; i < len; i++) {
                            final JSONObject projectPermission = jsonArray.getJSONObject(i);
                            if (p.projectId.compareToIgnoreCase(projectPermission
                                    .getString("project_id")) == 0) {
                                final JSONObject sessionJSON = projectPermission
                                        .getJSONObject("session");

                                final boolean canView = sessionJSON.getBoolean("can_view");
                                final boolean canEdit = sessionJSON.getBoolean("can_edit");

                                if (canView && canEdit) {
                                    availProject.add(p);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The filtered list replaces the fetched one and is cached in the user settings,
                // so later visits skip the fetch in onCreate.
                _projectList.clear();
                _projectList.addAll(availProject);

                MXConfigs.sharedInstance().getUserSettings().setUserProjectList(availProject);
                _indicator.setVisibility(View.INVISIBLE);
                _indicator.setIndeterminate(false);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                _adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onNetworkTaskFailed(MXNetworkConnection task, Object error) {
        // A failed permission request only clears the spinner and the touch block; no list is
        // cached, so the next visit fetches again.
        _indicator.setVisibility(View.INVISIBLE);
        _indicator.setIndeterminate(false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
