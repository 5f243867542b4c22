/*
 * A click listener that closes its FullImageViewActivity when the view it is attached to is
 * clicked.
 */
package com.drabemex.ifixit.ui.guide.view;

import android.view.View;

public class FullImageViewActivity$1 implements View.OnClickListener {
   public final FullImageViewActivity activity;

   public FullImageViewActivity$1(FullImageViewActivity activity) {
      this.activity = activity;
   }

   /**
    * The clicked view is ignored, so any click ends the activity.
    */
   public void onClick(View view) {
      this.activity.finish();
   }
}
