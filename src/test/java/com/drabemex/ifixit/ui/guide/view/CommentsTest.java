/*
 * Drives a guide's comments screen from start to finish. Setup puts a guide with one step and one
 * comment on a GuideSiteServer, points the app's API base preference at it, then opens that guide
 * from the launcher's list and waits until it has loaded. openComments taps the guide screen's
 * comments button and builds the CommentsActivity that the tap started. It closes any earlier one
 * first, so a test that moves from the guide page to a step page gets a fresh screen for each.
 * Each result is checked on screen and in the server's JSON. receiveResult then hands the comments
 * screen's result back to the guide screen, so the test can check the copy the guide screen keeps.
 */
package com.drabemex.ifixit.ui.guide.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.drabemex.ifixit.App;
import com.drabemex.ifixit.R;
import com.drabemex.ifixit.ui.guide.CommentsActivity;
import com.drabemex.ifixit.util.api.Api;
import com.drabemex.ifixit.util.api.ApiCall;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.GuideSiteServer;

/** Reading and writing a guide's and a step's comments from the guide screen, on the stand-in site. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
   private GuideSiteServer mServer;
   private JSONObject mGuide;
   private GuideViewActivity mGuideView;
   private ActivityController<CommentsActivity> mController;
   private CommentsActivity mComments;

   @Before
   public void openGuide() throws Exception {
      mServer = new GuideSiteServer();
      mGuide = mServer.addGuide(1, "Fix the lamp", "Lamp", true);
      mServer.addStep(mGuide, "Open the shade", "Unscrew the ring");
      // The guide's comments array gets one comment with no replies, whose author has userid 1.
      // The tests below expect the logged-in account to own it and a newly registered account not
      // to.
      mGuide.getJSONArray("comments").put(new JSONObject().put("commentid", 1)
       .put("text_raw", "Mind the glass").put("date", 1700000000)
       .put("author", new JSONObject().put("userid", 1).put("username", "mia"))
       .put("replies", new JSONArray()));
      App app = App.get();
      // Every API call the app makes goes to the base read from this preference, so it must be
      // written before the launcher activity starts loading.
      PreferenceManager.getDefaultSharedPreferences(app).edit()
       .putString(App.PREF_API_BASE, mServer.getApiBase()).commit();
      Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
      GuideListActivity list = Robolectric.buildActivity(GuideListActivity.class, launcher).setup().get();
      ListView guides = (ListView) list.findViewById(R.id.guide_list);
      // The list loads over the network, so the click waits until all four rows are there. The
      // guide clicked at position 3 is the one the tests go on to read.
      await(() -> guides.getCount() == 4);
      guides.performItemClick(null, 3, 3);
      mGuideView = Robolectric.buildActivity(GuideViewActivity.class,
       shadowOf(list).getNextStartedActivity()).setup().get();
      // access$000 stays null until the guide screen has loaded its guide, so this wait separates
      // setup from the tests' first taps.
      await(() -> GuideViewActivity.access$000(mGuideView) != null);
   }

   @After
   public void stop() {
      mServer.stop();
   }

   private static void await(BooleanSupplier condition) throws InterruptedException {
      // Polls for up to 10000 ms of real time and fails with "timed out" once that deadline
      // passes.
      for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); ) {
         assertTrue("timed out", System.currentTimeMillis() < end);
         // Each pass runs 20 ms of the main looper's scheduled work and then sleeps 5 ms of real
         // time, so replies handled on other threads can arrive between checks.
         shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
         Thread.sleep(5);
      }
   }

   private void login(Activity activity, ApiCall call) throws InterruptedException {
      // The login runs on the given activity, and the wait ends only when the app reports a
      // logged-in user, so later taps act as that user.
      Api.call(activity, call);
      await(() -> App.get().isUserLoggedIn());
   }

   /** Opens the comments of the guide screen's page, after going back from those open before. */
   private void openComments() {
      // Tearing down the earlier CommentsActivity keeps only one comments screen alive, so list()
      // and the result intent always refer to the newest one.
      if (mController != null) {
         mController.pause().stop().destroy();
      }
      mGuideView.findViewById(R.id.guide_comments).performClick();
      // The comments screen is started for a result; keeping its intent lets a test pass that
      // intent back to receiveResult.
      Intent intent = shadowOf(mGuideView).getNextStartedActivityForResult().intent;
      mController = Robolectric.buildActivity(CommentsActivity.class, intent).setup();
      mComments = mController.get();
   }

   private ListView list() {
      return (ListView) mComments.findViewById(R.id.comments_list);
   }

   private String text(View view, int id) {
      return ((TextView) view.findViewById(id)).getText().toString();
   }

   private Menu menu(View row) {
      // Tapping the row's menu button makes Robolectric record the popup; getLatestPopupMenu
      // returns that one.
      row.findViewById(R.id.comment_menu).performClick();
      return ShadowPopupMenu.getLatestPopupMenu().getMenu();
   }

   private void choose(View row, int itemId) {
      menu(row);
      PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
      // The popup's own listener is called with the found item, as a tap on that item would.
      shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
   }

   private void send(String text) {
      ((TextView) mComments.findViewById(R.id.comment_input)).setText(text);
      mComments.findViewById(R.id.comment_post).performClick();
   }

   @Test
   public void opensTheGuidesAndAStepsComments() throws Exception {
      openComments();
      assertEquals("Guide comments", text(mComments.getWindow().getDecorView(), R.id.comments_title));
      // One row for the comment seeded in setup.
      await(() -> list().getChildCount() == 1);
      assertEquals("Mind the glass", text(list().getChildAt(0), R.id.comment_text));
      // The author field shows the username that setup gave the seeded author.
      assertEquals("mia", text(list().getChildAt(0), R.id.comment_author));

      // After moving to the first step's page, the same comments button opens that step's comments
      // instead. The step has none, so the empty view shows.
      mGuideView.findViewById(R.id.guide_next).performClick();
      openComments();
      assertEquals("Step 1 comments", text(mComments.getWindow().getDecorView(), R.id.comments_title));
      assertEquals(View.VISIBLE, mComments.findViewById(R.id.comments_empty).getVisibility());
   }

   @Test
   public void postsCommentsThatTheGuideScreenKeeps() throws Exception {
      login(mGuideView, ApiCall.login("mia@example.com", "secret"));
      openComments();
      send("Use gloves");
      // Two rows: the seeded comment first, then the new one.
      await(() -> list().getChildCount() == 2);
      assertEquals("Use gloves", text(list().getChildAt(1), R.id.comment_text));
      // The server appends the post to the guide's own comments, at index 1.
      assertEquals("Use gloves", mGuide.getJSONArray("comments").getJSONObject(1).getString("text_raw"));
      // Hands the comments screen's result intent back to the guide screen, as finishing with
      // RESULT_OK would, so the guide screen updates its copy.
      shadowOf(mGuideView).receiveResult(mComments.getIntent(), Activity.RESULT_OK,
       shadowOf(mComments).getResultIntent());
      assertEquals("Use gloves", GuideViewActivity.access$000(mGuideView).getComments().get(1).mTextRaw);

      mGuideView.findViewById(R.id.guide_next).performClick();
      openComments();
      send("Which ring?");
      await(() -> list().getChildCount() == 1);
      JSONObject step = mGuide.getJSONArray("steps").getJSONObject(0);
      // A comment sent from a step's comments screen lands in that step's comments array on the
      // server.
      assertEquals("Which ring?", step.getJSONArray("comments").getJSONObject(0).getString("text_raw"));
      shadowOf(mGuideView).receiveResult(mComments.getIntent(), Activity.RESULT_OK,
       shadowOf(mComments).getResultIntent());
      assertEquals(1, GuideViewActivity.access$000(mGuideView).getStep(0).getComments().size());
      // The step's comment does not reach the guide-level list, which still holds its 2 comments.
      assertEquals(2, GuideViewActivity.access$000(mGuideView).getComments().size());
   }

   @Test
   public void repliesToAComment() throws Exception {
      // A newly registered account is not the seeded comment's author, so its replies carry a
      // different author name.
      login(mGuideView, ApiCall.register("ben@example.com", "ben", "pw"));
      openComments();
      await(() -> list().getChildCount() == 1);
      choose(list().getChildAt(0), R.id.comment_item_reply);
      send("Thanks");
      JSONArray replies = mGuide.getJSONArray("comments").getJSONObject(0).getJSONArray("replies");
      // The reply shows nested inside the comment's row, in comment_replies, not as a row of its
      // own.
      await(() -> ((ViewGroup) list().getChildAt(0).findViewById(R.id.comment_replies))
       .getChildCount() == 1);
      assertEquals("Thanks", replies.getJSONObject(0).getString("text_raw"));
      View reply = ((ViewGroup) list().getChildAt(0).findViewById(R.id.comment_replies)).getChildAt(0);
      assertEquals("ben", text(reply, R.id.comment_author));

      // A reply to the reply goes under the same comment.
      choose(reply, R.id.comment_item_reply);
      send("Welcome");
      // Replying to the reply adds a second entry to the top comment's replies array, not a nested
      // array under the reply.
      await(() -> replies.length() == 2);
   }

   @Test
   public void editsAndDeletesOwnComment() throws Exception {
      login(mGuideView, ApiCall.login("mia@example.com", "secret"));
      openComments();
      await(() -> list().getChildCount() == 1);
      Menu menu = menu(list().getChildAt(0));
      assertTrue(menu.findItem(R.id.comment_item_edit).isVisible());
      assertTrue(menu.findItem(R.id.comment_item_delete).isVisible());
      // Choosing edit loads the comment's current text into the input, so the post that follows
      // replaces that text.
      choose(list().getChildAt(0), R.id.comment_item_edit);
      assertEquals("Mind the glass", text(mComments.getWindow().getDecorView(), R.id.comment_input));
      // An edit that the site refuses keeps the new text and the edit, to be sent again.
      JSONArray comments = mGuide.getJSONArray("comments");
      Object stored;
      synchronized (mServer) {
         // Taking the comment out of the guide's array, under the server object's lock, makes the
         // next post fail, and an alert dialog shows.
         stored = comments.remove(0);
      }
      send("Mind the broken glass");
      await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
      assertEquals("Mind the broken glass", text(mComments.getWindow().getDecorView(), R.id.comment_input));
      synchronized (mServer) {
         // Putting the comment back lets a second tap on post succeed with the text still in the
         // input.
         comments.put(stored);
      }
      ShadowAlertDialog.getLatestAlertDialog().dismiss();
      mComments.findViewById(R.id.comment_post).performClick();
      await(() -> text(list().getChildAt(0), R.id.comment_text).equals("Mind the broken glass"));
      assertEquals("Mind the broken glass", comments.getJSONObject(0).getString("text_raw"));

      // Delete removes the row and the server's entry: 0 rows and an empty array.
      choose(list().getChildAt(0), R.id.comment_item_delete);
      await(() -> list().getCount() == 0);
      assertEquals(0, comments.length());
   }

   @Test
   public void anotherUsersCommentOffersReplyOnly() throws Exception {
      login(mGuideView, ApiCall.register("ben@example.com", "ben", "pw"));
      openComments();
      await(() -> list().getChildCount() == 1);
      Menu menu = menu(list().getChildAt(0));
      // For someone else's comment, the menu keeps reply and hides edit and delete.
      assertTrue(menu.findItem(R.id.comment_item_reply).isVisible());
      assertFalse(menu.findItem(R.id.comment_item_edit).isVisible());
      assertFalse(menu.findItem(R.id.comment_item_delete).isVisible());
   }
}
