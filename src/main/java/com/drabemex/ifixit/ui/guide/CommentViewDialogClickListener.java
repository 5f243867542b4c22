/*
 * Handles taps in the options dialog used before Honeycomb, mapping the tapped row position to
 * reply, edit or delete on the comment view.
 */
package com.drabemex.ifixit.ui.guide;

import android.content.DialogInterface;

public class CommentViewDialogClickListener implements DialogInterface.OnClickListener {
	private final CommentViewOnClickListener outer;

	public CommentViewDialogClickListener(CommentViewOnClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
			case 0:
				// A reply to a reply is filed under the same parent, so the thread stays one level
				// deep.
				outer.commentView.showNewReplyLayout(outer.reply ? outer.comment.mParentid : outer.comment.mCommentid);
				break;
			case 1:
				outer.commentView.showEditCommentLayout(outer.comment);
				break;
			case 2:
				outer.commentView.deleteComment(outer.comment);
				break;
		}
	}
}
