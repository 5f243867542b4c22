package com.peltetia.mexplorer.network.connection;

/**
 * Sends a changed screen and its annotations to the server.
 * Its request (createHttpParameters, createData and the reply parsers) comes with the network
 * issue; until then it fails with "No request".
 */
public class MXUpdateScreenConnection extends MXExplorerConnection {

    protected String screenId;

    public MXUpdateScreenConnection(String screenId) {
        super();
        this.screenId = screenId;
        _identify = this.getClass().getSimpleName() + "_" + screenId;
    }
}
