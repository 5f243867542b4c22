/*
 * Base class for API tests. Before each test it starts a GuideSiteServer, points the API base
 * preference at it and builds a bare Activity to make calls from. It also registers a Listener
 * that collects proxy, unauthorized, login and logout events from the app bus into mEvents. call()
 * sends a request through Api.call, uses next() to wait for the ActivityProxy, checks that the
 * proxy is addressed to mActivity, and unwraps the event. ok() also requires that the event has no
 * error, and login() signs in through ok().
 */
package com.drabemex.ifixit.util.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.drabemex.ifixit.App;
import com.drabemex.ifixit.model.user.LoginEvent;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.GuideSiteServer;

/**
 * Runs calls through Api.call against the stand-in site on 127.0.0.1 and reads what comes back on
 * the bus.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ApiTestCase {
   protected GuideSiteServer mServer;
   protected Activity mActivity;
   /**
    * Filled by Listener as the bus delivers; next() removes each event it returns, so a later wait
    * cannot take it again.
    */
   protected final List<Object> mEvents = new ArrayList<>();

   public class Listener {
      @Subscribe public void onProxy(ApiEvent.ActivityProxy event) { mEvents.add(event); }
      @Subscribe public void onUnauthorized(ApiEvent.Unauthorized event) { mEvents.add(event); }
      @Subscribe public void onLogin(LoginEvent.Login event) { mEvents.add(event); }
      @Subscribe public void onLogout(LoginEvent.Logout event) { mEvents.add(event); }
   }

   @Before
   public void startServer() throws Exception {
      mServer = new GuideSiteServer();
      PreferenceManager.getDefaultSharedPreferences(App.get()).edit()
       .putString(App.PREF_API_BASE, mServer.getApiBase()).commit();
      mActivity = Robolectric.buildActivity(Activity.class).setup().get();
      App.getBus().register(new Listener());
   }

   @After
   public void stopServer() {
      mServer.stop();
   }

   /** Idles the main looper until an event of the type has arrived, and takes it. */
   protected <T> T next(Class<T> type) throws InterruptedException {
      // Polls for up to 10 seconds, idling the main looper each round so queued bus posts run. It
      // takes the earliest collected event of the type, sleeps 5 ms between rounds and fails with
      // an AssertionError on timeout.
      long end = System.currentTimeMillis() + 10000;
      while (System.currentTimeMillis() < end) {
         shadowOf(Looper.getMainLooper()).idle();
         for (Object event : mEvents) {
            if (type.isInstance(event)) {
               // Removing during the loop is harmless because the method returns at once.
               mEvents.remove(event);
               return type.cast(event);
            }
         }
         Thread.sleep(5);
      }
      throw new AssertionError("no " + type.getSimpleName() + " came");
   }

   /** Makes the call and returns its answer, which must be addressed to the calling activity. */
   protected <T extends ApiEvent<?>> T call(ApiCall call, Class<T> type)
    throws InterruptedException {
      Api.call(mActivity, call);
      ApiEvent.ActivityProxy proxy = next(ApiEvent.ActivityProxy.class);
      // The proxy must carry the id that Api gives mActivity; if the type check fails, the actual
      // event's class name is the message.
      assertEquals(Api.getActivityid(mActivity), proxy.getActivityid());
      assertTrue(proxy.getApiEvent().getClass().getSimpleName(), type.isInstance(proxy.getApiEvent()));
      return type.cast(proxy.getApiEvent());
   }

   protected <T extends ApiEvent<?>> T ok(ApiCall call, Class<T> type) throws InterruptedException {
      T event = call(call, type);
      // A failing call reports the server's error message as the assertion message.
      assertTrue(event.hasError() ? event.getError().mMessage : "", !event.hasError());
      return event;
   }

   protected void login() throws InterruptedException {
      ok(ApiCall.login("mia@example.com", "secret"), ApiEvent.Login.class);
   }
}
