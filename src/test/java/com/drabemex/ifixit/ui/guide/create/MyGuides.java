/*
 * Shared steps for tests that start on "my guides". open points the app at the given server,
 * builds the launcher and logs in. It then opens the drawer, clicks the my guides entry and builds
 * the started activity, returning once its list shows four guides. start builds whatever activity
 * another one recorded as started, after checking its class. list and guides unwrap the
 * pull-to-refresh view and the header adapter to reach the guide rows.
 */
package com.drabemex.ifixit.ui.guide.create;

import static com.drabemex.ifixit.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.drabemex.ifixit.App;
import com.drabemex.ifixit.R;
import com.drabemex.ifixit.ui.guide.view.GuideListActivity;
import com.drabemex.ifixit.util.api.Api;
import com.drabemex.ifixit.util.api.ApiCall;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.Robolectric;

import server.GuideSiteServer;

/** Reaches "my guides" as a user does: the launcher, logging in, the drawer. */
final class MyGuides {
   private MyGuides() {
   }

   static GuideCreateActivity open(GuideSiteServer server) throws Exception {
      App app = App.get();
      // The API base is stored before the launcher is built, so every call goes to this server.
      PreferenceManager.getDefaultSharedPreferences(app).edit()
       .putString(App.PREF_API_BASE, server.getApiBase()).commit();
      Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
      GuideListActivity start = Robolectric.buildActivity(GuideListActivity.class, launcher)
       .setup().get();
      Api.call(start, ApiCall.login("mia@example.com", "secret"));
      await(() -> app.isUserLoggedIn());
      start.findViewById(R.id.menu_title).performClick();
      ListView drawer = (ListView) start.findViewById(R.id.drawer_list);
      for (int i = 0; i < drawer.getCount(); i++) {
         if (drawer.getItemAtPosition(i).toString().equals(app.getString(R.string.my_guides))) {
            drawer.performItemClick(null, i, i);
         }
      }
      GuideCreateActivity myGuides = (GuideCreateActivity) start(start, GuideCreateActivity.class);
      // Four is the number of guides this user has on the server at the start; the tests count
      // from it.
      await(() -> guides(myGuides).getCount() == 4);
      return myGuides;
   }

   /** The activity that the other one started, built and shown. */
   static Activity start(Activity from, Class<?> type) {
      // Takes the next recorded start, so each call uses up one; an intent for a different class
      // fails the assertion before anything is built.
      Intent started = shadowOf(from).getNextStartedActivity();
      assertEquals(type.getName(), started.getComponent().getClassName());
      return Robolectric.buildActivity(type.asSubclass(Activity.class), started).setup().get();
   }

   static ListView list(GuideCreateActivity myGuides) {
      return ((PullToRefreshListView) myGuides.findViewById(R.id.guide_create_list))
       .getRefreshableView();
   }

   static ListAdapter guides(GuideCreateActivity myGuides) {
      // The pull-to-refresh list wraps its adapter in a HeaderViewListAdapter; the wrapped
      // adapter's positions index the guides without counting header rows.
      return ((HeaderViewListAdapter) list(myGuides).getAdapter()).getWrappedAdapter();
   }
}
