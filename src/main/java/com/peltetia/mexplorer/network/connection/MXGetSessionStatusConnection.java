/*
 * Reads a session's status from the eXplorer host. The stored session supplies the executor token
 * and the server id for the path. parseSucceededResult takes the "status" string from the reply
 * object, e.g. {"status":"running"} gives "running".
 */
package com.peltetia.mexplorer.network.connection;

import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.manager.MXDataManager;
import com.peltetia.mexplorer.model.MXSession;
import com.peltetia.mexplorer.network.MXNetworkResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server for a session's status (running, completed, reviewed); the result is that
 * String. A session the server no longer has fails with status 404.
 */
public class MXGetSessionStatusConnection extends MXExplorerConnection {

    protected String sessionId;

    public MXGetSessionStatusConnection(String sessionId) {
        super();
        this.sessionId = sessionId;
        _identify = this.getClass().getSimpleName() + "_" + sessionId;
    }

    @Override
    protected void createHttpParameters() {
        // The session is looked up when the request runs, not at construction, so a server id
        // assigned in between is used.
        MXSession session = MXDataManager.sharedInstance().getSessionById(sessionId);
        executorToken = session.executorToken;
        query = MXConfigs.sharedInstance().geteXplorerHost() + "/sessions/" + session.serverId + "/status";
        apiVersion = "V1";
    }

    @Override
    protected void parseSucceededResult(MXNetworkResponse result) {
        try {
            setResult(new JSONObject(result.resultBody).getString("status"));
        } catch (JSONException e) {
            // A reply without a string "status" leaves the raw body as the result.
            parseFailedResult(result.resultBody);
        }
    }
}
