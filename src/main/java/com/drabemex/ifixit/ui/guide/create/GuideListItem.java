/*
 * Shows one of the user's guides as a row with its title and public or private status, and starts
 * the actions on it. Editing steps or the intro opens StepsActivity or GuideIntroActivity with an
 * intent carrying the guide id. Publishing or unpublishing goes through the Api, and deleting is
 * handed to the owning activity's confirmation.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabemex.ifixit.R;
import com.drabemex.ifixit.model.guide.GuideInfo;
import com.drabemex.ifixit.util.api.Api;
import com.drabemex.ifixit.util.api.ApiCall;

/**
 * A row of "my guides": the guide's title and whether it is public, and a menu button for editing
 * its steps or intro, publishing or unpublishing it and deleting it.
 */
public class GuideListItem extends LinearLayout {
   private final GuideCreateActivity mActivity;
   private final TextView mTitle;
   private final TextView mStatus;
   /**
    * Set by setGuideItem; every action reads it, so a row must be bound before its buttons are
    * used.
    */
   private GuideInfo mGuide;

   public GuideListItem(GuideCreateActivity activity) {
      super(activity);
      mActivity = activity;
      inflate(activity, R.layout.guide_list_item, this);
      mTitle = (TextView) findViewById(R.id.guide_item_title);
      mStatus = (TextView) findViewById(R.id.guide_item_status);
      setOnClickListener(new GuideListItem$1(this));
      View menuButton = findViewById(R.id.guide_item_menu);
      menuButton.setOnClickListener(new GuideListItem$2(this, menuButton));
   }

   public void setGuideItem(GuideInfo guide) {
      mGuide = guide;
      mTitle.setText(guide.mTitle);
      // Status comes from the guide's public flag as last bound to this row.
      mStatus.setText(guide.mPublic ? R.string.guide_public : R.string.guide_private);
   }

   static void access$000(GuideListItem item) {
      item.editSteps();
   }

   static Context access$100(GuideListItem item) {
      return item.getContext();
   }

   static void access$200(GuideListItem item) {
      item.editIntro();
   }

   static void access$300(GuideListItem item) {
      item.togglePublish();
   }

   static void access$400(GuideListItem item) {
      item.mActivity.confirmDelete(item.mGuide);
   }

   static GuideInfo access$500(GuideListItem item) {
      return item.mGuide;
   }

   private void editSteps() {
      // The step editor is opened by guide id alone.
      mActivity.startActivity(new Intent(mActivity, StepsActivity.class)
       .putExtra(StepsActivity.GUIDEID, mGuide.mGuideid));
   }

   private void editIntro() {
      mActivity.startActivity(new Intent(mActivity, GuideIntroActivity.class)
       .putExtra(GuideIntroActivity.GUIDEID, mGuide.mGuideid));
   }

   /**
    * Sends unpublish for a public guide and publish otherwise, both with the revision id this row
    * holds. The loading cover goes over the create screen's container while the call runs.
    */
   private void togglePublish() {
      mActivity.showLoading(R.id.guide_create_container, mActivity.getString(mGuide.mPublic ?
       R.string.unpublishing : R.string.publishing));
      Api.call(mActivity, mGuide.mPublic ? ApiCall.unpublishGuide(mGuide.mGuideid,
       mGuide.mRevisionid) : ApiCall.publishGuide(mGuide.mGuideid, mGuide.mRevisionid));
   }
}
