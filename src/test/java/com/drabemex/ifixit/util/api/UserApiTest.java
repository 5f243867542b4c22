/*
 * Exercises the user-related API calls against a test site, going through helpers from
 * ApiTestCase. Most tests log in first, run a call through ok or call, and check both the returned
 * result and what App holds afterwards. Login, logout and register change App's current user, and
 * the tests read that user back after each call. Queued events are taken in order with next, and
 * mEvents must be empty where no further event is allowed.
 */
package com.drabemex.ifixit.util.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.drabemex.ifixit.App;
import com.drabemex.ifixit.model.gallery.GalleryMediaList;
import com.drabemex.ifixit.model.guide.GuideInfo;
import com.drabemex.ifixit.model.user.LoginEvent;
import com.drabemex.ifixit.model.user.User;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class UserApiTest extends ApiTestCase {

   @Test
   public void logsInOnlyWithTheRightPassword() throws Exception {
      // The wrong password still yields a Login event, but it carries an error, and the error
      // index is -1.
      ApiEvent.Login wrong = call(ApiCall.login("mia@example.com", "guess"), ApiEvent.Login.class);
      assertEquals("Wrong email or password", wrong.getError().mMessage);
      assertEquals(-1, wrong.getError().mIndex);
      assertFalse(App.get().isUserLoggedIn());
      // A failed login must leave nothing else queued, so no LoginEvent was posted.
      assertTrue(mEvents.isEmpty());

      User user = ok(ApiCall.login("mia@example.com", "secret"), ApiEvent.Login.class).getResult();
      assertEquals("mia", user.mUsername);
      assertNotNull(user.mAuthToken);
      // The instance returned by the call is the same object App now holds and the one posted in
      // the LoginEvent.
      assertSame(user, App.get().getCurrentUser());
      assertSame(user, next(LoginEvent.Login.class).mUser);
   }

   @Test
   public void logsOutAndTheOldTokenIsRefused() throws Exception {
      login();
      String token = App.get().getCurrentUser().mAuthToken;

      ok(ApiCall.logout(), ApiEvent.Logout.class);
      next(LoginEvent.Logout.class);
      assertFalse(App.get().isUserLoggedIn());

      // Calling directly with the old token shows the site no longer accepts it after logout.
      Api.call(mActivity, ApiCall.userInfo(token));
      next(ApiEvent.Unauthorized.class);

      // A log out that the site answers after another user logged in leaves that login alone.
      login();
      User other = new User();
      other.mUsername = "lee";
      other.mAuthToken = "lee's token";
      // The logout is sent and the user swapped to lee inside one block synchronized on mServer,
      // so the swap is done before the logout's answer is handled.
      synchronized (mServer) {
         Api.call(mActivity, ApiCall.logout());
         App.get().logout();
         App.get().login(other);
      }
      // The late answer arrives as an ActivityProxy event, and lee must still be the current user.
      next(ApiEvent.ActivityProxy.class);
      assertSame(other, App.get().getCurrentUser());
   }

   @Test
   public void registersANewUserOnce() throws Exception {
      User user = ok(ApiCall.register("lee@example.com", "lee", "pw"), ApiEvent.Register.class)
       .getResult();
      assertEquals("lee", user.mUsername);
      assertSame(user, App.get().getCurrentUser());

      // Only the username differs from the first call, so the duplicate is detected by email.
      ApiEvent.Register again = call(ApiCall.register("lee@example.com", "lee2", "pw"),
       ApiEvent.Register.class);
      assertEquals("That email is taken", again.getError().mMessage);
   }

   @Test
   public void readsTheUserOfAToken() throws Exception {
      login();
      User user = ok(ApiCall.userInfo(App.get().getCurrentUser().mAuthToken),
       ApiEvent.UserInfo.class).getResult();
      assertEquals(1, user.mUserid);
      assertEquals("mia", user.mUsername);
   }

   @Test
   public void aCallThatNeedsLoginComesBackUnauthorizedWithoutIt() throws Exception {
      Api.call(mActivity, ApiCall.userGuides());
      next(ApiEvent.Unauthorized.class);
      assertTrue(mEvents.isEmpty());
   }

   @Test
   public void listsTheUsersGuidesWithTheUnpublishedOnes() throws Exception {
      login();
      ArrayList<GuideInfo> guides = ok(ApiCall.userGuides(), ApiEvent.UserGuides.class).getResult();
      // The list includes unpublished guides; with this site's data the fourth entry is the draft,
      // with mPublic false.
      assertEquals(4, guides.size());
      assertEquals("Draft notes", guides.get(3).mTitle);
      assertFalse(guides.get(3).mPublic);
   }

   @Test
   public void favouritesAndUnfavouritesGuides() throws Exception {
      login();
      assertTrue(ok(ApiCall.favoriteGuide(1001), ApiEvent.FavoriteGuide.class).getResult());
      ArrayList<GuideInfo> favorites = ok(ApiCall.userFavorites(), ApiEvent.UserFavorites.class)
       .getResult();
      assertEquals(1, favorites.size());
      assertEquals(1001, favorites.get(0).mGuideid);

      // Unfavouriting also answers with a FavoriteGuide event, whose result is false here and was
      // true after favouriting.
      assertFalse(ok(ApiCall.unfavoriteGuide(1001), ApiEvent.FavoriteGuide.class).getResult());
      assertTrue(ok(ApiCall.userFavorites(), ApiEvent.UserFavorites.class).getResult().isEmpty());
   }

   @Test
   public void marksAGuideCompletedAndFailsForAMissingOne() throws Exception {
      login();
      assertTrue(ok(ApiCall.completeGuide(1000), ApiEvent.CompleteGuide.class).getResult());

      // Guide 999 does not exist on the site, so the event has an error and a null result.
      ApiEvent.CompleteGuide missing = call(ApiCall.completeGuide(999), ApiEvent.CompleteGuide.class);
      assertEquals("No such guide", missing.getError().mMessage);
      assertNull(missing.getResult());
      // The dialog built from the failed event shows the error message as its text.
      Dialog dialog = Api.getErrorDialog(mActivity, missing);
      dialog.show();
      assertEquals("No such guide",
       ((TextView)dialog.findViewById(android.R.id.message)).getText().toString());
   }

   @Test
   public void readsTheUsersMediaAndDeletesAnImage() throws Exception {
      login();
      // The query string is passed through as given; both "?limit=20" and "" are accepted.
      GalleryMediaList images = ok(ApiCall.userImages("?limit=20"), ApiEvent.UserImages.class)
       .getResult();
      assertEquals(2, images.getItems().size());
      assertEquals(1, ok(ApiCall.userVideos(""), ApiEvent.UserVideos.class).getResult().getItems()
       .size());
      assertEquals(301, ok(ApiCall.userEmbeds("?limit=1000"), ApiEvent.UserEmbeds.class).getResult()
       .getItems().get(0).mItemid);

      // After image 101 is deleted, only 102 remains in the listing.
      ok(ApiCall.deleteImages(Arrays.asList(101)), ApiEvent.DeleteImage.class);
      images = ok(ApiCall.userImages(""), ApiEvent.UserImages.class).getResult();
      assertEquals(1, images.getItems().size());
      assertEquals(102, images.getItems().get(0).mItemid);
   }
}
