/*
 * Sets a session's status on the eXplorer host with a PUT. The body is a JSON object holding only
 * the status. The stored session supplies the executor token and server id. After a 2xx reply, the
 * completed status alone is copied locally: into the stored session, and into the active session
 * when it has the same id. Any other status changes nothing on the device.
 */
package com.peltetia.mexplorer.network.connection;

import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.manager.MXDataManager;
import com.peltetia.mexplorer.model.MXSession;
import com.peltetia.mexplorer.network.MXNetworkResponse;
import com.peltetia.mexplorer.util.MXEnum;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets a session's status on the server. Once the server has it completed, the stored session
 * and the active one are marked completed too.
 */
public class MXSetSessionStatusConnection extends MXExplorerConnection {

    protected String sessionId;
    /**
     * Sent as given, with no check against known statuses.
     */
    protected String status;

    public MXSetSessionStatusConnection(String sessionId, String status) {
        super();
        this.sessionId = sessionId;
        this.status = status;
        _identify = this.getClass().getSimpleName() + "_" + sessionId;
    }

    @Override
    protected void createHttpParameters() {
        MXSession session = MXDataManager.sharedInstance().getSessionById(sessionId);
        executorToken = session.executorToken;
        httpMethod = MXHttpMethod.PUT;
        query = MXConfigs.sharedInstance().geteXplorerHost() + "/sessions/" + session.serverId + "/status";
        // Declares UTF-8, matching the encoding of the StringEntity built in createData.
        contentType = "application/json;charset=UTF-8";
        apiVersion = "V1";
    }

    @Override
    protected void createData() {
        try {
            // E.g. status "running" gives the body {"status":"running"}.
            jsonString = new JSONObject().put("status", status).toString();
            _requestEntity = new StringEntity(jsonString, "UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void parseSucceededResult(MXNetworkResponse result) {
        // Only a status equal to the completed constant changes local state.
        if (MXSession.SESSION_STATUS_COMPLETED.equals(status)) {
            MXSession session = MXDataManager.sharedInstance().getSessionById(sessionId);
            session.status = MXEnum.MXSessionStatus.MXSessionStatusCompleted;
            MXDataManager.sharedInstance().updateSession(session);
            // The active session is read separately, and its status is set too when its id
            // matches, so the session in use shows the same status as storage.
            MXSession active = MXDataManager.sharedInstance().getActiveSession();
            if (active != null && sessionId.equals(active.sessionId)) {
                active.status = MXEnum.MXSessionStatus.MXSessionStatusCompleted;
            }
        }
        setResult(result);
    }
}
