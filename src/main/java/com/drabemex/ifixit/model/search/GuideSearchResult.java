package com.drabemex.ifixit.model.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabemex.ifixit.model.guide.GuideInfo;

/**
 * A guide found by a search.
 */
public class GuideSearchResult extends SearchResult {
   public final GuideInfo mGuideInfo;

   public GuideSearchResult(GuideInfo guideInfo) {
      mGuideInfo = guideInfo;
   }

   @Override
   public View buildView(View convertView, LayoutInflater inflater, ViewGroup parent) {
      return buildRow(convertView, inflater, parent, mGuideInfo.mTitle, mGuideInfo.mTopic);
   }
}
