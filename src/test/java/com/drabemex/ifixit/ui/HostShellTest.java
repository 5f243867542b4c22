/*
 * Tests the launcher screen against a local GuideSiteServer holding 25 guides. Each test builds
 * the manifest's launcher, which must be a GuideListActivity, waits until its guide list has rows,
 * and stops the server afterwards. The tests cover paging, an answer held back while the screen is
 * paused, opening a guide, the drawer, and logging in and out, including a refused token and a
 * wrong password. MainLooper.await polls each condition while running the main looper.
 */
package com.drabemex.ifixit.ui;

import static com.drabemex.ifixit.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drabemex.ifixit.App;
import com.drabemex.ifixit.R;
import com.drabemex.ifixit.model.drabemex.Site;
import com.drabemex.ifixit.model.guide.GuideInfo;
import com.drabemex.ifixit.ui.guide.create.GuideCreateActivity;
import com.drabemex.ifixit.ui.guide.view.GuideListActivity;
import com.drabemex.ifixit.ui.guide.view.GuideViewActivity;
import com.drabemex.ifixit.util.api.Api;
import com.drabemex.ifixit.util.api.ApiCall;
import com.squareup.otto.DeadEvent;
import com.squareup.otto.Subscribe;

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

/** The launcher, its drawer and logging in, against the stand-in site. */
@RunWith(RobolectricTestRunner.class)
public class HostShellTest {
   private GuideSiteServer mServer;
   private ActivityController<? extends GuideListActivity> mLauncher;
   private GuideListActivity mActivity;

   /**
    * Runs before every test, so each one starts with a new server, an API base that points to it,
    * and a launcher showing its first page.
    */
   @Before
   public void launch() throws Exception {
      mServer = new GuideSiteServer();
      // 25 guides are more than the first page of 20, so there is a second page to load.
      for (int i = 0; i < 25; i++) {
         mServer.addGuide(1, "Guide " + i, "Phone", true);
      }
      App app = App.get();
      PreferenceManager.getDefaultSharedPreferences(app).edit()
       .putString(App.PREF_API_BASE, mServer.getApiBase()).commit();
      Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
      mLauncher = Robolectric.buildActivity(
       Class.forName(launcher.getComponent().getClassName()).asSubclass(GuideListActivity.class),
       launcher).setup();
      mActivity = mLauncher.get();
      // Setup only starts the load; rows appear once the answer is posted back to the main thread.
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return list().getCount() > 0;
         }
      });
   }

   @After
   public void stop() {
      mServer.stop();
   }

   private ListView list() {
      return (ListView) mActivity.findViewById(R.id.guide_list);
   }

   private ListView drawer() {
      return (ListView) mActivity.findViewById(R.id.drawer_list);
   }

   private LoginDialog loginDialog() {
      // Looked up by tag in this activity's fragment manager, so null means this activity has no
      // login dialog attached.
      return (LoginDialog) mActivity.getSupportFragmentManager().findFragmentByTag("LoginDialog");
   }

   private void clickDrawer(int title) {
      // Tapping the title opens the drawer, and the next line checks it is visible before any item
      // is searched.
      mActivity.findViewById(R.id.menu_title).performClick();
      assertEquals(View.VISIBLE, drawer().getVisibility());
      for (int i = 0; i < drawer().getCount(); i++) {
         // Items are matched by their shown title against the string resource, not by position, so
         // a reordered drawer still works.
         if (drawer().getItemAtPosition(i).toString().equals(mActivity.getString(title))) {
            drawer().performItemClick(null, i, i);
            return;
         }
      }
      throw new AssertionError("no drawer item " + mActivity.getString(title));
   }

   @Test
   public void listsGuidesAndLoadsTheNextPageAtTheEnd() throws Exception {
      // The first page holds 20 of the 25 guides.
      assertEquals(20, list().getCount());
      // Selecting the last row reaches the end of the list, which asks for the next page.
      list().setSelection(19);
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return list().getCount() == 28;
         }
      });
      // Guides are numbered from 0, so the last one added is "Guide 24" and must be at the last
      // position, 27.
      assertEquals("Guide 24", ((GuideInfo) list().getItemAtPosition(27)).mTitle);
   }

   @Test
   public void anAnswerThatComesWhileTheScreenIsBehindWaitsForIt() throws Exception {
      final List<Object> notTaken = new ArrayList<Object>();
      // Otto posts a DeadEvent for any event that has no subscriber. A non-empty list therefore
      // shows that the page answer arrived while the paused screen was not listening.
      App.getBus().register(new Object() {
         @Subscribe
         public void onDeadEvent(DeadEvent event) {
            notTaken.add(event.event);
         }
      });
      mLauncher.pause();
      list().setSelection(19);
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return !notTaken.isEmpty();
         }
      });
      // Still the first page, because nothing was applied while the screen was paused.
      assertEquals(20, list().getCount());
      mLauncher.resume();
      // After resuming, one idle is enough for the screen to take the held answer and show the
      // same 28 rows.
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(28, list().getCount());
   }

   @Test
   public void tappingAGuideOpensItById() {
      GuideInfo guide = (GuideInfo) list().getItemAtPosition(1);
      list().performItemClick(null, 1, 1);
      // Robolectric records started intents instead of launching them, so the next one is what the
      // tap asked for.
      Intent started = shadowOf(mActivity).getNextStartedActivity();
      assertEquals(GuideViewActivity.class.getName(), started.getComponent().getClassName());
      // The id travels as the GUIDEID int extra; the default -1 comes back only if the extra is
      // missing.
      assertEquals(guide.mGuideid, started.getIntExtra("GUIDEID", -1));
   }

   @Test
   public void drawerOpensEachScreen() {
      clickDrawer(R.string.guides);
      assertEquals(GuideListActivity.class.getName(),
       shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
      clickDrawer(R.string.login);
      // The dialog is added by a fragment transaction that runs only when the looper is idled.
      shadowOf(Looper.getMainLooper()).idle();
      assertNotNull(loginDialog());
   }

   @Test
   public void unauthorizedOpensTheLoginDialog() throws Exception {
      // The site refuses this call without a login, and the screen in front must react by opening
      // the login dialog.
      Api.call(mActivity, ApiCall.userGuides());
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return loginDialog() != null;
         }
      });
   }

   @Test
   public void onlyTheScreenInFrontOpensTheLoginDialog() throws Exception {
      // My guides starts GuideCreateActivity, which is then set up by hand while the launcher is
      // paused behind it.
      clickDrawer(R.string.my_guides);
      Intent started = shadowOf(mActivity).getNextStartedActivity();
      mLauncher.pause();
      GuideCreateActivity myGuides =
       Robolectric.buildActivity(GuideCreateActivity.class, started).setup().get();
      // Stopping the launcher and saving its state puts it in the background. After the idle, the
      // dialog must be in myGuides only.
      mLauncher.stop().saveInstanceState(new Bundle());
      shadowOf(Looper.getMainLooper()).idle();
      assertNotNull(myGuides.getSupportFragmentManager().findFragmentByTag("LoginDialog"));
      assertNull(loginDialog());
      // Logged in there, the launcher offers Log out once it is in front again.
      Api.call(myGuides, ApiCall.login("mia@example.com", "secret"));
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return App.get().isUserLoggedIn();
         }
      });
      myGuides.finish();
      // Restarting and resuming brings the launcher back to the front, and its drawer must now end
      // with Log out.
      mLauncher.restart().resume();
      assertEquals(mActivity.getString(R.string.logout),
       drawer().getItemAtPosition(drawer().getCount() - 1).toString());
   }

   private void logIn(String password) throws InterruptedException {
      // Opens the dialog directly, then idles so its fragment transaction runs before its views
      // are looked up.
      mActivity.openLoginDialogIfLoggedOut();
      shadowOf(Looper.getMainLooper()).idle();
      // The button's root view is the dialog content, which also holds the two fields.
      View view = loginDialog().getDialog().findViewById(R.id.login_button).getRootView();
      ((EditText) view.findViewById(R.id.login_email)).setText("mia@example.com");
      ((EditText) view.findViewById(R.id.login_password)).setText(password);
      view.findViewById(R.id.login_button).performClick();
   }

   @Test
   public void loggingInOffersLogOut() throws Exception {
      logIn("secret");
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            // Waits for both conditions, so the drawer click below finds the logged-in menu.
            return App.get().isUserLoggedIn() && loginDialog() == null;
         }
      });
      clickDrawer(R.string.logout);
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return !App.get().isUserLoggedIn();
         }
      });
   }

   /** Logs in; then the site forgets the user's token. */
   private void logInWithAForgottenToken() throws InterruptedException {
      logIn("secret");
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return App.get().isUserLoggedIn() && loginDialog() == null;
         }
      });
      // Replacing the token locally means the site refuses the next authorized call, as if it had
      // forgotten the token.
      App.get().getCurrentUser().mAuthToken = "forgotten";
   }

   @Test
   public void aTokenTheSiteNoLongerKnowsEndsTheLogin() throws Exception {
      logInWithAForgottenToken();
      // The refused call must end the login and open the dialog again.
      Api.call(mActivity, ApiCall.userGuides());
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return loginDialog() != null;
         }
      });
      assertFalse(App.get().isUserLoggedIn());
      logInWithAForgottenToken();
      clickDrawer(R.string.logout);
      // Checked straight after the click with no wait, so logging out with an unknown token must
      // end the login at once.
      assertFalse(App.get().isUserLoggedIn());
   }

   @Test
   public void aWrongPasswordShowsTheError() throws Exception {
      logIn("wrong");
      // Looked up once, then polled until the login answer makes it visible.
      TextView error = (TextView) loginDialog().getDialog().findViewById(R.id.login_error);
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return error.getVisibility() == View.VISIBLE;
         }
      });
      assertFalse(App.get().isUserLoggedIn());
   }

   @Test
   public void theLauncherSaysWhenTheSiteIsDown() throws Exception {
      // With the server stopped, a newly built launcher's first load cannot connect.
      mServer.stop();
      mLauncher.pause();
      Robolectric.buildActivity(GuideListActivity.class, mActivity.getIntent()).setup();
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return ShadowAlertDialog.getLatestAlertDialog() != null;
         }
      });
      // The alert's message must be the connection-error string, not some other error text.
      assertEquals(mActivity.getString(R.string.api_error_connection),
       shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
   }

   @Test
   public void aNewSiteIsShownInTheTitle() throws Exception {
      TextView title = (TextView) mActivity.findViewById(R.id.menu_title);
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            // Waits for the current site's name before the site is switched.
            return title.getText().toString().equals("Repair Site");
         }
      });
      // Setting a new site must update the title of the already open launcher after one looper
      // idle.
      App.get().setSite(new Site(2, "sewing", "www.sewingsite.example", "Sewing Site", "Machine"));
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals("Sewing Site", title.getText().toString());
   }
}
