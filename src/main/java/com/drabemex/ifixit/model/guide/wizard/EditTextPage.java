package com.drabemex.ifixit.model.guide.wizard;

/** A page that asks for a text; unless told otherwise the text is kept on one line. */
public class EditTextPage extends Page {
   private String mDescription;
   private String mHint;
   private boolean mStripNewlines = true;

   public EditTextPage(AbstractWizardModel model) {
      super(model);
   }

   public String getDescription() {
      return mDescription;
   }

   public EditTextPage setDescription(String description) {
      mDescription = description;
      return this;
   }

   public String getHint() {
      return mHint;
   }

   public EditTextPage setHint(String hint) {
      mHint = hint;
      return this;
   }

   public boolean isStripNewlines() {
      return mStripNewlines;
   }

   public EditTextPage stripNewlines(boolean stripNewlines) {
      mStripNewlines = stripNewlines;
      return this;
   }
}
