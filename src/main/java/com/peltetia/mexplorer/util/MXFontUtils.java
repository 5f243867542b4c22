/*
 * Loads one font from the app's assets into a shared static Typeface the first time it is asked
 * for, and applies it to text widgets with a style flag chosen from a FontType value. GetTypeface
 * fills the cache lazily, and SetCustomFont calls it and then sets the typeface on the given
 * object with NORMAL, ITALIC, BOLD or BOLD_ITALIC. Every FontType resolves to the same loaded
 * typeface, so only the style argument differs between them.
 */
package com.peltetia.mexplorer.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

public class MXFontUtils {

	/**
	 * Shared cache that stays null until a load succeeds, so after a failed load the next call
	 * tries again.
	 */
	public static Typeface HelveticaTypeface;

    public static final String Font_Helvetica_iDesign = "fonts/HELVETICAIDESIGNVN-LT_1.TTF";

    public enum FontType {
		Helvetica, HelveticaItalic, HelveticaBold, HelveticaBoldItatic
	}

	/**
	 * Each switch case leaves the result unchanged, so the return value is the cached typeface for
	 * any type, or null when the asset could not be loaded.
	 */
	public static Typeface GetTypeface(Context _context, FontType type) {
		try {
			if (HelveticaTypeface == null) {
                HelveticaTypeface = Typeface.createFromAsset(_context.getAssets(), Font_Helvetica_iDesign);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// A null result makes SetCustomFont skip the widget entirely.
			return null;
		}
		// All styles share the same typeface
		switch (type) {
		case Helvetica:

			break;
		case HelveticaItalic:

			break;
		case HelveticaBold:

			break;
		case HelveticaBoldItatic:

			break;
		default:
		}

		return HelveticaTypeface;
	}

	public static void SetCustomFont(Context _context, Object _obj,
			FontType type) {
		Typeface _tempTypeface = GetTypeface(_context, type);
		// When loading failed, the widget keeps its current typeface.
		if (_tempTypeface != null) {
			switch (type) {
			case Helvetica:
				// EditText, Button and RadioButton are TextView subclasses, so this first test
				// matches all four widget kinds; an object of any other class is left untouched.
				if (_obj instanceof TextView) {
					((TextView) _obj).setTypeface(_tempTypeface,
							Typeface.NORMAL);
				} else if (_obj instanceof EditText) {
					((EditText) _obj).setTypeface(_tempTypeface,
							Typeface.NORMAL);
				} else if (_obj instanceof Button) {
					((Button) _obj).setTypeface(_tempTypeface, Typeface.NORMAL);
				} else if (_obj instanceof RadioButton) {
					((RadioButton) _obj).setTypeface(_tempTypeface,
							Typeface.NORMAL);
				}
				break;
			case HelveticaItalic:
				if (_obj instanceof TextView) {
					((TextView) _obj).setTypeface(_tempTypeface,
							Typeface.ITALIC);
				} else if (_obj instanceof EditText) {
					((EditText) _obj).setTypeface(_tempTypeface,
							Typeface.ITALIC);
				} else if (_obj instanceof Button) {
					((Button) _obj).setTypeface(_tempTypeface, Typeface.ITALIC);
				} else if (_obj instanceof RadioButton) {
					((RadioButton) _obj).setTypeface(_tempTypeface,
							Typeface.ITALIC);
				}
				break;
			case HelveticaBold:
				if (_obj instanceof TextView) {
					((TextView) _obj).setTypeface(_tempTypeface, Typeface.BOLD);
				} else if (_obj instanceof EditText) {
					((EditText) _obj).setTypeface(_tempTypeface, Typeface.BOLD);
				} else if (_obj instanceof Button) {
					((Button) _obj).setTypeface(_tempTypeface, Typeface.BOLD);
				} else if (_obj instanceof RadioButton) {
					((RadioButton) _obj).setTypeface(_tempTypeface, Typeface.BOLD);
				}
				break;
			case HelveticaBoldItatic:
				if (_obj instanceof TextView) {
					((TextView) _obj).setTypeface(_tempTypeface,
							Typeface.BOLD_ITALIC);
				} else if (_obj instanceof EditText) {
					((EditText) _obj).setTypeface(_tempTypeface,
							Typeface.BOLD_ITALIC);
				} else if (_obj instanceof Button) {
					((Button) _obj).setTypeface(_tempTypeface,
							Typeface.BOLD_ITALIC);
				} else if (_obj instanceof RadioButton) {
					((RadioButton) _obj).setTypeface(_tempTypeface,
							Typeface.BOLD_ITALIC);
				}
				break;
			default:
			}
		}
	}
}
