/*
 * Builds each request as an immutable value through one static factory per operation. The factory
 * picks the ApiEndpoint, composes the query that the endpoint's createUrl turns into its path, and
 * serializes any body to JSON through json, bundleToJson or stepToJson. Api.call and Api.callSync
 * read the fields directly: the endpoint decides the HTTP method and whether a token is required,
 * and a set mAuthToken is sent instead of the logged-in user's. The constructors are private, so
 * every call comes from a factory.
 */
package com.drabemex.ifixit.util.api;

import android.os.Bundle;

import com.drabemex.ifixit.model.Comment;
import com.drabemex.ifixit.model.Image;
import com.drabemex.ifixit.model.guide.Guide;
import com.drabemex.ifixit.model.guide.GuideInfo;
import com.drabemex.ifixit.model.guide.GuideStep;
import com.drabemex.ifixit.model.guide.StepLine;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * One request to the site's API: the endpoint, the query its path is built from and the JSON body
 * sent with it. Api.call runs it.
 */
public class ApiCall {
   /**
    * Supplies the method, the need for a token, the path builder and the parser Api.perform uses.
    */
   public final ApiEndpoint mEndpoint;
   /**
    * Api appends createUrl(mQuery) to the API base. For addComment(12, ...) the query is
    * "12/comments", which AddCommentEndpoint turns into guides/12/comments.
    */
   public final String mQuery;
   /**
    * When null, Api.perform writes no body and sets no JSON content type.
    */
   public final String mRequestBody;
   /** The token to send; null sends the logged-in user's. */
   public final String mAuthToken;

   private ApiCall(ApiEndpoint endpoint, String query, String requestBody, String authToken) {
      mEndpoint = endpoint;
      mQuery = query;
      mRequestBody = requestBody;
      mAuthToken = authToken;
   }

   private ApiCall(ApiEndpoint endpoint, String query, String requestBody) {
      this(endpoint, query, requestBody, null);
   }

   private ApiCall(ApiEndpoint endpoint, String query) {
      this(endpoint, query, null, null);
   }

   public static ApiCall search(String query) {
      return new ApiCall(ApiEndpoint.SEARCH, query);
   }

   public static ApiCall viewGuide(int guideid) {
      // The bare id is the whole query; the endpoint adds its own path.
      return new ApiCall(ApiEndpoint.VIEW_GUIDE, "" + guideid);
   }

   /** One page of the site's guides, for the lists that load more as they scroll. */
   public static ApiCall guides(int limit, int offset) {
      // With limit 20 and offset 40 the query is "?limit=20&offset=40", so the next page starts
      // where the list left off.
      return new ApiCall(ApiEndpoint.GUIDES, "?limit=" + limit + "&offset=" + offset);
   }

   public static ApiCall topicList() {
      // An empty query leaves the endpoint's path alone, with nothing appended.
      return new ApiCall(ApiEndpoint.TOPIC_LIST, "");
   }

   public static ApiCall login(String email, String password) {
      // LOGIN needs no token. Api.perform logs in the user returned by a successful answer.
      return new ApiCall(ApiEndpoint.LOGIN, "", json("email", email, "password", password));
   }

   public static ApiCall logout() {
      return new ApiCall(ApiEndpoint.LOGOUT, "");
   }

   public static ApiCall register(String email, String username, String password) {
      return new ApiCall(ApiEndpoint.REGISTER, "",
       json("email", email, "username", username, "password", password));
   }

   /** The user that a token belongs to. */
   public static ApiCall userInfo(String authToken) {
      // Api.getToken prefers this token over the current user's, so a token can be checked before
      // anyone is logged in. USER_INFO requires a token, so a null one with no logged-in user
      // posts Unauthorized.
      return new ApiCall(ApiEndpoint.USER_INFO, "", null, authToken);
   }

   public static ApiCall userImages(String query) {
      return new ApiCall(ApiEndpoint.USER_IMAGES, query);
   }

   public static ApiCall userVideos(String query) {
      return new ApiCall(ApiEndpoint.USER_VIDEOS, query);
   }

   public static ApiCall userEmbeds(String query) {
      return new ApiCall(ApiEndpoint.USER_EMBEDS, query);
   }

   public static ApiCall userFavorites() {
      return new ApiCall(ApiEndpoint.USER_FAVORITES, "");
   }

   public static ApiCall userGuides() {
      return new ApiCall(ApiEndpoint.USER_GUIDES, "");
   }

   public static ApiCall favoriteGuide(int guideid) {
      return new ApiCall(ApiEndpoint.FAVORITE_GUIDE, "" + guideid);
   }

   public static ApiCall unfavoriteGuide(int guideid) {
      return new ApiCall(ApiEndpoint.UNFAVORITE_GUIDE, "" + guideid);
   }

   public static ApiCall completeGuide(int guideid) {
      return new ApiCall(ApiEndpoint.COMPLETE_GUIDE, "" + guideid);
   }

   /**
    * Creates a guide from the intro wizard's bundle: each entry (or each entry of a page's bundle
    * inside it) is a field of the guide, such as title, category, subject, type or introduction.
    */
   public static ApiCall createGuideFromBundle(Bundle bundle) {
      // Nested page bundles are flattened into one object by bundleToJson, so every field ends up
      // at the top level of the body.
      return new ApiCall(ApiEndpoint.CREATE_GUIDE, "", bundleToJson(bundle).toString());
   }

   public static ApiCall editGuide(Bundle bundle, int guideid, Integer revisionid) {
      // The revision goes in the query, not the body. A null revisionid is concatenated as the
      // text null.
      return new ApiCall(ApiEndpoint.EDIT_GUIDE, guideid + "?revisionid=" + revisionid,
       bundleToJson(bundle).toString());
   }

   public static ApiCall deleteGuide(GuideInfo guide) {
      return new ApiCall(ApiEndpoint.DELETE_GUIDE,
       guide.mGuideid + "?revisionid=" + guide.mRevisionid);
   }

   public static ApiCall publishGuide(int guideid, Integer revisionid) {
      // Publishing and unpublishing share the path guideid/public; only the method differs, PUT
      // here and DELETE in unpublishGuide. Example: guide 5, revision 3 gives
      // "5/public?revisionid=3".
      return new ApiCall(ApiEndpoint.PUBLISH_GUIDE, guideid + "/public?revisionid=" + revisionid);
   }

   public static ApiCall unpublishGuide(int guideid, Integer revisionid) {
      return new ApiCall(ApiEndpoint.UNPUBLISH_GUIDE,
       guideid + "/public?revisionid=" + revisionid);
   }

   public static ApiCall guideForEdit(int guideid) {
      return new ApiCall(ApiEndpoint.GUIDE_FOR_EDIT, "" + guideid);
   }

   /** Adds the step to the guide at the step's mStepNum. */
   public static ApiCall addStep(int guideid, GuideStep step, Integer revisionid) {
      return new ApiCall(ApiEndpoint.ADD_STEP, guideid + "/steps?revisionid=" + revisionid,
       stepToJson(step));
   }

   public static ApiCall saveStep(int guideid, GuideStep step) {
      // Uses the step's own mRevisionid rather than the guide's.
      return new ApiCall(ApiEndpoint.SAVE_STEP, guideid + "/steps/" + step.mStepid +
       "?revisionid=" + step.mRevisionid, stepToJson(step));
   }

   /** Puts the guide's steps on the site in the order they have in the guide. */
   public static ApiCall reorderSteps(Guide guide) {
      // The body is {"stepids": [...]} with ids in getSteps() order, and that order is what the
      // site receives.
      JSONArray stepids = new JSONArray();
      for (GuideStep step : guide.getSteps()) {
         stepids.put(step.mStepid);
      }
      return new ApiCall(ApiEndpoint.REORDER_STEPS, guide.mGuideid + "/steporder?revisionid=" +
       guide.mRevisionid, json("stepids", stepids));
   }

   public static ApiCall deleteStep(int guideid, GuideStep step) {
      return new ApiCall(ApiEndpoint.DELETE_STEP, guideid + "/steps/" + step.mStepid +
       "?revisionid=" + step.mRevisionid);
   }

   public static ApiCall sites() {
      return new ApiCall(ApiEndpoint.SITES, "");
   }

   public static ApiCall siteInfo() {
      return new ApiCall(ApiEndpoint.SITE_INFO, "");
   }

   public static ApiCall deleteImages(List<Integer> imageids) {
      // The ids are joined with commas after a leading slash: [4, 7] gives "/4,7". An empty list
      // leaves just "/".
      return new ApiCall(ApiEndpoint.DELETE_IMAGE, "/" + android.text.TextUtils.join(",", imageids));
   }

   /**
    * Posts a comment on the guide or on one of its steps (context "guide" or "step", contextid
    * the guide's or the step's id); with a parentid, a reply to that comment.
    */
   public static ApiCall addComment(int guideid, String context, int contextid, Integer parentid,
    String text) {
      // org.json drops a key whose value is null, so a comment with no parentid is sent without
      // that field, which makes it a top-level comment rather than a reply.
      return new ApiCall(ApiEndpoint.ADD_COMMENT, guideid + "/comments",
       json("context", context, "contextid", contextid, "parentid", parentid, "text_raw", text));
   }

   public static ApiCall editComment(int guideid, Comment comment, String text) {
      return new ApiCall(ApiEndpoint.EDIT_COMMENT, guideid + "/comments/" + comment.mCommentid,
       json("text_raw", text));
   }

   public static ApiCall deleteComment(int guideid, Comment comment) {
      return new ApiCall(ApiEndpoint.DELETE_COMMENT, guideid + "/comments/" + comment.mCommentid);
   }

   /**
    * Takes names and values in alternating pairs and needs an even count. An odd count makes the
    * read at i + 1 go past the end of the array. A JSONException, such as for a NaN number, is
    * rethrown unchecked, so callers need no try.
    */
   private static String json(Object... namesAndValues) {
      JSONObject json = new JSONObject();
      try {
         for (int i = 0; i < namesAndValues.length; i += 2) {
            json.put((String)namesAndValues[i], namesAndValues[i + 1]);
         }
      } catch (JSONException e) {
         throw new IllegalArgumentException(e);
      }
      return json.toString();
   }

   /**
    * Copies each entry as is, but an entry that is itself a Bundle is converted recursively and
    * merged into this level, dropping its own key. Example: {page1: {title: "X"}, type: "repair"}
    * becomes {"title": "X", "type": "repair"}. When names collide, the last one written wins, in
    * keySet order.
    */
   private static JSONObject bundleToJson(Bundle bundle) {
      JSONObject json = new JSONObject();
      try {
         for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Bundle) {
               JSONObject page = bundleToJson((Bundle)value);
               for (java.util.Iterator<String> names = page.keys(); names.hasNext(); ) {
                  String name = names.next();
                  json.put(name, page.get(name));
               }
            } else {
               json.put(key, value);
            }
         }
      } catch (JSONException e) {
         throw new IllegalArgumentException(e);
      }
      return json;
   }

   /**
    * Each line becomes {lineid, bullet, level, text_raw}, with bullet taken from mColor. Images go
    * as their ids only.
    */
   private static String stepToJson(GuideStep step) {
      JSONArray lines = new JSONArray();
      JSONArray images = new JSONArray();
      try {
         for (StepLine line : step.mLines) {
            lines.put(new JSONObject().put("lineid", line.mLineid).put("bullet", line.mColor)
             .put("level", line.mLevel).put("text_raw", line.getTextRaw()));
         }
         for (Image image : step.mImages) {
            images.put(image.mId);
         }
      } catch (JSONException e) {
         throw new IllegalArgumentException(e);
      }
      // orderby is one-based while mStepNum counts from zero: the step with mStepNum 0 is sent as
      // orderby 1.
      return json("title", step.mTitle, "lines", lines, "images", images, "orderby",
       step.mStepNum + 1);
   }
}
