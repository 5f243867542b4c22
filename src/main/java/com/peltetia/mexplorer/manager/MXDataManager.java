/*
 * Holds the in-memory active session and selected annotation, and wraps the local data sources for
 * sessions, screens, annotations, timelines, system and app info, and time and note types. Each
 * data method creates a new data source, opens it, makes its calls, closes it and returns the
 * result, so no data source is held open between calls. The update methods stamp modifiedDate with
 * the current time before writing. updateSession also pushes the session duration into its
 * timeline through updateTimeLine, and updateScreenOrder calls updateScreen for each screen. The
 * single instance is built lazily by sharedInstance from MXApplicationManager's application
 * context, or earlier by initWithAppContext.
 */
package com.peltetia.mexplorer.manager;

import android.content.Context;

import com.peltetia.mexplorer.database.MXAnnotationDataSource;
import com.peltetia.mexplorer.database.MXAppInfoDataSource;
import com.peltetia.mexplorer.database.MXNoteTypeDataSource;
import com.peltetia.mexplorer.database.MXScreenDataSource;
import com.peltetia.mexplorer.database.MXSessionDataSource;
import com.peltetia.mexplorer.database.MXSystemInfoDataSource;
import com.peltetia.mexplorer.database.MXTimeTypeDataSource;
import com.peltetia.mexplorer.database.MXTimelineDataSource;
import com.peltetia.mexplorer.model.MXAnnotation;
import com.peltetia.mexplorer.model.MXApplicationInformation;
import com.peltetia.mexplorer.model.MXNoteType;
import com.peltetia.mexplorer.model.MXScreen;
import com.peltetia.mexplorer.model.MXSession;
import com.peltetia.mexplorer.model.MXSystemInformation;
import com.peltetia.mexplorer.model.MXTimeLine;
import com.peltetia.mexplorer.model.MXTimeType;
import com.peltetia.mexplorer.util.MXLog;

import java.util.ArrayList;
import java.util.Calendar;

public class MXDataManager {

    /**
     * Shared instance returned by sharedInstance; replaced only by initWithAppContext while
     * _isInitial is still false.
     */
    protected static MXDataManager _instance;

    /**
     * Static flag that the constructor sets, so once any instance exists, initWithAppContext no
     * longer builds one.
     */
    protected static boolean _isInitial;

    protected MXSession _session;

    protected MXAnnotation _annotation;

    protected Context _context;

    /**
     * Protected, so callers obtain the instance through sharedInstance or initWithAppContext
     * instead of constructing it.
     */
    protected MXDataManager(Context _context) {
        this._context = _context;
        _isInitial = true;
        MXLog.Log(MXLog.LogType.General, "Initial MXDataManager");
    }

    /**
     * Builds the instance on first use with the application context from MXApplicationManager;
     * later calls return that same object.
     */
    public static MXDataManager sharedInstance() {
        if (_instance == null) {
            _instance = new MXDataManager(MXApplicationManager.sharedInstance().getApplicationContext());
        }
        return _instance;
    }

    /**
     * Has an effect only before any instance has been constructed. Once sharedInstance has run,
     * this call does nothing and the earlier context stays in use.
     */
    public static void initWithAppContext(Context _context) {
        if (!MXDataManager._isInitial) {
            _instance = new MXDataManager(_context);
        }
    }

    //SESSION
    public MXSession getActiveSession(){
        // Returns the session kept in memory by setActiveSession; it is not read from storage, and
        // it is null until something has been set.
        return this._session;
    }

    /**
     * Stores the session in memory only; nothing is written to the data source here.
     */
    public void setActiveSession(MXSession session){
        this._session = session;
    }

    //ANNOTATION
    public MXAnnotation getSelectedAnnotation(){
        // Returns the annotation last passed to setAnnotation, or null if none has been set.
        return this._annotation;
    }

    public void setAnnotation(MXAnnotation annotation){
        this._annotation = annotation;
    }

    /**
     * Follows the same open, single call, close sequence as the other lookups; the result is
     * whatever the data source returns for this id.
     */
    public MXSession getSessionById(String sessionId) {
        MXSessionDataSource _sessionDaSource = new MXSessionDataSource();
        _sessionDaSource.open();
        MXSession session = _sessionDaSource.get(sessionId);
        _sessionDaSource.close();
        return session;
    }

    public ArrayList<MXSession> sessionsOfUser(String userName) {
        MXSessionDataSource _sessionDaSource = new MXSessionDataSource();
        _sessionDaSource.open();
        ArrayList<MXSession> sessions = _sessionDaSource.sessionsOfUser(userName);
        _sessionDaSource.close();
        return sessions;
    }

    /**
     * The new modifiedDate is set on the caller's object before the write, so both the stored row
     * and the caller's copy carry it. The return value is only the session write's result; the
     * timeline write's result is discarded.
     */
    public long updateSession(MXSession session) {
        session.modifiedDate = Calendar.getInstance().getTime();
        MXSessionDataSource _sessionDaSource = new MXSessionDataSource();
        _sessionDaSource.open();
        long iUpdate = _sessionDaSource.update(session);
        _sessionDaSource.close();
        // When the session has a timeline, its totalTime is overwritten with the session duration
        // and saved through a separate timeline data source.
        if (session.timeLine != null) {
            session.timeLine.totalTime = session.duration;
            updateTimeLine(session.timeLine);
        }
        return iUpdate;
    }

    /**
     * Stops at the first negative result, and screens already written stay written. For example,
     * with three screens where the second write returns -1, the first is saved, the third is never
     * tried and false is returned. An empty list returns true.
     */
    public boolean updateScreenOrder(ArrayList<MXScreen> screens) {
        for (MXScreen screen : screens) {
            long iUpdate = updateScreen(screen);
            if (iUpdate < 0) return false;
        }
        return true;
    }

    public long deleteSession(String sessionId) {
        MXSessionDataSource _sessionDaSource = new MXSessionDataSource();
        _sessionDaSource.open();
        long iUpdate = _sessionDaSource.delete(sessionId);
        _sessionDaSource.close();
        return iUpdate;
    }

    public ArrayList<MXScreen> screensOfSession(String sessionId) {
        MXScreenDataSource screenDataSource = new MXScreenDataSource();
        screenDataSource.open();
        ArrayList<MXScreen> screens = screenDataSource.screensOfSession(sessionId);
        screenDataSource.close();
        return screens;
    }

    /**
     * Passes the order bounds straight to the data source, which decides how they filter the
     * screens.
     */
    public ArrayList<MXScreen> screensOfSession(String sessionId, int fromOrder, int toOrder) {
        MXScreenDataSource screenDataSource = new MXScreenDataSource();
        screenDataSource.open();
        ArrayList<MXScreen> screens = screenDataSource.screensOfSession(sessionId,fromOrder,toOrder);
        screenDataSource.close();
        return screens;
    }

    public MXScreen getScreenById(String screenId) {
        MXScreenDataSource screenDataSource = new MXScreenDataSource();
        screenDataSource.open();
        MXScreen screen = screenDataSource.get(screenId);
        screenDataSource.close();
        return screen;
    }

    /**
     * The current time is written into the screen's modifiedDate before the update, so every
     * caller, including updateScreenOrder, refreshes it.
     */
    public long updateScreen(MXScreen screen) {
        screen.modifiedDate = Calendar.getInstance().getTime();
        MXScreenDataSource screenDataSource = new MXScreenDataSource();
        screenDataSource.open();
        long iUpdate = screenDataSource.update(screen);
        screenDataSource.close();
        return iUpdate;
    }

    public long deleteScreen(String screenId) {
        MXScreenDataSource screenDataSource = new MXScreenDataSource();
        screenDataSource.open();
        long iUpdate = screenDataSource.delete(screenId);
        screenDataSource.close();
        return iUpdate;
    }

    /**
     * Replaces all annotations of the screen: first the existing ones are deleted, then shapes,
     * blurs, actions and audio notes are inserted in that order, all through one open data
     * source. If the delete fails, nothing is inserted and -1 is returned.
     */
    public long insertScreenAnnotation(MXScreen screen) {
        long iUpdate = -1;
        MXAnnotationDataSource annotationDataSource = new MXAnnotationDataSource();
        annotationDataSource.open();
        // Any result of zero or more counts as a successful delete, so a screen with no stored
        // annotations still gets its new ones inserted.
        if (annotationDataSource.deleteAnnotationOfScreen(screen.screenId) >= 0) {
            ArrayList<MXAnnotation> annotations = new ArrayList<MXAnnotation>();
            annotations.addAll(screen.shapes);
            annotations.addAll(screen.blurs);
            annotations.addAll(screen.actions);
            annotations.addAll(screen.audios);
            // Only the last insert's result is returned, and earlier failures are only logged.
            // With all four lists empty the result stays -1, even though the delete succeeded.
            for (MXAnnotation annotation : annotations) {
                iUpdate = annotationDataSource.insert(annotation);
                if (iUpdate < 0) {
                    MXLog.Log(MXLog.LogType.Database, "Could not insert annotation: " + annotation.id);
                }
            }
        } else {
            MXLog.Log(MXLog.LogType.Database, "Could not delete annotations of screen: " + screen.screenId);
        }
        // Reached on both branches, so the data source is closed whether or not the delete
        // succeeded.
        annotationDataSource.close();
        return iUpdate;
    }

    public MXSystemInformation sysInfoBySessionId(String sessionId) {
        MXSystemInfoDataSource _sysInfoDataSource = new MXSystemInfoDataSource();
        _sysInfoDataSource.open();
        MXSystemInformation sysInfo = _sysInfoDataSource.sysInfoBySession(sessionId);
        _sysInfoDataSource.close();
        return sysInfo;
    }

    public MXApplicationInformation appInfoBySessionId(String sessionId) {
        MXAppInfoDataSource _appInfoDataSource = new MXAppInfoDataSource();
        _appInfoDataSource.open();
        MXApplicationInformation appInfo = _appInfoDataSource.appInfoBySession(sessionId);
        _appInfoDataSource.close();
        return appInfo;
    }

    /**
     * Returns the last element of the list that the data source returns, or null when the list is
     * empty. For example, with three timelines stored for the session, the one at index 2 is
     * returned. Which element is last depends on the data source's ordering.
     */
    public MXTimeLine selectedTimeLineOfSession(String sessionId) {
        MXTimelineDataSource dataSource = new MXTimelineDataSource();
        dataSource.open();
        ArrayList<MXTimeLine> items = dataSource.timeLinesOfSession(sessionId);
        dataSource.close();
        return items.size() > 0 ? items.get(items.size() - 1) : null;
    }

    public ArrayList<MXTimeLine> timeLinesOfSession(String sesionId) {
        MXTimelineDataSource dataSource = new MXTimelineDataSource();
        dataSource.open();
        ArrayList<MXTimeLine> items = dataSource.timeLinesOfSession(sesionId);
        dataSource.close();
        return items;
    }

    public MXTimeLine getTimeLineById(String timeLineId) {
        MXTimelineDataSource dataSource = new MXTimelineDataSource();
        dataSource.open();
        MXTimeLine timeLine = dataSource.get(timeLineId);
        dataSource.close();
        return timeLine;
    }

    /**
     * Also called from updateSession after totalTime has been copied from the session duration.
     */
    public long updateTimeLine(MXTimeLine timeLine) {
        MXTimelineDataSource dataSource = new MXTimelineDataSource();
        dataSource.open();
        long iUpdate = dataSource.update(timeLine);
        dataSource.close();
        return iUpdate;
    }

    public ArrayList<MXAnnotation> annotationsOfScreen(String screenId) {
        MXAnnotationDataSource annotationDataSource = new MXAnnotationDataSource();
        annotationDataSource.open();
        ArrayList<MXAnnotation> annotations = annotationDataSource.annotationOfScreen(screenId);
        annotationDataSource.close();
        return annotations;
    }

    /**
     * Hands the whole list to the data source in one call and returns its success flag unchanged.
     */
    public boolean insertTimeTypes(ArrayList<MXTimeType> timeTypes) {
        MXTimeTypeDataSource timeTypeDataSource = new MXTimeTypeDataSource();
        timeTypeDataSource.open();
        boolean bInsert = timeTypeDataSource.insertTimeTypes(timeTypes);
        timeTypeDataSource.close();
        return bInsert;
    }

    public boolean deleteTimeTypeOfProject(String projectId) {
        MXTimeTypeDataSource timeTypeDataSource = new MXTimeTypeDataSource();
        timeTypeDataSource.open();
        boolean bDelete = timeTypeDataSource.deleteTypes(projectId);
        timeTypeDataSource.close();
        return bDelete;
    }

    /**
     * Loads every time type of the project and keeps only the element at index 0, or returns null
     * when there are none.
     */
    public MXTimeType firstTimeTypeOfProject(String projectId) {
        MXTimeTypeDataSource timeTypeDataSource = new MXTimeTypeDataSource();
        timeTypeDataSource.open();
        ArrayList<MXTimeType> timeTypes = timeTypeDataSource.getAllTimeType(projectId);
        timeTypeDataSource.close();
        return timeTypes.size() > 0 ? timeTypes.get(0) : null;
    }

    public ArrayList<MXTimeType> timeTypeOfProject(String projectId) {
        MXTimeTypeDataSource timeTypeDataSource = new MXTimeTypeDataSource();
        timeTypeDataSource.open();
        ArrayList<MXTimeType> timeTypes = timeTypeDataSource.getAllTimeType(projectId);
        timeTypeDataSource.close();
        return timeTypes;
    }

    /**
     * Like insertTimeTypes, hands the whole list over in one call and returns the data source's
     * flag.
     */
    public boolean insertNoteType(ArrayList<MXNoteType> noteTypes) {
        MXNoteTypeDataSource noteTypeDataSource = new MXNoteTypeDataSource();
        noteTypeDataSource.open();
        boolean bInsert = noteTypeDataSource.insertNoteTypes(noteTypes);
        noteTypeDataSource.close();
        return bInsert;
    }

    public boolean deleteNoteTypeOfProject(String projectId) {
        MXNoteTypeDataSource dataSource = new MXNoteTypeDataSource();
        dataSource.open();
        boolean bDelete = dataSource.deleteNoteTypes(projectId);
        dataSource.close();
        return bDelete;
    }

    public ArrayList<MXNoteType> noteTypeOfProject(String projectId) {
        MXNoteTypeDataSource dataSource = new MXNoteTypeDataSource();
        dataSource.open();
        ArrayList<MXNoteType> noteTypes = dataSource.getAllNoteType(projectId);
        dataSource.close();
        return noteTypes;
    }

    public MXNoteType noteTypeById(String noteTypeId) {
        MXNoteTypeDataSource dataSource = new MXNoteTypeDataSource();
        dataSource.open();
        MXNoteType noteType = dataSource.getNoteTypeById(noteTypeId);
        dataSource.close();
        return noteType;
    }
}
