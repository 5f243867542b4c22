package com.drabemex.ifixit.util.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.drabemex.ifixit.App;
import com.drabemex.ifixit.R;
import com.drabemex.ifixit.model.drabemex.Site;
import com.drabemex.ifixit.model.user.User;
import com.peltetia.mexplorer.aspectj.MXActivityLifeCycle;
import com.squareup.otto.DeadEvent;
import com.squareup.otto.Subscribe;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs API calls off the main thread and posts each answer on the bus, inside an
 * ApiEvent.ActivityProxy addressed to the activity that made the call.
 */
public class Api {
   private static final WeakHashMap<Activity, Integer> sActivityids =
    new WeakHashMap<Activity, Integer>();
   private static int sNextActivityid = 1;
   private static final ExecutorService sExecutor = Executors.newCachedThreadPool();
   /** Answers that came while their screen was not in front, held until it is. */
   private static final ArrayList<ApiEvent<?>> sHeld = new ArrayList<ApiEvent<?>>();
   private static int sFrontActivityid;

   /**
    * Takes the answers that no screen took (on App's bus): one whose screen is behind another or
    * behind a screen that is not the app's is held for it.
    */
   public static class HeldAnswers {
      @Subscribe
      public void onDeadEvent(DeadEvent dead) {
         Object event = dead.event instanceof ApiEvent.ActivityProxy ?
          ((ApiEvent.ActivityProxy)dead.event).getApiEvent() : dead.event;
         if (event instanceof ApiEvent && ((ApiEvent<?>)event).mActivityid != sFrontActivityid) {
            sHeld.add((ApiEvent<?>)event);
         }
      }
   }

   /**
    * Called as a screen comes in front (null as it leaves): it gets the answers held for it.
    */
   public static void setFrontActivity(Activity activity) {
      sFrontActivityid = activity == null ? 0 : getActivityid(activity);
      for (ApiEvent<?> event : new ArrayList<ApiEvent<?>>(sHeld)) {
         if (event.mActivityid == sFrontActivityid) {
            sHeld.remove(event);
            App.getBus().post(new ApiEvent.ActivityProxy(sFrontActivityid, event));
         }
      }
   }

   /**
    * The id that the answers to this activity's calls carry.
    */
   public static synchronized int getActivityid(Activity activity) {
      Integer activityid = sActivityids.get(activity);
      if (activityid == null) {
         activityid = sNextActivityid++;
         sActivityids.put(activity, activityid);
      }
      return activityid;
   }

   public static void call(Activity activity, ApiCall apiCall) {
      String token = getToken(apiCall);
      if (apiCall.mEndpoint.mAuthenticated && token == null) {
         App.getBus().post(new ApiEvent.Unauthorized());
         return;
      }
      int activityid = getActivityid(activity);
      String url = getUrl(apiCall);
      sExecutor.execute(new Runnable() {
         @Override
         public void run() {
            ApiEvent<?> event = perform(apiCall, url, token);
            if (event != null) {
               event.mActivityid = activityid;
               App.getBus().post(new ApiEvent.ActivityProxy(activityid, event));
            }
         }
      });
   }

   /**
    * Runs the call on this thread, for callers with no screen such as the sync; null when the
    * user is not logged in or the site refused the token (ApiEvent.Unauthorized is posted).
    */
   public static ApiEvent<?> callSync(ApiCall apiCall) {
      String token = getToken(apiCall);
      if (apiCall.mEndpoint.mAuthenticated && token == null) {
         App.getBus().post(new ApiEvent.Unauthorized());
         return null;
      }
      return perform(apiCall, getUrl(apiCall), token);
   }

   private static String getToken(ApiCall apiCall) {
      User user = App.get().getCurrentUser();
      return apiCall.mAuthToken != null ? apiCall.mAuthToken : user != null ? user.mAuthToken : null;
   }

   private static String getUrl(ApiCall apiCall) {
      return App.get().getApiBase() + apiCall.mEndpoint.mEndpoint.createUrl(apiCall.mQuery);
   }

   /**
    * Sends the request and reads the answer into the endpoint's event; null when the site
    * refused the token, which posts ApiEvent.Unauthorized instead, after ending the login of the
    * user whose token it was. A refused log out only comes back as an error: Log out has ended the
    * local login itself.
    */
   private static ApiEvent<?> perform(ApiCall apiCall, String url, String token) {
      ApiEndpoint endpoint = apiCall.mEndpoint;
      HttpURLConnection connection = null;
      try {
         connection = (HttpURLConnection)new URL(url).openConnection();
         connection.setRequestMethod(endpoint.mMethod);
         if (token != null) {
            connection.setRequestProperty("Authorization", "api " + token);
         }
         if (apiCall.mRequestBody != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            OutputStream out = connection.getOutputStream();
            out.write(apiCall.mRequestBody.getBytes("UTF-8"));
            out.close();
         }
         int code = connection.getResponseCode();
         String response = read(code < 400 ? connection.getInputStream() :
          connection.getErrorStream());
         if (code == 401 && endpoint.mAuthenticated && endpoint != ApiEndpoint.LOGOUT) {
            logout(token);
            App.getBus().post(new ApiEvent.Unauthorized());
            return null;
         }
         if (code >= 400) {
            return endpoint.mEndpoint.getEvent().setError(parseError(response, code));
         }
         ApiEvent<?> event = endpoint.mEndpoint.parse(response);
         if (event instanceof ApiEvent.Login || event instanceof ApiEvent.Register) {
            App.get().login((User)event.getResult());
         } else if (event instanceof ApiEvent.Logout) {
            logout(token);
         } else if (event instanceof ApiEvent.SiteInfo) {
            App.get().setSite((Site)event.getResult());
         }
         return event;
      } catch (IOException e) {
         return endpoint.mEndpoint.getEvent().setError(
          new ApiError(App.get().getString(R.string.api_error_connection), -1));
      } catch (JSONException e) {
         return endpoint.mEndpoint.getEvent().setError(new ApiError(e.toString(), -1));
      } finally {
         if (connection != null) {
            connection.disconnect();
         }
      }
   }

   /** Ends the login of the user whose token it was; a later login stays. */
   private static void logout(String token) {
      User user = App.get().getCurrentUser();
      if (user != null && token.equals(user.mAuthToken)) {
         App.get().logout();
      }
   }

   private static String read(InputStream in) throws IOException {
      if (in == null) {
         return "";
      }
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) != -1; ) {
         bytes.write(buffer, 0, n);
      }
      in.close();
      return bytes.toString("UTF-8");
   }

   /**
    * The site answers a failure with {"message": ..., "index": bad line}.
    */
   private static ApiError parseError(String response, int code) {
      try {
         JSONObject error = new JSONObject(response);
         return new ApiError(error.optString("message", "HTTP " + code), error.optInt("index", -1));
      } catch (JSONException e) {
         return new ApiError("HTTP " + code, -1);
      }
   }

   public static Dialog getErrorDialog(Activity activity, ApiEvent<?> event) {
      return new AlertDialog.Builder(activity)
       .setTitle(R.string.api_error_title)
       .setMessage(event.getError().mMessage)
       .setPositiveButton(android.R.string.ok, null)
       .create();
   }

   /** Shows the error dialog; the SDK walks it as it walks each shown dialog. */
   public static void showErrorDialog(Activity activity, ApiEvent<?> event) {
      Dialog errorDialog = getErrorDialog(activity, event);
      errorDialog.show();
      MXActivityLifeCycle.aspectOf().ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$7$35d40fb6(errorDialog);
      MXActivityLifeCycle.aspectOf().ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$8$abd07d04(errorDialog);
   }
}
