package com.drabemex.ifixit.ui.guide;

import android.content.Context;
import android.content.Intent;

import com.drabemex.ifixit.model.Comment;
import com.drabemex.ifixit.ui.BaseActivity;

import java.util.ArrayList;

/**
 * The comments of a guide or of one of its steps.
 */
public class CommentsActivity extends BaseActivity {
   public static final String COMMENTS_KEY = "COMMENTS_KEY";
   public static final String TITLE_KEY = "TITLE_KEY";
   public static final String CONTEXT_KEY = "CONTEXT_KEY";
   public static final String CONTEXT_ID_KEY = "CONTEXT_ID_KEY";
   public static final String GUIDEID_KEY = "GUIDEID_KEY";

   /** context is "guide" or "step"; contextId is the guide's or the step's id. */
   public static Intent viewGuideComments(Context context, ArrayList<Comment> comments,
    String title, String commentContext, int contextId, int guideid) {
      return new Intent(context, CommentsActivity.class)
       .putExtra(COMMENTS_KEY, comments)
       .putExtra(TITLE_KEY, title)
       .putExtra(CONTEXT_KEY, commentContext)
       .putExtra(CONTEXT_ID_KEY, contextId)
       .putExtra(GUIDEID_KEY, guideid);
   }
}
