package com.drabemex.ifixit.model.guide;

import com.drabemex.ifixit.model.Comment;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A whole guide with its steps, as the site serves it.
 */
public class Guide implements Serializable {
   private static final long serialVersionUID = 1L;

   public int mGuideid;
   /** Null while the guide has never been saved on the server. */
   public Integer mRevisionid;
   public String mTitle = "";
   public String mTopic = "";
   public String mSubject = "";
   public String mType = "";
   public String mIntroductionRaw = "";
   public boolean mPublic;
   /** Whether the logged-in user who read the guide from the site has completed it. */
   public boolean mCompleted;
   public ArrayList<GuideStep> mSteps = new ArrayList<GuideStep>();
   public ArrayList<Comment> mComments = new ArrayList<Comment>();

   public int getGuideid() {
      return mGuideid;
   }

   public Integer getRevisionid() {
      return mRevisionid;
   }

   public boolean isNewGuide() {
      return mRevisionid == null;
   }

   public boolean isPublic() {
      return mPublic;
   }

   public ArrayList<GuideStep> getSteps() {
      return mSteps;
   }

   public GuideStep getStep(int position) {
      return mSteps.get(position);
   }

   public ArrayList<Comment> getComments() {
      return mComments;
   }
}
