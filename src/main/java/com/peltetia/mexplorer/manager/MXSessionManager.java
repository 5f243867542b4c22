/*
 * Starts the network transfer for each locally stored session of the configured user, and calls
 * cleanup on sessions other than the active one. uploadPendingSession reads the sessions and their
 * screens through MXDataManager. It promotes uploaded sessions that have new or changed screens to
 * the update status, then starts a create or update connection according to each session's status.
 * The single instance follows the same lazy sharedInstance and initWithAppContext pattern as
 * MXDataManager.
 */
package com.peltetia.mexplorer.manager;

import android.content.Context;
import android.text.TextUtils;

import com.peltetia.mexplorer.model.MXScreen;
import com.peltetia.mexplorer.model.MXSession;
import com.peltetia.mexplorer.network.connection.MXCreateSessionConnection;
import com.peltetia.mexplorer.network.connection.MXUpdateSessionConnection;
import com.peltetia.mexplorer.util.MXEnum;
import com.peltetia.mexplorer.util.MXLog;

import java.util.ArrayList;

public class MXSessionManager {
    protected static MXSessionManager _instance;
    protected static boolean _isInitial;
    protected Context _context;

    protected MXSessionManager(Context _context) {
        this._context = _context;
        _isInitial = true;
        MXLog.Log(MXLog.LogType.General, "Initial MXSessionManager");
    }

    public static MXSessionManager sharedInstance() {
        if (_instance == null) {
            _instance = new MXSessionManager(MXApplicationManager.sharedInstance().getApplicationContext());
        }
        return _instance;
    }

    public static void initWithAppContext(Context _context) {
        if (!MXSessionManager._isInitial) {
            _instance = new MXSessionManager(_context);
        }
    }

    public void uploadPendingSession() {
        String loginName = MXConfigs.sharedInstance().getqTestUsername();
        // With no username configured, no sessions are loaded and no connection is started.
        if (TextUtils.isEmpty(loginName)) return;
        ArrayList<MXSession> pendingSessions = MXDataManager.sharedInstance().sessionsOfUser(loginName);
        for (MXSession session : pendingSessions) {
            // An already uploaded session that has any screen in create or update status is
            // relabelled as update and saved, so the branch below starts an update connection for
            // it in this same pass. For example, an uploaded session whose screens are uploaded,
            // create and uploaded is saved once and then handed to MXUpdateSessionConnection.
            if (session.status == MXEnum.MXSessionStatus.MXSessionStatusUploaded) {
                ArrayList<MXScreen> pendingScreens = MXDataManager.sharedInstance().screensOfSession(session.sessionId);
                for (MXScreen item : pendingScreens) {
                    if (item.status == MXEnum.MXScreenStatus.MXScreenStatusCreate || item.status == MXEnum.MXScreenStatus.MXScreenStatusUpdate) {
                        session.status = MXEnum.MXSessionStatus.MXSessionStatusUpdate;
                        MXDataManager.sharedInstance().updateSession(session);
                        // Stops at the first matching screen, so the session is saved at most
                        // once.
                        break;
                    }
                }
            }

            // Only the create and update statuses start a connection; completed sessions and any
            // other status are left alone.
            if (session.status == MXEnum.MXSessionStatus.MXSessionStatusCreate) {
                MXCreateSessionConnection creator = new MXCreateSessionConnection(session.sessionId);
                creator.execute();
            } else if (session.status == MXEnum.MXSessionStatus.MXSessionStatusUpdate) {
                MXUpdateSessionConnection updater = new MXUpdateSessionConnection(session.sessionId);
                updater.execute();
            } else if (session.status == MXEnum.MXSessionStatus.MXSessionStatusCompleted) {
            }
        }
    }

    public void cleanupPendingSession() {
        MXLog.Log(MXLog.LogType.General, ">>>>>>>>>>>>>>>>>>>>>>>>>>> CLEANUP PENDING SESSION");
        MXConfigs configs = MXConfigs.sharedInstance();
        ArrayList<MXSession> pendingSessions = new ArrayList<MXSession>();
        // The empty list built on the line above is replaced by the stored sessions, so it is
        // never used.
        pendingSessions = MXDataManager.sharedInstance().sessionsOfUser(configs.getqTestUsername());
        if (pendingSessions != null && pendingSessions.size() > 0) {
            MXSession activeSession = MXDataManager.sharedInstance().getActiveSession();
            for (MXSession session : pendingSessions) {

                // Sessions are matched by sessionId. The active session is skipped, and when there
                // is no active session every stored session is considered.
                if (activeSession == null || !session.sessionId.equals(activeSession.sessionId)) {
                    // Only sessions that already have a non-empty serverId get cleanup called.
                    if (!TextUtils.isEmpty(session.serverId))
                        session.cleanup();
                }
            }
        }
    }
}
