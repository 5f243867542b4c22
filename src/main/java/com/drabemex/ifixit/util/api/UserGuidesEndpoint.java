/*
 * Requests the user's guides with a limit of 10000, so createUrl ignores its parameter; parse
 * converts the body through JSONHelper.parseUserGuides into a UserGuides event.
 */
package com.drabemex.ifixit.util.api;

import com.drabemex.ifixit.util.JSONHelper;

import org.json.JSONException;

public final class UserGuidesEndpoint implements ApiEndpoint.Endpoint {
  public String createUrl(String param) {
    return "user/guides?limit=10000";
  }

  public ApiEvent<?> parse(String result) throws JSONException {
    return new ApiEvent.UserGuides().setResult(JSONHelper.parseUserGuides(result));
  }

  public ApiEvent<?> getEvent() {
    return new ApiEvent.UserGuides();
  }
}
