/*
 * Keeps one process-wide manager that watches the application's activity lifecycle, binds
 * MXService and tracks which host activity is in front. Each resume updates the active names, the
 * display metrics and the hotspot window. For a host screen it also sends message type 1 to the
 * bound service and may start a 10 ms timer that asks MXRecorderManager for a new screen after
 * about 200 ms. Each pause records the leaving activity's name and clears both soft references,
 * and the next resume uses that name to decide whether to capture. initWithApplication must run
 * before sharedInstance returns anything but null.
 */
package com.peltetia.mexplorer.manager;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.peltetia.mexplorer.automation.MXAutomationManager;
import com.peltetia.mexplorer.automation.MXRecorderManager;
import com.peltetia.mexplorer.hotspot.MXHotspot;
import com.peltetia.mexplorer.service.MXService;
import com.peltetia.mexplorer.util.MXLog;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Singleton that follows the app's activity lifecycle to track the foreground activity, keeping
 * the package's own (com.peltetia.mexplorer.) screens apart from the app's activities.
 */
public class MXApplicationManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Tick threshold for the capture timer. Ticks add 10 and the first one runs at delay 0, so the
     * 20th tick reaches 200 about 190 ms after the timer starts.
     */
    static final int DELTA_TIME_START_ACTIVITY_MS = 200;

    static MXApplicationManager _instance;
    /**
     * Set by the constructor, so initWithApplication builds the instance only once.
     */
    static boolean _isInitial = false;
    DisplayMetrics _displayMetrics;

    /**
     * Set for every resumed activity, MX or host, and cleared at each pause; getActiveActivity
     * reads it while an MX screen is flagged running.
     */
    SoftReference<Activity> _mxActivity;

    Application _application;
    Context _applicationContext;
    /**
     * Updated only while no MX screen is flagged, so it keeps the last host activity while
     * explorer screens are shown.
     */
    String _activeActivityName;
    String _activeActivitySimpleName;
    /**
     * Name of the last paused activity; the next resume skips capture when this is an MX screen.
     */
    String _previousActivityName;
    /**
     * Set when an MX activity is created or resumed, and cleared only when an MX activity pauses.
     */
    boolean _isMXActivityRunning;
    Timer _captureTimer;
    /**
     * Milliseconds counted by the current capture timer in steps of 10, guarded by the instance
     * lock.
     */
    int _timerTick = 0;
    SoftReference<Activity> _recordingActivity;

    /**
     * Null until the service connects and again after it disconnects; sendMessageToService does
     * nothing while it is null.
     */
    Messenger _activityHandler = null;
    ServiceConnection _serviceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Without a binder (a host that runs no services) no message can go out.
            _activityHandler = service != null ? new Messenger(service) : null;
            MXLog.Log(MXLog.LogType.MXService, "Attached");
        }

        public void onServiceDisconnected(ComponentName className) {
            _activityHandler = null;
            MXLog.Log(MXLog.LogType.MXService, "Disconnected");
        }
    };
    /**
     * True from the bindService call on, not from the connection; it and _activityHandler together
     * gate sends.
     */
    boolean isBinding = false;

    /**
     * Callbacks are registered before binding, so resumes from here on are seen; binding completes
     * later, so resumes before onServiceConnected send nothing.
     */
    protected MXApplicationManager(Application application) {
        _application = application;
        _applicationContext = application.getApplicationContext();

        ((Application) _application).registerActivityLifecycleCallbacks(this);

        doBindService();

        _isInitial = true;

        MXLog.Log(MXLog.LogType.General, "Initial MXApplicationManager");

        MXAutomationManager.init();
    }

    public static MXApplicationManager sharedInstance() {
        return _instance;
    }

    /**
     * Later calls, even with another Application, keep the first instance.
     */
    public static void initWithApplication(Application application) {
        if (!_isInitial) {
            _instance = new MXApplicationManager(application);
        }
    }

    /**
     * Requests at most one running task and returns the class name of the first entry's top
     * activity.
     */
    public static String getTopActivityName(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);

        ComponentName componentInfo = taskInfo.get(0).topActivity;
        return componentInfo.getClassName();
    }

    public static boolean isMXActivity(Activity activity) {
        return activity != null && isMXActivityName(activity.getClass().getName());
    }

    public static boolean isMXActivityName(String className) {
        // Matches the prefix anywhere in the name: "com.peltetia.mexplorer.ui.Main" gives true and
        // "com.example.Main" gives false. Null or empty gives false.
        return !TextUtils.isEmpty(className) ? className.contains("com.peltetia.mexplorer.") : false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (MXApplicationManager.isMXActivity(activity)) {
            _isMXActivityRunning = true;
        }

        MXLog.Log(MXLog.LogType.Activity, "on Activiy Created : " + activity.getClass().getName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        MXLog.Log(MXLog.LogType.Activity, "on Activiy Started : " + activity.getClass().getName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        MXLog.Log(MXLog.LogType.Activity, "on Activiy Resumed : " + activity.getClass().getName());

        // Capture stays on only for a host activity, with no MX screen flagged and no MX screen
        // paused just before. For example, going back from an MX screen to a host screen sends the
        // message but starts no timer.
        boolean isCaptureScreen = true;

        if (MXApplicationManager.isMXActivity(activity)) {
            _isMXActivityRunning = true;
        }

        if (_isMXActivityRunning) {
            isCaptureScreen = false;
        } else {
            this._activeActivityName = activity.getClass().getName();
            String className = activity.getClass().getName();
            // For "com.example.MainActivity" the last dot is at 11, so the substring from 12 gives
            // "MainActivity". With no dot, -1 + 1 = 0 keeps the whole name.
            int pos = className.lastIndexOf('.') + 1;
            this._activeActivitySimpleName = className.substring(pos);
        }

        if (MXApplicationManager.isMXActivityName(_previousActivityName)) {
            isCaptureScreen = false;
        }

        _mxActivity = new SoftReference<Activity>(activity);

        if (MXApplicationManager.isMXActivity(activity)) {
            isCaptureScreen = false;
        } else {
            // Only host activities send message type 1 and become the recording activity.
            sendMessageToService(1);
            _recordingActivity = new SoftReference<Activity>(activity);
        }

        if (isCaptureScreen) {
            if (_timerTick != 0 && _timerTick < DELTA_TIME_START_ACTIVITY_MS) {
                _timerTick = 0;
            }
            // A host screen that the user moved to gets a new screen of the recording session.
            startCaptureTimer();
        }

        // Real metrics give the full display size, including system bar areas, and are refreshed
        // at every resume.
        _displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(_displayMetrics);

        // A failing hotspot update is printed and does not stop the rest of the callback.
        try {
            if(MXHotspot.sharedInstance()!=null){
                MXHotspot.sharedInstance().updateWindowManager(activity, true);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        MXLog.Log(MXLog.LogType.Activity, "on Activiy Paused : " + activity.getClass().getName());

        _previousActivityName = activity.getClass().getName();

        // Both references are dropped, so getActiveActivity and getRecordingActivity return null
        // between this pause and the next resume.
        if (_mxActivity != null) {
            _mxActivity.clear();
            _mxActivity = null;
        }

        if (_recordingActivity != null) {
            _recordingActivity.clear();
            _recordingActivity = null;
        }

        // A host activity pausing leaves the flag as it was.
        if (MXApplicationManager.isMXActivity(activity)) {
            _isMXActivityRunning = false;
        }

        try {
            if(MXHotspot.sharedInstance()!=null){
                MXHotspot.sharedInstance().updateWindowManager(activity, false);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        MXLog.Log(MXLog.LogType.Activity, "on Activiy Stopped : " + activity.getClass().getName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        MXLog.Log(MXLog.LogType.Activity, "on Activiy Destroyed : " + activity.getClass().getName());
    }

    /**
     * Shares the instance lock with the task. A restart cancels any pending timer and resets the
     * count, so quick successive resumes produce one request.
     */
    private synchronized void startCaptureTimer() {
        stopCaptureTimer();

        final Timer timer = new Timer();
        _captureTimer = timer;
        _timerTick = 0;

        TimerTask captureTask = new TimerTask() {
            @Override
            public void run() {
                synchronized (MXApplicationManager.this) {
                    // A task from a cancelled timer that already started sees another timer here
                    // and exits, so only the newest timer counts.
                    if (_captureTimer != timer) {
                        return;
                    }
                    _timerTick = _timerTick + 10;
                    if (_timerTick < DELTA_TIME_START_ACTIVITY_MS) {
                        return;
                    }
                    stopCaptureTimer();
                }
                // Runs outside the lock, so the recorder call does not hold the manager's lock.
                MXRecorderManager.sharedInstance().automateTakeNewScreen();
            }
        };
        _captureTimer.scheduleAtFixedRate(captureTask, 0, 10);
    }

    private synchronized void stopCaptureTimer() {
        if (_captureTimer != null) {
            _captureTimer.cancel();
            // Clearing the field makes a task that is still running fail the identity check.
            _captureTimer = null;
        }
    }

    public void doBindService() {
        // Establish a connection with the service.
        _application.bindService(new Intent(_applicationContext, MXService.class), _serviceConnection,
                Context.BIND_AUTO_CREATE);
        // Set at once, even though the connection arrives later through _serviceConnection.
        isBinding = true;
        MXLog.Log(MXLog.LogType.MXService, "Binding..");
    }

    /**
     * Unbinding leaves _activityHandler set, but clearing isBinding stops further sends.
     */
    public void doUnbindService() {
        if (isBinding) {
            // Detach our existing connection.
            _application.unbindService(_serviceConnection);
            isBinding = false;
            MXLog.Log(MXLog.LogType.MXService, "Unbinding..");
        }
    }

    private void sendMessageToService(int msgType) {
        // Messages before the connection or after unbinding are dropped, not queued. Only the what
        // field carries msgType.
        if (isBinding && _activityHandler != null) {
            try {
                Message msg = Message.obtain(null, msgType);
                _activityHandler.send(msg);
            } catch (RemoteException e) {
                Log.i("Remote Exception", String.valueOf(e.getMessage()));
            }
        }
    }

    public Context getApplicationContext() {
        return _applicationContext;
    }

    /**
     * Picks the reference by the MX flag. Either reference can also yield null once its activity
     * has been collected.
     */
    public Activity getActiveActivity() {
        if (_isMXActivityRunning) {
            return _mxActivity != null ? _mxActivity.get() : null;
        } else {
            return _recordingActivity != null ? _recordingActivity.get() : null;
        }
    }

    public String getActiveActivityName() {
        return this._activeActivityName;
    }

    public String getActiveActivitySimpleName() {
        return this._activeActivitySimpleName;
    }

    public Activity getRecordingActivity() {
        return _recordingActivity != null ? _recordingActivity.get() : null;
    }

    public DisplayMetrics getDisplayMetric() {
        return this._displayMetrics;
    }
}
