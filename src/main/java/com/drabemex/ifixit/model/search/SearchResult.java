package com.drabemex.ifixit.model.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One hit of a search; each kind builds its own row in the results list.
 */
public abstract class SearchResult {
   public abstract View buildView(View convertView, LayoutInflater inflater, ViewGroup parent);

   protected View buildRow(View convertView, LayoutInflater inflater, ViewGroup parent,
    String title, String summary) {
      View row = convertView != null && convertView.findViewById(android.R.id.text2) != null ?
       convertView : inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
      ((TextView)row.findViewById(android.R.id.text1)).setText(title);
      ((TextView)row.findViewById(android.R.id.text2)).setText(summary);
      return row;
   }
}
