package com.peltetia.mexplorer.network.connection;

/**
 * Asks the server for a session's status (running, completed, reviewed).
 * Its request (createHttpParameters, createData and the reply parsers) comes with the network
 * issue; until then it fails with "No request".
 */
public class MXGetSessionStatusConnection extends MXExplorerConnection {

    protected String sessionId;

    public MXGetSessionStatusConnection(String sessionId) {
        super();
        this.sessionId = sessionId;
        _identify = this.getClass().getSimpleName() + "_" + sessionId;
    }
}
