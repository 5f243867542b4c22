/*
 * Handles taps on search suggestions. It reads the query column from the suggestion cursor's row
 * at the tapped position and copies that text into the search field without submitting it. It then
 * drops focus, and leaves selection events to default handling.
 */
package com.drabemex.ifixit.ui;

import android.app.SearchManager;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;

import com.actionbarsherlock.widget.SearchView;

/**
 * Suggestion listener for the action bar search view.
 */
public class BaseSearchMenuDrawerActivity$2 implements SearchView.OnSuggestionListener {
    public final BaseSearchMenuDrawerActivity activity;
    public final SearchView searchView;

    public BaseSearchMenuDrawerActivity$2(BaseSearchMenuDrawerActivity activity, SearchView searchView) {
        this.activity = activity;
        this.searchView = searchView;
    }

    @Override
    public boolean onSuggestionSelect(int position) {
        return false;
    }

    @Override
    public boolean onSuggestionClick(int position) {
        CursorAdapter cursorAdapter = searchView.getSuggestionsAdapter();
        Cursor cursor = cursorAdapter.getCursor();
        // Moves the adapter's shared cursor to the tapped row so the column read below comes from
        // that suggestion.
        cursor.moveToPosition(position);
        int suggestionIndex = cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_QUERY);

        // Put the clicked suggestion into the search field without submitting it.
        searchView.setQuery(cursor.getString(suggestionIndex), false);
        searchView.clearFocus();

        // False reports that this listener has not consumed the click.
        return false;
    }
}
