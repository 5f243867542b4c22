package com.drabemex.ifixit.model.gallery;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The items of one of the user's media galleries (images or videos).
 */
public class GalleryMediaList implements Serializable {
   private static final long serialVersionUID = 1L;

   private final ArrayList<MediaInfo> mItems = new ArrayList<MediaInfo>();

   public ArrayList<MediaInfo> getItems() {
      return mItems;
   }

   public void addItem(MediaInfo item) {
      mItems.add(item);
   }
}
