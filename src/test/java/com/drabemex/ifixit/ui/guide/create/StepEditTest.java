/*
 * Tests the steps screen and the step editor, mostly on the guide "Replace the battery", whose two
 * steps and their lines are edited, reordered, deleted and saved. Each test opens "my guides"
 * through MyGuides, opens a guide's steps from its row, then an editor on a step. Helpers read the
 * current page's line fields by index, and step and lineText read what the server stores. await
 * waits on the app's state and awaitServer on the server's. Dialogs are answered by their buttons,
 * each followed by an idle of the main looper.
 */
package com.drabemex.ifixit.ui.guide.create;

import static com.drabemex.ifixit.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.drabemex.ifixit.App;
import com.drabemex.ifixit.R;
import com.drabemex.ifixit.model.guide.GuideInfo;
import com.drabemex.ifixit.model.guide.StepLine;
import com.drabemex.ifixit.ui.guide.view.GuideListActivity;
import com.drabemex.ifixit.util.api.Api;
import com.drabemex.ifixit.util.api.ApiCall;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mobeta.android.dslv.DragSortListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import server.GuideSiteServer;

/** Editing a guide's steps, from "my guides", logged in, against the stand-in site. */
@RunWith(RobolectricTestRunner.class)
public class StepEditTest {
   private GuideSiteServer mServer;
   private GuideCreateActivity mMyGuides;

   @Before
   public void openMyGuides() throws Exception {
      mServer = new GuideSiteServer();
      mMyGuides = MyGuides.open(mServer);
   }

   @After
   public void stop() {
      mServer.stop();
   }

   /** Waits for a condition on what the site holds. */
   private static void awaitServer(Callable<Boolean> condition) throws InterruptedException {
      // Adapts the Callable to the BooleanSupplier that await takes; an exception from the
      // condition, such as a missing JSON key, fails the test at once instead of being polled
      // again.
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            try {
               return condition.call();
            } catch (Exception e) {
               throw new AssertionError(e);
            }
         }
      });
   }

   /**
    * Runs the work queued on the main looper, such as dialogs shown and page changes posted by
    * clicks.
    */
   private static void idle() {
      shadowOf(Looper.getMainLooper()).idle();
   }

   private static Activity start(Activity from, Class<?> type) {
      return MyGuides.start(from, type);
   }

   private ListAdapter guides() {
      return MyGuides.guides(mMyGuides);
   }

   /** The guide's steps screen, opened from its row in "my guides", once the steps show. */
   private StepsActivity openSteps(String title) throws Exception {
      // Clicks a fresh view from getView for every row with this title; the click on that built
      // view is what records the start of StepsActivity.
      for (int i = 0; i < guides().getCount(); i++) {
         if (((GuideInfo) guides().getItem(i)).mTitle.equals(title)) {
            guides().getView(i, null, null).performClick();
         }
      }
      StepsActivity steps = (StepsActivity) start(mMyGuides, StepsActivity.class);
      // The step list view exists only once the steps have loaded, so its presence marks the
      // screen as ready.
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return steps.findViewById(R.id.step_list) != null;
         }
      });
      return steps;
   }

   /**
    * Builds a fresh row view for the position from the step list's adapter.
    */
   private static StepListItem row(StepsActivity steps, int position) {
      ListView list = (ListView) steps.findViewById(R.id.step_list);
      return (StepListItem) list.getAdapter().getView(position, null, list);
   }

   /**
    * A position inside the list opens that step by its row, and any position at or past the end
    * goes through the add button: on two steps, openEditor(steps, 2) starts a third.
    */
   private StepEditActivity openEditor(StepsActivity steps, int position) {
      if (position < ((ListView) steps.findViewById(R.id.step_list)).getCount()) {
         row(steps, position).performClick();
      } else {
         steps.findViewById(R.id.step_add).performClick();
      }
      StepEditActivity editor = (StepEditActivity) start(steps, StepEditActivity.class);
      idle();
      return editor;
   }

   /**
    * instantiateItem returns the fragment already made for the current step, which is the lines
    * page now shown.
    */
   private static StepEditLinesFragment page(StepEditActivity editor) {
      return (StepEditLinesFragment) editor.mPagerAdapter.instantiateItem(editor.mPager,
       editor.getCurrentStep());
   }

   /**
    * Line fields are found by an id equal to their index in the bullets container, so index 0 is
    * the first line.
    */
   private static EditText line(StepEditActivity editor, int index) {
      return (EditText) page(editor).bullets.findViewById(index);
   }

   /**
    * Reads the step the server stores for the guide; positions count from zero.
    */
   private JSONObject step(String guide, int position) throws Exception {
      return mServer.findGuide(guide).getJSONArray("steps").getJSONObject(position);
   }

   private String lineText(String guide, int step, int line) throws Exception {
      return step(guide, step).getJSONArray("lines").getJSONObject(line).getString("text_raw");
   }

   /** Waits until the site's "Replace the battery" holds this text on this line. */
   private void awaitLine(int step, int line, String text) throws InterruptedException {
      awaitServer(new Callable<Boolean>() {
         @Override
         public Boolean call() throws Exception {
            return lineText("Replace the battery", step, line).equals(text);
         }
      });
   }

   private static void click(AlertDialog dialog, int button) {
      dialog.getButton(button).performClick();
      idle();
   }

   private static AlertDialog latestDialog() {
      return (AlertDialog) ShadowAlertDialog.getLatestDialog();
   }

   /** Drags the row at from onto the row at to. */
   private static void drag(DragSortListView list, int from, int to) {
      // Presses at the middle of the source row, moves once to the middle of the target row and
      // lifts there, all at one timestamp; rows are child indexes, so both must be laid out on
      // screen.
      int x = list.getWidth() / 2;
      long now = SystemClock.uptimeMillis();
      View fromRow = list.getChildAt(from);
      View toRow = list.getChildAt(to);
      // The middle of a row spanning y 0 to 100 is y 50.
      int y = (fromRow.getTop() + fromRow.getBottom()) / 2;
      int y2 = (toRow.getTop() + toRow.getBottom()) / 2;
      list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
      list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y2, 0));
      list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y2, 0));
      idle();
   }

   @Test
   public void opensAGuidesSteps() throws Exception {
      StepsActivity steps = openSteps("Replace the battery");
      // The guide starts with two steps, and each row title carries its step number counted from
      // one.
      assertEquals(2, ((ListView) steps.findViewById(R.id.step_list)).getCount());
      assertEquals("Step 2: Swap the battery", ((TextView) row(steps, 1)
       .findViewById(R.id.step_item_title)).getText().toString());
   }

   @Test
   public void addsAStepWithTitleAndLines() throws Exception {
      StepsActivity steps = openSteps("Replace the battery");
      // Position 2 is past the two steps, so the editor opens on a new third step.
      StepEditActivity editor = openEditor(steps, 2);
      assertEquals(2, editor.getCurrentStep());
      ((EditText) page(editor).getView().findViewById(R.id.step_edit_title)).setText("Close up");
      page(editor).addButton.performClick();
      line(editor, 0).setText("Snap the cover\non");
      editor.findViewById(R.id.step_edit_save).performClick();
      awaitServer(new Callable<Boolean>() {
         @Override
         public Boolean call() throws Exception {
            return mServer.findGuide("Replace the battery").getJSONArray("steps").length() == 3;
         }
      });
      assertEquals("Close up", step("Replace the battery", 2).getString("title"));
      // The line's newline is removed before it is stored.
      assertEquals("Snap the coveron", lineText("Replace the battery", 2, 0));
   }

   @Test
   public void leavingUnsavedChangesAsksToSaveOrDiscard() throws Exception {
      StepsActivity steps = openSteps("Replace the battery");
      StepEditActivity editor = openEditor(steps, 1);
      line(editor, 0).setText("Unplug the battery gently");
      // Back with changes shows a dialog instead of leaving; its positive button saves and
      // finishes.
      editor.onBackPressed();
      click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
      assertTrue(editor.isFinishing());
      awaitLine(1, 0, "Unplug the battery gently");

      editor = openEditor(steps, 1);
      line(editor, 0).setText("Yank it");
      editor.onBackPressed();
      // Negative discards: the editor finishes, and after a short wait for any request the server
      // still holds the text saved before.
      click(latestDialog(), AlertDialog.BUTTON_NEGATIVE);
      assertTrue(editor.isFinishing());
      Thread.sleep(200);
      idle();
      assertEquals("Unplug the battery gently", lineText("Replace the battery", 1, 0));

      // Leaving by the drawer asks too.
      editor = openEditor(steps, 1);
      line(editor, 0).setText("Unplug it");
      // Picking drawer entry 1 starts nothing while the changes are unsaved; only after the save
      // is confirmed is the next activity started, which start() checks to be the my guides list.
      ListView drawer = (ListView) editor.findViewById(R.id.drawer_list);
      drawer.performItemClick(null, 1, 1);
      assertEquals(null, shadowOf(editor).peekNextStartedActivity());
      click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
      start(editor, GuideCreateActivity.class);
      awaitLine(1, 0, "Unplug it");
   }

   @Test
   public void changingStepWithChangesAsksToSaveThem() throws Exception {
      StepsActivity steps = openSteps("Replace the battery");
      StepEditActivity editor = openEditor(steps, 0);
      line(editor, 0).setText("Undo the screws");
      // Moving the pager to step 1 with unsaved changes keeps the editor on step 0 until the
      // dialog is answered.
      editor.mPager.setCurrentItem(1);
      idle();
      assertEquals(0, editor.getCurrentStep());
      click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
      // Saved, the editor goes on with the revision that the site's guide has now.
      awaitServer(new Callable<Boolean>() {
         @Override
         public Boolean call() throws Exception {
            return lineText("Replace the battery", 0, 0).equals("Undo the screws") &&
             StepEditActivity.access$200(editor).getRevisionid() ==
             mServer.findGuide("Replace the battery").getInt("revisionid");
         }
      });
      // After the save the editor has moved on to step 1.
      assertEquals(1, editor.getCurrentStep());
      // Discard drops the changes and goes on to the step chosen.
      line(editor, 0).setText("Pull it out");
      editor.mPager.setCurrentItem(0);
      idle();
      // Here the neutral button discards; the editor moves to step 0, and the text typed on step 1
      // is gone both on screen and on the server.
      click(latestDialog(), AlertDialog.BUTTON_NEUTRAL);
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return editor.getCurrentStep() == 0;
         }
      });
      editor.mPager.setCurrentItem(1);
      idle();
      assertEquals("Unplug the old battery", line(editor, 0).getText().toString());
      assertEquals("Unplug the old battery", lineText("Replace the battery", 1, 0));
   }

   @Test
   public void deletesAStepOnlyAfterConfirming() throws Exception {
      StepsActivity steps = openSteps("Replace the battery");
      // A long click on a row asks before deleting; the negative button keeps both steps on the
      // server.
      row(steps, 0).performLongClick();
      click(latestDialog(), AlertDialog.BUTTON_NEGATIVE);
      assertEquals(2, mServer.findGuide("Replace the battery").getJSONArray("steps").length());
      row(steps, 0).performLongClick();
      // The positive button deletes step 0; the list reloads and may be absent for a while, so the
      // wait also checks for null.
      click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return ((ListView) steps.findViewById(R.id.step_list)) != null &&
             ((ListView) steps.findViewById(R.id.step_list)).getCount() == 1;
         }
      });
      assertEquals("Swap the battery", step("Replace the battery", 0).getString("title"));

      // From the editor: a stored step through the site, a new one only on the device.
      StepEditActivity editor = openEditor(steps, 1);
      editor.findViewById(R.id.step_edit_delete).performClick();
      click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
      assertEquals(1, editor.mPagerAdapter.getCount());
      editor.mPager.setCurrentItem(0);
      editor.findViewById(R.id.step_edit_delete).performClick();
      click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return editor.isFinishing();
         }
      });
      assertEquals(0, mServer.findGuide("Replace the battery").getJSONArray("steps").length());
   }

   @Test
   public void reordersStepsByDragAndDrop() throws Exception {
      StepsActivity steps = openSteps("Replace the battery");
      // Reorder mode replaces the step list with a drag list; done sends the new order, and the
      // step list comes back afterwards.
      steps.findViewById(R.id.step_reorder).performClick();
      idle();
      DragSortListView list = (DragSortListView) steps.findViewById(R.id.step_reorder_list);
      // Drags the first step onto the second, so "Swap the battery" comes first.
      drag(list, 0, 1);
      assertEquals("Swap the battery", ((TextView) list.getChildAt(0)).getText().toString());
      steps.findViewById(R.id.step_reorder_done).performClick();
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return steps.findViewById(R.id.step_list) != null;
         }
      });
      assertEquals("Swap the battery", step("Replace the battery", 0).getString("title"));
      assertEquals("Open the case", step("Replace the battery", 1).getString("title"));
   }

   /** Taps the bullet of the line: the options offered. */
   private static ListView bulletOptions(StepEditActivity editor, int line) {
      ((View) line(editor, line).getParent()).findViewById(R.id.step_line_bullet).performClick();
      // The bullet's options are the list of the latest alert dialog.
      idle();
      return latestDialog().getListView();
   }

   /** Taps the bullet of the line and picks the option. */
   private static void chooseBullet(StepEditActivity editor, int line, String option) {
      // Picks the first option whose text equals the given string; an option missing from the
      // dialog fails the test.
      ListView options = bulletOptions(editor, line);
      for (int i = 0; i < options.getCount(); i++) {
         if (options.getItemAtPosition(i).equals(option)) {
            options.performItemClick(null, i, i);
            idle();
            return;
         }
      }
      throw new AssertionError("no option " + option);
   }

   @Test
   public void reordersAndRestylesBullets() throws Exception {
      StepsActivity steps = openSteps("Replace the battery");
      StepEditActivity editor = openEditor(steps, 0);
      chooseBullet(editor, 1, "Red");
      chooseBullet(editor, 1, "Indent");
      assertFalse(latestDialog().isShowing());
      // The first line is offered neither indent nor unindent (that stored level -1).
      assertEquals(10, bulletOptions(editor, 0).getCount());
      latestDialog().dismiss();
      chooseBullet(editor, 1, "Reorder bullets");
      DragSortListView list = (DragSortListView) ShadowDialog.getLatestDialog()
       .findViewById(R.id.bullet_reorder_list);
      drag(list, 1, 0);
      ShadowDialog.getLatestDialog().findViewById(R.id.bullet_reorder_ok).performClick();
      idle();
      assertEquals("Lift the back cover", line(editor, 0).getText().toString());
      editor.findViewById(R.id.step_edit_save).performClick();
      // After the save, the moved line keeps its red bullet and level 1 at position 0.
      awaitLine(0, 0, "Lift the back cover");
      JSONObject moved = step("Replace the battery", 0).getJSONArray("lines").getJSONObject(0);
      assertEquals("red", moved.getString("bullet"));
      assertEquals(1, moved.getInt("level"));
   }

   @Test
   public void removesAndSwapsAStepsImages() throws Exception {
      // Gives step 0 two images on the server, 101 then 102, before the steps screen loads them.
      step("Replace the battery", 0).put("images", new JSONArray()
       .put(new JSONObject().put("id", 101).put("url", "http://127.0.0.1/images/101"))
       .put(new JSONObject().put("id", 102).put("url", "http://127.0.0.1/images/102")));
      StepsActivity steps = openSteps("Replace the battery");
      // Swap exchanges the two images on the server, so 102 comes first.
      imageMenu(steps, R.id.menu_swap_images);
      awaitServer(new Callable<Boolean>() {
         @Override
         public Boolean call() throws Exception {
            return step0Image(0) == 102;
         }
      });
      assertEquals(101, step0Image(1));
      // Waits until the screen's copy of step 0 carries revision 2, the one after the swap, before
      // the next menu action.
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return steps.mGuide.getStep(0).mRevisionid == 2;
         }
      });
      idle();
      // Remove drops the first image, now 102, leaving 101.
      imageMenu(steps, R.id.menu_remove_image);
      awaitServer(new Callable<Boolean>() {
         @Override
         public Boolean call() throws Exception {
            return step("Replace the battery", 0).getJSONArray("images").length() == 1;
         }
      });
      assertEquals(101, step0Image(0));
   }

   /** Picks the item from the image menu of the first step's row. */
   private static void imageMenu(StepsActivity steps, int item) {
      // Uses the first laid-out row and calls the popup's click listener directly with the item
      // found by id.
      ListView list = (ListView) steps.findViewById(R.id.step_list);
      list.getChildAt(0).findViewById(R.id.step_item_menu).performClick();
      PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
      shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
   }

   private int step0Image(int index) throws Exception {
      return step("Replace the battery", 0).getJSONArray("images").getJSONObject(index)
       .getInt("id");
   }

   @Test
   public void dictatesALine() throws Exception {
      StepsActivity steps = openSteps("Replace the battery");
      StepEditActivity editor = openEditor(steps, 0);
      ((View) line(editor, 1).getParent()).findViewById(R.id.step_line_mic).performClick();
      Intent speech = shadowOf(editor).getNextStartedActivityForResult().intent;
      assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
      shadowOf(editor).receiveResult(speech, Activity.RESULT_OK, new Intent()
       .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
        new ArrayList<String>(Arrays.asList("Pry off the back cover", "Try the back cover"))));
      idle();
      assertEquals("Pry off the back cover", line(editor, 1).getText().toString());
      editor.findViewById(R.id.step_edit_save).performClick();
      awaitLine(0, 1, "Pry off the back cover");
   }

   @Test
   public void aRejectedLineIsShownAndFocused() throws Exception {
      StepsActivity steps = openSteps("Replace the battery");
      StepEditActivity editor = openEditor(steps, 0);
      // A line of only spaces makes the save fail with a dialog; once it is dismissed the field
      // shows an error and has focus, and the stored line is unchanged.
      line(editor, 1).setText("   ");
      editor.findViewById(R.id.step_edit_save).performClick();
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return latestDialog() != null && latestDialog().isShowing();
         }
      });
      click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
      EditText rejected = line(editor, 1);
      assertNotNull(rejected.getError());
      assertTrue(rejected.isFocused());
      assertEquals("Lift the back cover", lineText("Replace the battery", 0, 1));
   }

   @Test
   public void publishesFromTheEditor() throws Exception {
      StepsActivity steps = openSteps("Draft notes");
      StepEditActivity editor = openEditor(steps, 0);
      // The publish control is disabled until the request is answered, so its being enabled again
      // marks the point at which the guide is checked as public.
      editor.findViewById(R.id.step_edit_publish).performClick();
      await(new BooleanSupplier() {
         @Override
         public boolean getAsBoolean() {
            return editor.findViewById(R.id.step_edit_publish).isEnabled();
         }
      });
      assertTrue(mServer.findGuide("Draft notes").getBoolean("public"));
   }
}
