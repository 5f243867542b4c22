/*
 * Runs on the sync thread in two phases. First it fetches the favourites list, refetches each
 * guide whose stored revision differs or is missing, prunes the store to the favourites and
 * broadcasts GUIDES_CHANGED. Then it counts every image, downloads the missing ones guide by
 * guide, and reports progress after each one. onPerformSync repeats the whole pass while
 * mRestartSync was set during it. An interrupt ends the pass at the next check.
 */
package com.drabemex.ifixit.util.api;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SyncResult;
import android.os.Bundle;

import com.drabemex.ifixit.App;
import com.drabemex.ifixit.model.Image;
import com.drabemex.ifixit.model.guide.Guide;
import com.drabemex.ifixit.model.guide.GuideInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Keeps the logged-in user's favourite guides and their images in the OfflineGuideStore. It
 * broadcasts GUIDES_CHANGED when the stored guides change and MEDIA_PROGRESS as images arrive;
 * a RESTART_SYNC broadcast makes a running sync start over. Cancelling the sync interrupts its
 * thread.
 */
public class ApiSyncAdapter extends AbstractThreadedSyncAdapter {
   public static final String GUIDES_CHANGED = "com.drabemex.ifixit.GUIDES_CHANGED";
   public static final String MEDIA_PROGRESS = "com.drabemex.ifixit.MEDIA_PROGRESS";
   public static final String RESTART_SYNC = "com.drabemex.ifixit.RESTART_SYNC";

   /**
    * Read by the sync loop. It is volatile so that a write made on another thread is seen there.
    */
   volatile boolean mRestartSync;
   private final OfflineGuideStore mStore;

   public ApiSyncAdapter(Context context) {
      super(context, true);
      mStore = new OfflineGuideStore(context);
      // The RESTART_SYNC receiver is registered on the application context.
      context.getApplicationContext().registerReceiver(new ApiSyncAdapter$1(this),
       new IntentFilter(RESTART_SYNC));
   }

   @Override
   public void onPerformSync(Account account, Bundle extras, String authority,
    ContentProviderClient provider, SyncResult syncResult) {
      // Each pass clears the flag first, so a restart request that arrives during the pass
      // triggers one more pass. An IOException is counted and does not stop a requested restart.
      // Cancelling stops the loop.
      do {
         mRestartSync = false;
         try {
            sync(extras.getBoolean(App.FORCE_SYNC), syncResult);
         } catch (IOException e) {
            syncResult.stats.numIoExceptions++;
         }
      } while (mRestartSync && !isCanceled());
   }

   /**
    * Uses isInterrupted, which leaves the interrupt flag set, so later checks in the same pass
    * also see it.
    */
   private static boolean isCanceled() {
      return Thread.currentThread().isInterrupted();
   }

   /** force: fetches each guide again even when its stored revision is the site's. */
   private void sync(boolean force, SyncResult syncResult) throws IOException {
      // A null result means there is no token or the site refused it, which is counted as an auth
      // failure. Any other error is counted as an I/O failure.
      ApiEvent<?> favorites = Api.callSync(ApiCall.userFavorites());
      if (favorites == null) {
         syncResult.stats.numAuthExceptions++;
         return;
      }
      if (favorites.hasError()) {
         syncResult.stats.numIoExceptions++;
         return;
      }
      List<Guide> guides = new ArrayList<Guide>();
      Set<Integer> guideids = new HashSet<Integer>();
      for (GuideInfo info : (List<GuideInfo>)favorites.getResult()) {
         if (isCanceled()) {
            return;
         }
         Guide guide = mStore.getGuide(info.mGuideid);
         // Objects.equals also covers null revisions. Example: stored revision 5 against the
         // site's 6 triggers a fetch; 5 against 5 keeps the stored copy unless force is set.
         if (force || guide == null || !Objects.equals(guide.mRevisionid, info.mRevisionid)) {
            ApiEvent<?> event = Api.callSync(ApiCall.viewGuide(info.mGuideid));
            // One failed guide ends the pass before keepOnly, so the store is not pruned and
            // GUIDES_CHANGED is not sent.
            if (event == null || event.hasError()) {
               syncResult.stats.numIoExceptions++;
               return;
            }
            guide = (Guide)event.getResult();
            mStore.saveGuide(guide);
            syncResult.stats.numUpdates++;
         }
         guides.add(guide);
         guideids.add(guide.mGuideid);
      }
      // Runs only after every favourite is in hand. It removes stored guides that are no longer
      // favourites.
      mStore.keepOnly(guideids);
      getContext().sendBroadcast(new Intent(GUIDES_CHANGED));

      // A first pass counts across all guides so progress reports overall numbers. Example: two
      // guides with 3 and 2 images, one already on disk, give total 5 and downloaded 1.
      int total = 0;
      int downloaded = 0;
      for (Guide guide : guides) {
         for (Image image : OfflineGuideStore.getImages(guide)) {
            total++;
            downloaded += mStore.getMediaFile(image.mPath).exists() ? 1 : 0;
         }
      }
      for (Guide guide : guides) {
         List<Image> images = OfflineGuideStore.getImages(guide);
         int guideDownloaded = 0;
         for (Image image : images) {
            guideDownloaded += mStore.getMediaFile(image.mPath).exists() ? 1 : 0;
         }
         // Sent for each guide before its downloads, even when all of its images are already
         // stored.
         sendProgress(guide.mGuideid, guideDownloaded, images.size(), downloaded, total);
         for (Image image : images) {
            File file = mStore.getMediaFile(image.mPath);
            if (file.exists()) {
               continue;
            }
            if (isCanceled()) {
               return;
            }
            // An IOException here ends the pass; onPerformSync counts it. Images already saved
            // stay and are skipped next time.
            download(image.mPath, file);
            sendProgress(guide.mGuideid, ++guideDownloaded, images.size(), ++downloaded, total);
         }
      }
   }

   private void sendProgress(int guideid, int guideDownloaded, int guideTotal, int downloaded,
    int total) {
      getContext().sendBroadcast(new Intent(MEDIA_PROGRESS).putExtra("GUIDEID", guideid)
       .putExtra("GUIDE_MEDIA_DOWNLOADED", guideDownloaded).putExtra("GUIDE_MEDIA_TOTAL", guideTotal)
       .putExtra("MEDIA_DOWNLOADED", downloaded).putExtra("MEDIA_TOTAL", total));
   }

   /** Writes the file only once the whole image has arrived. */
   private static void download(String url, File file) throws IOException {
      HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
      // Data goes to a .part file first, so the exists() checks in sync see only complete images.
      // A leftover .part is overwritten on the next attempt.
      File part = new File(file.getPath() + ".part");
      try {
         InputStream in = connection.getInputStream();
         try {
            OutputStream out = new FileOutputStream(part);
            try {
               byte[] buffer = new byte[8192];
               for (int n; (n = in.read(buffer)) != -1; ) {
                  out.write(buffer, 0, n);
               }
            } finally {
               out.close();
            }
         } finally {
            in.close();
         }
      } finally {
         connection.disconnect();
      }
      // A failed rename is raised as an IOException, so the image is not counted as downloaded.
      if (!part.renameTo(file)) {
         throw new IOException("Cannot keep " + url);
      }
   }
}
