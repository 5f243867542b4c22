package com.drabemex.ifixit.model.guide.wizard;

import android.os.Bundle;

/** One page of a wizard: its title and the value the user gave, kept in its data bundle. */
public abstract class Page {
   public static final String SIMPLE_DATA_KEY = "_";

   private final Bundle mData = new Bundle();
   private String mTitle;

   /** A page of the model's wizard. */
   protected Page(AbstractWizardModel model) {
   }

   public String getTitle() {
      return mTitle;
   }

   public Page setTitle(String title) {
      mTitle = title;
      return this;
   }

   public Bundle getData() {
      return mData;
   }

   public String getValue() {
      return mData.getString(SIMPLE_DATA_KEY);
   }

   public void setValue(String value) {
      mData.putString(SIMPLE_DATA_KEY, value);
   }
}
