/*
 * Handles choices from the comment popup menu, sending reply, edit or delete by menu item id to
 * the comment view that the creating listener holds.
 */
package com.drabemex.ifixit.ui.guide;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.drabemex.ifixit.R;

public class CommentViewMenuItemClickListener
		implements PopupMenu.OnMenuItemClickListener {
	private final CommentViewOnClickListener outer;

	public CommentViewMenuItemClickListener(CommentViewOnClickListener outer) {
		this.outer = outer;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.comment_item_reply:
				outer.commentView.showNewReplyLayout(outer.reply ? outer.comment.mParentid : outer.comment.mCommentid);
				break;
			case R.id.comment_item_edit:
				outer.commentView.showEditCommentLayout(outer.comment);
				break;
			case R.id.comment_item_delete:
				outer.commentView.deleteComment(outer.comment);
				break;
		}

		// Returns true for every item, so the click counts as handled even when no case matched.
		return true;
	}
}
