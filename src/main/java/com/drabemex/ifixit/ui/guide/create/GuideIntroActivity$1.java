/*
 * Handles a click in the guide intro wizard owned by this$0: on the final page it saves the wizard
 * model and sends a create or edit request through Api.call, otherwise it moves the pager forward
 * one page or, in review mode, straight to its last page.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.os.Bundle;
import android.view.View;

import com.drabemex.ifixit.R;
import com.drabemex.ifixit.util.api.Api;
import com.drabemex.ifixit.util.api.ApiCall;

public class GuideIntroActivity$1 implements View.OnClickListener {
   public final GuideIntroActivity this$0;


   public GuideIntroActivity$1(GuideIntroActivity activity) {
      this.this$0 = activity;
   }

   @Override
   public void onClick(View view) {
      // On the last page, submit the wizard's data as a new or edited guide.
      if(this.this$0.pager.getCurrentItem() == this.this$0.pages.size()) {
         this.this$0.showLoading(R.id.guide_intro_container, this.this$0.getString(R.string.saving_guide));
         Bundle bundle = this.this$0.wizardModel.save();
         if(this.this$0.editing) {
            // Edits reuse the existing guide's id and revision id so the server updates that
            // revision.
            Api.call(this.this$0, ApiCall.editGuide(bundle, this.this$0.guide.getGuideid(), this.this$0.guide.getRevisionid()));
         } else {
            Api.call(this.this$0, ApiCall.createGuideFromBundle(bundle));
         }
      } else if(this.this$0.reviewMode) {
         // Review mode skips the remaining pages: with 5 adapter pages this jumps to index 4.
         this.this$0.pager.setCurrentItem(this.this$0.adapter.getCount() - 1);
      } else {
         this.this$0.pager.setCurrentItem(this.this$0.pager.getCurrentItem() + 1);
      }

   }
}
