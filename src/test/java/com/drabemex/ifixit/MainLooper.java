package com.drabemex.ifixit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits for what the app does off the main thread, running the main looper meanwhile. */
public final class MainLooper {
   private MainLooper() {
   }

   public static void await(BooleanSupplier condition) throws InterruptedException {
      for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); ) {
         assertTrue("timed out", System.currentTimeMillis() < end);
         shadowOf(Looper.getMainLooper()).idle();
         Thread.sleep(5);
      }
   }
}
