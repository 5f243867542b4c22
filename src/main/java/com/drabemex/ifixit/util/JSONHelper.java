/*
 * Turns JSON strings from the site's API into model objects, with one public method per kind of
 * answer. Each public method builds a JSONObject or JSONArray from the string and passes elements
 * to shared private readers such as parseGuideInfo, parseUser, parseImage, parseComment and
 * parseSite. Required fields are read with getX, which throws JSONException when the field is
 * absent or has the wrong type. Optional fields use optX with a default. Every JSONException
 * passes straight to the caller. optInteger tells a missing or null number apart from zero.
 */
package com.drabemex.ifixit.util;

import com.drabemex.ifixit.model.Comment;
import com.drabemex.ifixit.model.Image;
import com.drabemex.ifixit.model.drabemex.Site;
import com.drabemex.ifixit.model.gallery.GalleryEmbedList;
import com.drabemex.ifixit.model.gallery.GalleryMediaList;
import com.drabemex.ifixit.model.gallery.MediaInfo;
import com.drabemex.ifixit.model.guide.Guide;
import com.drabemex.ifixit.model.guide.GuideInfo;
import com.drabemex.ifixit.model.guide.GuideStep;
import com.drabemex.ifixit.model.guide.StepLine;
import com.drabemex.ifixit.model.search.GuideSearchResult;
import com.drabemex.ifixit.model.search.SearchResult;
import com.drabemex.ifixit.model.search.TopicSearchResult;
import com.drabemex.ifixit.model.topic.TopicNode;
import com.drabemex.ifixit.model.user.User;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Reads the site API's JSON answers into the models.
 */
public class JSONHelper {

   public static ArrayList<SearchResult> parseSearchResults(String json) throws JSONException {
      // The answer must be an object holding a results array; otherwise this throws.
      JSONArray results = new JSONObject(json).getJSONArray("results");
      ArrayList<SearchResult> searchResults = new ArrayList<SearchResult>();
      for (int i = 0; i < results.length(); i++) {
         JSONObject result = results.getJSONObject(i);
         // dataType is required. "guide" gives a GuideSearchResult, and any other value gives a
         // TopicSearchResult.
         if (result.getString("dataType").equals("guide")) {
            searchResults.add(new GuideSearchResult(parseGuideInfo(result)));
         } else {
            // A topic needs a title; a missing summary becomes the empty string.
            searchResults.add(new TopicSearchResult(result.getString("title"),
             result.optString("summary")));
         }
      }
      return searchResults;
   }

   public static User parseLoginInfo(String json) throws JSONException {
      return parseUser(new JSONObject(json));
   }

   private static User parseUser(JSONObject json) throws JSONException {
      User user = new User();
      user.mUserid = json.getInt("userid");
      user.mUsername = json.getString("username");
      // The null fallback leaves a user without a token with a null mAuthToken, not an empty
      // string.
      user.mAuthToken = json.optString("authToken", null);
      // The avatar is optional; without an image object, mAvatar keeps its default.
      JSONObject avatar = json.optJSONObject("image");
      if (avatar != null) {
         user.mAvatar = parseImage(avatar);
      }
      return user;
   }

   public static Guide parseGuide(String json) throws JSONException {
      JSONObject object = new JSONObject(json);
      Guide guide = new Guide();
      guide.mGuideid = object.getInt("guideid");
      // Null when revisionid is absent or JSON null, rather than 0.
      guide.mRevisionid = optInteger(object, "revisionid");
      guide.mTitle = object.getString("title");
      // The site's category field is stored as the topic.
      guide.mTopic = object.optString("category");
      guide.mSubject = object.optString("subject");
      guide.mType = object.optString("type");
      guide.mIntroductionRaw = object.optString("introduction_raw");
      guide.mPublic = object.optBoolean("public");
      guide.mCompleted = object.optBoolean("completed");
      // steps is required, so a guide without it throws.
      JSONArray steps = object.getJSONArray("steps");
      for (int i = 0; i < steps.length(); i++) {
         // Step numbers are the array positions counted from 0, so the first step gets 0.
         guide.mSteps.add(parseStep(steps.getJSONObject(i), i));
      }
      // A missing comments array gives an empty list, not null.
      guide.mComments = parseComments(object.optJSONArray("comments"));
      return guide;
   }

   public static GuideStep parseStep(JSONObject json, int stepNum) throws JSONException {
      GuideStep step = new GuideStep();
      step.mStepid = json.getInt("stepid");
      step.mRevisionid = optInteger(json, "revisionid");
      step.mStepNum = stepNum;
      step.mTitle = json.optString("title");
      JSONArray lines = json.getJSONArray("lines");
      for (int i = 0; i < lines.length(); i++) {
         JSONObject line = lines.getJSONObject(i);
         // A line with no bullet gets "black" and one with no level gets 0. text_raw is required,
         // and lineid may be null.
         step.mLines.add(new StepLine(optInteger(line, "lineid"), line.optString("bullet", "black"),
          line.optInt("level"), line.getString("text_raw")));
      }
      JSONArray images = json.optJSONArray("images");
      // The null check sits in the loop condition, so a step with no images array adds no images.
      for (int i = 0; images != null && i < images.length(); i++) {
         step.mImages.add(parseImage(images.getJSONObject(i)));
      }
      // Both URLs are null when absent, not empty strings.
      step.mVideoUrl = json.optString("video_url", null);
      step.mEmbedUrl = json.optString("embed_url", null);
      step.mComments = parseComments(json.optJSONArray("comments"));
      return step;
   }

   private static ArrayList<Comment> parseComments(JSONArray json) throws JSONException {
      ArrayList<Comment> comments = new ArrayList<Comment>();
      // Accepts the null that optJSONArray gives for a missing field and returns an empty list.
      for (int i = 0; json != null && i < json.length(); i++) {
         comments.add(parseComment(json.getJSONObject(i)));
      }
      return comments;
   }

   public static Comment parseComment(String json) throws JSONException {
      return parseComment(new JSONObject(json));
   }

   private static Comment parseComment(JSONObject object) throws JSONException {
      Comment comment = new Comment();
      comment.mCommentid = object.getInt("commentid");
      // A comment without a parentid is its own parent: commentid 42 gives mParentid 42.
      comment.mParentid = object.optInt("parentid", comment.mCommentid);
      comment.mTextRaw = object.getString("text_raw");
      // A missing date becomes 0.
      comment.mDate = object.optLong("date");
      comment.mUser = parseUser(object.getJSONObject("author"));
      // Replies recurse through parseComments, so each nested level is read the same way and stops
      // where replies is absent.
      comment.mReplies = parseComments(object.optJSONArray("replies"));
      return comment;
   }

   private static Image parseImage(JSONObject json) throws JSONException {
      return new Image(json.getInt("id"), json.getString("url"));
   }

   /**
    * Shared by search results and guide lists. It reads only the summary fields, not steps or
    * comments.
    */
   private static GuideInfo parseGuideInfo(JSONObject json) throws JSONException {
      GuideInfo info = new GuideInfo();
      info.mGuideid = json.getInt("guideid");
      info.mRevisionid = optInteger(json, "revisionid");
      info.mTitle = json.getString("title");
      info.mTopic = json.optString("category");
      info.mSubject = json.optString("subject");
      info.mPublic = json.optBoolean("public");
      return info;
   }

   public static ArrayList<GuideInfo> parseGuides(String json) throws JSONException {
      // Guide lists come as a top-level array, not inside an object.
      JSONArray array = new JSONArray(json);
      ArrayList<GuideInfo> guides = new ArrayList<GuideInfo>();
      for (int i = 0; i < array.length(); i++) {
         guides.add(parseGuideInfo(array.getJSONObject(i)));
      }
      return guides;
   }

   public static ArrayList<GuideInfo> parseUserGuides(String json) throws JSONException {
      // User guides have the same shape as any guide list.
      return parseGuides(json);
   }

   public static ArrayList<GuideInfo> parseUserFavorites(String json) throws JSONException {
      return parseGuides(json);
   }

   public static GalleryMediaList parseUserImages(String json) throws JSONException {
      return parseMedia(json, new GalleryMediaList());
   }

   public static GalleryMediaList parseUserVideos(String json) throws JSONException {
      return parseMedia(json, new GalleryMediaList());
   }

   public static GalleryEmbedList parseUserEmbeds(String json) throws JSONException {
      return parseMedia(json, new GalleryEmbedList());
   }

   /**
    * Each item needs an id and a url. The caller's list is filled and returned, so each public
    * wrapper picks the list type.
    */
   private static <T extends GalleryMediaList> T parseMedia(String json, T list)
    throws JSONException {
      JSONArray array = new JSONArray(json);
      for (int i = 0; i < array.length(); i++) {
         JSONObject item = array.getJSONObject(i);
         list.addItem(new MediaInfo(item.getInt("id"), item.getString("url")));
      }
      return list;
   }

   public static ArrayList<Site> parseSites(String json) throws JSONException {
      JSONArray array = new JSONArray(json);
      ArrayList<Site> sites = new ArrayList<Site>();
      for (int i = 0; i < array.length(); i++) {
         sites.add(parseSite(array.getJSONObject(i)));
      }
      return sites;
   }

   public static Site parseSiteInfo(String json) throws JSONException {
      return parseSite(new JSONObject(json));
   }

   private static Site parseSite(JSONObject json) throws JSONException {
      // object_name_singular is optional and becomes null when absent; the other four fields are
      // required.
      return new Site(json.getInt("siteid"), json.getString("name"), json.getString("domain"),
       json.getString("title"), json.optString("object_name_singular", null));
   }

   /**
    * The topic tree comes as nested objects keyed by topic name; a leaf's value is null.
    */
   public static TopicNode parseAllTopics(String json) throws JSONException {
      // The root gets TopicNode.ROOT_NAME and no display name; only its children come from the
      // JSON.
      TopicNode root = new TopicNode(TopicNode.ROOT_NAME);
      root.setChildren(parseTopicChildren(new JSONObject(json)));
      return root;
   }

   private static ArrayList<TopicNode> parseTopicChildren(JSONObject json) throws JSONException {
      ArrayList<TopicNode> children = new ArrayList<TopicNode>();
      for (Iterator<String> names = json.keys(); names.hasNext(); ) {
         String name = names.next();
         TopicNode node = new TopicNode(name);
         // The key serves as both the name and the display name.
         node.setDisplayName(name);
         // A null value marks a leaf with no children set, and an object value is read
         // recursively. {"Apple":{"iPod":null}} gives Apple with one leaf child, iPod. Any other
         // value makes getJSONObject throw.
         if (!json.isNull(name)) {
            node.setChildren(parseTopicChildren(json.getJSONObject(name)));
         }
         children.add(node);
      }
      return children;
   }

   private static Integer optInteger(JSONObject json, String name) throws JSONException {
      // isNull is true both for a missing key and for JSON null, and either gives null. Otherwise
      // getInt reads the value and throws JSONException when it cannot be read as an int.
      return json.isNull(name) ? null : json.getInt(name);
   }
}
