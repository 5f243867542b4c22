package com.drabemex.ifixit.model.gallery;

import java.io.Serializable;

/**
 * One item of the user's media gallery: an image, a video or an embed.
 */
public class MediaInfo implements Serializable {
   private static final long serialVersionUID = 1L;

   public int mItemid;
   public String mPath;
   private boolean mSelected;

   public MediaInfo(int itemid, String path) {
      mItemid = itemid;
      mPath = path;
   }

   public boolean isSelected() {
      return mSelected;
   }

   public void setSelected(boolean selected) {
      mSelected = selected;
   }
}
