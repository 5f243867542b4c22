package com.drabemex.ifixit.model.guide;

import com.drabemex.ifixit.model.Comment;
import com.drabemex.ifixit.model.Image;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One step of a guide: a title, bullet lines and images.
 */
public class GuideStep implements Serializable {
   private static final long serialVersionUID = 1L;

   public int mStepid;
   /** Null while the step has never been saved on the server. */
   public Integer mRevisionid;
   /** The step's place in its guide, counted from 0. */
   public int mStepNum;
   public String mTitle = "";
   public ArrayList<StepLine> mLines = new ArrayList<StepLine>();
   public ArrayList<Image> mImages = new ArrayList<Image>();
   /** The step's video and embedded media; null when it has none. */
   public String mVideoUrl;
   public String mEmbedUrl;
   public ArrayList<Comment> mComments = new ArrayList<Comment>();

   public int getStepid() {
      return mStepid;
   }

   public Integer getRevisionid() {
      return mRevisionid;
   }

   public ArrayList<Comment> getComments() {
      return mComments;
   }
}
