/*
 * Builds one ApiSyncAdapter on the application context when the service is created and hands that
 * adapter's binder to every bind, so onCreate must run before onBind.
 */
package com.drabemex.ifixit.util.api;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service through which the system runs the ApiSyncAdapter.
 */
public class ApiSyncService extends Service {
   private ApiSyncAdapter mSyncAdapter;

   @Override
   public void onCreate() {
      super.onCreate();
      mSyncAdapter = new ApiSyncAdapter(getApplicationContext());
   }

   @Override
   public IBinder onBind(Intent intent) {
      return mSyncAdapter.getSyncAdapterBinder();
   }
}
