/*
 * Appends the parameter to the guide-favorites path, and parse always yields a FavoriteGuide event
 * carrying true without reading the response text.
 */
package com.drabemex.ifixit.util.api;

import org.json.JSONException;

public final class FavoriteGuideEndpoint implements ApiEndpoint.Endpoint {
  public String createUrl(String param) {
    return "user/favorites/guides/" + param;
  }

  public ApiEvent<?> parse(String result) throws JSONException {
    return new ApiEvent.FavoriteGuide().setResult(true);
  }

  public ApiEvent<?> getEvent() {
    return new ApiEvent.FavoriteGuide();
  }
}
