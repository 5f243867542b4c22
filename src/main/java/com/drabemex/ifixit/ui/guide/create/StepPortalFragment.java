/*
 * Lists the guide from the arguments through StepAdapter, one reusable StepListItem per step, and
 * passes user actions to StepsActivity. Add opens the editor one past the last step, and reorder
 * switches the container to StepReorderFragment. Deletion takes two steps: confirmDelete records
 * the step and the showing flag, and the dialog's listener classes then act on the recorded step
 * or clear it. mGuide is set in onCreateView, which must happen before StepAdapter's constructor
 * reads it.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.drabemex.ifixit.R;
import com.drabemex.ifixit.model.guide.Guide;
import com.drabemex.ifixit.model.guide.GuideStep;
import com.peltetia.mexplorer.aspectj.MXActivityLifeCycle;

/**
 * A guide's steps, a row each (StepListItem): a tap edits the step, a long press deletes it
 * after asking; buttons add a step and reorder the steps.
 */
public class StepPortalFragment extends Fragment {
   private static final String GUIDE = "GUIDE";

   private Guide mGuide;
   private boolean mShowingDelete;
   private GuideStep mStepToDelete;

   static StepPortalFragment newInstance(Guide guide) {
      StepPortalFragment fragment = new StepPortalFragment();
      Bundle args = new Bundle();
      args.putSerializable(GUIDE, guide);
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
      // Must come before the adapter below, whose constructor reads portal.mGuide.
      mGuide = (Guide) getArguments().getSerializable(GUIDE);
      View view = inflater.inflate(R.layout.step_portal, container, false);
      ((ListView) view.findViewById(R.id.step_list)).setAdapter(new StepAdapter(this));
      view.findViewById(R.id.step_add).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // With 3 steps this passes 3, one past the last index, 2.
            getStepsActivity().editStep(mGuide.getSteps().size());
         }
      });
      view.findViewById(R.id.step_reorder).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            getStepsActivity().showReorder();
         }
      });
      return view;
   }

   StepsActivity getStepsActivity() {
      // The host must be a StepsActivity, or the cast throws ClassCastException.
      return (StepsActivity) getActivity();
   }

   /** Asks before the step is deleted. */
   void confirmDelete(GuideStep step) {
      // Recorded before the dialog shows, because the dialog's listeners act on mStepToDelete
      // rather than on the argument.
      mStepToDelete = step;
      mShowingDelete = true;
      AlertDialog dialog = new AlertDialog.Builder(getActivity())
       .setTitle(R.string.delete_step)
       .setMessage(R.string.delete_step_message)
       .setPositiveButton(R.string.delete, new StepPortalFragment$3(this))
       .setNegativeButton(R.string.cancel, new StepPortalFragment$2(this))
       .create();
      // Dismissal goes to its own listener, apart from the two buttons.
      dialog.setOnDismissListener(new StepPortalFragment$1(this));
      dialog.show();
      MXActivityLifeCycle.aspectOf().ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$7$35d40fb6(dialog);
      MXActivityLifeCycle.aspectOf().ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$8$abd07d04(dialog);
   }

   /**
    * Static accessors through which the dialog listener classes reach the guide and the pending
    * deletion.
    */
   static Guide access$100(StepPortalFragment fragment) {
      return fragment.mGuide;
   }

   static boolean access$302(StepPortalFragment fragment, boolean showing) {
      return fragment.mShowingDelete = showing;
   }

   static GuideStep access$400(StepPortalFragment fragment) {
      return fragment.mStepToDelete;
   }

   static GuideStep access$402(StepPortalFragment fragment, GuideStep step) {
      return fragment.mStepToDelete = step;
   }

   /** A StepListItem per step. */
   private static class StepAdapter extends ArrayAdapter<GuideStep> {
      private final StepPortalFragment mPortal;

      StepAdapter(StepPortalFragment portal) {
         // The resource id is 0 because getView builds its own rows. ArrayAdapter keeps the given
         // list rather than copying it, so it shows the guide's list itself.
         super(portal.getActivity(), 0, portal.mGuide.getSteps());
         mPortal = portal;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
         // Reuses the recycled row only if it is a StepListItem; otherwise it builds a new one.
         // setStep then rebinds either one.
         StepListItem item = convertView instanceof StepListItem ? (StepListItem) convertView :
          new StepListItem(mPortal);
         item.setStep(getItem(position), position);
         return item;
      }
   }
}
