/*
 * Click handler that moves the pager of this$0 back by one page from its current item.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.view.View;

public class GuideIntroActivity$2 implements View.OnClickListener {
   public final GuideIntroActivity this$0;


   public GuideIntroActivity$2(GuideIntroActivity activity) {
      this.this$0 = activity;
   }

   @Override
   public void onClick(View view) {
      this.this$0.pager.setCurrentItem(this.this$0.pager.getCurrentItem() - 1);
   }
}
