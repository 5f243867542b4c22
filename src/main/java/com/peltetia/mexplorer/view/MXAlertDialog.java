/*
 * A dialog with an optional title, a message and one or two buttons. Its setters store style,
 * texts and button background attributes, and onCreateView applies them when it inflates the
 * layout, so they must be called before the view is created. Button clicks are forwarded to the
 * inherited _listener along with the dialog itself.
 */
package com.peltetia.mexplorer.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltetia.mexplorer.R;
import com.peltetia.mexplorer.util.MXThemeUtils;

public class MXAlertDialog extends MXDialog implements View.OnClickListener {
	String _title;
	String _message;
	/*
	 * Private Properties
	 */
	private RelativeLayout _headerBar;
	private TextView _titleView;
	private TextView _messageView;
	private Button _leftButton;
	private Button _rightButton;

	public enum MXAlertDialogStyle {
		MXAlertDialogStyleOneButton, MXAlertDialogStyleTwoButton
	};
	MXAlertDialogStyle _style = MXAlertDialogStyle.MXAlertDialogStyleTwoButton;
	int _textAlign = Gravity.CENTER;
	int _leftButtonAttr = R.attr.mx_btn_cancel;
	int _rightButtonAttr = R.attr.mx_btn_complete;
	/**
	 * Public method
	 */
	public MXAlertDialog()
	{
	}

	public MXAlertDialog(Context context, int theme)
	{
		super(context, theme);
		// Both themed constructors make the dialog non-cancelable, while the no-argument one
		// leaves that setting unchanged.
		setCancelable(false);
	}

	public MXAlertDialog(Context context, int theme, int textAlign)
	{
		super(context, theme);
		setCancelable(false);
		_textAlign = textAlign;
	}

	/**
	 * Overriding method
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = null;
		try
		{
			v = inflater.inflate(R.layout.mx_alert_dialog_layout, container, false);
			_mainView = (RelativeLayout) v.findViewById(R.id.mainView);
			_rootView = (RelativeLayout) v.findViewById(R.id.rootView);
			_headerBar = (RelativeLayout) v.findViewById(R.id.headerBar);
			_titleView = (TextView) v.findViewById(R.id.titleTextView);
			_messageView = (TextView) v.findViewById(R.id.messageTextView);
			_leftButton = (Button) v.findViewById(R.id.leftButton);
			_rightButton = (Button) v.findViewById(R.id.rightButton);
			
			// The attribute is resolved to a drawable through the theme only here, so a
			// setLeftButtonAttr or setRightButtonAttr call made after creation has no visible
			// effect.
			_leftButton.setBackgroundResource(MXThemeUtils.getDefaultResourceIdByAttribute(_context, _leftButtonAttr));
	    	_rightButton.setBackgroundResource(MXThemeUtils.getDefaultResourceIdByAttribute(_context, _rightButtonAttr));

			_leftButton.setOnClickListener(this);
			_rightButton.setOnClickListener(this);
			
			// Touches on the root view go to this dialog's inherited touch handling.
			_rootView.setOnTouchListener(this);

			_messageView.setGravity(_textAlign);

			View secondButton = v.findViewById(R.id.secondDialogButton);
			// The one-button style hides the view with id secondDialogButton.
			if (_style == MXAlertDialogStyle.MXAlertDialogStyleOneButton) {
				secondButton.setVisibility(View.GONE);
			}
			// The title is also set below, and an empty title hides the whole header bar whether
			// or not a message exists.
			if (!TextUtils.isEmpty(_message)) {
				_messageView.setText(_message);
				_titleView.setText(_title);
			}
			if (!TextUtils.isEmpty(_title)) {
				_titleView.setText(_title);
			} else {
				_headerBar.setVisibility(View.GONE);
			}
		}
		catch(Exception ex)
		{
			// On any failure the stack trace is printed and the view is returned as far as it was
			// built, which is null if inflation itself failed.
			ex.printStackTrace();
		}
		return v;
	}

	@Override
	public void onClick(View view) {
		// Passing this to the listener lets one listener serve several dialogs and tell them
		// apart.
		if (view.equals(_leftButton)) {
			if(_listener!=null) {
				_listener.onDialogLeftButtonClick(this, view);
			}
		} else if (view.equals(_rightButton)) {
			if(_listener!=null) {
				_listener.onDialogRightButtonClick(this, view);
			}
		}
	}    

	public void setStyle(MXAlertDialogStyle style) {
		_style = style;
	}
	public void setTitle(CharSequence dlgTitle){
		// A null argument throws NullPointerException from toString, and the same holds for
		// setMessage.
		_title = dlgTitle.toString();
	}
	public void setMessage(CharSequence dlgMessage){
		_message = dlgMessage.toString();
	}
	public void setLeftButtonAttr(int buttonAttr){
		_leftButtonAttr = buttonAttr;
	}
	public void setRightButtonAttr(int buttonAttr){
		_rightButtonAttr = buttonAttr;
	}
}
