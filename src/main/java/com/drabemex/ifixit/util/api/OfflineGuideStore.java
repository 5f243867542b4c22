package com.drabemex.ifixit.util.api;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.drabemex.ifixit.model.Image;
import com.drabemex.ifixit.model.guide.Guide;
import com.drabemex.ifixit.model.guide.GuideInfo;
import com.drabemex.ifixit.model.guide.GuideStep;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The guides kept on the device for reading offline: each guide in a table row, its images as
 * files named after their URLs.
 */
public class OfflineGuideStore extends SQLiteOpenHelper {
   private static final String GUIDES = "guides";

   private final File mMediaDir;

   public OfflineGuideStore(Context context) {
      super(context, "offline_guides.db", null, 1);
      mMediaDir = new File(context.getFilesDir(), "offline_media");
   }

   /** Each screen and the sync open their own store: another may have just made the table. */
   @Override
   public void onCreate(SQLiteDatabase db) {
      db.execSQL("CREATE TABLE IF NOT EXISTS guides (guideid INTEGER PRIMARY KEY, title TEXT, "
       + "guide BLOB)");
   }

   @Override
   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
   }

   /** The stored guides by title. */
   public ArrayList<GuideInfo> getGuides() {
      ArrayList<GuideInfo> guides = new ArrayList<GuideInfo>();
      Cursor cursor = getReadableDatabase().query(GUIDES, new String[] {"guideid", "title"}, null,
       null, null, null, "title");
      while (cursor.moveToNext()) {
         GuideInfo guide = new GuideInfo();
         guide.mGuideid = cursor.getInt(0);
         guide.mTitle = cursor.getString(1);
         guides.add(guide);
      }
      cursor.close();
      return guides;
   }

   /** The stored guide as the site sent it; null when it is not stored. */
   public Guide getGuide(int guideid) {
      Cursor cursor = getReadableDatabase().query(GUIDES, new String[] {"guide"}, "guideid = ?",
       new String[] {String.valueOf(guideid)}, null, null, null);
      try {
         return cursor.moveToFirst() ? (Guide)new ObjectInputStream(
          new ByteArrayInputStream(cursor.getBlob(0))).readObject() : null;
      } catch (IOException | ClassNotFoundException e) {
         return null;
      } finally {
         cursor.close();
      }
   }

   /** The stored guide with its downloaded images read from their files. */
   public Guide getOfflineGuide(int guideid) {
      Guide guide = getGuide(guideid);
      if (guide != null) {
         for (Image image : getImages(guide)) {
            File file = getMediaFile(image.mPath);
            if (file.exists()) {
               image.mPath = Uri.fromFile(file).toString();
            }
         }
      }
      return guide;
   }

   public void saveGuide(Guide guide) throws IOException {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(bytes);
      out.writeObject(guide);
      out.close();
      ContentValues values = new ContentValues();
      values.put("guideid", guide.mGuideid);
      values.put("title", guide.mTitle);
      values.put("guide", bytes.toByteArray());
      getWritableDatabase().insertWithOnConflict(GUIDES, null, values,
       SQLiteDatabase.CONFLICT_REPLACE);
   }

   /** Drops every stored guide whose id is not among these, with its images. */
   public void keepOnly(Collection<Integer> guideids) {
      for (GuideInfo stored : getGuides()) {
         if (!guideids.contains(stored.mGuideid)) {
            Guide guide = getGuide(stored.mGuideid);
            if (guide != null) {
               for (Image image : getImages(guide)) {
                  getMediaFile(image.mPath).delete();
               }
            }
            getWritableDatabase().delete(GUIDES, "guideid = ?",
             new String[] {String.valueOf(stored.mGuideid)});
         }
      }
   }

   /** Every image of the guide's steps. */
   public static List<Image> getImages(Guide guide) {
      List<Image> images = new ArrayList<Image>();
      for (GuideStep step : guide.getSteps()) {
         images.addAll(step.mImages);
      }
      return images;
   }

   /** Where the image at this URL is kept. */
   public File getMediaFile(String url) {
      mMediaDir.mkdirs();
      try {
         return new File(mMediaDir, URLEncoder.encode(url, "UTF-8"));
      } catch (UnsupportedEncodingException e) {
         throw new IllegalStateException(e);
      }
   }
}
