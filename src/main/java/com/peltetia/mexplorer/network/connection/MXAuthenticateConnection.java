package com.peltetia.mexplorer.network.connection;

import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.network.MXNetworkActionListener;
import com.peltetia.mexplorer.network.MXNetworkResponse;
import com.peltetia.mexplorer.util.MXEnum;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs in to the test-management server with a user name and password. On success the user and
 * the token the server gives are kept in MXConfigs, which sends the token with every later request;
 * the password is not kept.
 */
public class MXAuthenticateConnection extends MXExplorerConnection {

    protected String _username;
    protected String _password;
    protected String _testerName;
    protected MXEnum.MXLoginMode _loginMode = MXEnum.MXLoginMode.MXLoginModeNormal;

    public MXAuthenticateConnection(String username, String password, String testerName,
            MXNetworkActionListener listener) {
        super();
        _username = username;
        _password = password;
        _testerName = testerName;
        _identify = this.getClass().getSimpleName() + "_" + username;
        addTaskListener(listener);
    }

    @Override
    protected void createHttpParameters() {
        httpMethod = MXHttpMethod.POST;
        query = MXConfigs.sharedInstance().getqTestHost() + "/api/login";
        contentType = "application/json;charset=UTF-8";
        apiVersion = "V1";
    }

    @Override
    protected void createData() {
        try {
            setBody(new JSONObject().put("username", _username).put("password", _password)
                    .put("tester_name", _testerName));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void setBody(JSONObject body) {
        jsonString = body.toString();
        try {
            _requestEntity = new StringEntity(jsonString, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply is {"token", "username"}; without a token nothing is kept and the login fails.
     */
    @Override
    protected void parseSucceededResult(MXNetworkResponse result) {
        try {
            JSONObject reply = new JSONObject(result.resultBody);
            MXConfigs.sharedInstance().setLogin(_loginMode, reply.optString("username", _username),
                    "", reply.getString("token"));
        } catch (JSONException e) {
            // runTask's catch turns this into a failed login.
            throw new IllegalStateException("No token in the login reply", e);
        }
        setResult(result);
    }
}
