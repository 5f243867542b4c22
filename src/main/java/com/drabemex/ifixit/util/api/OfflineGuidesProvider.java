package com.drabemex.ifixit.util.api;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * The provider of App.OFFLINE_AUTHORITY, which the system needs before it runs the sync: it
 * answers queries with the stored guides' ids and titles and changes nothing.
 */
public class OfflineGuidesProvider extends ContentProvider {
   private OfflineGuideStore mStore;

   @Override
   public boolean onCreate() {
      mStore = new OfflineGuideStore(getContext());
      return true;
   }

   @Override
   public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
    String sortOrder) {
      return mStore.getReadableDatabase().query("guides", new String[] {"guideid", "title"},
       null, null, null, null, "title");
   }

   @Override
   public String getType(Uri uri) {
      return null;
   }

   @Override
   public Uri insert(Uri uri, ContentValues values) {
      return null;
   }

   @Override
   public int delete(Uri uri, String selection, String[] selectionArgs) {
      return 0;
   }

   @Override
   public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
      return 0;
   }
}
