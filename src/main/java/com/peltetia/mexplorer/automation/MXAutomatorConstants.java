/*
 * String constants shared across the automation package that name recorded actions, element types,
 * gesture directions, check states and raw motion events. Each is a public static final String, so
 * it can serve as a switch case label or be compared with equals, and those comparisons are
 * case-sensitive. The class holds no state and no methods.
 */
package com.peltetia.mexplorer.automation;

public class MXAutomatorConstants {
	
	/**
	 * Action names are lower case, with underscores joining multi-word names such as enter_text or
	 * long_press.
	 */
	public static final String ACTION_TAP = "tap";
	public static final String ACTION_SELECT = "select";
	public static final String ACTION_CHANGE = "change";
	public static final String ACTION_ENTER_TEXT = "enter_text";
	public static final String ACTION_ENTER_DATE = "enter_date";
	public static final String ACTION_CHECK = "check";
	public static final String ACTION_DRAG = "drag";
	public static final String ACTION_LONG_PRESS = "long_press";
	public static final String ACTION_SWIPE = "swipe";
	public static final String ACTION_SCROLL = "scroll";
	public static final String ACTION_PAN = "pan";
	public static final String ACTION_PINCH = "pinch";
	public static final String ACTION_MENU = "menu";
	public static final String ACTION_GET = "get";
	public static final String ACTION_MOVE = "move";
	public static final String ACTION_BACK = "back";
	
	/**
	 * Element type names mix cases and separators, for example App, edit box and WebView, so a
	 * type string must match exactly, including capitals and spaces.
	 */
	public static final String TYPE_APP = "App";
	public static final String TYPE_INPUT = "edit box";
	/**
	 * TYPE_MENU below has this same value, item, so a string comparison cannot tell a menu from an
	 * item selector.
	 */
	public static final String TYPE_ITEM_SELECTOR = "item";
	public static final String TYPE_SLIDER = "slider";
	public static final String TYPE_CHECK_BOX = "check box";
	public static final String TYPE_RADIO_BOX = "radio button";
	public static final String TYPE_TOGGLE = "toggle button";
	public static final String TYPE_RATING_BAR = "rating bar";
	public static final String TYPE_TEXT = "text";
	public static final String TYPE_DATE_PICKER = "date picker";
	public static final String TYPE_TEXTAREA = "textarea";
	public static final String TYPE_COMBO_BOX = "combo box";
	public static final String TYPE_COMBO_BOX_ITEM = "combobox item";
	public static final String TYPE_GRID = "grid";
	public static final String TYPE_TABLE = "table";
	public static final String TYPE_LIST = "list";
	public static final String TYPE_LIST_ITEM = "list item";
	public static final String TYPE_BUTTON = "button";
	public static final String TYPE_MENU = "item";
	public static final String TYPE_LINK = "link";
	public static final String TYPE_TAB = "tab";
	public static final String TYPE_TABBAR = "tab bar";
	public static final String TYPE_TREE = "tree";
	public static final String TYPE_TREE_ITEM = "tree item";
	public static final String TYPE_IMAGE = "image";
	public static final String TYPE_SCROLLER = "scroller";
	public static final String TYPE_DEVICE = "device";
	public static final String TYPE_TITLE_BAR = "title bar";
	public static final String TYPE_UNKNOWN = "here";
	public static final String TYPE_BACK = "Back";
	public static final String TYPE_VIEW = "view";
	public static final String TYPE_WEBVIEW = "WebView";
	public static final String TYPE_WEBVIEW_MODAL_DIALOG = "WebViewModalDialog";
	
	/**
	 * Stands apart from the element types above and is not one of them.
	 */
	public static final String TYPE_COMMON = "common";
	
	/**
	 * Left, right, up and down are paired with in and out in one group, and the values are plain
	 * lower-case words.
	 */
	public static final String DIRECTION_LEFT = "left";
	public static final String DIRECTION_RIGHT = "right";
	public static final String DIRECTION_IN = "in";
	public static final String DIRECTION_OUT = "out";
	public static final String DIRECTION_UP = "up";
	public static final String DIRECTION_DOWN = "down";
	
	/**
	 * The two check states, on and off, are the only values defined here for a check action's
	 * target.
	 */
	public static final String CHECK_ON = "on";
	public static final String CHECK_OFF = "off";

	/**
	 * Motion names use CamelCase with a Motion prefix, unlike the lower-case action names, so the
	 * two groups cannot be mixed up by value.
	 */
	public static final String MOTION_TOUCH_DOWN = "MotionTouchDown";
	public static final String MOTION_TOUCH_MOVE = "MotionTouchMove";
	public static final String MOTION_TOUCH_UP = "MotionTouchUp";
	public static final String MOTION_TAP = "MotionTap";
	public static final String MOTION_PAN = "MotionPan";
	public static final String MOTION_PINCH = "MotionPinch";
}
