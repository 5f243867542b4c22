package com.drabemex.ifixit.ui.search;

import android.content.SearchRecentSuggestionsProvider;

import com.drabemex.ifixit.BuildConfig;

/**
 * Suggests the queries searched before, for the search view of the searchable configuration.
 */
public class SearchSuggestionProvider extends SearchRecentSuggestionsProvider {
   public static final String AUTHORITY = BuildConfig.SEARCH_PROVIDER_AUTHORITY;
   public static final int MODE = DATABASE_MODE_QUERIES;

   public SearchSuggestionProvider() {
      setupSuggestions(AUTHORITY, MODE);
   }
}
