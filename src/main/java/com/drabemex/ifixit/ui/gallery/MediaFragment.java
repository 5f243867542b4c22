/*
 * Shows the user's images or videos in a grid, loading them from the API in pages of LIMIT items
 * and appending each page to mMediaList, which the adapter reads directly. Every instance listens
 * on App's bus for both image and video answers from onResume to onPause, and keeps only the kind
 * its IMAGES argument asks for. In the images grid, taps toggle a selection flag on the items, and
 * the delete button shows while any item is selected. A confirmed delete sends the selected ids,
 * and once the API answers, the selected items are dropped from the list.
 */
package com.drabemex.ifixit.ui.gallery;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.drabemex.ifixit.App;
import com.drabemex.ifixit.R;
import com.drabemex.ifixit.model.gallery.GalleryMediaList;
import com.drabemex.ifixit.model.gallery.MediaInfo;
import com.drabemex.ifixit.util.api.Api;
import com.drabemex.ifixit.util.api.ApiCall;
import com.drabemex.ifixit.util.api.ApiEvent;
import com.peltetia.mexplorer.aspectj.MXActivityLifeCycle;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * A grid of the user's images (argument IMAGES true) or videos, fetched a page at a time; tapped
 * images are selected and can be deleted. Listens on App's bus while shown.
 */
public class MediaFragment extends Fragment {
   /**
    * Argument key; a missing bundle or key gives the videos grid.
    */
   public static final String IMAGES = "IMAGES";
   /**
    * Page size sent as the limit, and also the test for whether another page may follow.
    */
   private static final int LIMIT = 20;

   GalleryMediaList mMediaList = new GalleryMediaList();
   GalleryAdapter mGalleryAdapter;
   boolean mNextPageRequestInProgress;
   private boolean mDeleteDialogShowing;
   private boolean mImages;
   private View mDeleteButton;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      mImages = getArguments() != null && getArguments().getBoolean(IMAGES);
      mGalleryAdapter = new GalleryAdapter();
      // The first page is requested as soon as the fragment is created, before its view exists;
      // the adapter is made first so the answer has somewhere to go.
      retrieveUserMedia();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.gallery_grid, container, false);
      GridView grid = (GridView) view.findViewById(R.id.gallery_grid);
      grid.setAdapter(mGalleryAdapter);
      grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
            toggleSelected(position);
         }
      });
      mDeleteButton = view.findViewById(R.id.gallery_delete);
      mDeleteButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            confirmDelete();
         }
      });
      return view;
   }

   @Override
   public void onResume() {
      super.onResume();
      App.getBus().register(this);
   }

   @Override
   public void onPause() {
      App.getBus().unregister(this);
      super.onPause();
   }

   /** Asks for the next page of the user's images or videos; the answer comes on the bus. */
   public void retrieveUserMedia() {
      mNextPageRequestInProgress = true;
      // The offset is the number of items already held, so pages chain on: with 20 items loaded
      // the query is ?limit=20&offset=20.
      String query = "?limit=" + LIMIT + "&offset=" + mMediaList.getItems().size();
      Api.call(getActivity(), mImages ? ApiCall.userImages(query) : ApiCall.userVideos(query));
   }

   @Subscribe
   public void onUserImages(ApiEvent.UserImages event) {
      // Every grid receives every UserImages event, so the videos grid ignores it here;
      // onUserVideos does the reverse.
      if (mImages) {
         onUserMedia(event);
      }
   }

   @Subscribe
   public void onUserVideos(ApiEvent.UserVideos event) {
      if (!mImages) {
         onUserMedia(event);
      }
   }

   private void onUserMedia(ApiEvent<GalleryMediaList> event) {
      // On error only the dialog is shown: mNextPageRequestInProgress stays true and no further
      // page is asked for.
      if (event.hasError()) {
         Api.showErrorDialog(getActivity(), event);
         return;
      }
      List<MediaInfo> page = event.getResult().getItems();
      for (MediaInfo item : page) {
         mMediaList.addItem(item);
      }
      mGalleryAdapter.invalidatedView();
      mNextPageRequestInProgress = false;
      // A full page may have more behind it.
      if (page.size() == LIMIT) {
         // Example: 45 items arrive as pages of 20, 20 and 5, and the page of 5 ends the chain;
         // with exactly 40 items a third request returns an empty page, which ends it.
         retrieveUserMedia();
      }
   }

   private void toggleSelected(int position) {
      // Only images can be selected; a tap in the videos grid does nothing.
      if (mImages) {
         MediaInfo item = mMediaList.getItems().get(position);
         item.setSelected(!item.isSelected());
         mGalleryAdapter.invalidatedView();
         showDeleteButton();
      }
   }

   /**
    * Returns the ids of the selected items in list order, or an empty list when nothing is
    * selected, which is how showDeleteButton decides to hide the button.
    */
   private List<Integer> getSelectedIds() {
      List<Integer> ids = new ArrayList<Integer>();
      for (MediaInfo item : mMediaList.getItems()) {
         if (item.isSelected()) {
            ids.add(item.mItemid);
         }
      }
      return ids;
   }

   /** The delete button fades in while images are selected. */
   private void showDeleteButton() {
      boolean show = !getSelectedIds().isEmpty();
      // The 300 ms fade plays only when the button goes from hidden to shown, not on each further
      // selection; hiding happens at once.
      if (show && mDeleteButton.getVisibility() != View.VISIBLE) {
         Animation fadeIn = new AlphaAnimation(0, 1);
         fadeIn.setDuration(300);
         fadeIn.setAnimationListener(new MediaFragmentAnimationListener(this));
         mDeleteButton.startAnimation(fadeIn);
      }
      mDeleteButton.setVisibility(show ? View.VISIBLE : View.GONE);
   }

   private void confirmDelete() {
      // Stops a second tap on delete from opening a second confirmation while one is open; outside
      // this class the flag is changed through access$102.
      if (mDeleteDialogShowing) {
         return;
      }
      mDeleteDialogShowing = true;
      AlertDialog dialog = new AlertDialog.Builder(getActivity())
       .setMessage(R.string.gallery_delete_confirm)
       .setPositiveButton(R.string.gallery_delete, new MediaFragmentRefreshClickListener(this))
       .setNegativeButton(android.R.string.cancel, new MediaFragmentResetClickListener(this))
       .create();
      dialog.setOnDismissListener(new MediaFragmentDismissListener(this));
      dialog.show();
      // The dialog is passed to MXActivityLifeCycle's aspect only after show().
      MXActivityLifeCycle.aspectOf().ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$7$35d40fb6(dialog);
      MXActivityLifeCycle.aspectOf().ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$8$abd07d04(dialog);
   }

   /**
    * Sets the delete-dialog flag for the dialog's listener classes and returns the value set.
    */
   static boolean access$102(MediaFragment fragment, boolean showing) {
      fragment.mDeleteDialogShowing = showing;
      return showing;
   }

   /**
    * Lets the dialog's listener classes start the delete of the selected images.
    */
   static void access$200(MediaFragment fragment) {
      fragment.deleteSelected();
   }

   private void deleteSelected() {
      // Sends the selection as it is now; nothing leaves the list until onDeleteImage gets the
      // answer.
      Api.call(getActivity(), ApiCall.deleteImages(getSelectedIds()));
   }

   @Subscribe
   public void onDeleteImage(ApiEvent.DeleteImage event) {
      if (!mImages) {
         return;
      }
      if (event.hasError()) {
         Api.showErrorDialog(getActivity(), event);
         return;
      }
      // Removes every item still marked selected directly from mMediaList's own list; the
      // showDeleteButton call below then hides the button because nothing is left selected.
      mMediaList.getItems().removeIf(new Predicate<MediaInfo>() {
         @Override
         public boolean test(MediaInfo item) {
            return item.isSelected();
         }
      });
      mGalleryAdapter.invalidatedView();
      showDeleteButton();
   }

   /** The grid's cells: each item's picture, marked while selected. */
   class GalleryAdapter extends BaseAdapter {
      @Override
      public int getCount() {
         return mMediaList.getItems().size();
      }

      @Override
      public MediaInfo getItem(int position) {
         return mMediaList.getItems().get(position);
      }

      @Override
      public long getItemId(int position) {
         // The row id is the item's mItemid.
         return getItem(position).mItemid;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
         // A recycled cell is reused as it is, so both the activated state and the picture are set
         // again for every position.
         ImageView view = (ImageView) (convertView != null ? convertView :
          LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item, parent, false));
         // Activated, not selected: the grid sets each cell's selected state itself.
         view.setActivated(getItem(position).isSelected());
         Picasso.with(parent.getContext()).load(getItem(position).mPath).into(view);
         return view;
      }

      void invalidatedView() {
         notifyDataSetChanged();
      }
   }
}
