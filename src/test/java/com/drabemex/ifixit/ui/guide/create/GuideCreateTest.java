/*
 * Tests the "my guides" list and the guide intro wizard through their views. Before each test a
 * fresh server starts and MyGuides.open logs in and opens the list. Wizard tests build
 * GuideIntroActivity from the intent the list recorded and move between pages with the Next and
 * Previous buttons or by tapping the step strip. They type into page fields found by page title,
 * then check the guide the server stores. The short helpers here pass on to MyGuides, so
 * StepEditTest reaches the list the same way.
 */
package com.drabemex.ifixit.ui.guide.create;

import static com.drabemex.ifixit.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.drabemex.ifixit.App;
import com.drabemex.ifixit.R;
import com.drabemex.ifixit.model.guide.GuideInfo;
import com.drabemex.ifixit.ui.guide.create.wizard.StepPagerStrip;
import com.drabemex.ifixit.ui.guide.view.GuideListActivity;
import com.drabemex.ifixit.util.api.Api;
import com.drabemex.ifixit.util.api.ApiCall;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.function.BooleanSupplier;

import server.GuideSiteServer;

/** "My guides" and the intro wizard, from the drawer, logged in, against the stand-in site. */
@RunWith(RobolectricTestRunner.class)
public class GuideCreateTest {
   private GuideSiteServer mServer;
   private GuideCreateActivity mActivity;

   @Before
   public void openMyGuides() throws Exception {
      mServer = new GuideSiteServer();
      // MyGuides.open returns only once the list holds four guides, so every test starts from that
      // list.
      mActivity = MyGuides.open(mServer);
   }

   @After
   public void stop() {
      mServer.stop();
   }

   private static android.app.Activity start(android.app.Activity from, Class<?> type) {
      return MyGuides.start(from, type);
   }

   private ListView list() {
      return MyGuides.list(mActivity);
   }

   private ListAdapter guides() {
      return MyGuides.guides(mActivity);
   }

   /**
    * Builds a fresh row view for the first guide with this title through the wrapped adapter's
    * getView, rather than using a laid-out child; a title not in the list fails the test.
    */
   private GuideListItem row(String title) {
      for (int i = 0; i < guides().getCount(); i++) {
         if (((GuideInfo) guides().getItem(i)).mTitle.equals(title)) {
            return (GuideListItem) guides().getView(i, null, list());
         }
      }
      throw new AssertionError("no row " + title);
   }

   private JSONObject guide(String title) throws Exception {
      return mServer.findGuide(title);
   }

   /** The text field of the wizard page with the title. */
   private static EditText field(GuideIntroActivity wizard, String pageTitle) {
      // Pages are matched by the text of their title view, so only pages the pager holds as
      // children can be found; pages with no title view, such as the type list, are skipped.
      for (int i = 0; i < wizard.pager.getChildCount(); i++) {
         View page = wizard.pager.getChildAt(i);
         TextView title = (TextView) page.findViewById(R.id.wizard_page_title);
         if (title != null && title.getText().toString().equals(pageTitle)) {
            return (EditText) page.findViewById(R.id.wizard_page_text);
         }
      }
      throw new AssertionError("no page " + pageTitle);
   }

   private static void tapStrip(GuideIntroActivity wizard, int page) {
      StepPagerStrip strip = wizard.pageStrip;
      // Aims at the centre of the page's equal share of the strip: with five pages on a 500 pixel
      // strip, page 3 is at (3 + 0.5) * 500 / 5 = 350; the check after the call shows that a down
      // event alone moves the pager.
      float x = (page + 0.5f) * strip.getWidth() / wizard.adapter.getCount();
      long now = SystemClock.uptimeMillis();
      strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 2, 0));
      shadowOf(Looper.getMainLooper()).idle();
   }

   /**
    * Idles the main looper after the click so that the page change the click posts has happened
    * before the next check.
    */
   private static void click(GuideIntroActivity wizard, int button) {
      wizard.findViewById(button).performClick();
      shadowOf(Looper.getMainLooper()).idle();
   }

   @Test
   public void listsMyGuidesAndRefreshesOnPull() throws Exception {
      // "Draft notes" is the fourth guide in the list, and its row shows the private status.
      assertEquals("Draft notes", ((GuideInfo) guides().getItem(3)).mTitle);
      assertEquals(mActivity.getString(R.string.guide_private),
       ((TextView) row("Draft notes").findViewById(R.id.guide_item_status)).getText().toString());
      // Adds a fifth guide for user 1 on the server only; the list shows it only after a pull to
      // refresh.
      mServer.addGuide(1, "Fresh guide", "Phone", false);
      // Opening the screen and logging in each asked for the list: a late answer ends a pull
      // that has begun, so the pull starts once both have come.
      long settled = System.currentTimeMillis() + 300;
      await(() -> System.currentTimeMillis() > settled);
      View pull = mActivity.findViewById(R.id.guide_create_list);
      long now = SystemClock.uptimeMillis();
      // A down at y 10, moves in 20 pixel steps to y 400 and an up there make one long downward
      // pull; all events share one timestamp.
      pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 10, 0));
      for (int y = 20; y <= 400; y += 20) {
         pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, y, 0));
      }
      pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, 400, 0));
      // The new guide arrives last, at index 4.
      await(() -> guides().getCount() == 5);
      assertEquals("Fresh guide", ((GuideInfo) guides().getItem(4)).mTitle);
   }

   @Test
   public void createsAGuideThroughTheWizard() throws Exception {
      // The create button records a start of GuideIntroActivity, which start() then builds.
      mActivity.findViewById(R.id.guide_create_button).performClick();
      GuideIntroActivity wizard = (GuideIntroActivity) start(mActivity, GuideIntroActivity.class);
      // On the first page the Previous button is invisible.
      assertEquals(View.INVISIBLE, wizard.findViewById(R.id.guide_intro_prev).getVisibility());
      // Page 0 is a list of guide types; position 1 is the type the server later stores as
      // "Repair".
      ListView types = (ListView) wizard.pager.getChildAt(0);
      types.performItemClick(types.getChildAt(1), 1, 1);
      click(wizard, R.id.guide_intro_next);
      field(wizard, "Device").setText("Laptop");
      // Jumping by the strip from page 1 to page 3 skips page 2, the title page, which is filled
      // later after going back with Previous.
      tapStrip(wizard, 3);
      assertEquals(3, wizard.pager.getCurrentItem());
      field(wizard, "Introduction").setText("Tighten both\nscrews");
      click(wizard, R.id.guide_intro_prev);
      // The review row shows this title with its newline removed, while the introduction keeps its
      // newline in what the server stores.
      field(wizard, "Title").setText("Fix the\nhinge");
      click(wizard, R.id.guide_intro_next);
      // Two Next clicks go from page 2 through page 3 to the review page, 4.
      click(wizard, R.id.guide_intro_next);
      assertEquals(4, wizard.pager.getCurrentItem());

      // A review row goes back to its page; Next then returns to the review.
      ViewGroup review = (ViewGroup) wizard.pager.getChildAt(wizard.pager.getChildCount() - 1);
      // Child 2 of the review page is the title row.
      assertEquals("Title: Fix thehinge", ((TextView) review.getChildAt(2)).getText().toString());
      // Tapping a review row jumps back to its page, here 2, and the Next button then reads
      // Review.
      review.getChildAt(2).performClick();
      assertEquals(2, wizard.pager.getCurrentItem());
      assertEquals(wizard.getString(R.string.review),
       ((TextView) wizard.findViewById(R.id.guide_intro_next)).getText().toString());
      field(wizard, "Title").setText("Fix the hinge");
      click(wizard, R.id.guide_intro_next);
      assertEquals(4, wizard.pager.getCurrentItem());

      // Next on the review page submits; the wizard finishes once the server has created the
      // guide.
      click(wizard, R.id.guide_intro_next);
      await(() -> wizard.isFinishing());
      JSONObject created = guide("Fix the hinge");
      // The type chosen, the category typed as Device and the introduction with its newline are
      // all stored.
      assertEquals("Repair", created.getString("type"));
      assertEquals("Laptop", created.getString("category"));
      assertEquals("Tighten both\nscrews", created.getString("introduction_raw"));
   }

   @Test
   public void editsAGuidesIntro() throws Exception {
      // Calling access$200 on the row starts the wizard for that guide, as the start() check on
      // the next line confirms.
      GuideListItem.access$200(row("Draft notes"));
      GuideIntroActivity wizard = (GuideIntroActivity) start(mActivity, GuideIntroActivity.class);
      // The wizard loads the guide before its fields hold values, so the test waits for its guide
      // field to be set.
      await(() -> wizard.guide != null);
      // Page 2 is the title page, filled with the stored title.
      tapStrip(wizard, 2);
      EditText title = field(wizard, "Title");
      assertEquals("Draft notes", title.getText().toString());
      title.setText("Final notes");
      // From the review page, Next saves; the old title is then gone from the server and the
      // category is kept.
      tapStrip(wizard, 4);
      click(wizard, R.id.guide_intro_next);
      await(() -> wizard.isFinishing());
      assertNull(guide("Draft notes"));
      assertEquals("Laptop", guide("Final notes").getString("category"));
   }

   @Test
   public void anIntroChangedMeanwhileIsNotOverwritten() throws Exception {
      GuideListItem.access$200(row("Draft notes"));
      GuideIntroActivity wizard = (GuideIntroActivity) start(mActivity, GuideIntroActivity.class);
      await(() -> wizard.guide != null);
      // Raising revisionid on the server after the wizard has loaded the guide leaves the wizard
      // with an older revision; its save then ends in a dialog and the wizard stays open.
      guide("Draft notes").put("revisionid", 7);
      tapStrip(wizard, 4);
      click(wizard, R.id.guide_intro_next);
      await(() -> ShadowAlertDialog.getLatestDialog() != null);
      assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
      assertFalse(wizard.isFinishing());
   }

   /** Picks an item of the row's menu. */
   private static void rowMenu(GuideListItem row, int item) {
      // Opens the row's popup menu, then runs the item by id on the menu that Robolectric
      // recorded.
      row.findViewById(R.id.guide_item_menu).performClick();
      ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
   }

   @Test
   public void publishesAndUnpublishesFromTheRowMenu() throws Exception {
      // One menu item toggles: the first pick publishes, and once the guide shows as public the
      // item's title reads unpublish and picking it again makes the guide private.
      rowMenu(row("Draft notes"), R.id.publish_guide);
      await(() -> ((GuideInfo) guides().getItem(3)).mPublic);
      assertTrue(guide("Draft notes").getBoolean("public"));
      rowMenu(row("Draft notes"), R.id.publish_guide);
      assertEquals(mActivity.getString(R.string.unpublish),
       ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.publish_guide).getTitle());
      await(() -> !((GuideInfo) guides().getItem(3)).mPublic);
      assertFalse(guide("Draft notes").getBoolean("public"));
   }

   @Test
   public void deletesAGuideOnlyAfterConfirming() throws Exception {
      // access$400 on the row asks for confirmation in an alert; its negative button closes it and
      // leaves the guide on the server.
      GuideListItem.access$400(row("Clean the fan"));
      AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
      prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertFalse(prompt.isShowing());
      assertNotNull(guide("Clean the fan"));

      GuideListItem.access$400(row("Clean the fan"));
      prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
      // Confirming removes the guide, and the list falls from four to three.
      prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      await(() -> guides().getCount() == 3);
      assertNull(guide("Clean the fan"));
   }
}
