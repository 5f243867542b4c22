package com.peltetia.mexplorer.network.connection;

import com.peltetia.mexplorer.manager.MXDataManager;

/**
 * Sends a changed screen and its annotations to the server with a PUT, the same body as at
 * creation, and stores the reply the same way.
 */
public class MXUpdateScreenConnection extends MXCreateScreenConnection {

    public MXUpdateScreenConnection(String screenId) {
        super(screenId);
    }

    @Override
    protected void createHttpParameters() {
        super.createHttpParameters();
        httpMethod = MXHttpMethod.PUT;
        query = query + "/" + MXDataManager.sharedInstance().getScreenById(screenId).serverId;
    }
}
