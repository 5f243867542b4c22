/*
 * Starts the app once under Robolectric against a local GuideSiteServer holding five guides with
 * one step each. The app's preferences are pointed at that server, and the launcher activity named
 * in the manifest is built and set up. After the main looper has run for three seconds, it prints
 * every visible non-empty text in the window. It then draws the window into a PNG named after the
 * activity and stops the server.
 */
package com.drabemex.ifixit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import server.GuideSiteServer;

/**
 * The start (mvn -q test -Pstart): the stand-in site with some guides on 127.0.0.1, the app
 * pointed at it, the manifest's launcher started; prints the texts it shows and writes
 * target/screens/<activity>.png (drawn by Robolectric's native graphics where the machine has
 * them: see the pom's native-graphics profile).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
   @Test
   public void start() throws Exception {
      GuideSiteServer server = new GuideSiteServer();
      for (int i = 1; i <= 5; i++) {
         JSONObject guide = server.addGuide(1, "Fix the hinge, part " + i, "Laptop", true);
         server.addStep(guide, "Loosen the hinge", "Turn the screws a quarter");
      }
      App app = App.get();
      PreferenceManager.getDefaultSharedPreferences(app).edit()
       .putString(App.PREF_API_BASE, server.getApiBase()).commit();
      Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
      // The launcher class is read from the manifest's launch intent rather than named, so this
      // follows whatever the manifest declares.
      Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName())
       .asSubclass(Activity.class);
      Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
      // Runs for a fixed three seconds instead of until a condition holds. Idling every 20 ms lets
      // results posted from other threads reach the views before printing.
      for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; ) {
         shadowOf(Looper.getMainLooper()).idle();
         Thread.sleep(20);
      }
      View root = activity.getWindow().getDecorView();
      print(root);
      Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      File png = new File("target/screens/" + type.getSimpleName() + ".png");
      // mkdirs creates target/screens on the first run; an existing directory is fine.
      png.getParentFile().mkdirs();
      try (FileOutputStream out = new FileOutputStream(png)) {
         bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("screen: " + png);
      server.stop();
   }

   private static void print(View view) {
      // A view that is GONE or INVISIBLE is skipped together with all its descendants.
      if (view.getVisibility() != View.VISIBLE) {
         return;
      }
      if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
         System.out.println(((TextView) view).getText());
      }
      // Depth-first, so texts print in the order of the view tree.
      if (view instanceof ViewGroup) {
         for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
         }
      }
   }
}
