package com.drabemex.ifixit.model.guide;

import java.io.Serializable;

/**
 * A guide as guide lists show it: no steps, just what a row needs.
 */
public class GuideInfo implements Serializable {
   private static final long serialVersionUID = 1L;

   public int mGuideid;
   public Integer mRevisionid;
   public String mTitle;
   public String mTopic;
   public String mSubject;
   public boolean mPublic;
}
