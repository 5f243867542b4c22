/*
 * Removes one screen both on the server and in local storage. runTask looks the screen up first. A
 * screen with no server id is deleted locally and reported as succeeded with a null result, and no
 * request is sent. Otherwise the base request sends a DELETE built from the session's and screen's
 * server ids, and the stored screen is deleted only after a 2xx reply.
 */
package com.peltetia.mexplorer.network.connection;

import android.text.TextUtils;

import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.manager.MXDataManager;
import com.peltetia.mexplorer.model.MXScreen;
import com.peltetia.mexplorer.model.MXSession;
import com.peltetia.mexplorer.network.MXNetworkResponse;

/**
 * Deletes a screen on the server, then the stored copy. A screen never sent to the server is only
 * deleted here.
 */
public class MXDeleteScreenConnection extends MXExplorerConnection {

    protected String screenId;

    public MXDeleteScreenConnection(String screenId) {
        super();
        this.screenId = screenId;
        // The identity joins the class name and the local screen id, e.g.
        // "MXDeleteScreenConnection_42" for screen "42".
        _identify = this.getClass().getSimpleName() + "_" + screenId;
    }

    @Override
    protected void runTask() {
        MXScreen screen = MXDataManager.sharedInstance().getScreenById(screenId);
        // A screen missing from storage falls through to the request, where createHttpParameters
        // leaves query empty and the base fails it with "No request for MXDeleteScreenConnection".
        if (screen != null && TextUtils.isEmpty(screen.serverId)) {
            MXDataManager.sharedInstance().deleteScreen(screenId);
            notifySucceeded(null);
            return;
        }
        super.runTask();
    }

    @Override
    protected void createHttpParameters() {
        // Looked up again because the local in runTask is not kept. The request sends the
        // session's executor token.
        MXScreen screen = MXDataManager.sharedInstance().getScreenById(screenId);
        if (screen == null) {
            return;
        }
        MXSession session = MXDataManager.sharedInstance().getSessionById(screen.sessionId);
        executorToken = session.executorToken;
        httpMethod = MXHttpMethod.DELETE;
        // The path uses server ids, not local ids.
        query = MXConfigs.sharedInstance().geteXplorerHost() + "/sessions/" + session.serverId
                + "/screens/" + screen.serverId;
        apiVersion = "V1";
    }

    @Override
    protected void parseSucceededResult(MXNetworkResponse result) {
        // On a non-2xx reply or an exception this is never reached, so the stored screen stays.
        MXDataManager.sharedInstance().deleteScreen(screenId);
        setResult(result);
    }
}
