/*
 * Builds the path for deleting a user media image and turns any response into a DeleteImage event
 * whose result is an empty string.
 */
package com.drabemex.ifixit.util.api;

import org.json.JSONException;

public final class DeleteImageEndpoint implements ApiEndpoint.Endpoint {
  public String createUrl(String param) {
    return "user/media/images" + param;
  }

  public ApiEvent<?> parse(String result) throws JSONException {
    return new ApiEvent.DeleteImage().setResult("");
  }

  public ApiEvent<?> getEvent() {
    return new ApiEvent.DeleteImage();
  }
}
