package com.peltetia.mexplorer.util;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.peltetia.mexplorer.R;
import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.view.MXAlertDialog;
import com.peltetia.mexplorer.view.MXDialog;
import com.peltetia.mexplorer.view.MXDialog.MXDialogListener;
import com.peltetia.mexplorer.view.MXListViewDialog;

/**
 * Static helpers that show a one-button MXAlertDialog, themed from the theme set in MXConfigs.
 */
public class MXAlertUtils {
	/**
	 * Alert with a message with ok button
	 *
	 * @param context	: context
	 * @param content 	: message
	 * @param obj		: can be nothing or the int gravity for text's alignment
	 */
	public static void alertWithMessage(final Context context, final CharSequence content, final Object... obj) {
		// Default listener: either button dismisses the dialog, while dismiss and cancel callbacks
		// do nothing.
		alertWithMessage(context, context.getResources().getString(R.string.str_msg_alert), content, new MXDialogListener() {
			
			@Override
			public void onItemClickListView(MXListViewDialog aDialog, AdapterView<?> parent, View view, int position, long arg3) {
			}
			
			@Override
			public void onDialogRightButtonClick(MXDialog aDialog, View view) {
				aDialog.dismissDialog();
			}
			
			@Override
			public void onDialogLeftButtonClick(MXDialog aDialog, View view) {
				aDialog.dismissDialog();
				
			}

			@Override
			public void onDialogDismiss() {
			}

			@Override
			public void onDialogCancel() {

			}
		}, obj);
	}

	/**
	 * Alert with a message with ok button
	 *
	 * @param context	: the context
	 * @param content 	: the message
	 * @param listener	: the callback listener
	 */
	public static void alertWithMessage(final Context context, final CharSequence content, final MXDialogListener listener) {
		// No alignment argument is passed on, so the message text stays centered.
		alertWithMessage(context, context.getResources().getString(R.string.str_msg_alert), content, listener);
	}

	/**
	 * Alert with title and a message
	 *
	 * @param context	: context
	 * @param title		: the title of alert
	 * @param content	: the message of alert
	 * @param listener	: the call back listener
	 * @param obj		: can be empty or the int gravity for text's alignment
	 */
	public static void alertWithMessage(final Context context, final CharSequence title, final CharSequence content, final MXDialogListener listener, final Object... obj) {
		// 17 is Gravity.CENTER
		int tAlign = 17;
		// Only exactly one extra argument is read; none, or two or more, keep center alignment. An
		// argument whose text is not an integer throws NumberFormatException.
		if (obj != null && obj.length == 1) {
			tAlign = Integer.parseInt(obj[0].toString());
		}
		int theme =  R.style.MXTheme_Dark;
		// The dialog uses the dark theme unless the configured theme is light.
		if (MXConfigs.sharedInstance().getTheme() == MXEnum.MXTheme.MXThemeLight) {
			theme = R.style.MXTheme_Light;
		}
		final MXAlertDialog aDialog = new MXAlertDialog(context, theme, tAlign);
		aDialog.setMXListener(listener);
		aDialog.setTitle(title);
		aDialog.setMessage(content);
		aDialog.setStyle(MXAlertDialog.MXAlertDialogStyle.MXAlertDialogStyleOneButton);
		aDialog.showDialog();
	}
}
