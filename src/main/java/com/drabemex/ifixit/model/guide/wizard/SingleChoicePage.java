package com.drabemex.ifixit.model.guide.wizard;

/** A page that asks the user to pick one of fixed choices. */
public class SingleChoicePage extends Page {
   private String[] mChoices;

   public SingleChoicePage(AbstractWizardModel model) {
      super(model);
   }

   public String[] getChoices() {
      return mChoices;
   }

   public SingleChoicePage setChoices(String[] choices) {
      mChoices = choices;
      return this;
   }
}
