/*
 * Logs in with a single sign-on token. The parent constructor gets nulls for its three leading
 * arguments, and the token is kept. The parent's request fields are kept with only the URL
 * replaced, and the body is the JSON {"sso_token": token} passed to setBody.
 */
package com.peltetia.mexplorer.network.connection;

import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.network.MXNetworkActionListener;
import com.peltetia.mexplorer.util.MXEnum;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs in with a single sign-on token instead of a password; the server names the user.
 */
public class MXSSOAuthenticationConnection extends MXAuthenticateConnection {

    protected String _ssoToken;

    public MXSSOAuthenticationConnection(String ssoToken, MXNetworkActionListener listener) {
        super(null, null, null, listener);
        _ssoToken = ssoToken;
        _loginMode = MXEnum.MXLoginMode.MXLoginModeSSO;
    }

    @Override
    protected void createHttpParameters() {
        // The parent fills the other fields first, then only query is replaced.
        super.createHttpParameters();
        query = MXConfigs.sharedInstance().getqTestHost() + "/api/login/sso";
    }

    @Override
    protected void createData() {
        try {
            setBody(new JSONObject().put("sso_token", _ssoToken));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
