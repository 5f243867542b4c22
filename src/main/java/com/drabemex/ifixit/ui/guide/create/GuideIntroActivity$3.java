/*
 * Keeps the page strip in step with the pager and, unless this selection was flagged to be
 * ignored, leaves review mode and refreshes navigation.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.support.v4.view.ViewPager;

public class GuideIntroActivity$3 extends ViewPager.SimpleOnPageChangeListener {
   public final GuideIntroActivity this$0;


   public GuideIntroActivity$3(GuideIntroActivity activity) {
      this.this$0 = activity;
   }

   @Override
   public void onPageSelected(int position) {
      this.this$0.pageStrip.setCurrentPage(position);
      // The flag covers a single selection and is cleared here, so the next page change is handled
      // normally.
      if(this.this$0.pageChangeIgnored) {
         this.this$0.pageChangeIgnored = false;
      } else {
         this.this$0.reviewMode = false;
         this.this$0.updateNavigation();
      }

   }
}
