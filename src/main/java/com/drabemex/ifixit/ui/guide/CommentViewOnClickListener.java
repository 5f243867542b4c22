/*
 * Opens the options menu for one comment when its menu button is tapped. The two helper listeners
 * read this object's package-private fields to act on the choice. On Honeycomb and later, a
 * PopupMenu is anchored to the button, and its edit and delete items show only to the comment's
 * owner. On older releases, an AlertDialog lists one of two string arrays instead, picked by
 * ownership.
 */
package com.drabemex.ifixit.ui.guide;

import android.app.AlertDialog;
import android.os.Build;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.drabemex.ifixit.R;
import com.drabemex.ifixit.model.Comment;

public class CommentViewOnClickListener implements View.OnClickListener {
	final CommentView commentView;
	final View menuButton;

	/**
	 * True when the comment is itself a reply, so a new reply targets its parent id rather than
	 * its own id.
	 */
	final boolean reply;
	final Comment comment;
	final boolean commentOwner;

	public CommentViewOnClickListener(CommentView commentView, View menuButton, boolean reply, Comment comment,
									  boolean commentOwner) {
		this.commentView = commentView;
		this.menuButton = menuButton;
		this.reply = reply;
		this.comment = comment;
		this.commentOwner = commentOwner;
	}

	@Override
	public void onClick(View v) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			PopupMenu menu = new PopupMenu(commentView.context, menuButton);
			menu.setOnMenuItemClickListener(new CommentViewMenuItemClickListener(this));
			MenuInflater inflater = menu.getMenuInflater();
			Menu popUpMenu = menu.getMenu();
			inflater.inflate(R.menu.comment_item_popup, popUpMenu);
			popUpMenu.findItem(R.id.comment_item_delete).setVisible(commentOwner);
			popUpMenu.findItem(R.id.comment_item_edit).setVisible(commentOwner);
			menu.show();
		}
		else {
			// PopupMenu is not available before Honeycomb. Use AlertDialog instead.
			AlertDialog.Builder dialog = new AlertDialog.Builder(commentView.context);
			dialog.setItems(commentOwner ? R.array.comment_owner_options : R.array.comment_options,
							new CommentViewDialogClickListener(this));
			dialog.show();
		}
	}
}
