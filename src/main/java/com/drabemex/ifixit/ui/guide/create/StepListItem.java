/*
 * Shows one step as a list row and routes its gestures. setStep stores the step and its zero-based
 * position and fills the title and image-count views. A tap asks StepsActivity to edit the step at
 * that position, and a long press hands the step to StepPortalFragment.confirmDelete. The menu's
 * actions change the step's image list in place and save the step through StepsActivity. The
 * portal's adapter reuses rows, so mStep and mPosition hold whatever the last setStep call gave.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabemex.ifixit.R;
import com.drabemex.ifixit.model.guide.GuideStep;

import java.util.Collections;

/**
 * A row of the step list: the step's number, title and image count; a tap edits the step, a long
 * press deletes it, and the image menu removes the first image or swaps the first two.
 */
public class StepListItem extends LinearLayout {
   private final StepPortalFragment mPortal;
   private final TextView mTitle;
   private final TextView mImages;
   private GuideStep mStep;
   private int mPosition;

   public StepListItem(StepPortalFragment portal) {
      // Takes the portal's activity as its context, so the portal must be attached when rows are
      // built.
      super(portal.getActivity());
      mPortal = portal;
      inflate(getContext(), R.layout.step_list_item, this);
      mTitle = (TextView) findViewById(R.id.step_item_title);
      mImages = (TextView) findViewById(R.id.step_item_images);
      setOnClickListener(new StepListItem$1(this));
      setOnLongClickListener(v -> {
         mPortal.confirmDelete(mStep);
         // Returning true consumes the long press, so the tap listener does not also fire.
         return true;
      });
      View menuButton = findViewById(R.id.step_item_menu);
      menuButton.setOnClickListener(new StepListItem$2(this, menuButton));
   }

   public void setStep(GuideStep step, int position) {
      mStep = step;
      mPosition = position;
      // The position is zero-based, so the row at position 0 shows step 1.
      mTitle.setText(getContext().getString(R.string.step_number, position + 1, step.mTitle));
      mImages.setText(getContext().getString(R.string.step_images, step.mImages.size()));
   }

   static void access$000(StepListItem item) {
      item.mPortal.getStepsActivity().editStep(item.mPosition);
   }

   static Context access$100(StepListItem item) {
      return item.getContext();
   }

   static void access$200(StepListItem item) {
      // With fewer than two images nothing is swapped or saved.
      if (item.mStep.mImages.size() > 1) {
         Collections.swap(item.mStep.mImages, 0, 1);
         item.mPortal.getStepsActivity().saveStep(item.mStep);
      }
   }

   static void access$300(StepListItem item) {
      // With no images nothing is removed or saved.
      if (!item.mStep.mImages.isEmpty()) {
         item.mStep.mImages.remove(0);
         item.mPortal.getStepsActivity().saveStep(item.mStep);
      }
   }
}
