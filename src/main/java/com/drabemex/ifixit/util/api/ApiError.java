package com.drabemex.ifixit.util.api;

/**
 * Why an API call failed: the message to show and, for a step that was refused, the index of the
 * bad line (-1 when no line is to blame).
 */
public class ApiError {
   public final String mMessage;
   public final int mIndex;

   public ApiError(String message, int index) {
      mMessage = message;
      mIndex = index;
   }
}
