/*
 * Runs the SDK's hotspot and reacts to message codes. Codes arrive through the Messenger into a
 * handler on the main looper, and all of them go to handle. Each call to handle reads the active
 * session again. Some cases queue further codes on the same handler: starting a session queues the
 * flash screen, and the complete dialog queues clearing the session or the retry offer. Auto-start
 * chains a project settings fetch, then session creation, then the same code as a session created
 * from the session screen. A shake toggles the hotspot through handle.
 */
package com.peltetia.mexplorer.service;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.view.View;
import android.widget.AdapterView;

import com.drabemex.ifixit.R;

import com.peltetia.mexplorer.app.MXCreateSessionActivity;
import com.peltetia.mexplorer.app.MXFlashActivity;
import com.peltetia.mexplorer.app.MXInformationActivity;
import com.peltetia.mexplorer.app.MXSettingsActivity;
import com.peltetia.mexplorer.automation.MXRecorderManager;
import com.peltetia.mexplorer.editor.MXEditorActivity;
import com.peltetia.mexplorer.hotspot.MXHotspot;
import com.peltetia.mexplorer.manager.MXApplicationManager;
import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.manager.MXDataManager;
import com.peltetia.mexplorer.manager.MXSessionManager;
import com.peltetia.mexplorer.model.MXGeneralSettings;
import com.peltetia.mexplorer.model.MXProject;
import com.peltetia.mexplorer.model.MXSession;
import com.peltetia.mexplorer.network.MXNetworkActionListener;
import com.peltetia.mexplorer.network.connection.MXCreateSessionConnection;
import com.peltetia.mexplorer.network.connection.MXGetProjectSettingConnection;
import com.peltetia.mexplorer.network.connection.MXNetworkConnection;
import com.peltetia.mexplorer.util.ISensorListener;
import com.peltetia.mexplorer.util.MXLog;
import com.peltetia.mexplorer.util.MXMessage;
import com.peltetia.mexplorer.util.MXEnum;
import com.peltetia.mexplorer.util.SensorListenerHelper;
import com.peltetia.mexplorer.view.MXAlertDialog;
import com.peltetia.mexplorer.view.MXCompleteSessionProgressDialog;
import com.peltetia.mexplorer.view.MXDialog;
import com.peltetia.mexplorer.view.MXListViewDialog;

import java.lang.ref.WeakReference;

/**
 * The SDK's service: owns the hotspot, and the application manager, the hotspot and the SDK's
 * screens send it the MXMessage codes through a Messenger (show or hide the hotspot, open the
 * SDK's screens, start recording, take a new screen, end the session).
 */
public class MXService extends Service {

    /**
     * Holds the service only weakly, so a message that arrives after the service is gone is
     * dropped.
     */
    static class MXServiceHandler extends Handler {
        private final WeakReference<MXService> _service;

        MXServiceHandler(MXService service) {
            // Bound to the main looper, so handle always runs on the UI thread, where the hotspot
            // views and dialogs are touched.
            super(Looper.getMainLooper());
            _service = new WeakReference<MXService>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            MXLog.Log(MXLog.LogType.MXService, "Message " + msg.what);
            MXService service = _service.get();
            if (service != null) {
                service.handle(msg.what);
            }
        }
    }

    private final Handler _handler = new MXServiceHandler(this);
    /**
     * onBind hands out this Messenger's binder, so every Message a bound client sends ends up in
     * _handler.
     */
    private final Messenger _messenger = new Messenger(_handler);
    private final SensorListenerHelper _shakeListener = new SensorListenerHelper();

    @Override
    public void onCreate() {
        super.onCreate();
        // The hotspot gets the Messenger so its buttons can send codes back to this service.
        MXHotspot.initWithContext(getApplicationContext(), _messenger);
        _shakeListener.registerSensorEvents(new ISensorListener() {
            @Override
            public void onSensorChanged() {
                onShake();
            }
        }, this);
    }

    @Override
    public void onDestroy() {
        // Registered in onCreate; unregistered here so the sensor stops calling into the service.
        _shakeListener.unRegisterSensorEvents();
        super.onDestroy();
    }

    /**
     * With shaking on in the user's settings, a shake hides the hotspot or shows it again.
     */
    void onShake() {
        if (MXConfigs.sharedInstance().getUserSettings().isToggleShakeEnable()) {
            handle(MXHotspot.sharedInstance().getSpotView().isAttachedToWindow()
                    ? MXMessage.MSG_HIDE_HOTSPOT : MXMessage.MSG_SHOW_HOTSPOT);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command shows the hotspot again, even when auto-start does not run.
        handle(MXMessage.MSG_SHOW_HOTSPOT);
        MXGeneralSettings settings = MXConfigs.sharedInstance().getUserSettings();
        // Auto-start runs only when credentials are stored and the setting is on.
        if (MXConfigs.sharedInstance().hasCredentials() && settings.isAutoStartEnable()) {
            autoStart(settings.getProjectId(), settings.getProjectName());
        }
        // The hotspot belongs to the host's screens: the system does not restart it without them.
        return START_NOT_STICKY;
    }

    /**
     * Always on: the app's start starts a session in the auto-start project, the way the session
     * screen does once a project is picked (its settings fetched, then the session created), named
     * after the project and planned for the session screen's default of 90 minutes.
     */
    void autoStart(String projectId, String projectName) {
        final MXProject project = new MXProject();
        project.projectId = projectId;
        project.name = projectName;
        // The current project in the configs is set before anything is fetched.
        MXConfigs.sharedInstance().setProject(project);
        MXGetProjectSettingConnection settings = new MXGetProjectSettingConnection(projectId);
        // One listener serves both requests and tells them apart by type. A failed settings fetch
        // is ignored.
        settings.addTaskListener(new MXNetworkActionListener() {
            @Override
            public void onNetworkTaskSucceeded(MXNetworkConnection task, Object result) {
                if (task instanceof MXGetProjectSettingConnection) {
                    // "5400" is 90 × 60 seconds.
                    MXSession session = MXSession.sessionWithProjectId(project.projectId, project.name, "", "5400");
                    MXCreateSessionConnection create = new MXCreateSessionConnection(session.sessionId);
                    // The same listener is added, so a successful creation reaches the else branch
                    // below.
                    create.addTaskListener(this);
                    create.execute();
                } else {
                    // Starts recording exactly as when the session screen reports a created
                    // session.
                    handle(MXMessage.MSG_SESSION_ACTIVITY_CREATE);
                }
            }

            @Override
            public void onNetworkTaskFailed(MXNetworkConnection task, Object error) {
                if (task instanceof MXCreateSessionConnection) {
                    // The failed session is removed from storage, then MSG_CLEAR_SESSION ends it
                    // in memory.
                    MXDataManager.sharedInstance().deleteSession(MXDataManager.sharedInstance().getActiveSession().sessionId);
                    handle(MXMessage.MSG_CLEAR_SESSION);
                }
            }
        });
        settings.execute();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return _messenger.getBinder();
    }

    void handle(int what) {
        MXHotspot hotspot = MXHotspot.sharedInstance();
        // Read once per message. Codes that need a session do nothing when there is none.
        MXSession session = MXDataManager.sharedInstance().getActiveSession();
        switch (what) {
            case MXMessage.MSG_HIDE_HOTSPOT:
                hotspot.hide();
                break;
            case MXMessage.MSG_SHOW_HOTSPOT:
            case MXMessage.MSG_INFORMATION_ACTIVITY_STOP:
            case MXMessage.MSG_SETTING_ACTIVITY_STOP:
                // Returning from the information or settings screen re-attaches the hotspot to the
                // recording activity, when there is one.
                Activity activity = MXApplicationManager.sharedInstance().getRecordingActivity();
                if (activity != null) {
                    hotspot.updateWindowManager(activity, true);
                }
                break;
            case MXMessage.MSG_SESSION_ACTIVITY_START:
                startScreen(MXCreateSessionActivity.class);
                break;
            case MXMessage.MSG_SESSION_ACTIVITY_CREATE:
            case MXMessage.MSG_CONTINUE_EXISTING_SESSION:
                if (session != null) {
                    session.setTimerCallback(hotspot);
                    session.startRecording();
                    MXHotspot.status = MXHotspot.MXHotspotStatus.Recording;
                    // Sent through the handler, so the flash screen opens after this call returns
                    // and the pie button is already updated.
                    _handler.sendEmptyMessage(MXMessage.MSG_FLASH_ACTIVITY_START);
                }
                hotspot.updateHotspotPieButton();
                break;
            case MXMessage.MSG_FLASH_ACTIVITY_START:
                startScreen(MXFlashActivity.class);
                break;
            case MXMessage.MSG_EDITOR_ACTIVITY_START:
                startScreen(MXEditorActivity.class);
                break;
            case MXMessage.MSG_TAKE_NEW_SCREEN:
                MXRecorderManager.sharedInstance().automateTakeNewScreen();
                break;
            case MXMessage.MSG_FORCE_TAKE_NEW_SCREEN:
                // Unlike MSG_TAKE_NEW_SCREEN, this calls newScreen on the session directly,
                // passing true.
                if (session != null) {
                    session.newScreen(MXApplicationManager.sharedInstance().getRecordingActivity(), true);
                }
                break;
            case MXMessage.MSG_INFORMATION_ACTIVITY_START:
                startScreen(MXInformationActivity.class);
                break;
            case MXMessage.MSG_SETTING_ACTIVITY_LOGOUT:
                // Logout keeps the login mode and empties the other three values. With no break it
                // falls through, so the session is cleared as well.
                MXConfigs.sharedInstance().setLogin(MXConfigs.sharedInstance().getLoginMode(), "", "", "");
            case MXMessage.MSG_CLEAR_SESSION:
                if (session != null) {
                    // Cleanup comes before dropping the active session, while the session object
                    // is still reachable.
                    session.cleanup();
                    MXDataManager.sharedInstance().setActiveSession(null);
                }
                // The hotspot is reset to None even when there was no session.
                MXHotspot.status = MXHotspot.MXHotspotStatus.None;
                hotspot.updateHotspotPieButton();
                break;
            case MXMessage.MSG_SHOW_RETRY_UPLOAD_SESSION:
                Activity host = MXApplicationManager.sharedInstance().getRecordingActivity();
                if (host != null) {
                    // A dialog needs a host activity, so nothing is shown when none is recording.
                    MXAlertDialog retry = new MXAlertDialog(host, dialogTheme());
                    retry.setMessage(getString(R.string.mx_retry_upload_session));
                    retry.setRightButtonAttr(com.peltetia.mexplorer.R.attr.mx_btn_continue);
                    // The listener gets the application context, not the host activity.
                    retry.setMXListener(new RetryUploadListener(getApplicationContext()));
                    retry.showDialog();
                }
                break;
            case MXMessage.MSG_SHOW_COMPLETE_SESSION_DIALOG:
                Activity recording = MXApplicationManager.sharedInstance().getRecordingActivity();
                if (session != null && recording != null) {
                    MXCompleteSessionProgressDialog complete = new MXCompleteSessionProgressDialog(recording, dialogTheme());
                    complete.setCompleteListener(new MXCompleteSessionProgressDialog.MXCompleteSessionProgressListener() {
                        @Override
                        public void onCompleteSessionSuccess() {
                            _handler.sendEmptyMessage(MXMessage.MSG_CLEAR_SESSION);
                        }

                        @Override
                        public void onCompleteSessionFail(MXSession.CompleteSessionStatusCode statusCode,
                                CharSequence jsonError) {
                            // Every failure leads to the retry offer; the status code and error
                            // are not used.
                            _handler.sendEmptyMessage(MXMessage.MSG_SHOW_RETRY_UPLOAD_SESSION);
                        }
                    });
                    complete.showDialog();
                }
                break;
            case MXMessage.MSG_SETTING_ACTIVITY_START:
                startScreen(MXSettingsActivity.class);
                break;
            default:
                break;
        }
    }

    private static int dialogTheme() {
        // Any theme other than light gets the dark style.
        return MXConfigs.sharedInstance().getTheme() == MXEnum.MXTheme.MXThemeLight
                ? com.peltetia.mexplorer.R.style.MXTheme_Light : com.peltetia.mexplorer.R.style.MXTheme_Dark;
    }

    /**
     * The retry offer: the right button uploads the pending sessions again.
     */
    static class RetryUploadListener implements MXDialog.MXDialogListener {
        private final Context _context;

        RetryUploadListener(Context context) {
            _context = context;
        }

        @Override
        public void onDialogLeftButtonClick(MXDialog dialog, View view) {
            dialog.dismissDialog();
        }

        @Override
        public void onDialogRightButtonClick(MXDialog dialog, View view) {
            dialog.dismissDialog();
            // The session manager is initialised with the context before its shared instance is
            // asked to upload.
            MXSessionManager.initWithAppContext(_context);
            MXSessionManager.sharedInstance().uploadPendingSession();
        }

        @Override
        public void onDialogCancel() {
        }

        @Override
        public void onDialogDismiss() {
        }

        @Override
        public void onItemClickListView(MXListViewDialog dialog, AdapterView<?> parent, View view, int position,
                long id) {
        }
    }

    private void startScreen(Class<? extends Activity> screen) {
        MXHotspot.sharedInstance().closeHotspot(false);
        // FLAG_ACTIVITY_NEW_TASK is required when a Service, not an Activity, starts an activity.
        startActivity(new Intent(this, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
