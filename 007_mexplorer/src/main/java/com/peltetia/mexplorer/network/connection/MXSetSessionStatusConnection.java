package com.peltetia.mexplorer.network.connection;

/**
 * Sets a session's status on the server.
 * Its request (createHttpParameters, createData and the reply parsers) comes with the network
 * issue; until then it fails with "No request".
 */
public class MXSetSessionStatusConnection extends MXExplorerConnection {

    protected String sessionId;
    protected String status;

    public MXSetSessionStatusConnection(String sessionId, String status) {
        super();
        this.sessionId = sessionId;
        this.status = status;
        _identify = this.getClass().getSimpleName() + "_" + sessionId;
    }
}
