package com.peltetia.mexplorer.network.connection;

import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.network.MXNetworkActionListener;
import com.peltetia.mexplorer.network.MXNetworkResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the test-management server where its recording server is, and keeps that host and its
 * version in MXConfigs for the session and screen requests.
 */
public class MXGetMeXplorerHostConnection extends MXExplorerConnection {

    public MXGetMeXplorerHostConnection(MXNetworkActionListener listener) {
        super();
        _identify = this.getClass().getSimpleName();
        addTaskListener(listener);
    }

    @Override
    protected void createHttpParameters() {
        query = MXConfigs.sharedInstance().getqTestHost() + "/api/explorer";
        apiVersion = "V1";
    }

    @Override
    protected void parseSucceededResult(MXNetworkResponse result) {
        try {
            JSONObject reply = new JSONObject(result.resultBody);
            MXConfigs.sharedInstance().seteXplorerHost(reply.getString("host"), reply.optString("version"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setResult(result);
    }
}
