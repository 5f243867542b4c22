/*
 * Endpoint for the current user: it builds a fixed path, turns the JSON reply into a UserInfo
 * event, and getEvent gives an empty UserInfo event.
 */
package com.drabemex.ifixit.util.api;

public final class ApiEndpoint$37 implements com.drabemex.ifixit.util.api.ApiEndpoint.Endpoint {
	
	public ApiEndpoint$37 () {
		super();
	}
	
	public java.lang.String createUrl (java.lang.String param) {
		return "user";
	}
	
	/**
	 * The reply goes through parseLoginInfo, so changing what that parser expects also changes
	 * this endpoint.
	 */
	public com.drabemex.ifixit.util.api.ApiEvent<?> parse (java.lang.String param) throws org.json.JSONException {
		com.drabemex.ifixit.util.api.ApiEvent.UserInfo event = new com.drabemex.ifixit.util.api.ApiEvent.UserInfo();
		return event.setResult(com.drabemex.ifixit.util.JSONHelper.parseLoginInfo(param));
	}
	
	public com.drabemex.ifixit.util.api.ApiEvent<?> getEvent () {
		return new com.drabemex.ifixit.util.api.ApiEvent.UserInfo();
	}
}
