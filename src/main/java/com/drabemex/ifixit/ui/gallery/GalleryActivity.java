/*
 * Hosts a three-page pager of the user's images, videos and embeds, and fills it only once a user
 * is logged in. onCreate either sets the adapter straight away or opens the login dialog. The
 * inherited login handlers then send a successful login to showMedia and a cancelled one to a
 * prompt that asks again or closes the screen.
 */
package com.drabemex.ifixit.ui.gallery;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.drabemex.ifixit.App;
import com.drabemex.ifixit.R;
import com.drabemex.ifixit.model.user.LoginEvent;
import com.drabemex.ifixit.ui.BaseMenuDrawerActivity;
import com.peltetia.mexplorer.aspectj.MXActivityLifeCycle;

/**
 * The user's media gallery: a page each for the images, videos and embeds, shown once a user is
 * logged in.
 */
public class GalleryActivity extends BaseMenuDrawerActivity {
   /**
    * Indexed by page position: 0 is images, 1 is videos and 2 is embeds, matching the branches in
    * getItem.
    */
   private static final int[] TITLES =
    {R.string.gallery_images, R.string.gallery_videos, R.string.gallery_embeds};

   private ViewPager mPager;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.gallery);
      mPager = (ViewPager) findViewById(R.id.gallery_pager);
      // With three titles the limit is 2, so every page's fragment stays alive and none is rebuilt
      // when the user swipes away and back.
      mPager.setOffscreenPageLimit(TITLES.length - 1);
      if (App.get().isUserLoggedIn()) {
         showMedia();
      } else {
         openLoginDialogIfLoggedOut();
      }
   }

   private void showMedia() {
      mPager.setAdapter(new GalleryPagerAdapter());
   }

   @Override
   public void onLogin(LoginEvent.Login event) {
      super.onLogin(event);
      showMedia();
   }

   /** Without a user there is nothing to show: ask again, or leave when this is cancelled. */
   @Override
   public void onCancelLogin(LoginEvent.Cancel event) {
      // A cancelled login leaves nothing to show, so this prompt offers the login again.
      AlertDialog dialog = new AlertDialog.Builder(this)
       .setMessage(R.string.gallery_login)
       .setPositiveButton(R.string.login, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface d, int which) {
             openLoginDialogIfLoggedOut();
          }
       })
       .setNegativeButton(android.R.string.cancel, new GalleryActivityCancelListener(this))
       .create();
      // Pressing back on the prompt itself finishes the activity rather than leaving an empty
      // gallery.
      dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
         @Override
         public void onCancel(DialogInterface d) {
            finish();
         }
      });
      dialog.show();
      // The prompt is passed to MXActivityLifeCycle's aspect only after show().
      MXActivityLifeCycle.aspectOf().ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$7$35d40fb6(dialog);
      MXActivityLifeCycle.aspectOf().ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$8$abd07d04(dialog);
   }

   private class GalleryPagerAdapter extends FragmentPagerAdapter {
      GalleryPagerAdapter() {
         super(getSupportFragmentManager());
      }

      @Override
      public Fragment getItem(int position) {
         // Position 2 is the embeds page; positions 0 and 1 share MediaFragment and are told apart
         // by the IMAGES argument, which is true only for position 0.
         if (position == 2) {
            return new EmbedMediaFragment();
         }
         MediaFragment fragment = new MediaFragment();
         Bundle args = new Bundle();
         args.putBoolean(MediaFragment.IMAGES, position == 0);
         fragment.setArguments(args);
         return fragment;
      }

      @Override
      public int getCount() {
         return TITLES.length;
      }

      @Override
      public CharSequence getPageTitle(int position) {
         return getString(TITLES[position]);
      }
   }
}
