package com.drabemex.ifixit.model.gallery;

/**
 * The user's embedded media (videos and pages from other sites).
 */
public class GalleryEmbedList extends GalleryMediaList {
   private static final long serialVersionUID = 1L;
}
