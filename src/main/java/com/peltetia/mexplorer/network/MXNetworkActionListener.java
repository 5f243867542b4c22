package com.peltetia.mexplorer.network;

import com.peltetia.mexplorer.network.connection.MXNetworkConnection;

/**
 * Told the outcome of a connection, on the main thread. The failure's error is
 * usually a message String.
 */
public interface MXNetworkActionListener {
    public void onNetworkTaskSucceeded(MXNetworkConnection connection, Object result);

    public void onNetworkTaskFailed(MXNetworkConnection connection, Object error);
}
