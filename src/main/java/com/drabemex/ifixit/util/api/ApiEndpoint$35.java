/*
 * Endpoint for the site list: it builds a fixed relative path, turns the JSON reply into a Sites
 * event, and getEvent gives an empty Sites event.
 */
package com.drabemex.ifixit.util.api;

public final class ApiEndpoint$35 implements com.drabemex.ifixit.util.api.ApiEndpoint.Endpoint {
	
	public ApiEndpoint$35 () {
		super();
	}
	
	/**
	 * The argument is ignored, so every call asks for the same path, capped at 1000 sites.
	 */
	public java.lang.String createUrl (java.lang.String param) {
		return "sites?limit=1000";
	}
	
	public com.drabemex.ifixit.util.api.ApiEvent<?> parse (java.lang.String param) throws org.json.JSONException {
		com.drabemex.ifixit.util.api.ApiEvent.Sites event = new com.drabemex.ifixit.util.api.ApiEvent.Sites();
		return event.setResult(com.drabemex.ifixit.util.JSONHelper.parseSites(param));
	}
	
	public com.drabemex.ifixit.util.api.ApiEvent<?> getEvent () {
		return new com.drabemex.ifixit.util.api.ApiEvent.Sites();
	}
}
