/*
 * Fetches a guide for editing: createUrl appends the parameter plus the unpatrolled and
 * excludePrerequisiteSteps query flags, and parse hands the body to JSONHelper.parseGuide for a
 * GuideForEdit event.
 */
package com.drabemex.ifixit.util.api;

import com.drabemex.ifixit.util.JSONHelper;

import org.json.JSONException;

public final class GuideForEditEndpoint implements ApiEndpoint.Endpoint {
  public String createUrl(String param) {
    return "guides/" + param + "?unpatrolled&excludePrerequisiteSteps";
  }

  public ApiEvent<?> parse(String result) throws JSONException {
    return new ApiEvent.GuideForEdit().setResult(JSONHelper.parseGuide(result));
  }

  public ApiEvent<?> getEvent() {
    return new ApiEvent.GuideForEdit();
  }
}
