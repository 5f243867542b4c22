package com.drabemex.ifixit.ui.guide;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabemex.ifixit.App;
import com.drabemex.ifixit.R;
import com.drabemex.ifixit.model.Comment;
import com.drabemex.ifixit.model.user.User;
import com.drabemex.ifixit.util.transformations.CircleTransformation;
import com.squareup.picasso.Picasso;

/**
 * One comment: its author's picture and name, when it was posted and its text, with its replies
 * below; its menu offers a reply, and to its author editing and deleting it, which the comments
 * screen carries out when these events reach it on the bus.
 */
public class CommentView extends LinearLayout {
   final Context context;

   public CommentView(Context context) {
      super(context);
      this.context = context;
      setOrientation(VERTICAL);
      int padding = (int) (8 * getResources().getDisplayMetrics().density);
      setPadding(padding, padding, padding, padding);
      inflate(context, R.layout.comment_view, this);
   }

   public void buildView(Comment comment) {
      ((TextView) findViewById(R.id.comment_author)).setText(comment.mUser.mUsername);
      ((TextView) findViewById(R.id.comment_date)).setText(
       DateUtils.getRelativeTimeSpanString(comment.mDate * 1000));
      ((TextView) findViewById(R.id.comment_text)).setText(comment.mTextRaw);
      ImageView avatar = (ImageView) findViewById(R.id.comment_avatar);
      Picasso.with(context).load(comment.mUser.mAvatar == null ? null :
       comment.mUser.mAvatar.getPath()).placeholder(R.drawable.avatar_placeholder)
       .transform(new CircleTransformation()).into(avatar);
      User user = App.get().getCurrentUser();
      View menuButton = findViewById(R.id.comment_menu);
      menuButton.setOnClickListener(new CommentViewOnClickListener(this, menuButton,
       comment.mParentid != comment.mCommentid, comment,
       user != null && user.mUserid == comment.mUser.mUserid));
   }

   /** Starts a reply under the comment with this id. */
   public void showNewReplyLayout(int parentid) {
      App.getBus().post(new CommentReplyingEvent(parentid));
   }

   public void showEditCommentLayout(Comment comment) {
      App.getBus().post(new CommentEditEvent(comment));
   }

   public void deleteComment(Comment comment) {
      App.getBus().post(new CommentDeleteEvent(comment));
   }
}
