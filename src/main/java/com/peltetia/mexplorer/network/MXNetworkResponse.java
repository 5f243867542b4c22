package com.peltetia.mexplorer.network;

/**
 * The body of a successful reply.
 */
public class MXNetworkResponse {
    public String resultBody;

    public MXNetworkResponse(String resultBody) {
        this.resultBody = resultBody;
    }
}
