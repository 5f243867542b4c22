/*
 * Lists the user's projects and, when one is tapped, records it as the current project and fetches
 * its settings before moving on. The list comes from the MXConfigs user settings, and
 * ProjectAdapter shows the previously used project in red; onCreateView binds the adapter and
 * scrolls to that project. onItemClick shows a loading dialog and starts
 * MXGetProjectSettingConnection with this fragment as its listener. On success the host
 * MXCreateSessionActivity is told to show the session screen for the project; on failure the
 * returned message is shown; either way the dialog is dismissed.
 */
package com.peltetia.mexplorer.app.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.peltetia.mexplorer.R;
import com.peltetia.mexplorer.app.MXCreateSessionActivity;
import com.peltetia.mexplorer.app.MXShareReference;
import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.model.MXProject;
import com.peltetia.mexplorer.network.MXNetworkActionListener;
import com.peltetia.mexplorer.network.connection.MXGetProjectSettingConnection;
import com.peltetia.mexplorer.network.connection.MXNetworkConnection;
import com.peltetia.mexplorer.util.MXAlertUtils;
import com.peltetia.mexplorer.util.MXEnum;
import com.peltetia.mexplorer.util.MXThemeUtils;
import com.peltetia.mexplorer.view.MXLoadingDialog;

import java.util.ArrayList;

public class MXProjectSelectionFragment extends MXBaseFragment implements AdapterView.OnItemClickListener, MXNetworkActionListener
{
    ProgressBar _indicator;

    ArrayList<MXProject> _projectList;
    ListView _listView;

    /**
     * Id of the last used project, "" by default. It is compared with project ids to highlight a
     * row and to scroll to it.
     */
    String _prevProjectId;

    ProjectAdapter _adapter;

    MXLoadingDialog _dialog;

    /**
     * The project picked in onItemClick, kept for the success callback.
     */
    MXProject _project;

    public MXProjectSelectionFragment()
    {
        super();

        _prevProjectId = "";
        _projectList = MXConfigs.sharedInstance().getUserSettings().getUserProjectList();
    }

    /**
     * The project list is read once, by the constructor above. The adapter is made here only for a
     * non-empty list; onCreateView makes it when the fragment was built without a context.
     */
    public MXProjectSelectionFragment(Context context, String prevProjectId)
    {
        this();

        _prevProjectId = prevProjectId;

        if ((_projectList != null) && (_projectList.size() > 0))
        {
            _adapter = new ProjectAdapter(context, _projectList, _prevProjectId);
        }
    }

    /**
     * Before an adapter exists, only the field is updated; onCreateView passes it on later.
     */
    public void setPreviousProjectId(String previousProjectId)
    {
        _prevProjectId = previousProjectId;
        if (_adapter != null)
        {
            _adapter.setPreviousProjectId(_prevProjectId);
            _adapter.notifyDataSetChanged();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        _rootView = inflater.inflate(R.layout.mx_project_selection_fragment_layout, container, false);

        _indicator = (ProgressBar) _rootView.findViewById(R.id.indicator);
        _listView = (ListView) _rootView.findViewById(R.id.projectList);
        _listView.setOnItemClickListener(this);

        // Same test as the constructor; the adapter is created here if the constructor had no context.
        if ((_projectList != null) && (_projectList.size() > 0))
        {
            if (_adapter == null)
            {
                _adapter = new ProjectAdapter(getActivity(), _projectList, _prevProjectId);
            }
            _listView.setAdapter(_adapter);
            // Passes the current id to the adapter, which may have been built with an older one,
            // and refreshes it.
            setPreviousProjectId(_prevProjectId);
            _adapter.setProjectList(_projectList);

            scrollToPrevProject();
        }

        // Clears the shared MXShareReference state each time this view is created.
        MXShareReference.sharedInstance().clear();

        updateHeaderBarButton();

        return _rootView;
    }

    void updateHeaderBarButton()
    {
        MXCreateSessionActivity container = (MXCreateSessionActivity) getActivity();
        container.showTitleBar();

        int resId = MXThemeUtils.getDefaultResourceIdByAttribute(getActivity(), R.attr.mx_btn_nav_back);

        container.getLeftButton().setVisibility(View.VISIBLE);
        container.getLeftButton().setBackgroundResource(resId);

        container.getTitleTextView().setVisibility(View.VISIBLE);
        container.getTitleTextView().setText(R.string.select_working_project);

        container.getRightButton().setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // showProgressDialog creates a dialog only when none is already showing.
        showProgressDialog();
        _project = _projectList.get(position);

        // Set as the current project before the settings fetch starts; it remains set even if the
        // fetch fails.
        MXConfigs.sharedInstance().setProject(_project);

        final MXGetProjectSettingConnection projectSettingTask = new MXGetProjectSettingConnection(_project.projectId);

        projectSettingTask.addTaskListener(this);
        projectSettingTask.execute();
    }

    @Override
    public void onNetworkTaskSucceeded(MXNetworkConnection task, Object output)
    {
        // Only this task type is handled; for any other task the dialog stays up.
        if (task instanceof MXGetProjectSettingConnection)
        {
            MXCreateSessionActivity container = (MXCreateSessionActivity) getActivity();
            container.showCreateSessionFragment(_project);
            hideProgressDialog();

        }
    }

    void scrollToPrevProject()
    {
        MXProject p;

        // Scans the list in order and scrolls to the first id that matches, ignoring case; with no
        // match, the list does not move.
        for (int index = 0; index < _projectList.size(); index++)
        {
            p = _projectList.get(index);

            if (p.projectId.equalsIgnoreCase(_prevProjectId))
            {
                _listView.smoothScrollToPosition(index);
                break;
            }
        }
    }

    @Override
    public void onNetworkTaskFailed(MXNetworkConnection task, final Object output)
    {
        // The alert is posted through runOnUiThread. output is cast to String, so a failure must
        // supply a message string.
        getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                MXAlertUtils.alertWithMessage(getActivity(), (String) output);
            }
        });

        hideProgressDialog();
    }

    /**
     * Picks the light or dark dialog theme from the configured theme; the dialog cannot be
     * cancelled by the user.
     */
    void showProgressDialog()
    {
        if (_dialog == null)
        {
            int theme = R.style.MXTheme_Dark;

            if (MXConfigs.sharedInstance().getTheme() == MXEnum.MXTheme.MXThemeLight)
            {
                theme = R.style.MXTheme_Light;
            }

            _dialog = new MXLoadingDialog(getActivity(), theme);
            _dialog.setCancelable(false);
            _dialog.showDialog();
        }
    }

    void hideProgressDialog()
    {
        if (_dialog != null)
        {
            _dialog.dismissDialog();
            // Clearing the reference lets the next showProgressDialog create a new dialog.
            _dialog = null;
        }
    }

    @Override
    public void onStop()
    {
        // Dismisses any loading dialog before the fragment stops.
        hideProgressDialog();
        super.onStop();
    }

    /**
     * Shows each project's name, in red when its id exactly matches _prevProjectId.
     */
    private static class ProjectAdapter extends BaseAdapter
    {
        Context context;

        ArrayList<MXProject> projectList;

        String _prevProjectId = "";

        ColorStateList _defaultTextColors;

        public ProjectAdapter(Context context, ArrayList<MXProject> projectList, String previousProjectId)
        {
            this.context = context;
            this.projectList = projectList;
            _prevProjectId = previousProjectId;
        }

        public void setPreviousProjectId(String previousProjectId)
        {
            _prevProjectId = previousProjectId;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {

            if (convertView == null)
            {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.mx_project_item, null);
            }

            TextView tvName = (TextView) convertView.findViewById(R.id.projectName);

            if (tvName != null)
            {
                // Saves the layout's original colors from the first row, so a recycled row that
                // was red can be reset.
                if (_defaultTextColors == null)
                {
                    _defaultTextColors = tvName.getTextColors();
                }
                MXProject project = projectList.get(position);

                // A case-sensitive match; only that row turns red.
                if (project.projectId.equals(_prevProjectId))
                {
                    tvName.setTextColor(Color.RED);
                }
                else
                {
                    tvName.setTextColor(_defaultTextColors);
                }

                tvName.setText(project.name);
            }

            return convertView;
        }

        public void setProjectList(ArrayList<MXProject> list)
        {
            projectList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount()
        {
            return projectList.size();
        }

        @Override
        public Object getItem(int position)
        {
            return projectList.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            // Every item id is 0; the adapter reports no stable ids.
            return 0;
        }
    }
}
