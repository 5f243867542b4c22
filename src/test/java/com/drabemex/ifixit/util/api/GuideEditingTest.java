package com.drabemex.ifixit.util.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.drabemex.ifixit.model.guide.Guide;
import com.drabemex.ifixit.model.guide.GuideInfo;
import com.drabemex.ifixit.model.guide.GuideStep;
import com.drabemex.ifixit.model.guide.StepLine;

import org.junit.Before;
import org.junit.Test;

import java.util.Collections;

public class GuideEditingTest extends ApiTestCase {
   /**
    * Id of a draft guide on the server, used by the publish and step tests.
    */
   private static final int DRAFT = 1003;

   @Before
   public void logIn() throws Exception {
      login();
   }

   /**
    * Builds a bundle with "title" and a nested "intro" bundle holding "introduction", the shape
    * passed here to createGuideFromBundle and editGuide.
    */
   private static Bundle intro(String title, String introduction) {
      Bundle page = new Bundle();
      page.putString("introduction", introduction);
      Bundle bundle = new Bundle();
      bundle.putString("title", title);
      bundle.putBundle("intro", page);
      return bundle;
   }

   /**
    * Builds a step whose lines carry the given raw texts in order.
    */
   private static GuideStep step(String title, int stepNum, String... lines) {
      GuideStep step = new GuideStep();
      step.mTitle = title;
      step.mStepNum = stepNum;
      for (String text : lines) {
         StepLine line = new StepLine();
         line.setTextRaw(text);
         step.mLines.add(line);
      }
      return step;
   }

   @Test
   public void createsEditsAndDeletesAGuide() throws Exception {
      Guide created = ok(ApiCall.createGuideFromBundle(intro("Fix the hinge", "Tighten it")),
       ApiEvent.CreateGuide.class).getResult();
      assertEquals("Fix the hinge", created.mTitle);
      assertEquals("Tighten it", created.mIntroductionRaw);
      assertFalse(created.isPublic());

      Guide edited = ok(ApiCall.editGuide(intro("Fix the lid hinge", "Tighten both screws"),
       created.getGuideid(), created.getRevisionid()), ApiEvent.EditGuide.class).getResult();
      assertEquals("Fix the lid hinge", edited.mTitle);
      // An edit raises the revision by one, so a second edit that still sends the old revision
      // must fail.
      assertEquals(created.getRevisionid() + 1, (int)edited.getRevisionid());
      ApiEvent.EditGuide stale = call(ApiCall.editGuide(intro("Old", "Old"), created.getGuideid(),
       created.getRevisionid()), ApiEvent.EditGuide.class);
      assertTrue(stale.hasError());

      // The guide list's entry at index 4 is deleted; the guideForEdit error after that shows it
      // was the created guide.
      GuideInfo info = ok(ApiCall.userGuides(), ApiEvent.UserGuides.class).getResult().get(4);
      ok(ApiCall.deleteGuide(info), ApiEvent.DeleteGuide.class);
      assertTrue(call(ApiCall.guideForEdit(created.getGuideid()), ApiEvent.GuideForEdit.class)
       .hasError());
   }

   @Test
   public void publishesAndUnpublishesAGuide() throws Exception {
      Guide draft = ok(ApiCall.guideForEdit(DRAFT), ApiEvent.GuideForEdit.class).getResult();

      Guide published = ok(ApiCall.publishGuide(DRAFT, draft.getRevisionid()),
       ApiEvent.PublishStatus.class).getResult();
      assertTrue(published.isPublic());
      Guide unpublished = ok(ApiCall.unpublishGuide(DRAFT, published.getRevisionid()),
       ApiEvent.PublishStatus.class).getResult();
      assertFalse(unpublished.isPublic());
   }

   @Test
   public void addsReordersAndDeletesSteps() throws Exception {
      // The first add sends revision 1; each later call sends the revision the previous result
      // returned. Both steps go in with step number 0, and the later one ends up first.
      Guide guide = ok(ApiCall.addStep(DRAFT, step("Second", 0, "Loosen"), 1),
       ApiEvent.StepAdd.class).getResult();
      guide = ok(ApiCall.addStep(DRAFT, step("First", 0, "Look"), guide.getRevisionid()),
       ApiEvent.StepAdd.class).getResult();
      assertEquals("First", guide.getStep(0).mTitle);
      assertEquals("Loosen", guide.getStep(1).mLines.get(0).getTextRaw());

      // The step list is reversed in place, and reorderSteps sends that order.
      Collections.reverse(guide.getSteps());
      guide = ok(ApiCall.reorderSteps(guide), ApiEvent.StepReorder.class).getResult();
      assertEquals("Second", guide.getStep(0).mTitle);

      // Deletes the step now at index 0, which is "Second".
      guide = ok(ApiCall.deleteStep(DRAFT, guide.getStep(0)), ApiEvent.StepRemove.class)
       .getResult();
      assertEquals(1, guide.getSteps().size());
      assertEquals("First", guide.getStep(0).mTitle);
   }

   @Test
   public void savesAStepAndPointsAtABadLine() throws Exception {
      GuideStep step = ok(ApiCall.viewGuide(1000), ApiEvent.ViewGuide.class).getResult().getStep(0);
      step.mLines.get(1).setTextRaw("Lift the cover slowly");

      GuideStep saved = ok(ApiCall.saveStep(1000, step), ApiEvent.StepSave.class).getResult();
      assertEquals("Lift the cover slowly", saved.mLines.get(1).getTextRaw());
      assertEquals(2, (int)saved.getRevisionid());

      // The saved step has lines at indices 0 and 1, so the blank line appended here sits at index
      // 2, which the error must name.
      saved.mLines.add(new StepLine());
      ApiEvent.StepSave bad = call(ApiCall.saveStep(1000, saved), ApiEvent.StepSave.class);
      assertEquals(2, bad.getError().mIndex);
   }
}
