/*
 * Carries an answer from Api.perform to subscribers. A parser fills the result through setResult;
 * a failure starts from an endpoint's empty event and gets setError, so an error event normally
 * has no result. Api.call stamps mActivityid and wraps the event in an ActivityProxy with the same
 * id before posting. Api.HeldAnswers and Api.setFrontActivity compare that id with the screen in
 * front to hold answers or redeliver them. Unauthorized is posted bare, with no id.
 */
package com.drabemex.ifixit.util.api;

import com.drabemex.ifixit.model.Comment;
import com.drabemex.ifixit.model.drabemex.Site;
import com.drabemex.ifixit.model.gallery.GalleryEmbedList;
import com.drabemex.ifixit.model.gallery.GalleryMediaList;
import com.drabemex.ifixit.model.guide.Guide;
import com.drabemex.ifixit.model.guide.GuideInfo;
import com.drabemex.ifixit.model.guide.GuideStep;
import com.drabemex.ifixit.model.search.SearchResult;
import com.drabemex.ifixit.model.topic.TopicNode;
import com.drabemex.ifixit.model.user.User;

import java.util.ArrayList;

/**
 * The outcome of an API call, posted on the bus: its result, or the error that stopped it. Each
 * endpoint has its own subclass, so that subscribers pick the answers they wait for by type.
 */
public class ApiEvent<T> {
   private T mResult;
   private ApiError mError;
   /** The screen whose call this answers. */
   int mActivityid;

   /**
    * Returns this, typed as ApiEvent<T>, so a parser can build and fill an event in one
    * expression. The runtime class stays the subclass, and that class is what bus dispatch and
    * Api.perform's instanceof checks see.
    */
   public ApiEvent<T> setResult(T result) {
      mResult = result;
      return this;
   }

   public T getResult() {
      return mResult;
   }

   public ApiEvent<T> setError(ApiError error) {
      mError = error;
      return this;
   }

   /**
    * Only the error decides. An event with neither an error nor a result, such as a Logout, counts
    * as success.
    */
   public boolean hasError() {
      return mError != null;
   }

   public ApiError getError() {
      return mError;
   }

   public static class Search extends ApiEvent<ArrayList<SearchResult>> {}
   public static class ViewGuide extends ApiEvent<Guide> {}
   public static class Guides extends ApiEvent<ArrayList<GuideInfo>> {}
   public static class TopicList extends ApiEvent<TopicNode> {}
   /**
    * For a successful Login or Register, Api.perform logs in the user in the result through
    * App.login.
    */
   public static class Login extends ApiEvent<User> {}
   /**
    * The result is always null. A successful Logout makes Api.perform end the login of the token
    * that was sent.
    */
   public static class Logout extends ApiEvent<Void> {}
   public static class Register extends ApiEvent<User> {}
   public static class UserInfo extends ApiEvent<User> {}
   public static class UserImages extends ApiEvent<GalleryMediaList> {}
   public static class UserVideos extends ApiEvent<GalleryMediaList> {}
   public static class UserEmbeds extends ApiEvent<GalleryEmbedList> {}
   public static class UserFavorites extends ApiEvent<ArrayList<GuideInfo>> {}
   public static class UserGuides extends ApiEvent<ArrayList<GuideInfo>> {}
   public static class FavoriteGuide extends ApiEvent<Boolean> {}
   public static class CreateGuide extends ApiEvent<Guide> {}
   public static class EditGuide extends ApiEvent<Guide> {}
   public static class GuideForEdit extends ApiEvent<Guide> {}
   public static class DeleteGuide extends ApiEvent<String> {}
   public static class CompleteGuide extends ApiEvent<Boolean> {}
   public static class PublishStatus extends ApiEvent<Guide> {}
   public static class StepReorder extends ApiEvent<Guide> {}
   public static class StepAdd extends ApiEvent<Guide> {}
   public static class StepSave extends ApiEvent<GuideStep> {}
   public static class StepRemove extends ApiEvent<Guide> {}
   public static class Sites extends ApiEvent<ArrayList<Site>> {}
   /**
    * Api.perform makes a successful result App's current site.
    */
   public static class SiteInfo extends ApiEvent<Site> {}
   public static class DeleteImage extends ApiEvent<String> {}
   public static class AddComment extends ApiEvent<Comment> {}
   public static class EditComment extends ApiEvent<Comment> {}
   public static class DeleteComment extends ApiEvent<Comment> {}

   /**
    * Posted when the site refuses a call for want of a logged-in user.
    */
   public static class Unauthorized {}

   /**
    * Carries an answer to the bus listener of the activity that made the call.
    */
   public static class ActivityProxy {
      /**
       * Every proxy built in Api carries the same id as the wrapped event's mActivityid, both in
       * call and in setFrontActivity.
       */
      private final int mActivityid;
      private final ApiEvent<?> mApiEvent;

      public ActivityProxy(int activityid, ApiEvent<?> apiEvent) {
         mActivityid = activityid;
         mApiEvent = apiEvent;
      }

      public int getActivityid() {
         return mActivityid;
      }

      public ApiEvent<?> getApiEvent() {
         return mApiEvent;
      }
   }
}
