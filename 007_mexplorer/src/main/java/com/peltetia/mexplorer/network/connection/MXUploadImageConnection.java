package com.peltetia.mexplorer.network.connection;

/**
 * Uploads a screen's screenshot file.
 * Its request (createHttpParameters, createData and the reply parsers) comes with the network
 * issue; until then it fails with "No request".
 */
public class MXUploadImageConnection extends MXExplorerConnection {

    protected String screenId;

    public MXUploadImageConnection(String screenId) {
        super();
        this.screenId = screenId;
        _identify = this.getClass().getSimpleName() + "_" + screenId;
    }
}
