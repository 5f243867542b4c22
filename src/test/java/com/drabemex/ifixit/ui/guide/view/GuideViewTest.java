/*
 * Checks how the guide screen shows a guide loaded from a GuideSiteServer after it is opened from
 * the launcher's list. Setup gives the guide an intro with an embedded iframe, a first step with a
 * red indented bullet and two images, and a second step with a video and an embed. The tests walk
 * the pages with the next button and check each page's views. Tapping images, the video or the
 * embed starts another activity; start then builds that activity from the intent the guide screen
 * fired. menuTitle and reopen read the options menu's titles, before and after the screen is built
 * again, to check that favourite and completed state follows what the server holds.
 */
package com.drabemex.ifixit.ui.guide.view;

import static com.drabemex.ifixit.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.drabemex.ifixit.App;
import com.drabemex.ifixit.R;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.function.BooleanSupplier;

import server.GuideSiteServer;

/** Reading a guide opened from the launcher's list, against the stand-in site. */
@RunWith(RobolectricTestRunner.class)
public class GuideViewTest {
   private GuideSiteServer mServer;
   private ActivityController<GuideViewActivity> mController;
   private GuideViewActivity mActivity;
   private String mMedia;
   private int mGuideid;

   @Before
   public void openGuide() throws Exception {
      mServer = new GuideSiteServer();
      // Media URLs are built on the site root, which is the API base with its api/2.0/ part
      // removed.
      mMedia = mServer.getApiBase().replace("api/2.0/", "");
      JSONObject guide = mServer.addGuide(1, "Fix the lamp", "Lamp", true);
      mGuideid = guide.getInt("guideid");
      // The intro mixes plain text and an iframe. The test expects the screen to show the text
      // alone and load the iframe's src in the intro video view.
      guide.put("introduction_raw", "Unplug it first.<iframe src=\"" + mMedia + "embeds/9\"></iframe>");
      mServer.addStep(guide, "Open the shade", "Unscrew the ring", "Lift the shade");
      mServer.addStep(guide, "Change the bulb", "Twist it out");
      JSONArray steps = guide.getJSONArray("steps");
      // The second line of the first step gets a red bullet at level 1. readsTheIntroThenEachStep
      // expects it drawn as a red dot, indented more than the first line.
      steps.getJSONObject(0).getJSONArray("lines").getJSONObject(1).put("bullet", "red")
       .put("level", 1);
      steps.getJSONObject(0).put("images", new JSONArray()
       .put(new JSONObject().put("id", 7).put("url", mMedia + "images/7"))
       .put(new JSONObject().put("id", 8).put("url", mMedia + "images/8")));
      // Only the second step has video and embed URLs, so the first step's video button stays
      // hidden.
      steps.getJSONObject(1).put("video_url", mMedia + "videos/3").put("embed_url", mMedia + "embeds/4");
      App app = App.get();
      PreferenceManager.getDefaultSharedPreferences(app).edit()
       .putString(App.PREF_API_BASE, mServer.getApiBase()).commit();
      Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
      GuideListActivity list = Robolectric.buildActivity(GuideListActivity.class, launcher).setup().get();
      ListView guides = (ListView) list.findViewById(R.id.guide_list);
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return guides.getCount() == 4;
         }
      });
      // Position 3 of the four rows is the guide added above, as the titles checked in the tests
      // confirm.
      guides.performItemClick(null, 3, 3);
      mController = Robolectric.buildActivity(GuideViewActivity.class,
       shadowOf(list).getNextStartedActivity()).setup();
      mActivity = mController.get();
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return GuideViewActivity.access$000(mActivity) != null;
         }
      });
   }

   @After
   public void stop() {
      mServer.stop();
   }

   private String text(int id) {
      return ((TextView) mActivity.findViewById(id)).getText().toString();
   }

   private Intent click(int id) {
      mActivity.findViewById(id).performClick();
      // Returns the intent the tap started, or null if the tap started nothing.
      return shadowOf(mActivity).getNextStartedActivity();
   }

   private <T extends Activity> T start(Class<T> activityClass, Intent intent) {
      // Checks that the intent targets the expected activity before building it, so a wrong target
      // fails here and not as a class cast.
      assertEquals(activityClass.getName(), intent.getComponent().getClassName());
      return Robolectric.buildActivity(activityClass, intent).setup().get();
   }

   @Test
   public void readsTheIntroThenEachStep() {
      assertEquals("Fix the lamp", text(R.id.guide_intro_title));
      assertEquals("Unplug it first.", text(R.id.guide_intro_text));
      WebView video = (WebView) mActivity.findViewById(R.id.guide_intro_video);
      assertEquals(mMedia + "embeds/9", shadowOf(video).getLastLoadedUrl());
      // On the intro page there is nothing before it, so previous is disabled.
      assertFalse(mActivity.findViewById(R.id.guide_previous).isEnabled());

      mActivity.findViewById(R.id.guide_next).performClick();
      assertEquals(View.GONE, mActivity.findViewById(R.id.guide_intro_container).getVisibility());
      assertEquals("Open the shade", text(R.id.step_title));
      ViewGroup lines = (ViewGroup) mActivity.findViewById(R.id.step_lines);
      TextView lifted = (TextView) lines.getChildAt(1);
      // The level-1 bullet becomes a dot and a space in front of the text, with the red colour as
      // a span on that first character.
      assertEquals("● Lift the shade", lifted.getText().toString());
      assertEquals(Color.RED, ((Spanned) lifted.getText())
       .getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor());
      assertTrue(lifted.getPaddingLeft() > lines.getChildAt(0).getPaddingLeft());

      mActivity.findViewById(R.id.guide_next).performClick();
      assertEquals("Change the bulb", text(R.id.step_title));
      // Only one child remains, not three, so moving to a step rebuilds the lines container
      // instead of adding to it.
      assertEquals(1, lines.getChildCount());
      // The second step is the last page, so next is disabled.
      assertFalse(mActivity.findViewById(R.id.guide_next).isEnabled());
   }

   @Test
   public void aThumbnailTapSwapsTheMainImage() {
      mActivity.findViewById(R.id.guide_next).performClick();
      View main = mActivity.findViewById(R.id.thumbnail_main);
      // The main image's tag holds the URL of the image it shows, which starts as the step's first
      // image.
      assertEquals(mMedia + "images/7", main.getTag());
      ((ViewGroup) mActivity.findViewById(R.id.thumbnail_row)).getChildAt(1).performClick();
      assertEquals(mMedia + "images/8", main.getTag());
   }

   @Test
   public void theMainImageOpensFullScreenAndATapClosesIt() {
      mActivity.findViewById(R.id.guide_next).performClick();
      Intent full = click(R.id.thumbnail_main);
      assertEquals(mMedia + "images/7", full.getStringExtra(FullImageViewActivity.IMAGE_URL));
      FullImageViewActivity viewer = start(FullImageViewActivity.class, full);
      viewer.findViewById(R.id.full_image).performClick();
      assertTrue(viewer.isFinishing());
   }

   @Test
   public void playsAStepVideo() throws Exception {
      playStepVideo();
   }

   @Test
   public void offersToReplayAVideoThatEnded() throws Exception {
      MediaPlayer mediaPlayer = playStepVideo();
      VideoView video = (VideoView) mPlayer.findViewById(R.id.video_view);
      // Seeks to 900 of the 1000 ms that playStepVideo set as the duration, so the restart check
      // below can tell a rewind from staying put.
      mediaPlayer.seekTo(900);
      shadowOf(video).getOnCompletionListener().onCompletion(mediaPlayer);
      AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
      assertEquals(mPlayer.getString(R.string.video_restart_title), shadowOf(prompt).getTitle().toString());
      // Choosing restart rewinds below 900 ms and plays again, without finishing the player.
      prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(mediaPlayer.getCurrentPosition() < 900);
      assertTrue(mediaPlayer.isPlaying());
      assertFalse(mPlayer.isFinishing());

      shadowOf(video).getOnCompletionListener().onCompletion(mediaPlayer);
      ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(mPlayer.isFinishing());
   }

   private VideoViewActivity mPlayer;

   private MediaPlayer playStepVideo() throws Exception {
      mActivity.findViewById(R.id.guide_next).performClick();
      // The first step has no video URL, so its video button is gone.
      assertEquals(View.GONE, mActivity.findViewById(R.id.step_video).getVisibility());
      mActivity.findViewById(R.id.guide_next).performClick();
      mPlayer = start(VideoViewActivity.class, click(R.id.step_video));
      VideoView video = (VideoView) mPlayer.findViewById(R.id.video_view);
      assertEquals(mMedia + "videos/3", shadowOf(video).getVideoURIString());
      // The player shows a dialog until the video is ready.
      assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());

      // Registers a 1000 ms duration with no preparation delay for this source, so prepare() on
      // the shadow player returns at once.
      ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mMedia + "videos/3"),
       new ShadowMediaPlayer.MediaInfo(1000, 0));
      MediaPlayer mediaPlayer = new MediaPlayer();
      mediaPlayer.setDataSource(mMedia + "videos/3");
      mediaPlayer.prepare();
      // The VideoView's prepared listener is called directly with this player, as the view would
      // once the source is ready; that closes the dialog and starts playback.
      shadowOf(video).getOnPreparedListener().onPrepared(mediaPlayer);
      assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());
      assertTrue(mediaPlayer.isPlaying());
      return mediaPlayer;
   }

   @Test
   public void opensEmbeddedMedia() {
      mActivity.findViewById(R.id.guide_next).performClick();
      mActivity.findViewById(R.id.guide_next).performClick();
      EmbedViewActivity embed = start(EmbedViewActivity.class, click(R.id.step_embed));
      WebView web = (WebView) embed.findViewById(R.id.embed_web);
      assertEquals(mMedia + "embeds/4", shadowOf(web).getLastLoadedUrl());
   }

   private String menuTitle(int id) {
      // Builds a fresh menu and runs the activity's create and prepare steps on it, so the titles
      // reflect the activity's current state.
      MenuBuilder menu = new MenuBuilder(mActivity);
      mActivity.onCreateOptionsMenu(menu);
      mActivity.onPrepareOptionsMenu(menu);
      return menu.findItem(id).getTitle().toString();
   }

   /** Opens the guide again as the app does: the screen shown goes behind first. */
   private void reopen() {
      mController.pause().stop();
      // Builds a new screen from the old screen's intent, so it loads the same guide again from
      // the server.
      mController = Robolectric.buildActivity(GuideViewActivity.class, mActivity.getIntent()).setup();
      mActivity = mController.get();
   }

   @Test
   public void favouritesUnfavouritesAndCompletesTheGuide() throws Exception {
      Api.call(mActivity, ApiCall.login("mia@example.com", "secret"));
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return App.get().isUserLoggedIn();
         }
      });
      // The favourite tap returns before the site has changed, so the test first waits for the
      // server, then for the menu title.
      shadowOf(mActivity).clickMenuItem(R.id.guide_favorite);
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return mServer.isFavorite(1, mGuideid);
         }
      });
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return menuTitle(R.id.guide_favorite).equals(mActivity.getString(R.string.unfavorite));
         }
      });
      // Opened again, the guide shows what the site holds: one tap unfavourites it.
      reopen();
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            // A reopened screen has no state of its own, so the title becomes unfavorite only once
            // the loaded guide and the site's favourite state are in.
            return GuideViewActivity.access$000(mActivity) != null
             && menuTitle(R.id.guide_favorite).equals(mActivity.getString(R.string.unfavorite));
         }
      });
      shadowOf(mActivity).clickMenuItem(R.id.guide_favorite);
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return !mServer.isFavorite(1, mGuideid);
         }
      });
      // Marking completed is recorded per user on the server, here for userid 1, the logged-in
      // account.
      shadowOf(mActivity).clickMenuItem(R.id.guide_completed);
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return mServer.isCompleted(1, mGuideid);
         }
      });
      reopen();
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return menuTitle(R.id.guide_completed).equals(mActivity.getString(R.string.completed));
         }
      });
      // Opened logged out, then logged in from it: the menu shows what the site holds for the user.
      App.get().logout();
      reopen();
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return GuideViewActivity.access$000(mActivity) != null;
         }
      });
      assertEquals(mActivity.getString(R.string.mark_completed), menuTitle(R.id.guide_completed));
      // Logging in while this screen is open makes it read the user's state from the site, and the
      // title turns to completed without reopening.
      Api.call(mActivity, ApiCall.login("mia@example.com", "secret"));
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return menuTitle(R.id.guide_completed).equals(mActivity.getString(R.string.completed));
         }
      });
   }

   @Test
   public void anUnknownGuideShowsTheErrorDialog() throws Exception {
      Robolectric.buildActivity(GuideViewActivity.class,
       new Intent(App.get(), GuideViewActivity.class).putExtra("GUIDEID", 999)).setup();
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return ShadowAlertDialog.getLatestAlertDialog() != null;
         }
      });
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      assertTrue(dialog.isShowing());
      assertEquals("No such guide", shadowOf(dialog).getMessage().toString());
   }
}
