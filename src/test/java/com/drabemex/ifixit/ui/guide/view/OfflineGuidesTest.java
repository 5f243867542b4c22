/*
 * Tests the offline-guides screen, opened from the launcher's drawer after a login that marks two
 * guides as favourites on a GuideSiteServer. Robolectric only counts the sync requests the screen
 * makes, so the tests do the system's part themselves. startSync calls the ApiSyncService adapter
 * through its binder, and sync waits for onFinished, clears the pending request and fires the
 * status listeners that ShadowSyncStatus kept. poll advances the main looper 30 s so the screen's
 * timed status check runs. The guides the sync stored are read back through OfflineGuideStore and
 * compared with what the list shows.
 */
package com.drabemex.ifixit.ui.guide.view;

import static com.drabemex.ifixit.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.SyncResult;
import android.content.SyncStatusObserver;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drabemex.ifixit.App;
import com.drabemex.ifixit.R;
import com.drabemex.ifixit.util.api.Api;
import com.drabemex.ifixit.util.api.ApiCall;
import com.drabemex.ifixit.util.api.ApiSyncService;
import com.drabemex.ifixit.util.api.OfflineGuideStore;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.GuideSiteServer;

/**
 * Offline guides from the drawer, logged in with two favourites on the stand-in site; the sync
 * runs through the adapter's binder, as the system runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OfflineGuidesTest.ShadowSyncStatus.class)
public class OfflineGuidesTest {
   /** Robolectric holds no sync status listeners: this one keeps them for the test to call. */
   @Implements(ContentResolver.class)
   public static class ShadowSyncStatus extends ShadowContentResolver {
      static final List<SyncStatusObserver> sObservers = new ArrayList<>();

      @Implementation
      protected static Object addStatusChangeListener(int mask, SyncStatusObserver callback) {
         sObservers.add(callback);
         // The callback itself serves as the handle, so removeStatusChangeListener takes out the
         // same object that was added.
         return callback;
      }

      @Implementation
      protected static void removeStatusChangeListener(Object handle) {
         sObservers.remove(handle);
      }
   }

   private GuideSiteServer mServer;
   private String mMedia;
   private GuideListActivity mLauncher;
   private OfflineGuidesActivity mActivity;
   private ISyncAdapter mSyncAdapter;
   /**
    * onFinished writes this from the sync adapter's thread while await reads it on the test
    * thread, so the field is volatile.
    */
   private volatile SyncResult mSyncResult;
   private final ISyncContext mSyncContext = new ISyncContext.Stub() {
      @Override
      public void sendHeartbeat() {
      }

      @Override
      public void onFinished(SyncResult result) {
         mSyncResult = result;
      }
   };

   @Before
   public void openOfflineGuides() throws Exception {
      // Clears listeners left by an earlier test before any screen registers its own.
      ShadowSyncStatus.sObservers.clear();
      mServer = new GuideSiteServer();
      mMedia = mServer.getApiBase().replace("api/2.0/", "");
      JSONObject lamp = mServer.addGuide(1, "Fix the lamp", "Lamp", true);
      mServer.addStep(lamp, "Open the shade", "Unscrew the ring");
      lamp.getJSONArray("steps").getJSONObject(0).put("images", new JSONArray()
       .put(new JSONObject().put("id", 7).put("url", mMedia + "images/7"))
       .put(new JSONObject().put("id", 8).put("url", mMedia + "images/8")));
      App app = App.get();
      PreferenceManager.getDefaultSharedPreferences(app).edit()
       .putString(App.PREF_API_BASE, mServer.getApiBase()).commit();
      Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
      mLauncher = Robolectric.buildActivity(GuideListActivity.class, launcher).setup().get();
      Api.call(mLauncher, ApiCall.login("mia@example.com", "secret"));
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return App.get().isUserLoggedIn();
         }
      });
      // The favourite on guide 1000 is sent before the one on the lamp guide. Setup then waits
      // until the server holds both for userid 1, so the first sync has two guides to store.
      Api.call(mLauncher, ApiCall.favoriteGuide(1000));
      int lampid = lamp.getInt("guideid");
      Api.call(mLauncher, ApiCall.favoriteGuide(lampid));
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return mServer.isFavorite(1, 1000) && mServer.isFavorite(1, lampid);
         }
      });

      ListView drawer = (ListView) mLauncher.findViewById(R.id.drawer_list);
      int item = 0;
      // Walks the drawer's items until one reads offline_guides. If none does, getItemAtPosition
      // eventually fails past the end.
      while (!drawer.getItemAtPosition(item).toString().equals(app.getString(R.string.offline_guides))) {
         item++;
      }
      drawer.performItemClick(null, item, item);
      Intent offline = shadowOf(mLauncher).getNextStartedActivity();
      assertEquals(OfflineGuidesActivity.class.getName(), offline.getComponent().getClassName());
      mActivity = Robolectric.buildActivity(OfflineGuidesActivity.class, offline).setup().get();
      // Calls made on the adapter's binder from here on carry the system uid, as the system's sync
      // calls would.
      ShadowBinder.setCallingUid(Process.SYSTEM_UID);
      mSyncAdapter = ISyncAdapter.Stub.asInterface(
       Robolectric.buildService(ApiSyncService.class).create().get().onBind(new Intent()));
   }

   @After
   public void stop() {
      mServer.stop();
   }

   private ListView list() {
      return (ListView) mActivity.findViewById(R.id.offline_guide_list);
   }

   private String title(int position) {
      return ((TextView) list().getChildAt(position).findViewById(R.id.offline_guide_title))
       .getText().toString();
   }

   private int syncRequests() {
      ShadowContentResolver.Status status =
       ShadowContentResolver.getStatus(App.get().getUserAccount(), App.OFFLINE_AUTHORITY);
      // A null status means no request has been recorded for the account, counted as 0.
      return status == null ? 0 : status.syncRequests;
   }

   /** The system starts the requested sync of the account that logging in added. */
   private void startSync() throws Exception {
      mSyncResult = null;
      Account[] accounts = AccountManager.get(App.get()).getAccountsByType(App.ACCOUNT_TYPE);
      // The first account of the app's type must be the one that logging in added, so the sync
      // runs for that user.
      assertEquals(App.get().getUserAccount(), accounts[0]);
      mSyncAdapter.startSync(mSyncContext, App.OFFLINE_AUTHORITY, accounts[0], new Bundle());
   }

   /** The system runs the requested sync, then marks it done and tells the listeners. */
   private void sync() throws Exception {
      startSync();
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return mSyncResult != null;
         }
      });
      // A sync that finished with an error fails the test here, not at the list check.
      assertFalse(mSyncResult.hasError());
      ShadowContentResolver.Status status =
       ShadowContentResolver.getStatus(App.get().getUserAccount(), App.OFFLINE_AUTHORITY, true);
      // Clearing the count marks the request done, as the system would after the sync. The true
      // argument creates the status if there was none yet.
      status.syncRequests = 0;
      syncStatusChanged();
      int stored = new OfflineGuideStore(App.get()).getGuides().size();
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            // Both the item count and the laid-out child count must equal the stored guides, so
            // getChildAt in title() finds every row.
            return list().getCount() == stored && list().getChildCount() == stored;
         }
      });
   }

   private void syncStatusChanged() {
      // Iterates over a copy, because a listener may remove itself while it is called.
      for (SyncStatusObserver observer : new ArrayList<>(ShadowSyncStatus.sObservers)) {
         observer.onStatusChanged(ContentResolver.SYNC_OBSERVER_TYPE_ACTIVE);
      }
      // Runs the work the listeners posted to the main looper, so the screen reflects the new
      // status before the test checks it.
      shadowOf(Looper.getMainLooper()).idle();
   }

   /** The screen's poll, 30 s on, reads the sync's status. */
   private void poll() {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
   }

   private void networkOff() {
      // With no active network, the app sees itself as offline.
      shadowOf((ConnectivityManager) App.get().getSystemService(Context.CONNECTIVITY_SERVICE))
       .setActiveNetworkInfo(null);
   }

   @Test
   public void syncNowShowsTheProgressThenListsTheGuides() throws Exception {
      assertEquals(0, list().getCount());
      mActivity.findViewById(R.id.offline_sync).performClick();
      // The tap only records one request; nothing syncs until the test runs the adapter.
      assertEquals(1, syncRequests());
      syncStatusChanged();
      // The status change makes the screen read the pending request as a running sync, which
      // enables cancel.
      assertTrue(mActivity.mIsSyncing);
      assertTrue(mActivity.findViewById(R.id.offline_cancel).isEnabled());

      sync();
      assertFalse(mActivity.mIsSyncing);
      ProgressBar total = (ProgressBar) mActivity.findViewById(R.id.offline_progress);
      // With two favourites on the server, the progress bar's maximum and value are both 2 after
      // the sync.
      assertEquals(2, total.getMax());
      assertEquals(2, total.getProgress());
      assertEquals(2, list().getCount());
      assertEquals("Fix the lamp", title(0));
      assertEquals("Replace the battery", title(1));
   }

   @Test
   public void cancelStopsARunningSync() throws Exception {
      mActivity.findViewById(R.id.offline_sync).performClick();
      // Lets the screen's poll see the pending request before the sync starts.
      poll();
      synchronized (mServer) {
         // The sync is started and cancelled while the test holds the server's monitor; the store
         // check below shows that no guide was written.
         startSync();
         mActivity.findViewById(R.id.offline_cancel).performClick();
         // The cancel tap removes the pending request, leaving a count of 0.
         assertEquals(0, syncRequests());
         mSyncAdapter.cancelSync(mSyncContext);
      }
      for (Thread thread : Thread.getAllStackTraces().keySet()) {
         // Waits up to 10 s for each adapter thread to end, so the store is read only after the
         // cancelled sync has stopped.
         if (thread.getName().startsWith("SyncAdapterThread")) {
            thread.join(10000);
         }
      }
      assertEquals(0, new OfflineGuideStore(App.get()).getGuides().size());
      // The next poll finds no request, so the screen leaves its syncing state and enables sync
      // again.
      poll();
      assertFalse(mActivity.mIsSyncing);
      assertTrue(mActivity.findViewById(R.id.offline_sync).isEnabled());
   }

   @Test
   public void opensAStoredGuideWithTheNetworkOff() throws Exception {
      sync();
      networkOff();
      // With the network off and the server stopped, the guide can only come from the store.
      mServer.stop();
      list().performItemClick(list().getChildAt(0), 0, 0);
      GuideViewActivity guide = Robolectric.buildActivity(GuideViewActivity.class,
       shadowOf(mActivity).getNextStartedActivity()).setup().get();
      assertEquals("Fix the lamp",
       ((TextView) guide.findViewById(R.id.guide_intro_title)).getText().toString());
      guide.findViewById(R.id.guide_next).performClick();
      assertEquals("Open the shade",
       ((TextView) guide.findViewById(R.id.step_title)).getText().toString());
      String image = (String) guide.findViewById(R.id.thumbnail_main).getTag();
      // The stored image's tag is a file URI that points at a file on disk.
      assertTrue(new File(Uri.parse(image).getPath()).isFile());
      guide.findViewById(R.id.thumbnail_main).performClick();
      Intent full = shadowOf(guide).getNextStartedActivity();
      // The full-screen viewer is told the image is offline.
      assertTrue(full.getBooleanExtra(FullImageViewActivity.OFFLINE, false));

      GuideViewActivity battery = Robolectric.buildActivity(GuideViewActivity.class,
       new Intent(App.get(), GuideViewActivity.class).putExtra(GuideViewActivity.GUIDEID, 1000))
       .setup().get();
      // Opening guide 1000 by id alone also loads from the store.
      assertNotNull(GuideViewActivity.access$000(battery));
   }

   @Test
   public void anUnfavouritedGuideLeavesTheListAfterTheNextSync() throws Exception {
      sync();
      assertEquals(2, list().getCount());
      Api.call(mActivity, ApiCall.unfavoriteGuide(1000));
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return !mServer.isFavorite(1, 1000);
         }
      });
      // Its stored copy, written by an older version of the app, no longer reads; it goes all the same.
      ContentValues older = new ContentValues();
      // Overwrites guide 1000's stored copy with a one-byte blob that cannot be read back as a
      // guide.
      older.put("guide", new byte[] {0});
      new OfflineGuideStore(App.get()).getWritableDatabase().update("guides", older, "guideid = ?",
       new String[] {"1000"});
      // The next sync drops guide 1000 from the store, since it is no longer a favourite, even
      // though its stored copy is unreadable. Only the lamp guide remains.
      sync();
      assertEquals(1, list().getCount());
      assertEquals("Fix the lamp", title(0));
   }

   @Test
   public void logOutRemovesTheAccountAndItsGuidesThenSyncNowAsksToLogIn() throws Exception {
      sync();
      ListView drawer = (ListView) mActivity.findViewById(R.id.drawer_list);
      // Log out is the drawer's last item.
      int logOut = drawer.getCount() - 1;
      assertEquals(mActivity.getString(R.string.logout), drawer.getItemAtPosition(logOut).toString());
      drawer.performItemClick(null, logOut, logOut);
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return list().getCount() == 0;
         }
      });
      // Logging out removes the app's account and clears the store.
      assertEquals(0, AccountManager.get(App.get()).getAccountsByType(App.ACCOUNT_TYPE).length);
      assertEquals(0, new OfflineGuideStore(App.get()).getGuides().size());
      // A store that found no table yet, when another has just made it (Log out on a screen
      // whose list is still loading), makes it too without a failure.
      OfflineGuideStore store = new OfflineGuideStore(App.get());
      // Calling onCreate on a database whose table already exists must not fail.
      store.onCreate(store.getWritableDatabase());
      mActivity.findViewById(R.id.offline_sync).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      // With no account, the sync button shows the login dialog and does not request a sync.
      assertNotNull(mActivity.getSupportFragmentManager().findFragmentByTag("LoginDialog"));
   }

   @Test
   public void syncNowWithTheNetworkOffStartsNothing() {
      networkOff();
      mActivity.findViewById(R.id.offline_sync).performClick();
      // With no active network, the tap records no sync request.
      assertEquals(0, syncRequests());
   }
}
