/*
 * Loads the user's embedded media in one API request and appends it to the media list inherited
 * from the parent fragment. retrieveUserMedia sets the in-progress flag and issues the call; the
 * response arrives through the Otto bus in onUserVideos, which adds the items and refreshes the
 * gallery adapter.
 */
package com.drabemex.ifixit.ui.gallery;

import com.drabemex.ifixit.model.gallery.GalleryEmbedList;
import com.drabemex.ifixit.util.api.Api;
import com.drabemex.ifixit.util.api.ApiCall;
import com.drabemex.ifixit.util.api.ApiEvent;
import com.squareup.otto.Subscribe;

public class EmbedMediaFragment extends MediaFragment {

   @Subscribe
   public void onUserVideos(ApiEvent.UserEmbeds event) {
      if (!event.hasError()) {
         GalleryEmbedList videos = (GalleryEmbedList) event.getResult();

         if (videos.getItems().size() > 0) {

            int oldSize = mMediaList.getItems().size();

            // Add the fetched embeds to the list, all unselected.
            for (int i = 0; i < videos.getItems().size(); i++) {
               videos.getItems().get(i).setSelected(false);
               mMediaList.addItem(videos.getItems().get(i));
            }

            // Redraw only when items were added; an empty result leaves the view as it was.
            mGalleryAdapter.invalidatedView();

         }
         // Cleared on any successful response, including an empty one.
         mNextPageRequestInProgress = false;
      } else {
         Api.getErrorDialog(getActivity(), event).show();
      }
   }

   @Override
   public void retrieveUserMedia() {
      mNextPageRequestInProgress = true;
      // Asks for up to 1000 embeds in a single call.
      Api.call(getActivity(), ApiCall.userEmbeds("?limit=1000"));
   }
}
