/*
 * Runs a site search for the query that launched the activity and lists the answers, saving the
 * query to the recent suggestions first. onCreate wires the filter spinner and the result list,
 * then starts the first search. search shows a loading view and hands the call to Api. The answer
 * comes back later on the bus in onSearch, which fills the shared adapter. mFilter indexes FILTERS
 * and is read by buildQuery, so it must hold the wanted filter before a query is built. Tapping a
 * guide result opens it by id.
 */
package com.drabemex.ifixit.ui.search;

import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.drabemex.ifixit.R;
import com.drabemex.ifixit.model.search.GuideSearchResult;
import com.drabemex.ifixit.model.search.SearchResult;
import com.drabemex.ifixit.ui.BaseSearchMenuDrawerActivity;
import com.drabemex.ifixit.ui.guide.view.GuideViewActivity;
import com.drabemex.ifixit.util.api.Api;
import com.drabemex.ifixit.util.api.ApiCall;
import com.drabemex.ifixit.util.api.ApiEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * The searchable activity: searches the site for the query of its search intent, with the kind
 * of result picked in the filter spinner; a tapped guide opens in GuideViewActivity.
 */
public class SearchActivity extends BaseSearchMenuDrawerActivity {
   /** The site's filter for each entry of R.array.search_filters; null searches everything. */
   private static final String[] FILTERS = {null, "guide", "topic"};

   /**
    * Index into both FILTERS and R.array.search_filters; it starts at 0, the unfiltered entry, and
    * is set from outside the class through access$002.
    */
   private int mFilter;
   /**
    * Kept so the query can be read again through access$100 and searched with another filter.
    */
   private String mQuery;
   private SearchAdapter mAdapter;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.search);
      mQuery = getIntent().getStringExtra(SearchManager.QUERY);
      // Records the query for the search view's recent suggestions, under the provider's authority
      // and mode.
      new SearchRecentSuggestions(this, SearchSuggestionProvider.AUTHORITY,
       SearchSuggestionProvider.MODE).saveRecentQuery(mQuery, null);

      Spinner filter = (Spinner) findViewById(R.id.search_filter);
      ArrayAdapter<CharSequence> filters = ArrayAdapter.createFromResource(this,
       R.array.search_filters, android.R.layout.simple_spinner_item);
      filters.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      filter.setAdapter(filters);
      // Selecting before the listener is set keeps the first layout from searching again.
      filter.setSelection(mFilter, false);
      filter.setOnItemSelectedListener(new SearchActivity$1(this));

      // Starts empty; onSearch fills it when the answer arrives.
      mAdapter = new SearchAdapter(new ArrayList<SearchResult>(), this);
      ListView results = (ListView) findViewById(R.id.search_results);
      // The empty view shows while the adapter has no rows, so search hides it before loading.
      results.setEmptyView(findViewById(R.id.search_empty));
      results.setAdapter(mAdapter);
      results.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            openResult(mAdapter.getItem(position));
         }
      });
      // The first search uses mFilter 0, so a query of "ipod battery" is sent as "ipod%20battery"
      // with no filter part.
      search(buildQuery(mQuery));
   }

   /** The query as the search endpoint takes it: encoded, with the chosen filter. */
   public String buildQuery(String query) {
      // With mFilter 1 the filter is "guide", so "ipod" becomes "ipod?filter=guide". mFilter must
      // stay within 0..2, or this throws ArrayIndexOutOfBoundsException.
      String filter = FILTERS[mFilter];
      return Uri.encode(query) + (filter == null ? "" : "?filter=" + filter);
   }

   private void search(String query) {
      findViewById(R.id.search_empty).setVisibility(View.GONE);
      // The loading view covers R.id.search_frame until onSearch calls hideLoading.
      showLoading(R.id.search_frame, getString(R.string.loading));
      // Runs off the main thread; nothing is returned here, and the answer reaches onSearch.
      Api.call(this, ApiCall.search(query));
   }

   @Subscribe
   public void onSearch(ApiEvent.Search event) {
      // Hidden on both outcomes, so an error never leaves the loading view up.
      hideLoading();
      if (event.hasError()) {
         Api.showErrorDialog(this, event);
      } else {
         // The adapter gets the parsed list, and notifyDataSetChanged then redraws the rows.
         mAdapter.setSearchResults(event.getResult());
         mAdapter.notifyDataSetChanged();
      }
   }

   private void openResult(SearchResult result) {
      // Topic results do nothing on tap; only guide results open a screen.
      if (result instanceof GuideSearchResult) {
         Intent guideView = new Intent(this, GuideViewActivity.class);
         guideView.putExtra("GUIDEID", ((GuideSearchResult) result).mGuideInfo.mGuideid);
         startActivity(guideView);
      }
   }

   /**
    * Sets mFilter and returns the new value, like an assignment expression, so code outside the
    * class can change the filter.
    */
   static int access$002(SearchActivity activity, int filter) {
      return activity.mFilter = filter;
   }

   static String access$100(SearchActivity activity) {
      return activity.mQuery;
   }

   /**
    * Lets code outside the class start a search, with the loading view and the API call.
    */
   static void access$200(SearchActivity activity, String query) {
      activity.search(query);
   }
}
