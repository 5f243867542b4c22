/*
 * Drives the media gallery end to end under Robolectric. Before each test it starts a fresh
 * GuideSiteServer, points the app's API base preference at it and builds the launcher activity;
 * tests then reach the gallery through the launcher's drawer. Helpers find the gallery's pager
 * pages by the tag the fragment pager gives them. They read grid items as MediaInfo paths and
 * cells as background colours. Tests that need a user call logIn before openGallery; without it,
 * the gallery asks to log in instead.
 */
package com.drabemex.ifixit.ui.gallery;

import static com.drabemex.ifixit.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.drabemex.ifixit.App;
import com.drabemex.ifixit.R;
import com.drabemex.ifixit.model.gallery.MediaInfo;
import com.drabemex.ifixit.ui.LoginDialog;
import com.drabemex.ifixit.ui.guide.view.GuideListActivity;
import com.drabemex.ifixit.util.api.Api;
import com.drabemex.ifixit.util.api.ApiCall;
import com.drabemex.ifixit.util.api.ApiEvent;
import com.squareup.otto.DeadEvent;
import com.squareup.otto.Subscribe;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.GuideSiteServer;

/** The media gallery, opened from the launcher's drawer, against the stand-in site. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
   /**
    * Created fresh in launch and stopped in stop; tests read and change its media directly to set
    * up data and check results.
    */
   private GuideSiteServer mServer;
   private GuideListActivity mLauncher;
   /**
    * Kept so a test can pause and resume the gallery around the arrival of its data.
    */
   private ActivityController<GalleryActivity> mGalleryController;
   private GalleryActivity mGallery;

   @Before
   public void launch() throws Exception {
      mServer = new GuideSiteServer();
      App app = App.get();
      // The preference is committed before the launcher is built, so the app's API calls go to
      // this test's server from the first request.
      PreferenceManager.getDefaultSharedPreferences(app).edit()
       .putString(App.PREF_API_BASE, mServer.getApiBase()).commit();
      Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
      // setup runs the launcher through create, start and resume, so its drawer and menu views
      // exist when tests click them.
      mLauncher = Robolectric.buildActivity(GuideListActivity.class, launcher).setup().get();
   }

   @After
   public void stop() {
      mServer.stop();
   }

   /**
    * Logs in through the app's own API call and then blocks in MainLooper.await until App reports
    * a logged-in user, so later steps see the session.
    */
   private void logIn() throws InterruptedException {
      Api.call(mLauncher, ApiCall.login("mia@example.com", "secret"));
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return App.get().isUserLoggedIn();
         }
      });
   }

   /**
    * Opens the drawer by its title view, clicks the row whose text is the gallery string, then
    * builds the activity the launcher asked to start from the intent it recorded.
    */
   private void openGallery() {
      mLauncher.findViewById(R.id.menu_title).performClick();
      ListView drawer = (ListView) mLauncher.findViewById(R.id.drawer_list);
      // Every matching row is clicked; with one gallery entry that is a single click.
      for (int i = 0; i < drawer.getCount(); i++) {
         if (drawer.getItemAtPosition(i).toString().equals(mLauncher.getString(R.string.gallery))) {
            drawer.performItemClick(null, i, i);
         }
      }
      // Robolectric records started activities rather than launching them, so the gallery is built
      // here from the launcher's recorded intent.
      Intent started = shadowOf(mLauncher).getNextStartedActivity();
      mGalleryController = Robolectric.buildActivity(GalleryActivity.class, started).setup();
      mGallery = mGalleryController.get();
      // Idling the main looper runs posted work such as the pager creating its fragments, so
      // page() can find them.
      shadowOf(Looper.getMainLooper()).idle();
   }

   /**
    * Looks a page fragment up by the tag a FragmentPagerAdapter gives it, "android:switcher:" then
    * the pager id and the position; the first test's checks show 0 as images, 1 as videos and 2 as
    * embeds.
    */
   private View page(int position) {
      return mGallery.getSupportFragmentManager()
       .findFragmentByTag("android:switcher:" + R.id.gallery_pager + ":" + position).getView();
   }

   private GridView grid(int position) {
      return (GridView) page(position).findViewById(R.id.gallery_grid);
   }

   private String path(int position, int item) {
      return ((MediaInfo) grid(position).getItemAtPosition(item)).mPath;
   }

   /**
    * getCurrent gives the drawable for the cell's present state, so a selected and an unselected
    * cell report different colours.
    */
   private static int background(View cell) {
      return ((ColorDrawable) cell.getBackground().getCurrent()).getColor();
   }

   @Test
   public void showsTheUsersImagesVideosAndEmbeds() throws Exception {
      // The images grid holds two entries without this one (as deletesASelectedImage shows), so
      // with it the count reaches three and the new one sits last, at index 2.
      JSONObject image = mServer.addMedia(1, "images");
      logIn();
      // Covered before its pages come, it shows them once it is in front again.
      final List<Object> notTaken = new ArrayList<Object>();
      // Otto posts a DeadEvent when no subscriber takes an event, so each media answer collected
      // here arrived while the paused gallery was not listening.
      App.getBus().register(new Object() {
         @Subscribe
         public void onDeadEvent(DeadEvent event) {
            if (event.event instanceof ApiEvent.UserImages || event.event instanceof
             ApiEvent.UserVideos || event.event instanceof ApiEvent.UserEmbeds) {
               notTaken.add(event.event);
            }
         }
      });
      // The gallery is opened and paused while this block holds the server's lock, so the answers
      // to its requests come after the pause.
      synchronized (mServer) {
         openGallery();
         mGalleryController.pause();
      }
      // Waits for exactly three unheard answers, one for each of images, videos and embeds.
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return notTaken.size() == 3;
         }
      });
      // After the resume the grids must fill anyway: 3 images, 1 video and 1 embed.
      mGalleryController.resume();
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return grid(0).getCount() == 3 && grid(1).getCount() == 1 && grid(2).getCount() == 1;
         }
      });
      // The image added at the start is at index 2 of the image grid, so the grid keeps the
      // server's order.
      assertEquals(image.getString("url"), path(0, 2));
      assertEquals(mServer.getMedia(1, "videos").getJSONObject(0).getString("url"), path(1, 0));
      assertEquals(mServer.getMedia(1, "embeds").getJSONObject(0).getString("url"), path(2, 0));
   }

   @Test
   public void deletesASelectedImage() throws Exception {
      logIn();
      openGallery();
      // The images tab starts with two images.
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return grid(0).getCount() == 2;
         }
      });
      // Clicks position 1 with id 102; the check on the server below shows that only id 101 is
      // then left, so this is the image with id 102.
      grid(0).performItemClick(null, 1, 102);
      shadowOf(Looper.getMainLooper()).idle();
      // The tapped cell is drawn selected, after the grid has laid its cells out again.
      assertEquals(0xFF1E88E5, background(grid(0).getChildAt(1)));
      // The cell that was not tapped keeps the unselected colour.
      assertEquals(0xFFE0E0E0, background(grid(0).getChildAt(0)));
      // The delete control is visible while an image is selected and goes back to GONE once the
      // deletion leaves none selected.
      View delete = page(0).findViewById(R.id.gallery_delete);
      assertEquals(View.VISIBLE, delete.getVisibility());
      delete.performClick();
      // Confirming the alert's positive button sends the delete; the grid shrinks to one only
      // after the server has answered.
      ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return grid(0).getCount() == 1;
         }
      });
      // Only the image with id 101 is left on the server.
      assertEquals(1, mServer.getMedia(1, "images").length());
      assertEquals(101, mServer.getMedia(1, "images").getJSONObject(0).getInt("id"));
      assertEquals(View.GONE, delete.getVisibility());
   }

   @Test
   public void aFailedCallShowsTheErrorDialog() throws Exception {
      logIn();
      // Stopping the server after the login makes the gallery's media requests fail while the
      // session stays.
      mServer.stop();
      openGallery();
      // Waits for any alert dialog, then checks that it is showing and that its message is not
      // empty.
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return ShadowAlertDialog.getLatestAlertDialog() != null;
         }
      });
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      assertTrue(dialog.isShowing());
      assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().length() > 0);
   }

   @Test
   public void loggedOutItAsksToLogInAndLeavesWhenCancelled() throws Exception {
      // Without logIn the gallery finds no user and adds a LoginDialog fragment under the tag
      // "LoginDialog".
      openGallery();
      LoginDialog login = (LoginDialog) mGallery.getSupportFragmentManager()
       .findFragmentByTag("LoginDialog");
      assertNotNull(login);
      // Cancelling the login brings up an alert; pressing its negative button once the looper has
      // idled is what makes the gallery finish.
      login.getDialog().cancel();
      shadowOf(Looper.getMainLooper()).idle();
      ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(mGallery.isFinishing());
   }
}
