/*
 * Forms the path "guides/" plus the caller's parameter, parses each response with
 * JSONHelper.parseComment into a DeleteComment event, and gives an empty DeleteComment event from
 * getEvent.
 */
package com.drabemex.ifixit.util.api;

import com.drabemex.ifixit.util.JSONHelper;

import org.json.JSONException;

public final class DeleteCommentEndpoint implements ApiEndpoint.Endpoint {
  public String createUrl(String param) {
    return "guides/" + param;
  }

  public ApiEvent<?> parse(String result) throws JSONException {
    return new ApiEvent.DeleteComment().setResult(JSONHelper.parseComment(result));
  }

  public ApiEvent<?> getEvent() {
    return new ApiEvent.DeleteComment();
  }
}
