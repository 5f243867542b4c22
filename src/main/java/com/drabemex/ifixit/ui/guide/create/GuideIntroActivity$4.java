/*
 * Turns a tap on the step strip into a pager move, never past the adapter's last page.
 */
package com.drabemex.ifixit.ui.guide.create;

import com.drabemex.ifixit.ui.guide.create.wizard.StepPagerStrip;

public class GuideIntroActivity$4 implements StepPagerStrip.OnPageSelectedListener {
   public final GuideIntroActivity this$0;


   public GuideIntroActivity$4(GuideIntroActivity activity) {
      this.this$0 = activity;
   }

   public void onPageStripSelected(int position) {
      // With 5 adapter pages, a tap at position 7 becomes 4.
      position = Math.min(this.this$0.adapter.getCount() - 1, position);
      // Avoids re-setting the page already shown.
      if(this.this$0.pager.getCurrentItem() != position) {
         this.this$0.pager.setCurrentItem(position);
      }

   }
}
