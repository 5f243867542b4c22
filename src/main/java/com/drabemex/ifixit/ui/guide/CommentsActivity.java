/*
 * Lists the comments passed in the starting Intent, and posts, edits or deletes them through the
 * API. Taps in the comment rows arrive as bus events that switch the single input box between a
 * new comment, a reply under a parent id, and an edit of an existing comment; the post button then
 * sends whichever is set. Each successful answer changes mComments in place, refreshes the list,
 * and sets the whole list, with its context and id, as the activity result.
 */
package com.drabemex.ifixit.ui.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drabemex.ifixit.R;
import com.drabemex.ifixit.model.Comment;
import com.drabemex.ifixit.model.user.LoginEvent;
import com.drabemex.ifixit.ui.BaseActivity;
import com.drabemex.ifixit.util.api.Api;
import com.drabemex.ifixit.util.api.ApiCall;
import com.drabemex.ifixit.util.api.ApiEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * The comments of a guide or of one of its steps, with a box to post a new comment, a reply to
 * one, or a changed text of one's own. The changed comments go back to the guide screen as the
 * result.
 */
public class CommentsActivity extends BaseActivity {
   /**
    * Extra keys, used both for the starting Intent and for the result set in commentsChanged.
    */
   public static final String COMMENTS_KEY = "COMMENTS_KEY";
   public static final String TITLE_KEY = "TITLE_KEY";
   public static final String CONTEXT_KEY = "CONTEXT_KEY";
   public static final String CONTEXT_ID_KEY = "CONTEXT_ID_KEY";
   public static final String GUIDEID_KEY = "GUIDEID_KEY";

   private ArrayList<Comment> mComments;
   private String mCommentContext;
   private int mContextid;
   private int mGuideid;
   private CommentsAdapter mAdapter;
   private ListView mCommentsList;
   private EditText mInput;
   private Button mPostButton;
   /** What the box sends: a reply under this comment id, or this comment's new text; else both null. */
   private Integer mReplyParentid;
   private Comment mEditedComment;

   /** context is "guide" or "step"; contextId is the guide's or the step's id. */
   public static Intent viewGuideComments(Context context, ArrayList<Comment> comments,
    String title, String commentContext, int contextId, int guideid) {
      // The comments go in as a Serializable extra, and onCreate casts it back to
      // ArrayList<Comment>.
      return new Intent(context, CommentsActivity.class)
       .putExtra(COMMENTS_KEY, comments)
       .putExtra(TITLE_KEY, title)
       .putExtra(CONTEXT_KEY, commentContext)
       .putExtra(CONTEXT_ID_KEY, contextId)
       .putExtra(GUIDEID_KEY, guideid);
   }

   @Override
   @SuppressWarnings("unchecked")
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.comments);
      Intent intent = getIntent();
      mComments = (ArrayList<Comment>) intent.getSerializableExtra(COMMENTS_KEY);
      mCommentContext = intent.getStringExtra(CONTEXT_KEY);
      // Missing ids read as -1.
      mContextid = intent.getIntExtra(CONTEXT_ID_KEY, -1);
      mGuideid = intent.getIntExtra(GUIDEID_KEY, -1);
      ((TextView) findViewById(R.id.comments_title)).setText(intent.getStringExtra(TITLE_KEY));
      mAdapter = new CommentsAdapter(this, mComments);
      mCommentsList = (ListView) findViewById(R.id.comments_list);
      mCommentsList.setEmptyView(findViewById(R.id.comments_empty));
      mCommentsList.setAdapter(mAdapter);
      mInput = (EditText) findViewById(R.id.comment_input);
      mPostButton = (Button) findViewById(R.id.comment_post);
      mPostButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            send(mInput.getText().toString());
         }
      });
   }

   private void send(String text) {
      // An edit takes precedence: when mEditedComment is set, the text replaces that comment's
      // text; otherwise a new comment is added, as a reply when mReplyParentid is set.
      Api.call(this, mEditedComment != null ? ApiCall.editComment(mGuideid, mEditedComment, text) :
       ApiCall.addComment(mGuideid, mCommentContext, mContextid, mReplyParentid, text));
   }

   /**
    * Puts the box into one mode by setting the parent id, edited comment, starting text, hint and
    * button label together, then moves focus to the box.
    */
   private void compose(Integer parentid, Comment edited, String text, int hint, int button) {
      mReplyParentid = parentid;
      mEditedComment = edited;
      mInput.setText(text);
      mInput.setHint(hint);
      mPostButton.setText(button);
      mInput.requestFocus();
   }

   @Subscribe
   public void onCommentReplying(CommentReplyingEvent event) {
      compose(event.parentid, null, "", R.string.add_reply, R.string.comment_reply);
   }

   @Subscribe
   public void onCommentEdit(CommentEditEvent event) {
      compose(null, event.comment, event.comment.mTextRaw, R.string.edit_comment,
       R.string.comment_save);
   }

   @Subscribe
   public void onCommentDelete(CommentDeleteEvent event) {
      // Deletes without asking; the list changes only when onDeleteComment gets the answer.
      Api.call(this, ApiCall.deleteComment(mGuideid, event.comment));
   }

   @Subscribe
   public void onAddComment(ApiEvent.AddComment event) {
      if (event.hasError()) {
         Api.showErrorDialog(this, event);
         return;
      }
      Comment comment = event.getResult();
      // Looks for the parent among the top-level comments only, and the loop does not stop at a
      // match, so a later match wins. If nothing matches, position stays at the list size and the
      // comment is appended at top level. Example: top-level ids 5 and 9 and a new comment with
      // parent 9 give position 1, so the comment joins the replies of comment 9.
      int position = mComments.size();
      for (int i = 0; i < mComments.size(); i++) {
         if (mComments.get(i).mCommentid == comment.mParentid) {
            position = i;
         }
      }
      if (position == mComments.size()) {
         mComments.add(comment);
      } else {
         mComments.get(position).mReplies.add(comment);
      }
      // After a successful post the box goes back to writing a new top-level comment.
      compose(null, null, "", R.string.add_comment, R.string.comment_post);
      commentsChanged();
      // Queued on the list's thread with the position found above, so it runs after this handler
      // returns.
      mCommentsList.post(new CommentsActivity$5(this, position));
   }

   @Subscribe
   public void onEditComment(ApiEvent.EditComment event) {
      replace(event, false);
      // On error the box keeps its text and edit mode, so the change can be sent again.
      if (!event.hasError()) {
         compose(null, null, "", R.string.add_comment, R.string.comment_post);
      }
   }

   @Subscribe
   public void onDeleteComment(ApiEvent.DeleteComment event) {
      replace(event, true);
   }

   /** Puts the site's answer in place of the held comment with its id, or takes that one out. */
   private void replace(ApiEvent<Comment> event, boolean delete) {
      if (event.hasError()) {
         Api.showErrorDialog(this, event);
         return;
      }
      Comment changed = event.getResult();
      // Searches the top-level list first, then each top-level comment's replies; replies nested
      // deeper than that are not searched. Only the first comment with a matching id is replaced
      // or removed, and with no match nothing changes and the result is not reset.
      ArrayList<ArrayList<Comment>> lists = new ArrayList<ArrayList<Comment>>();
      lists.add(mComments);
      for (Comment comment : mComments) {
         lists.add(comment.mReplies);
      }
      for (ArrayList<Comment> list : lists) {
         for (int i = 0; i < list.size(); i++) {
            if (list.get(i).mCommentid == changed.mCommentid) {
               if (delete) {
                  list.remove(i);
               } else {
                  list.set(i, changed);
               }
               commentsChanged();
               return;
            }
         }
      }
   }

   private void commentsChanged() {
      mAdapter.notifyDataSetChanged();
      // The result is reset after every change, so leaving the screen at any point hands back the
      // current list.
      setResult(RESULT_OK, new Intent().putExtra(COMMENTS_KEY, mComments)
       .putExtra(CONTEXT_KEY, mCommentContext).putExtra(CONTEXT_ID_KEY, mContextid));
   }

   /** Whose comments are editable changes with the user. */
   @Override
   public void onLogin(LoginEvent.Login event) {
      mAdapter.notifyDataSetChanged();
   }

   @Override
   public void onLogout(LoginEvent.Logout event) {
      mAdapter.notifyDataSetChanged();
   }

   /**
    * Returns the comments list view to classes outside this one.
    */
   static ListView access$600(CommentsActivity activity) {
      return activity.mCommentsList;
   }
}
