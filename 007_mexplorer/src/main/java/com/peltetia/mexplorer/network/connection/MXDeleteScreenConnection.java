package com.peltetia.mexplorer.network.connection;

/**
 * Deletes a screen on the server.
 * Its request (createHttpParameters, createData and the reply parsers) comes with the network
 * issue; until then it fails with "No request".
 */
public class MXDeleteScreenConnection extends MXExplorerConnection {

    protected String screenId;

    public MXDeleteScreenConnection(String screenId) {
        super();
        this.screenId = screenId;
        _identify = this.getClass().getSimpleName() + "_" + screenId;
    }
}
