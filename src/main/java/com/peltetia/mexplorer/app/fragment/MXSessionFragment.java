/*
 * Lets the user start a session for the current project, either by picking a planned session
 * fetched from the server or by filling in a new title, description and planned duration. Both
 * paths build an MXSession, store it in the MXShareReference singleton, show a blocking loading
 * dialog and start network connections that report back to this fragment's onNetworkTaskSucceeded
 * and onNetworkTaskFailed. A planned pick first sets the session status to "running" and then
 * updates it as a planned session. A new session is created directly. Success on either path calls
 * the host activity's didCreateNewSessionFinished, while failure deletes the local session record
 * and clears the shared reference.
 */
package com.peltetia.mexplorer.app.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.peltetia.mexplorer.R;
import com.peltetia.mexplorer.app.MXCreateSessionActivity;
import com.peltetia.mexplorer.app.MXShareReference;
import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.manager.MXDataManager;
import com.peltetia.mexplorer.model.MXPlannedSession;
import com.peltetia.mexplorer.model.MXProject;
import com.peltetia.mexplorer.model.MXSession;
import com.peltetia.mexplorer.network.MXNetworkActionListener;
import com.peltetia.mexplorer.network.connection.MXCreateSessionConnection;
import com.peltetia.mexplorer.network.connection.MXGetPlannedSessionsConnection;
import com.peltetia.mexplorer.network.connection.MXNetworkConnection;
import com.peltetia.mexplorer.network.connection.MXSetSessionStatusConnection;
import com.peltetia.mexplorer.network.connection.MXUpdateSessionConnection;
import com.peltetia.mexplorer.util.MXAlertUtils;
import com.peltetia.mexplorer.util.MXEnum;
import com.peltetia.mexplorer.util.MXThemeUtils;
import com.peltetia.mexplorer.util.MXUtils;
import com.peltetia.mexplorer.view.MXLoadingDialog;
import com.peltetia.mexplorer.view.MXTabButtonView;

import java.util.ArrayList;

/**
 * Each listener callback decides what to do from the view or connection type it receives, so one
 * instance handles both tabs, the form, the list and every network result.
 */
public class MXSessionFragment extends MXBaseFragment implements OnClickListener, TextWatcher, OnEditorActionListener, OnItemClickListener, MXNetworkActionListener {

    private MXTabButtonView _tabPlanned;
    private MXTabButtonView _tabCreateNew;
    private RelativeLayout _createNewView;
    private RelativeLayout _plannedSessionView;
    private EditText _titleEditText;
    private EditText _descriptionEditText;
    private EditText _plannedDurationHours;
    private EditText _plannedDurationMinutes;
    private Button _createButton;

    private ProgressBar _indicator;
    private ListView _listView;
    /**
     * The adapter holds this same instance, so the list is only ever cleared and refilled, never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    private ArrayList<MXPlannedSession> _sessionList;
    private PlannedSessionAdapter _adapter;

    /**
     * Non-null only while a dialog is on screen, which lets showLoadingDialog skip a second dialog
     * and lets hideLoadingDialog be called more than once.
     */
    private MXLoadingDialog _loadingDialog;

    /**
     * Null means no project is selected; creating a session and loading planned sessions both read
     * its projectId, so those paths check for null first.
     */
    private MXProject _project;

    /**
     * Reloads only when the project really changes: the same projectId does nothing, and a null on
     * either side counts as a change. Passing null empties the list and leaves _project null
     * without starting a load.
     */
    public void onProjectChanged(MXProject project) {
        if ((project == null)
                || (_project == null)
                || (!project.projectId.equals(_project.projectId))) {
            // The list is null until onCreateView has built the views; in that case only _project
            // is updated.
            if (_sessionList != null) {
                _sessionList.clear();
                _adapter.notifyDataSetChanged();
            }

            _project = project;
            if (_project != null) {
                loadPlannedSessions();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // _rootView is kept across view re-creations, so views and listeners are wired only once,
        // while the header bar is refreshed on every call.
        if (_rootView == null) {
            _rootView = inflater.inflate(R.layout.mx_session_fragment_layout, container, false);

            _tabPlanned = ((MXTabButtonView) _rootView.findViewById(R.id.tabPlanned));
            _tabCreateNew = ((MXTabButtonView) _rootView.findViewById(R.id.tabCreateNew));
            _createNewView = ((RelativeLayout) _rootView.findViewById(R.id.createNewView));
            _plannedSessionView = ((RelativeLayout) _rootView.findViewById(R.id.plannedSessionView));

            _titleEditText = (EditText) _rootView.findViewById(R.id.titleEditText);
            // Title and description stay disabled until a project is known.
            _titleEditText.setEnabled(false);
            // The title and both duration fields feed onTextChanged; the description is not
            // watched, so it never affects whether Create is enabled.
            _titleEditText.addTextChangedListener(this);
            _titleEditText.setOnEditorActionListener(this);
            _descriptionEditText = (EditText) _rootView.findViewById(R.id.descriptionEditText);
            _descriptionEditText.setEnabled(false);
            _descriptionEditText.setOnEditorActionListener(this);
            _plannedDurationHours = (EditText) _rootView.findViewById(R.id.plannedDurationHourText);
            _plannedDurationHours.addTextChangedListener(this);
            _plannedDurationMinutes = (EditText) _rootView.findViewById(R.id.plannedDurationMinuteText);
            _plannedDurationMinutes.addTextChangedListener(this);

            _createButton = (Button) _rootView.findViewById(R.id.createButton);
            _createButton.setEnabled(false);
            _createButton.setOnClickListener(this);

            _indicator = (ProgressBar) _rootView.findViewById(R.id.indicator);

            _listView = (ListView) _rootView.findViewById(R.id.plannedSessionList);
            _listView.setOnItemClickListener(this);
            _sessionList = new ArrayList<MXPlannedSession>();
            _adapter = new PlannedSessionAdapter(getActivity(), _sessionList);
            _listView.setAdapter(_adapter);

            _project = MXConfigs.sharedInstance().getProject();
            if (_project != null) {
                _titleEditText.setEnabled(true);
                _descriptionEditText.setEnabled(true);

                if (!TextUtils.isEmpty(_titleEditText.getText())) {
                    _createButton.setEnabled(true);
                }
            }

            _tabPlanned.setTabIconResource(R.drawable.dark_mx_btn_planned_project);
            _tabPlanned.setTabText("Planned Session");
            _tabPlanned.setOnClickListener(this);
            _tabCreateNew.setTabIconResource(R.drawable.dark_mx_btn_create_new);
            _tabCreateNew.setTabText("Create New");
            _tabCreateNew.setOnClickListener(this);

            // Selects the planned tab through onClick, which shows its view and calls
            // loadPlannedSessions. That call reads _project.projectId, so it is skipped while no
            // project is set.
            _tabPlanned.performClick();
        }

        updateHeaderBarButton();
        return _rootView;
    }

    @Override
    public void hideKeyboard() {
        MXUtils.hideKeyboard(getActivity(), _titleEditText);
        MXUtils.hideKeyboard(getActivity(), _descriptionEditText);
    }

    /**
     * Assumes the host is MXCreateSessionActivity. The title is empty while no project is set.
     */
    void updateHeaderBarButton() {
        // This cast fails if the fragment is hosted by any other activity.
        MXCreateSessionActivity activity = (MXCreateSessionActivity) getActivity();
        activity.showTitleBar();

        int navBackResId = MXThemeUtils.getDefaultResourceIdByAttribute(getActivity(), R.attr.mx_btn_close);
        activity.getLeftButton().setVisibility(View.VISIBLE);
        activity.getLeftButton().setBackgroundResource(navBackResId);

        String saveProfileName = MXConfigs.sharedInstance().getSelectedProfileName();
        // If the profile name matches none of the three strings, settingAttr stays 0 and is passed
        // on unchanged.
        int settingAttr = 0;
        if (saveProfileName.equals("MX_PROFILE_REGULAR_NAME")) {
            settingAttr = R.attr.mx_btn_auto;
        }
        else if (saveProfileName.equals("MX_PROFILE_GAME_NAME")) {
            settingAttr = R.attr.mx_btn_game;
        }
        else if (saveProfileName.equals("MX_PROFILE_MANUAL_NAME")) {
            settingAttr = R.attr.mx_btn_manual;
        }

        int settingResId = MXThemeUtils.getDefaultResourceIdByAttribute(getActivity(), settingAttr);

        activity.getRightButton().setBackgroundResource(settingResId);
        activity.getRightButton().setVisibility(View.VISIBLE);
        activity.getRightButton().setSelected(true);
        // Opens the profiles screen on the host's fragment stack.
        activity.getRightButton().setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View paramView) {
                        MXCreateSessionActivity activity = (MXCreateSessionActivity) getActivity();
                        activity.pushFragment(new MXProfilesFragment(), true, true);
                    }
                }
        );

        activity.getTitleTextView().setVisibility(View.VISIBLE);
        activity.getTitleTextView().setText(_project != null ? _project.name : "");
        // Tapping the title opens project selection, passing the current projectId, or an empty
        // string when there is no project.
        activity.getTitleTextView().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MXCreateSessionActivity activity = (MXCreateSessionActivity) getActivity();
                        String previousProjectId = "";
                        if (_project != null) {
                            previousProjectId = _project.projectId;
                        }
                        activity.showProjectSelectionFragment(previousProjectId);
                    }
                }
        );
    }

    @Override
    public void onClick(View view) {
        // The other tab is always deselected. The tapped tab switches views only if it was not
        // already selected, so tapping Planned again does not reload the list.
        if (view.equals(_tabCreateNew)) {
            _tabPlanned.setSelected(false);
            if (!_tabCreateNew.isSelected()) {
                _tabCreateNew.setSelected(true);
                _createNewView.setVisibility(View.VISIBLE);
                _plannedSessionView.setVisibility(View.GONE);
            }
        }
        else if (view.equals(_tabPlanned)) {
            // The keyboard is hidden when leaving the form, because the form fields may still hold
            // focus.
            hideKeyboard();

            _tabCreateNew.setSelected(false);
            if (!_tabPlanned.isSelected()) {
                _tabPlanned.setSelected(true);
                _plannedSessionView.setVisibility(View.VISIBLE);
                _createNewView.setVisibility(View.GONE);

                if (_project != null) {
                    loadPlannedSessions();
                }
            }
        }
        else if (view.equals(_createButton)) {
            hideKeyboard();

            String title = _titleEditText.getText().toString();
            String description = _descriptionEditText.getText().toString();
            // Planned duration in seconds, hours times 3600 plus minutes times 60; for example "1"
            // and "30" give 3600 + 1800 = 5400. The button is enabled only while both fields are
            // non-empty.
            long plannedDurationInSecond = 3600 * Long.parseLong(_plannedDurationHours.getText().toString());
            plannedDurationInSecond += 60 * Long.parseLong(_plannedDurationMinutes.getText().toString());

            if (0 == plannedDurationInSecond) {
                // Default to 90 minutes
                plannedDurationInSecond = 5400;
            }

            // The title is saved to the configuration before the session is built.
            MXConfigs.sharedInstance().setSessionTitle(title);

            // If sessionWithProjectId returns null, no dialog is shown and no request is made.
            MXSession session = MXSession.sessionWithProjectId(_project.projectId, title, description, Long.toString(plannedDurationInSecond));
            if (session != null) {
                MXShareReference shareReference = MXShareReference.sharedInstance();
                // The shared reference is cleared and then set, so the network callbacks find this
                // session and no earlier one.
                shareReference.clear();
                shareReference.setSharedObject(session);

                showLoadingDialog();
                // The connection receives only the session id; it reports back to this fragment.
                MXCreateSessionConnection createSessionTask = new MXCreateSessionConnection(session.sessionId);
                createSessionTask.addTaskListener(this);
                createSessionTask.execute();
            }
        }
    }

    @Override
    public void onNetworkTaskFailed(MXNetworkConnection task, final Object obj) {
        if (task instanceof MXCreateSessionConnection ||
                task instanceof MXSetSessionStatusConnection ||
                task instanceof MXUpdateSessionConnection) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(
                        new Runnable() {
                            public void run() {
                                hideLoadingDialog();
                                MXAlertUtils.alertWithMessage(getActivity(), obj.toString());
                            }
                        }
                );
            }

            // Rolls back the failed attempt by deleting the local session record and clearing the
            // shared reference. This runs even when the fragment is detached.
            MXSession session = (MXSession) MXShareReference.sharedInstance().getSharedObject();
            if (session != null) {
                MXDataManager.sharedInstance().deleteSession(session.sessionId);
            }
            MXShareReference.sharedInstance().clear();
        }
        else if (task instanceof MXGetPlannedSessionsConnection) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(
                        new Runnable() {
                            public void run() {
                                _indicator.setVisibility(View.INVISIBLE);
                                _indicator.setIndeterminate(false);
                            }
                        }
                );
            }
        }
    }

    @Override
    public void onNetworkTaskSucceeded(MXNetworkConnection task, Object obj) {
        // Second step of the planned-session path: once the status is set, the same shared session
        // is updated and flagged as planned. The update's own success or failure is handled by the
        // branches below.
        if (task instanceof MXSetSessionStatusConnection) {
            hideLoadingDialog();
            MXSession session = (MXSession) MXShareReference.sharedInstance().getSharedObject();
            MXUpdateSessionConnection updateSessionTask = new MXUpdateSessionConnection(session.sessionId);
            updateSessionTask.addTaskListener(this);
            updateSessionTask.setIsPlannedSession(true);
            updateSessionTask.execute();
        }
        else if (task instanceof MXCreateSessionConnection ||
                task instanceof MXUpdateSessionConnection) {
            if (getActivity() != null) {
                hideLoadingDialog();
                MXCreateSessionActivity activity = (MXCreateSessionActivity) getActivity();
                activity.didCreateNewSessionFinished();
            }
        }
        else if (task instanceof MXGetPlannedSessionsConnection) {
            if (getActivity() != null) {
                // obj is taken to be the fetched list. It is copied into _sessionList on the UI
                // thread, because the adapter reads that list while drawing rows.
                final ArrayList<MXPlannedSession> sessionList = (ArrayList<MXPlannedSession>) obj;

                getActivity().runOnUiThread(
                        new Runnable() {
                            public void run() {
                                _sessionList.clear();

                                _sessionList.addAll(sessionList);
                                _indicator.setVisibility(View.INVISIBLE);
                                _indicator.setIndeterminate(false);
                                _adapter.notifyDataSetChanged();
                            }
                        }
                );
            }
        }
    }

    /**
     * Uses the dark style unless the configured theme is light. The dialog cannot be cancelled, so
     * it stays up until a network callback or onStop hides it.
     */
    private void showLoadingDialog() {
        if (_loadingDialog == null) {
            int defaultThemeId = R.style.MXTheme_Dark;
            if (MXConfigs.sharedInstance().getTheme() == MXEnum.MXTheme.MXThemeLight) {
                defaultThemeId = R.style.MXTheme_Light;
            }
            _loadingDialog = new MXLoadingDialog(getActivity(), defaultThemeId);
            _loadingDialog.setCancelable(false);
            _loadingDialog.showDialog();
        }
    }

    private void hideLoadingDialog() {
        if (_loadingDialog != null) {
            _loadingDialog.dismissDialog();
            _loadingDialog = null;
        }
    }

    /**
     * Dismissing here keeps the dialog from outliving the visible fragment; a later callback then
     * finds _loadingDialog null and does nothing.
     */
    @Override
    public void onStop() {
        hideLoadingDialog();
        super.onStop();
    }

    /**
     * The caller must make sure _project is non-null. _indicator can still be null when this is
     * called from onProjectChanged before the view exists, which is why it is checked.
     */
    private void loadPlannedSessions() {
        if (_indicator != null) {
            _indicator.setVisibility(View.VISIBLE);
            _indicator.setIndeterminate(true);
        }

        MXGetPlannedSessionsConnection getPlannedSessionsTask = new MXGetPlannedSessionsConnection(_project.projectId, this);
        getPlannedSessionsTask.execute();
    }

    /**
     * Builds a session from the picked planned entry and links it to the server record through
     * serverId. The session is saved locally before any request; a negative updateSession result
     * means the save failed, so the dialog is hidden and nothing is sent.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        MXPlannedSession plannedSession = _sessionList.get(index);
        if (plannedSession != null) {
            MXSession session = MXSession.sessionWithProjectId(_project.projectId, plannedSession.title, plannedSession.description, plannedSession.plannedDuration);
            if (session != null) {
                showLoadingDialog();

                session.serverId = plannedSession.id;

                MXShareReference shareReference = MXShareReference.sharedInstance();
                shareReference.clear();
                shareReference.setSharedObject(session);

                if (MXDataManager.sharedInstance().updateSession(session) >= 0) {
                    MXSetSessionStatusConnection setSessionStatusTask = new MXSetSessionStatusConnection(session.sessionId, "running");
                    setSessionStatusTask.addTaskListener(this);
                    setSessionStatusTask.execute();
                }
                else {
                    hideLoadingDialog();
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    /**
     * Any edit in a watched field re-checks all three fields, so clearing any one of them disables
     * Create again.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(_titleEditText.getText()) &&
                !TextUtils.isEmpty(_plannedDurationHours.getText()) &&
                !TextUtils.isEmpty(_plannedDurationMinutes.getText())) {
            _createButton.setEnabled(true);
        }
        else {
            _createButton.setEnabled(false);
        }
    }

    /**
     * Grows the description vertically from 0 to full height over 200 ms, and does nothing if it
     * is already visible. It becomes visible when the animation starts, so the growth can be seen,
     * and fillAfter keeps the final scale.
     */
    void showDescription() {
        if (_descriptionEditText.getVisibility() != View.VISIBLE) {
            Animation slideUp = new ScaleAnimation(1f, 1f, 0f, 1f);
            slideUp.setDuration(200);

            slideUp.setFillEnabled(true);
            slideUp.setFillAfter(true);
            slideUp.setAnimationListener(
                new AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                        _descriptionEditText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {}

                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                }
            );

            _descriptionEditText.startAnimation(slideUp);
        }
    }

    /**
     * The reverse of showDescription: the field shrinks to zero height and is set to GONE only
     * when the animation ends, so the shrink can be seen before the layout collapses.
     */
    void hideDescription() {
        if (_descriptionEditText.getVisibility() != View.GONE) {
            Animation slideUp = new ScaleAnimation(1f, 1f, 1f, 0f);
            slideUp.setDuration(200);

            slideUp.setFillEnabled(true);
            slideUp.setFillAfter(true);
            slideUp.setAnimationListener(
                new AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {}

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        _descriptionEditText.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                }
            );

            _descriptionEditText.startAnimation(slideUp);
        }
    }

    /**
     * Done only clears focus from the field. Returning false leaves the editor's default handling
     * of the action in place.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (v.equals(_titleEditText) && (actionId == EditorInfo.IME_ACTION_DONE)) {
            _titleEditText.clearFocus();
        }
        else if (v.equals(_descriptionEditText) && (actionId == EditorInfo.IME_ACTION_DONE)) {
            _descriptionEditText.clearFocus();
        }

        return false;
    }

    /**
     * Reads the fragment's list by reference and shows only each planned session's title.
     */
    private static class PlannedSessionAdapter extends BaseAdapter {

        Context context;
        ArrayList<MXPlannedSession> list;

        public PlannedSessionAdapter(Context context, ArrayList<MXPlannedSession> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int index) {
            return list.get(index);
        }

        @Override
        public long getItemId(int index) {
            return 0;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled row views are reused, and new ones are inflated only when none is offered.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.mx_session_item, null);
            }

            TextView textView = ((TextView) convertView.findViewById(R.id.sessionName));
            // If the row layout has no sessionName view, the row is returned without any text set.
            if (textView != null) {
                MXPlannedSession plannedSession = list.get(position);
                textView.setText(plannedSession.title);
            }

            return convertView;
        }
    }
}
