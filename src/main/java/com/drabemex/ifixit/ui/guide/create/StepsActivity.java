/*
 * Loads the guide with id GUIDEID for editing each time the activity resumes, showing a loading
 * view in steps_container until the reply arrives. onGuide then stores the guide and puts
 * StepPortalFragment in that container. Replies to guide-for-edit, step removal and step reorder
 * all end in onGuide, while a step-save reply starts a fresh guideForEdit load. Fragments reach
 * this activity through getStepsActivity or casts to edit, save, reorder or return to the portal.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.drabemex.ifixit.R;
import com.drabemex.ifixit.model.guide.Guide;
import com.drabemex.ifixit.model.guide.GuideStep;
import com.drabemex.ifixit.ui.BaseMenuDrawerActivity;
import com.drabemex.ifixit.util.api.Api;
import com.drabemex.ifixit.util.api.ApiCall;
import com.drabemex.ifixit.util.api.ApiEvent;
import com.squareup.otto.Subscribe;

/**
 * The steps of one of my guides (extra GUIDEID), loaded for editing: the step list
 * (StepPortalFragment), or the list being reordered (StepReorderFragment).
 */
public class StepsActivity extends BaseMenuDrawerActivity {
   public static final String GUIDEID = "GUIDEID";

   private int mGuideid;
   Guide mGuide;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.steps);
      // -1 when the extra is missing; that value goes to the API call as it is.
      mGuideid = getIntent().getIntExtra(GUIDEID, -1);
   }

   @Override
   protected void onResume() {
      super.onResume();
      // Reloads on every resume, so returning from StepEditActivity shows the saved changes.
      showLoading();
      Api.call(this, ApiCall.guideForEdit(mGuideid));
   }

   public void showLoading() {
      showLoading(R.id.steps_container, getString(R.string.loading));
   }

   void showPortal() {
      show(StepPortalFragment.newInstance(mGuide));
   }

   void showReorder() {
      show(StepReorderFragment.newInstance(mGuide));
   }

   private void show(Fragment fragment) {
      // commitAllowingStateLoss does not throw after the activity's state is saved, as commit
      // would, but the change can be lost if the activity is recreated.
      getSupportFragmentManager().beginTransaction().replace(R.id.steps_container, fragment)
       .commitAllowingStateLoss();
   }

   /** Opens the step editor at the step; past the last step, at a new step. */
   void editStep(int position) {
      // Sends the whole guide and the position as extras.
      startActivity(new Intent(this, StepEditActivity.class)
       .putExtra(StepEditActivity.GUIDE, mGuide).putExtra(StepEditActivity.STEP, position));
   }

   /** Saves a step whose images changed. */
   void saveStep(GuideStep step) {
      showLoading();
      Api.call(this, ApiCall.saveStep(mGuide.getGuideid(), step));
   }

   @Subscribe
   public void onGuideForEdit(ApiEvent.GuideForEdit event) {
      onGuide(event);
   }

   @Subscribe
   public void onStepRemove(ApiEvent.StepRemove event) {
      onGuide(event);
   }

   @Subscribe
   public void onStepReorder(ApiEvent.StepReorder event) {
      onGuide(event);
   }

   @Subscribe
   public void onStepSave(ApiEvent.StepSave event) {
      hideLoading();
      if (event.hasError()) {
         // After an error dialog the guide is reloaded anyway, so the list matches the server.
         Api.showErrorDialog(this, event);
      }
      showLoading();
      Api.call(this, ApiCall.guideForEdit(mGuideid));
   }

   private void onGuide(ApiEvent<Guide> event) {
      hideLoading();
      if (event.hasError()) {
         Api.showErrorDialog(this, event);
      } else {
         mGuide = event.getResult();
      }
      // On an error the previous mGuide stays, and the portal shows it. If the very first load
      // fails, mGuide is null, the loading view is hidden and nothing replaces it.
      if (mGuide != null) {
         showPortal();
      }
   }
}
