package com.drabemex.ifixit.model.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A topic found by a search.
 */
public class TopicSearchResult extends SearchResult {
   public final String mTitle;
   public final String mSummary;

   public TopicSearchResult(String title, String summary) {
      mTitle = title;
      mSummary = summary;
   }

   @Override
   public View buildView(View convertView, LayoutInflater inflater, ViewGroup parent) {
      return buildRow(convertView, inflater, parent, mTitle, mSummary);
   }
}
