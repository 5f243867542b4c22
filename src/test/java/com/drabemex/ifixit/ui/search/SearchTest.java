/*
 * Drives the launcher's action-bar search against a local GuideSiteServer, with
 * SearchServiceShadow plugged in so the search view can find the app's searchable setup. launch()
 * points the app's API base preference at the server, builds GuideListActivity with its window
 * marked shown, and waits for the site info. Each test then expands the search item and submits a
 * query, picks a suggestion or returns a scanned barcode. It then takes the SearchActivity that
 * the launcher started, waits until its loading text is gone and reads the result titles from its
 * list adapter.
 */
package com.drabemex.ifixit.ui.search;

import static com.drabemex.ifixit.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ActionMenuView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.actionbarsherlock.widget.SearchView;
import com.drabemex.ifixit.App;
import com.drabemex.ifixit.R;
import com.drabemex.ifixit.ui.guide.view.GuideListActivity;
import com.drabemex.ifixit.ui.guide.view.GuideViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.GuideSiteServer;

/** Searching the stand-in site from the launcher's action bar. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SearchServiceShadow.class)
public class SearchTest {
   /**
    * Robolectric property that marks new windows as shown; it is set only while the launcher is
    * built.
    */
   private static final String VISIBLE_WINDOWS = "robolectric.areWindowsMarkedVisible";
   private GuideSiteServer mServer;
   private GuideListActivity mLauncher;

   @Before
   public void launch() throws Exception {
      mServer = new GuideSiteServer();
      // Its title holds the digits that the barcode test scans and the word phone, so both the
      // "phone" query and the scan can find it.
      mServer.addGuide(1, "Phone charger 4006381333931", "Phone", true);
      App app = App.get();
      // The API base is written before the launcher is built, so the launcher's first requests go
      // to this server.
      PreferenceManager.getDefaultSharedPreferences(app).edit()
       .putString(App.PREF_API_BASE, mServer.getApiBase()).commit();
      Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
      // The launcher's window counts as shown, as on a device: a search view suggests only in a
      // shown window. Only the launcher's: Robolectric would run a shown spinner's frames forever.
      System.setProperty(VISIBLE_WINDOWS, "true");
      mLauncher = Robolectric.buildActivity(GuideListActivity.class, launcher).setup()
       .windowFocusChanged(true).get();
      System.clearProperty(VISIBLE_WINDOWS);
      // The launcher asks for the site's info; the search hint names the site it gives.
      await(() -> App.get().getSite().mTitle.equals("Repair Site"));
   }

   @After
   public void stop() {
      // Each test gets its own server: launch() starts a new one and this stops it.
      mServer.stop();
   }

   /** The options menu that the action bar shows. */
   private static Menu menu(View view) {
      // Depth-first search of the view tree for the first ActionMenuView; a view that is not a
      // ViewGroup ends its branch, and null means that no menu view was found.
      if (view instanceof ActionMenuView) {
         return ((ActionMenuView) view).getMenu();
      }
      for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
         Menu menu = menu(((ViewGroup) view).getChildAt(i));
         if (menu != null) {
            return menu;
         }
      }
      return null;
   }

   private static MenuItem menuItem(Activity activity, int id) {
      // Runs pending main-thread work before the view tree is searched.
      shadowOf(Looper.getMainLooper()).idle();
      return menu(activity.getWindow().getDecorView()).findItem(id);
   }

   private SearchView searchView(Activity activity) {
      MenuItem item = menuItem(activity, R.id.action_search);
      item.expandActionView();
      // The native action bar wraps the collapsible view.
      return (SearchView) ((ViewGroup) item.getActionView()).getChildAt(0);
   }

   /** Opens the search screen the activity started and waits for its results. */
   private SearchActivity searchScreen(Activity from) throws InterruptedException {
      // Each call takes the next started intent, so every searchScreen call reads a different
      // start.
      Intent started = shadowOf(from).getNextStartedActivity();
      assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
      SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
      // The results are in once the loading text view has left the layout.
      await(() -> search.findViewById(R.id.loading_text) == null);
      return search;
   }

   private static List<String> titles(SearchActivity search) {
      ListView list = (ListView) search.findViewById(R.id.search_results);
      List<String> titles = new ArrayList<String>();
      // Rows are built straight from the adapter with no recycled view, so every result is read,
      // not only the rows laid out.
      for (int i = 0; i < list.getCount(); i++) {
         TextView row = (TextView) list.getAdapter().getView(i, null, list)
          .findViewById(android.R.id.text1);
         titles.add(row.getText().toString());
      }
      return titles;
   }

   private SearchActivity submit(String query) throws InterruptedException {
      // Passing true submits the query, which makes the launcher start the search screen.
      searchView(mLauncher).setQuery(query, true);
      return searchScreen(mLauncher);
   }

   @Test
   public void aTypedQueryShowsTheMatchingGuides() throws Exception {
      SearchView view = searchView(mLauncher);
      EditText field = (EditText) view.findViewById(R.id.abs__search_src_text);
      // The hint is search_guides_for filled with the site title that launch() waited for.
      assertEquals(mLauncher.getString(R.string.search_guides_for, App.get().getSite().mTitle),
       field.getHint().toString());
      view.setQuery("replace", true);
      // "replace" matches two guides on the server, in this order.
      assertEquals(List.of("Replace the battery", "Replace the screen"),
       titles(searchScreen(mLauncher)));
   }

   @Test
   public void changingTheFilterSearchesAgain() throws Exception {
      SearchActivity search = submit("phone");
      // Each filter change starts a new search, so the titles are awaited rather than asserted at
      // once: position 2 leaves only "Phone" and position 1 leaves only the charger guide.
      assertEquals(List.of("Phone charger 4006381333931", "Phone"), titles(search));
      ((Spinner) search.findViewById(R.id.search_filter)).setSelection(2);
      await(() -> titles(search).equals(List.of("Phone")));
      ((Spinner) search.findViewById(R.id.search_filter)).setSelection(1);
      await(() -> titles(search).equals(List.of("Phone charger 4006381333931")));
   }

   @Test
   public void aQueryWithNoMatchShowsNoResults() throws Exception {
      SearchActivity search = submit("nothing like this");
      assertEquals(List.of(), titles(search));
   }

   @Test
   public void tappingAGuideOpensIt() throws Exception {
      SearchActivity search = submit("screen");
      ListView list = (ListView) search.findViewById(R.id.search_results);
      // The first row of the "screen" results must open GuideViewActivity with guide id 1001.
      list.performItemClick(null, 0, 0);
      Intent started = shadowOf(search).getNextStartedActivity();
      assertEquals(GuideViewActivity.class.getName(), started.getComponent().getClassName());
      assertEquals(1001, started.getIntExtra("GUIDEID", -1));
   }

   @Test
   public void aPickedSuggestionIsSearched() throws Exception {
      // Both earlier queries contain "e", and they are the two suggestions that the typed "e" is
      // expected to bring up.
      submit("battery");
      submit("screen");
      SearchView view = searchView(mLauncher);
      SearchView.SearchAutoComplete field =
       (SearchView.SearchAutoComplete) view.findViewById(R.id.abs__search_src_text);
      // The field is focused and the query is set without submitting, so a suggestion popup
      // appears instead of a search.
      field.requestFocus();
      view.setQuery("e", false);
      await(() -> field.isPopupShowing() && view.getSuggestionsAdapter().getCount() == 2);
      // The suggested query is read before the idle below, while the cursor still sits on the
      // first row.
      Cursor suggestions = view.getSuggestionsAdapter().getCursor();
      suggestions.moveToPosition(0);
      String picked = suggestions.getString(
       suggestions.getColumnIndex(SearchManager.SUGGEST_COLUMN_QUERY));
      // The shown list binds its rows, which moves the cursor off the first.
      shadowOf(Looper.getMainLooper()).idle();
      // A tap on the first row of the shown list.
      field.getOnItemClickListener().onItemClick(null, null, 0, 0);
      // Picking the row puts its query in the field and submits it, so the search screen gets it
      // as the QUERY extra and finds one guide.
      assertEquals(picked, field.getText().toString());
      SearchActivity search = searchScreen(mLauncher);
      assertEquals(picked, search.getIntent().getStringExtra(SearchManager.QUERY));
      assertEquals(1, titles(search).size());
   }

   @Test
   public void aScannedBarcodeIsSearched() throws Exception {
      // Clicking the scan item starts the zxing SCAN intent for a result; feeding back those
      // digits must lead to a search that finds only the added charger guide.
      menuItem(mLauncher, R.id.action_scan_barcode).getActionView().performClick();
      Intent scan = shadowOf(mLauncher).getNextStartedActivityForResult().intent;
      assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
      shadowOf(mLauncher).receiveResult(scan, Activity.RESULT_OK,
       new Intent().putExtra("SCAN_RESULT", "4006381333931"));
      assertEquals(List.of("Phone charger 4006381333931"), titles(searchScreen(mLauncher)));
   }
}
