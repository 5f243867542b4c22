package com.drabemex.ifixit;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import com.drabemex.ifixit.model.drabemex.Site;
import com.drabemex.ifixit.model.drabemex.SiteChangedEvent;
import com.drabemex.ifixit.model.user.LoginEvent;
import com.drabemex.ifixit.model.user.User;
import com.drabemex.ifixit.util.api.Api;
import com.drabemex.ifixit.util.api.ApiEvent;
import com.drabemex.ifixit.util.api.ApiSyncAdapter;
import com.drabemex.ifixit.util.api.OfflineGuideStore;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: the event bus, the current site and the logged-in user.
 */
public class App extends Application {
   /** Setting that points the API at another base URL than the site's own. */
   public static final String PREF_API_BASE = "api_base";
   public static final String OFFLINE_AUTHORITY = BuildConfig.APPLICATION_ID + ".offline";
   public static final String ACCOUNT_TYPE = BuildConfig.APPLICATION_ID;
   public static final String FORCE_SYNC = "FORCE_SYNC";

   /** Stand-in for the analytics service (not rebuilt): it only records what was sent. */
   public static final List<String> sAnalyticsSent = new ArrayList<String>();

   private static App sApp;
   private static Bus sBus;

   private Site mSite;
   private User mUser;

   /**
    * An otto bus whose posts always reach the subscribers on the main thread.
    */
   static class MainThreadBus extends Bus {
      @Override
      public void post(Object event) {
         if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
         } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
               @Override
               public void run() {
                  MainThreadBus.super.post(event);
               }
            });
         }
      }
   }

   @Override
   public void onCreate() {
      super.onCreate();
      sApp = this;
      sBus = new MainThreadBus();
      sBus.register(new Api.HeldAnswers());
      mSite = new Site(1, BuildConfig.SITE_NAME, BuildConfig.DEV_SERVER,
       getString(R.string.app_name), null);
   }

   public static App get() {
      return sApp;
   }

   public static Bus getBus() {
      return sBus;
   }

   public Site getSite() {
      return mSite;
   }

   public void setSite(Site site) {
      mSite = site;
      getBus().post(new SiteChangedEvent(site));
   }

   /**
    * The base URL that API paths are appended to: the setting when given, else the site's own.
    */
   public String getApiBase() {
      return PreferenceManager.getDefaultSharedPreferences(this).getString(PREF_API_BASE,
       mSite.getApiUrl());
   }

   public String getTopicName() {
      return mSite.mObjectNameSingular != null ? mSite.mObjectNameSingular :
       getString(R.string.topic_name_default);
   }

   /** Not getUser(): ContextWrapper already holds a hidden getUser() of another type. */
   public User getCurrentUser() {
      return mUser;
   }

   public boolean isUserLoggedIn() {
      return mUser != null;
   }

   /** The user's account is added, so that the system syncs the user's offline guides. */
   public void login(User user) {
      mUser = user;
      AccountManager.get(this).addAccountExplicitly(getUserAccount(), null, null);
      getBus().post(new LoginEvent.Login(user));
   }

   /**
    * Ends the login: the user's account goes, and with it the offline guides stored for the user.
    */
   public synchronized void logout() {
      if (mUser == null) {
         return;
      }
      AccountManager.get(this).removeAccount(getUserAccount(), null, null);
      new OfflineGuideStore(this).keepOnly(new ArrayList<Integer>());
      mUser = null;
      sendBroadcast(new Intent(ApiSyncAdapter.GUIDES_CHANGED));
      getBus().post(new LoginEvent.Logout());
   }

   public boolean isConnected() {
      NetworkInfo network = ((ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE))
       .getActiveNetworkInfo();
      return network != null && network.isConnected();
   }

   /**
    * Asks the sync framework to bring the user's offline guides up to date; a sync that is
    * already running starts over. Without a user, the screen in front asks for a login.
    */
   public void requestSync(boolean force) {
      if (mUser == null) {
         getBus().post(new ApiEvent.Unauthorized());
         return;
      }
      if (ContentResolver.isSyncActive(getUserAccount(), OFFLINE_AUTHORITY)) {
         sendBroadcast(new Intent(ApiSyncAdapter.RESTART_SYNC));
      }
      Bundle extras = new Bundle();
      extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
      extras.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
      extras.putBoolean(FORCE_SYNC, force);
      ContentResolver.requestSync(getUserAccount(), OFFLINE_AUTHORITY, extras);
   }

   public void cancelSync() {
      if (mUser != null) {
         ContentResolver.cancelSync(getUserAccount(), OFFLINE_AUTHORITY);
      }
   }

   /** The account that the logged-in user's offline guides are synced under. */
   public Account getUserAccount() {
      return new Account(mUser.mUsername, ACCOUNT_TYPE);
   }

   public static void sendEvent(String category, String action, String label, Long value) {
      record("event " + category + "/" + action + "/" + label + "/" + value);
   }

   public static void sendScreenView(String screenName) {
      record("screen " + screenName);
   }

   private static void record(String hit) {
      Log.d("App", "analytics: " + hit);
      synchronized (sAnalyticsSent) {
         sAnalyticsSent.add(hit);
      }
   }
}
