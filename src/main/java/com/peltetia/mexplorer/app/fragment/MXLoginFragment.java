/*
 * Runs the login screen and then a chain of network requests that ends by closing the hosting
 * MXCreateSessionActivity. The radio group picks password or SSO-token mode, and every text change
 * re-checks whether Login can be enabled. A tap stores the host, locks the controls and starts
 * authentication. After that, each success callback starts the next task: host lookup, the project
 * list, project permissions, and finally the settings of the first permitted project. _projectList
 * carries projects between the project-list and permission steps. Any failure shows an alert and
 * unlocks the controls.
 */
package com.peltetia.mexplorer.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.peltetia.mexplorer.R;
import com.peltetia.mexplorer.app.MXCreateSessionActivity;
import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.model.MXProject;
import com.peltetia.mexplorer.network.MXNetworkActionListener;
import com.peltetia.mexplorer.network.MXNetworkResponse;
import com.peltetia.mexplorer.network.connection.MXAuthenticateConnection;
import com.peltetia.mexplorer.network.connection.MXGetMeXplorerHostConnection;
import com.peltetia.mexplorer.network.connection.MXGetProjectPermissionConnection;
import com.peltetia.mexplorer.network.connection.MXGetProjectSettingConnection;
import com.peltetia.mexplorer.network.connection.MXGetProjectsConnection;
import com.peltetia.mexplorer.network.connection.MXNetworkConnection;
import com.peltetia.mexplorer.network.connection.MXSSOAuthenticationConnection;
import com.peltetia.mexplorer.util.MXAlertUtils;
import com.peltetia.mexplorer.util.MXEnum;
import com.peltetia.mexplorer.util.MXThemeUtils;
import com.peltetia.mexplorer.util.MXUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MXLoginFragment extends MXBaseFragment implements View.OnClickListener, TextView.OnEditorActionListener, TextWatcher, MXNetworkActionListener {
    /**
     * Decides which fields must be filled and which authentication task onClick starts; the radio
     * group listener switches it.
     */
    MXEnum.MXLoginMode _loginMode = MXEnum.MXLoginMode.MXLoginModeNormal;
    LinearLayout _qTestView;
    RadioButton _qTestButton;
    EditText _qTestHostEditText;
    EditText _qTestUserEditText;
    EditText _qTestPassEditText;
    EditText _ssoToken;

    TextView _qTestLabel;

    ProgressBar _loginIndicator;
    Button _loginButton;
    RadioGroup _radioGroup;
    String lastSaveUsername;
    /**
     * Filled by the project-list step and narrowed in place by the permission step, which relies
     * on it being set first.
     */
    ArrayList<MXProject> _projectList;
    /**
     * The first permitted project; stored in MXConfigs once its settings request succeeds.
     */
    MXProject _firstProject = null;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _rootView = inflater.inflate(R.layout.mx_login_fragment_layout, container, false);
        // Each new view starts in password mode, whatever mode an earlier view was left in.
        _loginMode = MXEnum.MXLoginMode.MXLoginModeNormal;
        _qTestView = (LinearLayout)_rootView.findViewById(R.id.qTestView);
        _qTestButton = (RadioButton) _rootView.findViewById(R.id.qTestUser);
        _qTestHostEditText = (EditText) _rootView.findViewById(R.id.qTestHostEditText);

        // The host field starts empty and editable.
        String url = "";

        _qTestHostEditText.setText(url);
        _qTestHostEditText.setEnabled(true);
        _qTestHostEditText.addTextChangedListener(this);
        _qTestHostEditText.setOnEditorActionListener(this);

        _qTestUserEditText = (EditText) _rootView.findViewById(R.id.qTestUserEditText);
        _qTestUserEditText.addTextChangedListener(this);
        _qTestUserEditText.setOnEditorActionListener(this);

        _qTestPassEditText = (EditText) _rootView.findViewById(R.id.qTestPassEditText);
        _qTestPassEditText.addTextChangedListener(this);
        _qTestPassEditText.setOnEditorActionListener(this);

        _ssoToken = (EditText) _rootView.findViewById(R.id.ssoToken);
        _ssoToken.addTextChangedListener(this);
        _ssoToken.setOnEditorActionListener(this);

        _qTestLabel = (TextView) _rootView.findViewById(R.id.qTestLabel);
        _loginIndicator = (ProgressBar) _rootView.findViewById(R.id.loginIndicator);
        _loginButton = (Button) _rootView.findViewById(R.id.loginBtn);

        // Disabled until updateLoginButtonState finds the required fields filled.
        _loginButton.setEnabled(false);
        _loginButton.setOnClickListener(this);

        _ssoToken.setText("");

        _radioGroup = (RadioGroup)_rootView.findViewById(R.id.radioGroup);

        if(_radioGroup != null) {
            // Only one input is visible at a time: the password field in password mode, the token
            // field in SSO mode. The button state is then re-checked against that mode's rule.
            _radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if(R.id.qTestUser == checkedId) {
                        _qTestPassEditText.setVisibility(View.VISIBLE);
                        _loginMode = MXEnum.MXLoginMode.MXLoginModeNormal;
                        _ssoToken.setVisibility(View.INVISIBLE);
                    }
                    else if(R.id.SSOUser == checkedId) {
                        _ssoToken.setVisibility(View.VISIBLE);
                        _qTestPassEditText.setVisibility(View.INVISIBLE);
                        _loginMode = MXEnum.MXLoginMode.MXLoginModeSSO;
                    }
                    updateLoginButtonState();
                }
            });
        }

        if(_loginMode == MXEnum.MXLoginMode.MXLoginModeNormal) {
            // When this changes the checked state, the group listener above runs and sets the
            // field visibility for password mode.
            _qTestButton.setChecked(true);
        }

        updateHeaderBarButton();
        updateLoginButtonState();

        return _rootView;
    }

    /**
     * Casts the host to MXCreateSessionActivity, so the fragment must be attached to one. It shows
     * a themed close button and hides the title and right button.
     */
    void updateHeaderBarButton() {
        MXCreateSessionActivity activity = (MXCreateSessionActivity)getActivity();
        activity.transparentTitleBar();
        int closeDrawable = MXThemeUtils.getDefaultResourceIdByAttribute(getActivity(), R.attr.mx_btn_close);
        activity.getLeftButton().setVisibility(View.VISIBLE);
        activity.getLeftButton().setBackgroundResource(closeDrawable);

        activity.getTitleTextView().setVisibility(View.GONE);
        activity.getRightButton().setVisibility(View.GONE);
    }

    /**
     * Password mode needs both user and password; SSO mode needs only the token. The host field is
     * never checked, so an empty host still allows login.
     */
    private void updateLoginButtonState() {
        if(_loginMode == MXEnum.MXLoginMode.MXLoginModeNormal) {
            if (TextUtils.isEmpty(_qTestUserEditText.getText())
                    || TextUtils.isEmpty(_qTestPassEditText.getText()) ) {
                _loginButton.setEnabled(false);
            } else {
                _loginButton.setEnabled(true);
            }
        }
        else {
            if (TextUtils.isEmpty(_ssoToken.getText())) {
                _loginButton.setEnabled(false);
            } else {
                _loginButton.setEnabled(true);
            }
        }

    }

    @Override
    public void onClick(View view) {
        if(view.equals(_loginButton)) {
            hideKeyboard();
            MXConfigs config = MXConfigs.sharedInstance();
            // The host is saved only while its field is visible; otherwise the value already in
            // MXConfigs is used.
            if(_qTestHostEditText.getVisibility() == View.VISIBLE) {
                config.setqTestHost(_qTestHostEditText.getText().toString());
            }
            String user = _qTestUserEditText.getText().toString();
            String password = _qTestPassEditText.getText().toString();
            MXAuthenticateConnection authenticateTask;
            String qteastername = user;
            // Buttons are locked before the request starts, so a second tap cannot start another
            // login. They are unlocked in the failure path and when no project is permitted.
            lockButtons(true);

            // The user name is passed as both the first and third argument.
            if(_loginMode == MXEnum.MXLoginMode.MXLoginModeNormal) {
                authenticateTask = new MXAuthenticateConnection(user, password, qteastername, this);
            }
            else {
                // MXSSOAuthenticationConnection is assignable to MXAuthenticateConnection. Its
                // success and failure therefore take the same MXAuthenticateConnection branches as
                // a password login.
                authenticateTask = new MXSSOAuthenticationConnection(_ssoToken.getText().toString(), this);
            }
            // Results come back through onNetworkTaskSucceeded or onNetworkTaskFailed, because
            // this fragment is passed as the listener.
            authenticateTask.execute();
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs for every edit in any of the four fields, so the button follows the content as it
        // is typed.
        updateLoginButtonState();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Next on the host field moves focus to the user field, and Next on the user field moves it to
     * the password field. Done on the password or token field hides the keyboard.
     */
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if(textView.equals(_qTestHostEditText) && i == EditorInfo.IME_ACTION_NEXT) {
            _qTestUserEditText.requestFocus();
        }
        if(textView.equals(_qTestUserEditText) && i == EditorInfo.IME_ACTION_NEXT) {
            _qTestPassEditText.requestFocus();
        }
        else if(textView.equals(_qTestPassEditText) &&  i == EditorInfo.IME_ACTION_DONE) {
            MXUtils.hideKeyboard(getActivity(), _qTestPassEditText);
        }
        else if(textView.equals(_ssoToken) &&  i == EditorInfo.IME_ACTION_DONE) {
            MXUtils.hideKeyboard(getActivity(), _ssoToken);
        }
        // Returning false leaves the editor's default handling of the action in place.
        return false;
    }

    @Override
    public void hideKeyboard() {
        // Asks to hide the keyboard for each field, because it is not known which one holds focus.
        MXUtils.hideKeyboard(getActivity(), _qTestHostEditText);
        MXUtils.hideKeyboard(getActivity(), _ssoToken);
        MXUtils.hideKeyboard(getActivity(), _qTestPassEditText);
        MXUtils.hideKeyboard(getActivity(), _qTestUserEditText);
    }

    /**
     * Posts through runOnUiThread, so it can be called from any thread. It disables only the Login
     * button and the password-mode radio button while the spinner runs.
     */
    void lockButtons(Boolean locked) {
        final Boolean _locked = locked;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _loginButton.setEnabled(!_locked);
                _qTestButton.setEnabled(!_locked);

                if(_locked) {
                    _loginIndicator.setVisibility(View.VISIBLE);
                    _loginIndicator.setIndeterminate(true);
                }
                else {
                    _loginIndicator.setVisibility(View.INVISIBLE);
                    _loginIndicator.setIndeterminate(false);
                }
            }
        });
    }


    @Override
    public void onNetworkTaskSucceeded(MXNetworkConnection task, Object result) {
        // Last filtering step: keeps only projects whose session permission allows both viewing
        // and editing.
        if(task instanceof MXGetProjectPermissionConnection) {

            MXNetworkResponse projectsPermissionsRes = (MXNetworkResponse)result;
            ArrayList<MXProject> availProject = new ArrayList<MXProject>();
            for(final Iterator<MXProject> it = _projectList.iterator(); it.hasNext();) {
                MXProject p = it.next();

                try {
                    // Expects a body shaped like
                    // {"permission":[{"project_id":"12","session":{"can_view":true,"can_edit":true}}]}.
                    // Parse errors are printed and that project is skipped.
                    JSONObject jsonObj = new JSONObject(projectsPermissionsRes.resultBody);
                    JSONArray arr = jsonObj.getJSONArray("permission");
                    int count = arr.length();
                    for (int i = 0; i < count; i++) {
                        JSONObject e = arr.getJSONObject(i);
                        // Ids match ignoring case, so a project "AB1" matches an entry "ab1".
                        if(p.projectId.compareToIgnoreCase(e.getString("project_id")) == 0) {
                            JSONObject session = e.getJSONObject("session");
                            boolean can_view = session.getBoolean("can_view");
                            boolean can_edit = session.getBoolean("can_edit");

                            if(can_view && can_edit) {
                                availProject.add(p);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

           // Replaces the list contents instead of the reference, so the list stored in user
           // settings holds only permitted projects.
           _projectList.clear();
           _projectList.addAll(availProject);

            MXConfigs.sharedInstance().getUserSettings().setUserProjectList(_projectList);

            // Only the first permitted project's settings are fetched, and login finishes after
            // that request.
            if(availProject.size() > 0) {
                _firstProject = availProject.get(0);
                if(_firstProject != null) {
                    MXGetProjectSettingConnection getProjectSettingTask = new MXGetProjectSettingConnection(_firstProject.projectId);
                    getProjectSettingTask.addTaskListener(MXLoginFragment.this);
                    getProjectSettingTask.execute();
                }
            }
            else {
                // With no permitted project, the chain stops here and the user can try again.
                lockButtons(false);
            }
        }
        else if(task instanceof  MXGetMeXplorerHostConnection) {

            // The host lookup succeeded, so the next step fetches the project list.
            MXGetProjectsConnection meXplorerTask = new MXGetProjectsConnection(this);
            meXplorerTask.execute();

        }
        else if(task instanceof MXAuthenticateConnection) {
            // Authentication by password or SSO succeeded, so the next step looks up the host.
            new MXGetMeXplorerHostConnection(this).execute();
        }
        else if(task instanceof MXGetProjectsConnection) {

            // The list is created on first use and cleared on later runs, so a repeated login does
            // not add to old entries.
            if(_projectList == null) {
                _projectList = new ArrayList<MXProject>();
            }
            _projectList.clear();

            ArrayList<MXProject> projectList = (ArrayList<MXProject>)result;
            _projectList.addAll(projectList);

            // Builds a comma-separated id list with no trailing comma, e.g. ids 12, 34 and 56 give
            // "12,34,56"; an empty list gives "".
            StringBuilder projectIds = new StringBuilder();
            int count = _projectList.size();
            for(int i = 0; i < count; i++) {
                projectIds.append(_projectList.get(i).projectId);
                if( i < count - 1) {
                    projectIds.append(",");
                }
            }

            MXGetProjectPermissionConnection getProjectPermissionTask = new MXGetProjectPermissionConnection(projectIds.toString());
            getProjectPermissionTask.addTaskListener(this);
            getProjectPermissionTask.execute();

        }
        else if(task instanceof MXGetProjectSettingConnection) {
            // The final step stores the chosen project and closes the session activity.
            Log.d("eXplorer", "MXGetProjectSettingConnection");
            if(_firstProject != null) {
                MXConfigs.sharedInstance().setProject(_firstProject);
            }
            ((MXCreateSessionActivity) getActivity()).finish();
        }
    }

    @Override
    public void onNetworkTaskFailed(MXNetworkConnection task, Object obj) {
        // Authentication failures get a message chosen by login mode. Status codes 402, 500 and
        // 503 replace it with a specific message.
        if(task instanceof MXAuthenticateConnection) {
            final MXNetworkConnection authenTask = task;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String message = getString(R.string.str_LoginQtestFailed);
                    if(_loginMode == MXEnum.MXLoginMode.MXLoginModeSSO) {
                        message = getString(R.string.str_LoginSSOFailed);
                    }
                    switch (authenTask.getNetworkStatusCode()) {
                        case 402:
                            message = getString(R.string.str_err_402_authenticate);
                            break;
                        case 500:
                            message = getString(R.string.str_err_500_authenticate);
                            break;
                        case 503:
                            message = getString(R.string.str_err_503_authenticate);
                            break;
                    }

                    MXAlertUtils.alertWithMessage(getActivity(), message);
                }
            });
        }
        else {
            // Other tasks pass their failure message as a String in obj.
            final String failMessage =  (String)obj;
            // A detached fragment returns here before lockButtons, so the controls stay locked.
            if(getActivity() == null)return;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MXAlertUtils.alertWithMessage(getActivity(), failMessage);
                }
            });
        }

        // Unlocks the controls after every failure handled above.
        lockButtons(false);
    }
}
