package com.drabemex.ifixit.model;

import com.drabemex.ifixit.model.user.User;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A comment on a guide or a step, with the replies made to it.
 */
public class Comment implements Serializable {
   private static final long serialVersionUID = 1L;

   public int mCommentid;
   /** The comment this one replies to; its own id for a top-level comment. */
   public int mParentid;
   public String mTextRaw;
   /** When it was posted, in seconds since 1970. */
   public long mDate;
   public User mUser;
   public ArrayList<Comment> mReplies = new ArrayList<Comment>();
}
