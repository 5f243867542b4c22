/*
 * Integer codes 0 to 16 naming app events such as hotspot visibility, activity start and stop,
 * session handling and screen capture. Each value is distinct, so a receiver can switch on them.
 */
package com.peltetia.mexplorer.util;

public class MXMessage {
	public static final int MSG_HIDE_HOTSPOT = 0;
	public static final int MSG_SHOW_HOTSPOT = 1;
	public static final int MSG_SESSION_ACTIVITY_START = 2;
	public static final int MSG_SESSION_ACTIVITY_CREATE = 3;
	public static final int MSG_CONTINUE_EXISTING_SESSION = 4;
	public static final int MSG_FLASH_ACTIVITY_START = 5;
	public static final int MSG_EDITOR_ACTIVITY_START = 6;
	public static final int MSG_TAKE_NEW_SCREEN = 7;
	public static final int MSG_INFORMATION_ACTIVITY_START = 8;
	public static final int MSG_SETTING_ACTIVITY_LOGOUT = 9;
	public static final int MSG_CLEAR_SESSION = 10;
	public static final int MSG_INFORMATION_ACTIVITY_STOP = 11;
	public static final int MSG_SHOW_RETRY_UPLOAD_SESSION = 12;
	public static final int MSG_SHOW_COMPLETE_SESSION_DIALOG = 13;
	public static final int MSG_SETTING_ACTIVITY_START = 14;
	public static final int MSG_SETTING_ACTIVITY_STOP = 15;
	/**
	 * A new code needs a value not used above; the next free one is 17.
	 */
	public static final int MSG_FORCE_TAKE_NEW_SCREEN = 16;
}
