package com.drabemex.ifixit.model.guide.wizard;

import android.content.Context;

import java.util.List;

/** A wizard: the pages it asks the user to fill in, in order. */
public abstract class AbstractWizardModel {
   protected final Context mContext;
   private final PageList mRootPageList;

   public AbstractWizardModel(Context context) {
      mContext = context;
      mRootPageList = onNewRootPageList();
   }

   protected abstract PageList onNewRootPageList();

   public List<Page> getCurrentPageSequence() {
      return mRootPageList;
   }
}
