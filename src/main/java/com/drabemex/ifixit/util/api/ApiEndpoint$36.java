/*
 * Endpoint for site info: it builds a fixed relative path, turns the JSON reply into a SiteInfo
 * event, and getEvent gives an empty SiteInfo event.
 */
package com.drabemex.ifixit.util.api;

public final class ApiEndpoint$36 implements com.drabemex.ifixit.util.api.ApiEndpoint.Endpoint {
	
	public ApiEndpoint$36 () {
		super();
	}
	
	/**
	 * The argument is unused, so the path never varies.
	 */
	public java.lang.String createUrl (java.lang.String param) {
		return "sites/info";
	}
	
	/**
	 * A JSONException from parsing reaches the caller, and no event is returned then.
	 */
	public com.drabemex.ifixit.util.api.ApiEvent<?> parse (java.lang.String param) throws org.json.JSONException {
		com.drabemex.ifixit.util.api.ApiEvent.SiteInfo event = new com.drabemex.ifixit.util.api.ApiEvent.SiteInfo();
		return event.setResult(com.drabemex.ifixit.util.JSONHelper.parseSiteInfo(param));
	}
	
	public com.drabemex.ifixit.util.api.ApiEvent<?> getEvent () {
		return new com.drabemex.ifixit.util.api.ApiEvent.SiteInfo();
	}
}
