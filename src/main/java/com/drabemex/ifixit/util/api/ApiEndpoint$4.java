/*
 * Endpoint for guide lists: the caller's argument is appended to the path, the JSON reply becomes
 * a Guides event, and getEvent gives an empty one.
 */
package com.drabemex.ifixit.util.api;

import com.drabemex.ifixit.util.JSONHelper;

public final class ApiEndpoint$4 implements com.drabemex.ifixit.util.api.ApiEndpoint.Endpoint {
	
	public ApiEndpoint$4 () {
		super();
	}
	
	/**
	 * No separator is added here, so "?limit=20" gives "guides?limit=20" and a null argument gives
	 * "guidesnull".
	 */
	public java.lang.String createUrl (java.lang.String param) {
		return "guides" + param;
	}
	
	public com.drabemex.ifixit.util.api.ApiEvent<?> parse (java.lang.String json) throws org.json.JSONException {
		ApiEvent.Guides event = new ApiEvent.Guides();
		return event.setResult(JSONHelper.parseGuides(json));
	}
	
	public com.drabemex.ifixit.util.api.ApiEvent<?> getEvent () {
		return new ApiEvent.Guides();
	}
}
