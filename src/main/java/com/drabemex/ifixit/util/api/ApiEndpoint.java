package com.drabemex.ifixit.util.api;

import org.json.JSONException;

/**
 * Every endpoint of the site's API with the HTTP method it takes and whether it needs a logged-in
 * user.
 */
public enum ApiEndpoint {
   SEARCH(new ApiEndpoint$1(), "GET", false),
   VIEW_GUIDE(new ViewGuideEndpoint(), "GET", false),
   GUIDES(new ApiEndpoint$4(), "GET", false),
   TOPIC_LIST(new ApiEndpoint$9(), "GET", false),
   LOGIN(new ApiEndpoint$10(), "POST", false),
   LOGOUT(new ApiEndpoint$11(), "DELETE", true),
   REGISTER(new ApiEndpoint$12(), "POST", false),
   USER_IMAGES(new ApiEndpoint$13(), "GET", true),
   USER_VIDEOS(new ApiEndpoint$14(), "GET", true),
   USER_FAVORITES(new ApiEndpoint$15(), "GET", true),
   USER_EMBEDS(new ApiEndpoint$16(), "GET", true),
   FAVORITE_GUIDE(new FavoriteGuideEndpoint(), "PUT", true),
   UNFAVORITE_GUIDE(new ApiEndpoint$24(), "DELETE", true),
   CREATE_GUIDE(new ApiEndpoint$25(), "POST", true),
   EDIT_GUIDE(new ApiEndpoint$26(), "PUT", true),
   DELETE_GUIDE(new ApiEndpoint$27(), "DELETE", true),
   COMPLETE_GUIDE(new CompleteGuideEndpoint(), "PUT", true),
   PUBLISH_GUIDE(new PublishGuideEndpoint(), "PUT", true),
   UNPUBLISH_GUIDE(new PublishStatusEndpoint(), "DELETE", true),
   REORDER_STEPS(new ApiEndpoint$31(), "PUT", true),
   ADD_STEP(new ApiEndpoint$32(), "POST", true),
   SAVE_STEP(new ApiEndpoint$33(), "PUT", true),
   DELETE_STEP(new ApiEndpoint$34(), "DELETE", true),
   SITES(new ApiEndpoint$35(), "GET", false),
   SITE_INFO(new ApiEndpoint$36(), "GET", false),
   USER_INFO(new ApiEndpoint$37(), "GET", true),
   DELETE_IMAGE(new DeleteImageEndpoint(), "DELETE", true),
   GUIDE_FOR_EDIT(new GuideForEditEndpoint(), "GET", true),
   USER_GUIDES(new UserGuidesEndpoint(), "GET", true),
   ADD_COMMENT(new AddCommentEndpoint(), "POST", true),
   EDIT_COMMENT(new EditCommentEndpoint(), "PUT", true),
   DELETE_COMMENT(new DeleteCommentEndpoint(), "DELETE", true);

   /**
    * Builds one endpoint's path from the call's query and reads its answer into an event.
    */
   public interface Endpoint {
      String createUrl(String query);

      ApiEvent<?> parse(String json) throws JSONException;

      /** A new event of the endpoint's type with no result, to carry an error. */
      ApiEvent<?> getEvent();
   }

   public final Endpoint mEndpoint;
   public final String mMethod;
   public final boolean mAuthenticated;

   ApiEndpoint(Endpoint endpoint, String method, boolean authenticated) {
      mEndpoint = endpoint;
      mMethod = method;
      mAuthenticated = authenticated;
   }
}
