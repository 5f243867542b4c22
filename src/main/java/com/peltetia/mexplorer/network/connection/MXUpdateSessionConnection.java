package com.peltetia.mexplorer.network.connection;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a session that is already on the server again with a PUT, the same body as at creation
 * plus whether it was started from a planned session, and stores the reply the same way.
 */
public class MXUpdateSessionConnection extends MXCreateSessionConnection {

	protected boolean _isPlannedSession;

	public MXUpdateSessionConnection(String sessionId) {
		super(sessionId);
	}

	public void setIsPlannedSession(boolean isPlannedSession) {
		_isPlannedSession = isPlannedSession;
	}

	@Override
	protected void createHttpParameters() {
		super.createHttpParameters();
		httpMethod = MXHttpMethod.PUT;
		query = query + "/" + _session.serverId;
	}

	@Override
	protected void createData() {
		super.createData();
		try {
			jsonString = new JSONObject(jsonString).put("is_planned", _isPlannedSession).toString();
			_requestEntity = new StringEntity(jsonString, "UTF-8");
		} catch (JSONException | UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
