package com.drabemex.ifixit.util;

/** Small text helpers. */
public class Utils {
   /** The text with its line breaks taken out. */
   public static CharSequence stripNewlines(CharSequence text) {
      return text.toString().replace("\n", "");
   }
}
