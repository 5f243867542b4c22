/*
 * Edits a guide's steps in a pager with one fragment per step; the Guide in mGuide is shared by
 * the adapter and every event handler. Fragments report title and line edits as events, which mark
 * the shown step dirty. Saving sends one step to the Api, its answer replaces that step in the
 * list, and a guide reload then brings the new revision id. Changing step, pressing Back or using
 * the menu drawer with changes pending first opens a dialog to save or discard. Discarding reloads
 * the whole guide and rebuilds the pager.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;

import com.drabemex.ifixit.R;
import com.drabemex.ifixit.model.guide.Guide;
import com.drabemex.ifixit.model.guide.GuideStep;
import com.drabemex.ifixit.ui.BaseMenuDrawerActivity;
import com.drabemex.ifixit.util.api.Api;
import com.drabemex.ifixit.util.api.ApiCall;
import com.drabemex.ifixit.util.api.ApiError;
import com.drabemex.ifixit.util.api.ApiEvent;
import com.peltetia.mexplorer.aspectj.MXActivityLifeCycle;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * The step editor: a page per step of the guide (extra GUIDE) starting at the step STEP (past the
 * last step, a new one), saved one at a time; it asks before unsaved changes are left behind, and
 * deletes steps, adds steps and publishes the guide.
 */
public class StepEditActivity extends BaseMenuDrawerActivity {
   public static final String GUIDE = "GUIDE";
   public static final String STEP = "STEP";
   /**
    * Request code for speech recognition; onActivityResult passes the recognized phrases on only
    * for this code together with RESULT_OK.
    */
   static final int MIC_REQUEST_CODE = 2342;
   /** Where finishEdit goes: back to the previous screen, or to the guide's step list. */
   static final int EXIT_BACK = 0;
   static final int EXIT_STEP_VIEW = 1;

   public enum ConfirmSave {
      NEW_STEP, NEXT_STEP, CONFIRM_MODIFIED_SAVE
   }

   /**
    * The view the loading cover goes over during saves and discards.
    */
   private static int sLoadingContainer = R.id.step_edit_body;

   StepPagerAdapter mPagerAdapter;
   /**
    * True after the last save or add answer came back without an error.
    */
   boolean mIsJsonSaved;
   boolean mFinishActivity;
   boolean mHasConfirmedModifiedSave;
   private Guide mGuide;
   ViewPager mPager;
   private CompoundButton mPublish;
   /**
    * True while the shown step has edits that were not sent. The fragment events and a failed save
    * set it; sending a save or a successful discard reload clears it.
    */
   private boolean mIsStepDirty;
   private boolean mShowingConfirm;
   private boolean mShowingDelete;
   /**
    * Position of the step being saved, so the answer lands at that index even if the pager has
    * moved since.
    */
   private int mSavingStep;
   /**
    * The exit that confirmExit was asked for, kept for its dialog's handlers.
    */
   private int mExitCode;
   /** The step shown, which any pending changes belong to. */
   private int mShownStep;
   /** The step chosen while changes were pending; it shows once they are saved or discarded. */
   int mNextStep;
   /**
    * Tells onGuideForEdit that the reload is a discard and not the revision refresh after a save.
    */
   private boolean mDiscarding;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.step_edit);
      mGuide = (Guide) getIntent().getSerializableExtra(GUIDE);
      mPagerAdapter = new StepPagerAdapter(getSupportFragmentManager());
      mPager = (ViewPager) findViewById(R.id.step_edit_pager);
      mPager.setAdapter(mPagerAdapter);
      mPager.setOnPageChangeListener(new StepEditActivity$1(this));
      int step = getIntent().getIntExtra(STEP, 0);
      // A step index at or past the step count, for example 3 for a guide of three steps, appends
      // a blank step and shows it instead.
      if (step >= mGuide.getSteps().size()) {
         addStep();
      } else {
         mPager.setCurrentItem(step);
      }
      mPublish = (CompoundButton) findViewById(R.id.step_edit_publish);
      // The checked state is set before the listener is attached, so the starting state sends no
      // publish call.
      mPublish.setChecked(mGuide.isPublic());
      mPublish.setOnCheckedChangeListener(new StepEditActivity$6(this));
      findViewById(R.id.step_edit_save).setOnClickListener(new StepEditActivity$19(this));
      findViewById(R.id.step_edit_add).setOnClickListener(new StepEditActivity$20(this));
      findViewById(R.id.step_edit_delete).setOnClickListener(new StepEditActivity$21(this));
   }

   int getCurrentStep() {
      return mPager.getCurrentItem();
   }

   /** Changing step with changes pending goes back to the changed step and asks to save them. */
   void onStepSelected(int position) {
      if (mIsStepDirty && position != mShownStep) {
         mNextStep = position;
         // For example, with step 1 edited and the user swiping to 2, mNextStep becomes 2, the
         // pager goes back to 1 and the save dialog opens.
         mPager.setCurrentItem(mShownStep);
         confirmSave(ConfirmSave.NEXT_STEP);
      } else {
         mShownStep = position;
      }
   }

   void addStep() {
      GuideStep step = new GuideStep();
      // The new step's number is the old count, so a guide of three steps gets step 3, and the
      // pager moves to it.
      step.mStepNum = mGuide.getSteps().size();
      mGuide.getSteps().add(step);
      mPagerAdapter.notifyDataSetChanged();
      mPager.setCurrentItem(step.mStepNum);
   }

   /** Sends the step's changes: a new step is added, a stored one saved. */
   void save(int position) {
      // Nothing is sent for a clean step or for a position that no longer exists.
      if (!mIsStepDirty || position >= mGuide.getSteps().size()) {
         return;
      }
      GuideStep step = mGuide.getStep(position);
      // Numbered by its pager position before sending.
      step.mStepNum = position;
      mSavingStep = position;
      showLoading(sLoadingContainer, getString(R.string.saving_step));
      // A step with no revision id goes as addStep with the guide's revision id; any other step
      // goes as saveStep.
      Api.call(this, step.getRevisionid() == null ? ApiCall.addStep(mGuide.getGuideid(), step,
       mGuide.getRevisionid()) : ApiCall.saveStep(mGuide.getGuideid(), step));
      // Cleared as soon as the call is sent; onSaved sets it again if the save fails.
      mIsStepDirty = false;
   }

   /** Drops the shown step's changes, reading the guide again from the site, and goes on. */
   void discardStep() {
      mDiscarding = true;
      showLoading(sLoadingContainer, getString(R.string.loading));
      // The answer arrives in onGuideForEdit, which rebuilds the pager and moves to mNextStep.
      Api.call(this, ApiCall.guideForEdit(mGuide.getGuideid()));
   }

   /** Drops the current step, which the site does not hold. */
   void deleteStep() {
      int position = getCurrentStep();
      // A position past the end leaves the list alone, but the pager still refreshes, or the
      // screen closes if the list is empty.
      if (position < mGuide.getSteps().size()) {
         mGuide.getSteps().remove(position);
      }
      onStepsChanged();
   }

   private void onStepsChanged() {
      // With no steps left there is no page to show, so the editor closes.
      if (mGuide.getSteps().isEmpty()) {
         finish();
      } else {
         mPagerAdapter.notifyDataSetChanged();
      }
   }

   void finishEdit(int exitCode) {
      // Any code other than EXIT_STEP_VIEW just finishes.
      if (exitCode == EXIT_STEP_VIEW) {
         navigateToStepView();
      } else {
         finish();
      }
   }

   void navigateToStepView() {
      // CLEAR_TOP goes back to a StepsActivity already in the task rather than stacking a new one
      // on top, and this editor then finishes.
      startActivity(new Intent(this, StepsActivity.class)
       .putExtra(StepsActivity.GUIDEID, mGuide.getGuideid())
       .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
      finish();
   }

   @Override
   public void onBackPressed() {
      // With pending edits, Back asks first; otherwise the screen is left at once.
      if (mIsStepDirty) {
         confirmExit(EXIT_BACK);
      } else {
         finishEdit(EXIT_BACK);
      }
   }

   @Override
   public void navigateMenuDrawer(NavigationItem item) {
      // When the step is clean, drawer navigation goes straight through; otherwise the Save and
      // Discard handlers are given the chosen item.
      if (!mIsStepDirty) {
         super.navigateMenuDrawer(item);
         return;
      }
      mShowingConfirm = true;
      AlertDialog dialog = new AlertDialog.Builder(this)
       .setMessage(R.string.unsaved_step)
       .setPositiveButton(R.string.save, new StepEditActivity$4(this, item))
       .setNegativeButton(R.string.discard, new StepEditActivity$3(this, item))
       .create();
      dialog.setOnDismissListener(new StepEditActivity$5(this));
      dialog.show();
      MXActivityLifeCycle.aspectOf().ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$7$35d40fb6(dialog);
      MXActivityLifeCycle.aspectOf().ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$8$abd07d04(dialog);
   }

   private void confirmExit(int exitCode) {
      mExitCode = exitCode;
      mShowingConfirm = true;
      AlertDialog dialog = new AlertDialog.Builder(this)
       .setMessage(R.string.unsaved_step)
       .setPositiveButton(R.string.save, new StepEditActivity$16(this))
       .setNegativeButton(R.string.discard, new StepEditActivity$15(this, exitCode))
       .create();
      dialog.setOnDismissListener(new StepEditActivity$17(this));
      dialog.show();
      MXActivityLifeCycle.aspectOf().ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$7$35d40fb6(dialog);
      MXActivityLifeCycle.aspectOf().ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$8$abd07d04(dialog);
   }

   void confirmSave(ConfirmSave type) {
      int message;
      // The message is picked from the type through the table in StepEditActivity$18; any case
      // past the first two gets the modified-save message.
      switch (StepEditActivity$18.$SwitchMap$com$drabemex$ifixit$ui$guide$create$StepEditActivity$ConfirmSave[type.ordinal()]) {
         case 1:
            message = R.string.confirm_new_step;
            break;
         case 2:
            message = R.string.confirm_next_step;
            break;
         default:
            message = R.string.confirm_modified_save;
            break;
      }
      mShowingConfirm = true;
      AlertDialog.Builder builder = new AlertDialog.Builder(this)
       .setMessage(message)
       .setPositiveButton(R.string.save, new StepEditActivity$13(this, type))
       .setNegativeButton(R.string.cancel, new StepEditActivity$11(this));
      // Only a step change offers Discard, which reloads the guide and then moves on to mNextStep.
      if (type == ConfirmSave.NEXT_STEP) {
         builder.setNeutralButton(R.string.discard, new StepEditActivity$22(this));
      }
      AlertDialog dialog = builder.create();
      dialog.setOnDismissListener(new StepEditActivity$14(this));
      dialog.show();
      MXActivityLifeCycle.aspectOf().ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$7$35d40fb6(dialog);
      MXActivityLifeCycle.aspectOf().ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$8$abd07d04(dialog);
   }

   void confirmDelete() {
      mShowingDelete = true;
      AlertDialog dialog = new AlertDialog.Builder(this)
       .setTitle(R.string.delete_step)
       .setMessage(R.string.delete_step_message)
       .setPositiveButton(R.string.delete, new StepEditActivity$9(this))
       .setNegativeButton(R.string.cancel, new StepEditActivity$8(this))
       .create();
      dialog.show();
      MXActivityLifeCycle.aspectOf().ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$7$35d40fb6(dialog);
      MXActivityLifeCycle.aspectOf().ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$8$abd07d04(dialog);
   }

   /** Shows why the site refused the step; OK points at the refused line. */
   private void showError(ApiError error) {
      AlertDialog dialog = new AlertDialog.Builder(this)
       .setMessage(error.mMessage)
       .setPositiveButton(R.string.ok, new StepEditActivity$7(this, error))
       .create();
      dialog.setOnDismissListener(new StepEditActivity$10(this));
      dialog.show();
      MXActivityLifeCycle.aspectOf().ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$7$35d40fb6(dialog);
      MXActivityLifeCycle.aspectOf().ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$8$abd07d04(dialog);
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (requestCode == MIC_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
         runOnUiThread(new StepEditActivity$2(this,
          data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)));
      }
   }

   /** The step with the id, the current one first (new steps have no id yet). */
   private GuideStep findStep(int stepid) {
      // Returns null when no step has the id, and the edit handlers then ignore the event.
      if (getCurrentStep() < mGuide.getSteps().size() &&
       mGuide.getStep(getCurrentStep()).getStepid() == stepid) {
         return mGuide.getStep(getCurrentStep());
      }
      for (GuideStep step : mGuide.getSteps()) {
         if (step.getStepid() == stepid) {
            return step;
         }
      }
      return null;
   }

   @Subscribe
   public void onStepTitleChanged(StepTitleChangedEvent event) {
      GuideStep step = findStep(event.stepid);
      if (step != null) {
         step.mTitle = event.title;
         mIsStepDirty = true;
      }
   }

   @Subscribe
   public void onStepLinesChanged(StepLinesChangedEvent event) {
      GuideStep step = findStep(event.stepid);
      if (step != null) {
         // Copied so that later changes to the event's list do not reach the step.
         step.mLines = new ArrayList<>(event.lines);
         mIsStepDirty = true;
      }
   }

   @Subscribe
   public void onStepSave(ApiEvent.StepSave event) {
      hideLoading();
      if (!onSaved(event)) {
         GuideStep step = event.getResult();
         step.mStepNum = mSavingStep;
         // The answer replaces the step at the saved position and takes that position as its
         // number.
         mGuide.getSteps().set(mSavingStep, step);
         // The answer is the step alone; the guide's new revision comes with the guide.
         Api.call(this, ApiCall.guideForEdit(mGuide.getGuideid()));
      }
   }

   @Subscribe
   public void onGuideForEdit(ApiEvent.GuideForEdit event) {
      // A discard reload replaces the whole guide; any other answer is the refresh that follows a
      // save.
      if (mDiscarding) {
         mDiscarding = false;
         hideLoading();
         if (event.hasError()) {
            Api.showErrorDialog(this, event);
            return;
         }
         mIsStepDirty = false;
         mGuide = event.getResult();
         // New pages from a new adapter: the old one would give them the edited text it kept.
         mPager.setAdapter(mPagerAdapter = new StepPagerAdapter(getSupportFragmentManager()));
         // mShownStep is read back from the pager, because ViewPager clamps mNextStep if the
         // reloaded guide has fewer steps.
         mPager.setCurrentItem(mNextStep);
         mShownStep = getCurrentStep();
      } else if (!event.hasError()) {
         // Only the revision id is taken here, so local steps, along with any edits made since,
         // stay as they are.
         mGuide.mRevisionid = event.getResult().mRevisionid;
      }
   }

   @Subscribe
   public void onStepAdd(ApiEvent.StepAdd event) {
      hideLoading();
      if (!onSaved(event)) {
         // An added step comes back as the whole guide, which replaces mGuide.
         mGuide = event.getResult();
         mPagerAdapter.notifyDataSetChanged();
      }
   }

   /** Whether the save failed; if so, the step stays unsaved, shows again, and the error too. */
   private boolean onSaved(ApiEvent<?> event) {
      // For example, a failed save of step 2 while the pager shows step 4 marks the step dirty
      // again, moves the pager back to step 2 and opens the error dialog.
      mIsJsonSaved = !event.hasError();
      if (event.hasError()) {
         mIsStepDirty = true;
         mShownStep = mSavingStep;
         mPager.setCurrentItem(mSavingStep);
         showError(event.getError());
      }
      return event.hasError();
   }

   @Subscribe
   public void onStepRemove(ApiEvent.StepRemove event) {
      hideLoading();
      if (event.hasError()) {
         Api.showErrorDialog(this, event);
         return;
      }
      mGuide = event.getResult();
      onStepsChanged();
   }

   @Subscribe
   public void onPublishStatus(ApiEvent.PublishStatus event) {
      hideLoading();
      if (event.hasError()) {
         Api.showErrorDialog(this, event);
      } else {
         mGuide.mPublic = event.getResult().mPublic;
         mGuide.mRevisionid = event.getResult().mRevisionid;
      }
      // Also runs on failure, so the switch goes back to the guide's public state, and it is
      // enabled again in every case.
      mPublish.setChecked(mGuide.isPublic());
      mPublish.setEnabled(true);
   }

   static int access$100(StepEditActivity activity) {
      return activity.getCurrentStep();
   }

   static Guide access$200(StepEditActivity activity) {
      return activity.mGuide;
   }

   static boolean access$300(StepEditActivity activity) {
      return activity.mIsStepDirty;
   }

   static boolean access$302(StepEditActivity activity, boolean dirty) {
      return activity.mIsStepDirty = dirty;
   }

   static void access$400(StepEditActivity activity, NavigationItem item) {
      activity.navigate(item);
   }

   static void access$500(StepEditActivity activity, NavigationItem item) {
      activity.navigate(item);
   }

   private void navigate(NavigationItem item) {
      super.navigateMenuDrawer(item);
   }

   static boolean access$602(StepEditActivity activity, boolean showing) {
      return activity.mShowingConfirm = showing;
   }

   static int access$700() {
      return sLoadingContainer;
   }

   static int access$800(StepEditActivity activity) {
      return activity.mSavingStep;
   }

   static boolean access$902(StepEditActivity activity, boolean showing) {
      return activity.mShowingDelete = showing;
   }

   static int access$1100(StepEditActivity activity) {
      return activity.mExitCode;
   }

   static void access$1200(StepEditActivity activity) {
      activity.finish();
   }

   /** A StepEditLinesFragment per step. */
   class StepPagerAdapter extends FragmentStatePagerAdapter {
      StepPagerAdapter(FragmentManager manager) {
         super(manager);
      }

      @Override
      public Fragment getItem(int position) {
         // Each fragment is built from the step at that position in mGuide, so replacing mGuide
         // changes what new fragments show.
         return StepEditLinesFragment.newInstance(mGuide.getStep(position));
      }

      @Override
      public int getCount() {
         return mGuide.getSteps().size();
      }

      @Override
      public int getItemPosition(Object object) {
         // Makes notifyDataSetChanged rebuild every fragment, so steps that were added, removed or
         // replaced show up.
         return PagerAdapter.POSITION_NONE;
      }

      String getFragmentScreenLabel(int position) {
         // Labels are 1-based: position 0 becomes /guide/edit/step/1.
         return "/guide/edit/step/" + (position + 1);
      }
   }
}
