/*
 * Models one recording session. It is created and stored with its device, app, network and
 * location details, then runs a one-second clock that counts duration and, under the game profile
 * type, triggers automatic screenshots. Screens are captured only while the state is recording,
 * and each new screen first closes the previous one, saving it and pushing it to the server.
 * Completing a session starts a background thread that polls the server's session status every ten
 * seconds for up to twelve rounds, starts screen uploads through syncScreens, and asks the server
 * to mark the session completed once no stored screen is pending. It reports progress and outcome
 * through MXCompleteSessionListener, and the poll loop and network callbacks share the stop flag,
 * counter, failure message, status code and notified flag.
 */
package com.peltetia.mexplorer.model;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.peltetia.mexplorer.automation.MXRecorderManager;
import com.peltetia.mexplorer.database.MXAnnotationDataSource;
import com.peltetia.mexplorer.database.MXSessionDataSource;
import com.peltetia.mexplorer.manager.MXApplicationManager;
import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.manager.MXDataManager;
import com.peltetia.mexplorer.model.MXProfile.MXProfileType;
import com.peltetia.mexplorer.network.MXNetworkActionListener;
import com.peltetia.mexplorer.network.connection.MXCreateScreenConnection;
import com.peltetia.mexplorer.network.connection.MXDeleteScreenConnection;
import com.peltetia.mexplorer.network.connection.MXGetSessionStatusConnection;
import com.peltetia.mexplorer.network.connection.MXNetworkConnection;
import com.peltetia.mexplorer.network.connection.MXSetSessionStatusConnection;
import com.peltetia.mexplorer.network.connection.MXUpdateScreenConnection;
import com.peltetia.mexplorer.network.connection.MXUploadAudioConnection;
import com.peltetia.mexplorer.util.MXEnum.MXScreenStatus;
import com.peltetia.mexplorer.util.MXEnum.MXSessionState;
import com.peltetia.mexplorer.util.MXEnum.MXSessionStatus;
import com.peltetia.mexplorer.util.MXLog;
import com.peltetia.mexplorer.util.MXLog.LogType;
import com.peltetia.mexplorer.util.MXUtils;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class MXSession {
    
    /**
     * Outcome codes passed to onCompleteSessionFail. completeSession uses Invalid for local
     * failures and TimeOut after twelve polls. SesionCompletedBefore is used when the server
     * already shows the session completed on the first poll, or answers 404.
     */
    public enum CompleteSessionStatusCode {
        CompleteSessionStatusComplete,
        CompleteSessionStatusInvalid,
        CompleteSessionStatusTimeOut,
        CompleteSessionStatusSesionCompletedBefore
    }
    
    /**
     * Progress of one completion run. Within this class only Create, Uploading and PostComplete
     * are assigned: Create moves to Uploading when syncScreens starts, and to PostComplete when
     * the completed status is sent.
     */
    public enum CompleteState {
        Create, Uploading, PostOder, ReceivePostOrder, PostComplete
    }
    
    /**
     * Callbacks from completeSession. Apart from the immediate failures for an empty or unsaved
     * session, the update, timeout and final failure calls come from the background polling
     * thread.
     */
    public interface MXCompleteSessionListener {
        public void onCompleteSessionUpdate(String sessionId, int completedScreen, int totalScreen);
        public void onCompleteSessionSuccess(String sessionId);
        public void onCompleteSessionFail(String sessionId, CompleteSessionStatusCode statusCode,
                CharSequence message);
        public void onCompleteSessionStart(String sessionId);
    }
    
    /**
     * Receives the session duration, counted in clock ticks, once per tick on the Timer's
     * background thread.
     */
    public interface MXTimerInterface {
        public void updateSessionClock(int clock);
    }
    
    /**
     * Status strings compared against the server's reply. A reply of completed or reviewed ends
     * polling, and completed is also the value completeSession sends.
     */
    public final static String SESSION_STATUS_RUNNING = "running";
    public final static String SESSION_STATUS_COMPLETED = "completed";
    public final static String SESSION_STATUS_REVIEWED = "reviewed";

    /**
     * Length of one clock tick in milliseconds, so duration counts seconds. It also divides the
     * profile's capture duration to give the number of ticks between automatic captures.
     */
    public final static long CAPTURE_TIMER_INTERVAL_FILTER_MS = 1000;
    /**
     * Task that advances duration. initTimer rebuilds it together with _timer, because a cancelled
     * Timer cannot schedule again.
     */
    private TimerTask _clock;
    /**
     * Cached by getDirectory after its first computation.
     */
    private String _externalDirectory;
    /**
     * Filled from the selected profile on the first getProfile call and kept afterwards, so a
     * later profile selection does not reach this session.
     */
    private MXProfile _profile;
    private Timer _timer;
    /**
     * Soft reference to the clock listener. Each tick checks get(), so a collected or cleared
     * listener simply stops receiving updates.
     */
    private SoftReference<MXTimerInterface> _timerListenerReference;

    /**
     * Current step of the completion run, read and written by the poll callbacks.
     */
    protected CompleteState _completeState;
    /**
     * Cancelled and cleared by stopCompleteTimer, which cleanup calls.
     */
    TimerTask _completeTask;
    Timer _completeTimer;

    public MXApplicationInformation appInfo;
    /**
     * Elapsed seconds, incremented once per clock tick. A value of zero or less makes
     * completeSession delete the session instead of completing it.
     */
    public int duration;
    public String executorToken;
    public MXLocationInformation locInfo;
    public MXNetworkInformation netInfo;
    /**
     * Parsed from plannedDurationString in initTimer and raised by 1800 whenever duration passes
     * it. It feeds the pie chart percentages.
     */
    public int plannedDuration;
    public String plannedDurationString;

    public String projectId;
    /**
     * In-memory screens in creation order; the last one is the open screen that
     * saveAndUploadLastScreen closes. cleanup sets the list to null.
     */
    public ArrayList<MXScreen> screens;
    public MXScreen selectedScreen;
    public String serverId;
    /**
     * Random UUID assigned in the constructor. It serves as the key for data manager lookups and
     * the session-status connections.
     */
    public String sessionId;
    public MXSystemInformation sysInfo;
    public MXTimeLine timeLine;
    public String description;
    public String title;

    public Date createdDate;
    public Date modifiedDate;
    /**
     * Session state; only MXSessionStateRecording lets newScreen capture.
     */
    private MXSessionState _state;

    public MXSessionStatus status;

    private MXPieChartData pieChartData = new MXPieChartData();
    private ArrayList<MXPieChartTimeLine> _pieChartTimeLine = new ArrayList<MXPieChartTimeLine>();

    public String username;
    public String testerName;
    public int version;

    /**
     * Passed to the final failure callback. It stays Invalid until a poll callback changes it.
     */
    CompleteSessionStatusCode completeStatusCode = CompleteSessionStatusCode.CompleteSessionStatusInvalid;

    public MXPieChartData getPieChartData() {
        return pieChartData;
    }

    public ArrayList<MXPieChartTimeLine> get_pieChartTimeLine() {
        return _pieChartTimeLine;
    }

    /**
     * Inserts at the given position rather than appending. ArrayList.add(index, value) throws
     * IndexOutOfBoundsException when index is negative or greater than the current size.
     */
    public void set_pieChartTimeLine(MXPieChartTimeLine piechartTimeLineData, int index) {
        if (_pieChartTimeLine != null) {
            _pieChartTimeLine.add(index, piechartTimeLineData);
        }
    }

    /**
     * Stop flag for the completion poll loop. It is read and written only through synchronized
     * accessors, because the poll thread and network callbacks both touch it.
     */
    boolean completeInterupt;

    /**
     * Number of status polls sent in the current completion run. It is incremented before each
     * request, so the first poll's reply normally reads 1.
     */
    int completeCounter;
    
    
    
    /**
     * Counts completed screens among the data manager's stored screens for this session, not the
     * in-memory screens list.
     */
    int countCompleteSessionScreen() {
        int completeCount = 0;
        
        ArrayList<MXScreen> screens = MXDataManager.sharedInstance().screensOfSession(sessionId);
        
        for (Iterator<MXScreen> iterator = screens.iterator(); iterator.hasNext();) {
            MXScreen screen = iterator.next();
            if (screen.status == MXScreenStatus.MXScreenStatusCompleted) {
                completeCount++;
            }
        }
        
        return completeCount;
    }
    
    /**
     * True when no stored screen is still in Create or Update status. Any other status, including
     * Delete or Uploaded, counts as done, and an empty list also returns true.
     */
    boolean checkSessionScreenComplete() {
        boolean isAllCompleted = true;
        
        ArrayList<MXScreen> screens = MXDataManager.sharedInstance().screensOfSession(sessionId);
        
        for (Iterator<MXScreen> iterator = screens.iterator(); iterator.hasNext();) {
            MXScreen screen = iterator.next();
            
            if (screen.status == MXScreenStatus.MXScreenStatusCreate || 
                screen.status == MXScreenStatus.MXScreenStatusUpdate) {
                isAllCompleted = false;
                break;
            }
        }
        
        return isAllCompleted;
    }
    
    /**
     * Last failure reason, set by the poll callbacks and reported after the loop ends.
     */
    String failMessage;
    
    /**
     * Set once onCompleteSessionSuccess has fired, so neither the set-status callback nor the
     * post-loop code reports a second time.
     */
    boolean isNotified = false;
    
    /**
     * Takes one of three paths. A duration at or below zero deletes the session and fails, and a
     * failed local update also fails. Otherwise it resets the counter and flag, starts the poll
     * thread and returns at once. The listener may be null on every path.
     */
    public void completeSession(final MXCompleteSessionListener listener) {
        Log.d("Complete","completeSession");
        
        //if the session is empty => remove it
        if (duration <= 0) {
            // A negative return means the delete failed; it is only logged, and the listener still
            // gets the failure. The local failMessage below shadows the field and does not change
            // it.
            if (MXDataManager.sharedInstance().deleteSession(sessionId) < 0) {
                MXLog.Log(LogType.Database, "Could not delete sesison " + serverId); 
            }
            
            String failMessage = "Could not complete session because duration = 0";
            if (listener != null) {
                listener.onCompleteSessionFail(sessionId, CompleteSessionStatusCode.CompleteSessionStatusInvalid, failMessage);
            }
        } else if (MXDataManager.sharedInstance().updateSession(this) < 0) { //update session
            //failed => notify
            if (listener != null) {
                listener.onCompleteSessionFail(sessionId, CompleteSessionStatusCode.CompleteSessionStatusInvalid, "Could not update session");
            }
        } else {
            //run
            this.setCompleteCounter(0);
            this.setCompleteInterupt(false);
            
            _completeState = CompleteState.Create;
            
            // Each round reports progress, sends one status request, counts it, then sleeps 10
            // seconds, so with twelve rounds the timeout arrives after about 120 seconds. A
            // callback that stops the run only takes effect at the next loop check, after the
            // sleep.
            Thread thread = new Thread(new Runnable() {
                
                @Override
                public void run() {
                    while (getCompleteCounter() < 12 
                            && !isCompleteInterupt()) {
                        
                        MXLog.Log(LogType.WebService, "Try to complete count = " + completeCounter);
                        
                        if (listener != null) {
                            // Progress compares completed stored screens with the total number of
                            // stored screens.
                            listener.onCompleteSessionUpdate(sessionId, countCompleteSessionScreen(), 
                                    MXDataManager.sharedInstance().screensOfSession(sessionId).size());
                        }
                        
                        final MXGetSessionStatusConnection getSessionStatusTask = 
                            new MXGetSessionStatusConnection(sessionId);
                        
                        getSessionStatusTask.addTaskListener(new MXNetworkActionListener() {
                            
                            @Override
                            public void onNetworkTaskSucceeded(MXNetworkConnection connection,
                                    final Object object) {
                                if (!isCompleteInterupt()) {
                                    String status = object.toString();
                                    
                                    if (!TextUtils.isEmpty(status) && 
                                            (status.equals(SESSION_STATUS_COMPLETED) || status.equals(SESSION_STATUS_REVIEWED))) {
                                        // Example: the counter is 1 on the first round, so a
                                        // completed reply there means the session was completed
                                        // before this run. On round 2 or later, the same reply is
                                        // taken as the result of this run's own set-status
                                        // request.
                                        if (status.equals(SESSION_STATUS_COMPLETED)) {
                                            if (1 == getCompleteCounter()) {
                                                failMessage = "This session has been completed by other user!";
                                                completeStatusCode = CompleteSessionStatusCode.CompleteSessionStatusSesionCompletedBefore;
                                                
                                                isNotified = false;
                                            } else {
                                                if (listener != null) {
                                                    listener.onCompleteSessionSuccess(sessionId);
                                                    isNotified = true;
                                                }
                                            }
                                        } else {
                                            // For reviewed, only the message is set, so the final
                                            // failure carries whatever code is current, Invalid by
                                            // default.
                                            failMessage = "This session has been changed status to " + status + " by other user!";
                                        }
                                        
                                        // Removing the task and raising the flag end polling after
                                        // the current sleep; the post-loop code then reports
                                        // success or failure.
                                        getSessionStatusTask.removeTask();
                                        
                                        setCompleteInterupt(true);
                                    } else {
                                        // While still creating or uploading, the next step depends
                                        // on local screen statuses. In PostComplete, the poll just
                                        // waits for the set-status reply or a completed server
                                        // status.
                                        if (_completeState == CompleteState.Create || _completeState == CompleteState.Uploading) {
                                            
                                            if (checkSessionScreenComplete()) {
                                                
                                                // Switched before sending, so later polls do not
                                                // send the completed status again.
                                                _completeState = CompleteState.PostComplete;
                                                
                                                MXSetSessionStatusConnection setSessionStatusTask = 
                                                    new MXSetSessionStatusConnection(sessionId, SESSION_STATUS_COMPLETED);
                                                
                                                setSessionStatusTask.addTaskListener(new MXNetworkActionListener() {
                                                    
                                                    @Override
                                                    public void onNetworkTaskSucceeded(MXNetworkConnection connection,
                                                            final Object object) {
                                                        // Success counts here only if the data manager's
                                                        // active session already has completed status,
                                                        // besides the run still being in PostComplete and
                                                        // not stopped. Otherwise polling continues, and a
                                                        // later completed reply from the server reports
                                                        // success instead.
                                                        MXSession sessionInDb = MXDataManager.sharedInstance().getActiveSession();
                                                        
                                                        if (_completeState == CompleteState.PostComplete && !isCompleteInterupt() &&
                                                            sessionInDb.status == MXSessionStatus.MXSessionStatusCompleted) {
                                                            
                                                            if (listener != null && !isNotified) {
                                                                isNotified = true;
                                                                listener.onCompleteSessionSuccess(sessionId);
                                                            }
                                                            
                                                            setCompleteInterupt(true);
                                                            
                                                            getSessionStatusTask.removeTask();
                                                        }
                                                    }
                                                    
                                                    @Override
                                                    public void onNetworkTaskFailed(MXNetworkConnection connection,
                                                            final Object object) {
                                                        // Stores the server's message and stops the loop;
                                                        // the final failure uses the current
                                                        // completeStatusCode.
                                                        failMessage = object.toString();
                                                        
                                                        setCompleteInterupt(true);
                                                    }
                                                });
                                                
                                                setSessionStatusTask.execute();
                                            } else {
                                                // syncScreens starts once, on the first round that
                                                // finds pending screens; later rounds in Uploading
                                                // only recheck the statuses.
                                                if (_completeState == CompleteState.Create) {
                                                    _completeState = CompleteState.Uploading;
                                                    syncScreens();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            
                            @Override
                            public void onNetworkTaskFailed(MXNetworkConnection connection,
                                    final Object object) {
                                // Any failed status request ends the run. A 404 is treated as the
                                // session no longer existing on the server.
                                setCompleteInterupt(true);
                                
                                if (connection.getNetworkStatusCode() == 404) {
                                    failMessage = "This session has been deleted by other user!";
                                    completeStatusCode = CompleteSessionStatusCode.CompleteSessionStatusSesionCompletedBefore;
                                } else {
                                    failMessage = object.toString();
                                }
                            }
                        });
                        
                        // Incremented before execute, so the reply handler sees a round number
                        // that includes this request.
                        setCompleteCounter(getCompleteCounter() + 1);
                        getSessionStatusTask.execute();
                        
                        try {
                            Thread.sleep(10000L);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    
                    // Set again so callbacks arriving after the loop ends ignore their replies.
                    setCompleteInterupt(true);
                    
                    // Failure is reported only if success was not. A counter at 12 or more means
                    // the rounds ran out; otherwise a callback stopped the loop, and the stored
                    // code and message are passed on.
                    if (!isNotified) {
                        if (getCompleteCounter() >= 12) {
                            if (listener != null) {
                                listener.onCompleteSessionFail(sessionId, CompleteSessionStatusCode.CompleteSessionStatusTimeOut,
                                        "Request time out. \nDo you want to retry or discard session?");
                            }
                        } else {
                            if (!TextUtils.isEmpty(failMessage)) {
                                if (listener != null) {
                                    listener.onCompleteSessionFail(sessionId, completeStatusCode, failMessage);
                                }
                            } else {
                                if (listener != null) {
                                    listener.onCompleteSessionFail(sessionId, completeStatusCode, failMessage);
                                }
                            }
                        }
                    }
                }
            });
            
            thread.start();
        }
    }
    
    /**
     * These four accessors lock on the session, so the poll thread and network callbacks see each
     * other's writes to the flag and counter.
     */
    synchronized boolean isCompleteInterupt() {
        return this.completeInterupt;
    }
    
    synchronized void setCompleteInterupt(boolean interupt) {
        this.completeInterupt = interupt;
    }
    
    synchronized int getCompleteCounter() {
        return this.completeCounter;
    }
    
    synchronized void setCompleteCounter(int val) {
        this.completeCounter = val;
    }
    
    /**
     * Creates a fresh session: fills fields from the arguments and the configured username, and
     * inserts it into the session store. It then makes it the active session, builds the info
     * objects and timeline with it, and starts the clock.
     */
    public static MXSession sessionWithProjectId(String projectId, String title, String description,
            String plannedDuration) {
        MXSession session = new MXSession();
        session.duration = 0;
        session.version = 0;
        session.title = title;
        session.description = description;
        session.projectId = projectId;
        // Kept as text; initTimer parses it with Integer.parseInt, which throws
        // NumberFormatException for non-numeric text.
        session.plannedDurationString = plannedDuration;
        session.username = MXConfigs.sharedInstance().getqTestUsername();
        session.testerName = MXConfigs.sharedInstance().getqTestUsername();

        session.screens = new ArrayList<MXScreen>();

        MXSessionDataSource datasource = new MXSessionDataSource();
        datasource.open();
        datasource.insert(session);
        datasource.close();

        // Set active before the info objects are built and the clock starts.
        MXDataManager.sharedInstance().setActiveSession(session);

        session.sysInfo = MXSystemInformation.systemInfoWithSession(session);
        session.appInfo = MXApplicationInformation.appInfoWithSession(session);
        session.netInfo = MXNetworkInformation.networkInfoWithSession(session);
        session.locInfo = MXLocationInformation.locationWithSession(session);
        session.timeLine = MXTimeLine.timeLineWithSession(projectId, session);

        // The clock ticks from now on, but the state is still New, so no screens are captured
        // until startRecording.
        session.startTimer();

        return session;
    }

    /**
     * A new session gets a random UUID, equal created and modified dates, Create status and New
     * state. screens stays null until assigned, so getLastScreen and searchScreen return null
     * until then.
     */
    public MXSession() {
        sessionId = UUID.randomUUID().toString();

        createdDate = modifiedDate = Calendar.getInstance().getTime();

        status = MXSessionStatus.MXSessionStatusCreate;
        _state = MXSessionState.MXSessionStateNew;
    }

    /**
     * The path is the external storage root plus MeXplorer/projectId/sessionId, cached on first
     * call, so a projectId set later does not change it.
     */
    public String getDirectory() {
        if (TextUtils.isEmpty(_externalDirectory)) {
            _externalDirectory =
                Environment.getExternalStorageDirectory() + File.separator + "MeXplorer/"
                        + this.projectId + "/" + this.sessionId;
        }
        return _externalDirectory;
    }

    public MXProfile getProfile() {
        if (_profile == null) {
            _profile = MXConfigs.sharedInstance().getSelectedProfile();
        }

        return _profile;
    }

    /**
     * Returns null unless the session is recording and a screenshot was taken.
     */
    public MXScreen newScreen(Activity desiredActivity, boolean isForceTakeNewScreen) {
        MXScreen screen = null;
        if (isRecording()) {
            
            Bitmap image =
                MXRecorderManager.sharedInstance().takeScreenshot(desiredActivity);
            
            if (image != null) {
                // Example: with a web view whose browser title is non-empty, the title replaces
                // the activity's simple name as the description.
                String activityDescription = MXApplicationManager.sharedInstance().getActiveActivitySimpleName();
                
                if (MXRecorderManager.sharedInstance().hasWebView()) {
                    String title = MXRecorderManager.sharedInstance().getBrowserTitle();
                    
                    if (!TextUtils.isEmpty(title)) {
                        activityDescription = title;
                    }
                }
                
                // A forced screen is created with isImported 1, which makes syncScreens keep it
                // even without annotations.
                if (isForceTakeNewScreen) {
                    screen = createNewScreen(activityDescription, image, 1);
                } else {
                    screen = createNewScreen(activityDescription, image);
                }
            }
        }

        return screen;
    }

    /**
     * Closing and sending the previous screen comes first, so only the new screen stays open.
     * screens must be non-null here.
     */
    public MXScreen createNewScreen(String description, Bitmap image) {
        saveAndUploadLastScreen();

        MXScreen screen = MXScreen.screenWithSession(this, description, 0);
        screens.add(screen);
        screen.setScreenShot(image);

        MXLog.Log(LogType.Automator, "###############################################");
        MXLog.Log(LogType.Automator, "Create new screen: " + description);
        MXLog.Log(LogType.Automator, "###############################################");

        return screen;
    }
    
    public MXScreen createNewScreen(String description, Bitmap image, int isImported) {
        saveAndUploadLastScreen();

        MXScreen screen = MXScreen.screenWithSession(this, description, isImported);
        screens.add(screen);
        screen.setScreenShot(image);

        MXLog.Log(LogType.Automator, "###############################################");
        MXLog.Log(LogType.Automator, "Create new screen: " + description);
        MXLog.Log(LogType.Automator, "###############################################");

        return screen;
    }

    /**
     * Replaces the last screen's bitmap with a new capture. Returns false when there is no screen
     * or no image.
     */
    public boolean updateScreenShot() {
        boolean isSuccess = false;

        MXScreen lastScreen = getLastScreen();

        if (lastScreen != null) {
            Bitmap image = MXRecorderManager.sharedInstance().takeScreenshot(null);

            if (image != null) {

                lastScreen.setScreenShot(image);

                isSuccess = true;
            }
        }

        return isSuccess;
    }

    /**
     * Closes the open last screen: it stores the finish time and persists the screen. It then
     * creates the screen on the server if it has no server id yet; otherwise it uploads audio
     * files that exist and updates the screen only when none needed uploading.
     */
    private void saveAndUploadLastScreen() {
        MXScreen lastScreen = getLastScreen();
        if (lastScreen != null) {
            lastScreen.cleanup();

            lastScreen.finishedDate = Calendar.getInstance().getTime();

            MXDataManager.sharedInstance().updateScreen(lastScreen);

            // No server id means the screen was never created on the server.
            if (TextUtils.isEmpty(lastScreen.serverId)) {
                MXNetworkConnection task =
                    new MXCreateScreenConnection(lastScreen.screenId);

                if (task != null) {
                    task.execute();
                }
            } else {
                // Upload audio for new action => add audio in update screen later
                boolean isAllAudioUploaded = true;

                MXAnnotationDataSource dataSource = new MXAnnotationDataSource();
                dataSource.open();

                try {
                    for (Iterator<MXAnnotation> iterator = lastScreen.audios.iterator(); iterator
                            .hasNext();) {
                        MXAnnotation action = iterator.next();

                        // Each audio entry is reread from storage by id to get its current file
                        // path; a missing file is treated as already uploaded.
                        MXAnnotation actionObj = dataSource.getAnnotationById(action.id);
                        String filePath = actionObj.audioFileURL;
                        File file = new File(filePath);
                        if (file.exists()) {
                            MXNetworkConnection task =
                                new MXUploadAudioConnection(lastScreen.screenId, actionObj);

                            // Any audio upload here defers the screen update.
                            isAllAudioUploaded = false;

                            if (task != null) {
                                task.execute();
                            }
                        }
                    }
                } catch (Exception ex) {
                    // On any error while reading annotations, the method returns without sending
                    // the update; finally still closes the data source.
                    return;
                } finally {
                    dataSource.close();
                }

                // if there is no audio or all audio uploaded => update screen
                if (lastScreen.audios.size() == 0 || isAllAudioUploaded) {
                    MXNetworkConnection task =
                        new MXUpdateScreenConnection(lastScreen.screenId);

                    if (task != null) {
                        task.execute();
                    }
                }
            }
        }
    }

    /**
     * Sets the description of the in-memory action whose id matches annotationId, ignoring case,
     * then returns the screen's own update result. It returns -1 when the screen is not found, and
     * the screen update still runs when no action matched.
     */
    public long updateAnnotionDescriptionById(String screenId, String annotationId,
            String description, String metaData) {
        long result = -1;
        
        MXScreen screen = searchScreen(screenId);
        
        if (screen != null) {
            Iterator<MXAnnotation> iterator = screen.actions.iterator();
                
            while (iterator.hasNext()) {
                MXAnnotation action = iterator.next();

                if (action.id.compareToIgnoreCase(annotationId) == 0) {
                    action.description = description;
                    break;
                }
            }
            
            result = screen.updateActionDescription(annotationId, description, metaData);
        }
        
        return result;
    }

    /**
     * Returns the last element of screens, or null when the list is null or empty.
     */
    public MXScreen getLastScreen() {
        if (screens != null && screens.size() > 0) {
            return screens.get(screens.size() - 1);
        }
        return null;
    }

    /**
     * Uses an exact, case-sensitive match on screenId. Any exception during the scan, such as a
     * null list or a null searchName, is printed and null is returned.
     */
    public MXScreen searchScreen(String searchName) {
        try {
            for (Iterator<MXScreen> iterator = screens.iterator(); iterator.hasNext();) {
                MXScreen screen = iterator.next();

                if (searchName.equals(screen.screenId)) {
                    return screen;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public boolean isRecording() {
        return _state == MXSessionState.MXSessionStateRecording;
    }

    public MXSessionState getState() {
        return _state;
    }

    public void setState(MXSessionState state) {
        _state = state;
    }

    /**
     * pauseTimer cancels and drops the timer, so startTimer builds a fresh Timer and task before
     * the state becomes recording.
     */
    public void startRecording() {
        pauseTimer();
        startTimer();
        _state = MXSessionState.MXSessionStateRecording;
    }

    /**
     * Changes the state only; the clock is not restarted here.
     */
    public void resumeRecording() {
        _state = MXSessionState.MXSessionStateRecording;
    }

    public void stopRecording() {
        // The clock stops and the listener is dropped before the last screen is closed and sent;
        // a profile that updates the screen on stop takes its picture again first.
        stopTimer();
        if (getProfile().isUpdateScreenOnStop()) {
            updateScreenShot();
        }
        _state = MXSessionState.MXSessionStateStopping;
        saveAndUploadLastScreen();
    }

    /**
     * Clamps a negative duration to zero and builds the timer when it is missing. The tick is
     * scheduled with no initial delay, so duration gains a second as soon as the clock starts.
     */
    private void startTimer() {
        if (duration < 0) {
            duration = 0;
        }

        if (_timer == null || _clock == null) {
            initTimer();
        }

        _timer.scheduleAtFixedRate(_clock, 0, CAPTURE_TIMER_INTERVAL_FILTER_MS);
    }

    /**
     * Timer.cancel also discards the scheduled task. _clock stays set, but startTimer rebuilds
     * both because _timer is null.
     */
    private void pauseTimer() {
        if (_timer != null) {
            _timer.cancel();
            _timer = null;
        }
    }

    /**
     * Also drops the listener, so updates resume only after setTimerCallback is called again.
     */
    private void stopTimer() {
        pauseTimer();
        _timerListenerReference = null;
    }

    /**
     * The tick runs on the Timer's own thread, so listener calls and automatic captures happen off
     * the caller's thread.
     */
    private void initTimer() {
        _timer = new Timer();

        // converting from String to int
        if (!TextUtils.isEmpty(plannedDurationString)) {
            plannedDuration = Integer.parseInt(plannedDurationString);

        }

        _clock = new TimerTask() {

            @Override
            public void run() {
                duration++;

                if (_timerListenerReference != null && _timerListenerReference.get() != null) {
                    _timerListenerReference.get().updateSessionClock(duration);
                }

                // Example: with 1800 planned, tick 1801 raises it to 3600, and the extension
                // repeats each time duration passes it again.
                if (duration > plannedDuration) {
                    // increase plannedDuration by 30m.
                    plannedDuration += 1800;
                }

                pieChartData.calculatePercentTimeType(duration, plannedDuration);

                // The game (interval) profile takes a screen every capture interval.
                MXProfile profile = getProfile();
                // Example: a capture duration of 5000 ms gives every = 5, so screens are taken at
                // ticks 5, 10, 15 and so on. Below 1000 ms every is 0, and nothing is captured.
                long every = profile.getCaptureScreenDuration() / CAPTURE_TIMER_INTERVAL_FILTER_MS;
                if (profile.getType() == MXProfileType.MXProfileTypeGame && every > 0
                        && duration % every == 0) {
                    MXRecorderManager.sharedInstance().automateTakeNewScreen();
                }
            }

        };
    }

    /**
     * Stops the completion and clock timers, releases each screen, nulls the list and deletes the
     * session directory from storage.
     */
    public void cleanup() {
        stopCompleteTimer();
        stopTimer();

        if (screens != null) {
            for (Iterator<MXScreen> iterator = screens.iterator(); iterator.hasNext();) {
                MXScreen screen = iterator.next();
                screen.cleanup();
            }
            screens = null;
        }

        File sessionDirectory = new File(this.getDirectory());

        MXUtils.deleteDirectory(sessionDirectory);
    }

    /**
     * Walks the screens in order. Under the regular profile, screens that are not last, not
     * imported and have no stored annotations are deleted on the server. Otherwise, screens
     * without a server id are created and their audio uploaded, and Delete-status screens are
     * deleted. The rest upload pending audio and are updated only if none was pending.
     */
    public void syncScreens() {
        boolean isDeleteNoActionScreen =
            (MXProfileType.MXProfileTypeRegular == this.getProfile().getType());

        if (screens != null && screens.size() > 0) {

            int count = screens.size();

            for (int i = 0; i < count; i++) {

                MXScreen screen = screens.get(i);

                // The condition i < count - 1 keeps the last screen even when it has no
                // annotations.
                if (i < (count - 1) && isDeleteNoActionScreen && screen.isImported == 0 &&
                        (MXDataManager.sharedInstance().annotationsOfScreen(screen.screenId).size() == 0)) {
                    
                    Log.d("eXplorer","deleting screen [" + screen.screenId + "]");
                    
                    MXDeleteScreenConnection deleteTask = new MXDeleteScreenConnection(screen.screenId);
                    
                    deleteTask.execute();
                    
                } else if (TextUtils.isEmpty(screen.serverId) && screen.status != MXScreenStatus.MXScreenStatusDelete) {
                    MXNetworkConnection task =
                        new MXCreateScreenConnection(screen.screenId);

                    if (task != null) {
                        task.execute();
                    }

                    // Upload audio for new action => add audio in update screen later
                    MXAnnotationDataSource dataSource = new MXAnnotationDataSource();
                    dataSource.open();

                    try {
                        for (Iterator<MXAnnotation> iterator = screen.audios.iterator(); iterator
                                .hasNext();) {
                            MXAnnotation action = iterator.next();

                            MXAnnotation actionObj = dataSource.getAnnotationById(action.id);
                            String filePath = actionObj.audioFileURL;
                            File file = new File(filePath);
                            if (file.exists()) {
                                task =
                                    new MXUploadAudioConnection(screen.screenId, actionObj);

                                if (task != null) {
                                    task.execute();
                                }
                            }
                        }
                    } catch (Exception ex) {

                    } finally {
                        dataSource.close();
                    }

                } else if (screen.status == MXScreenStatus.MXScreenStatusDelete) {
                    MXDeleteScreenConnection task =
                        new MXDeleteScreenConnection(screen.screenId);

                    task.execute();
                } else if (screen.status == MXScreenStatus.MXScreenStatusCreate ||
                        screen.status == MXScreenStatus.MXScreenStatusUpdate ||
                        screen.status == MXScreenStatus.MXScreenStatusUploaded ||
                        screen.status == MXScreenStatus.MXScreenStatusCompleted) {

                    // Upload audio for new action => add audio in update screen later
                    boolean isAllAudioUploaded = true;

                    MXAnnotationDataSource dataSource = new MXAnnotationDataSource();
                    dataSource.open();

                    try {
                        for (Iterator<MXAnnotation> iterator = screen.audios.iterator(); iterator
                                .hasNext();) {
                            MXAnnotation action = iterator.next();

                            MXAnnotation actionObj = dataSource.getAnnotationById(action.id);
                            String filePath = actionObj.audioFileURL;
                            File file = new File(filePath);
                            if (file.exists()) {
                                MXNetworkConnection task =
                                    new MXUploadAudioConnection(screen.screenId, actionObj);

                                isAllAudioUploaded = false;

                                if (task != null) {
                                    task.execute();
                                }
                            }
                        }
                    } catch (Exception ex) {
                        // After finally runs, continue moves on to the next screen without sending
                        // the update.
                        continue;
                    } finally {
                        dataSource.close();
                    }

                    // if there is no audio or all audio uploaded => update screen
                    if (screen.audios.size() == 0 || isAllAudioUploaded) {
                        MXNetworkConnection task =
                            new MXUpdateScreenConnection(screen.screenId);

                        if (task != null) {
                            task.execute();
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Each part does nothing when its field is already null.
     */
    void stopCompleteTimer() {
        if (_completeTimer != null) {
            _completeTimer.cancel();
            _completeTimer = null;
        }
        
        if (_completeTask != null) {
            _completeTask.cancel();
            _completeTask = null;
        }
    }
    
    /**
     * Wraps the callback in a soft reference, replacing any previous listener.
     */
    public void setTimerCallback(MXTimerInterface _timerCallback) {
        _timerListenerReference = new SoftReference<MXSession.MXTimerInterface>(_timerCallback);
    }
}
