package com.drabemex.ifixit.model;

import java.io.Serializable;

/**
 * An image on the site: a step's picture or one of the user's uploads.
 */
public class Image implements Serializable {
   private static final long serialVersionUID = 1L;

   public int mId;
   public String mPath;

   public Image(int id, String path) {
      mId = id;
      mPath = path;
   }

   public String getPath() {
      return mPath;
   }
}
