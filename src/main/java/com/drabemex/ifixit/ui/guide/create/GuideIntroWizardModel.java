package com.drabemex.ifixit.ui.guide.create;

import android.content.Context;
import android.os.Bundle;

import com.drabemex.ifixit.App;
import com.drabemex.ifixit.R;
import com.drabemex.ifixit.model.guide.Guide;
import com.drabemex.ifixit.model.guide.wizard.AbstractWizardModel;
import com.drabemex.ifixit.model.guide.wizard.EditTextPage;
import com.drabemex.ifixit.model.guide.wizard.Page;
import com.drabemex.ifixit.model.guide.wizard.PageList;
import com.drabemex.ifixit.model.guide.wizard.SingleChoicePage;

/**
 * The guide intro wizard: the guide's type and its topic; a page is saved under the guide field
 * that its title stands for.
 */
public class GuideIntroWizardModel extends AbstractWizardModel {
   public GuideIntroWizardModel(Context context) {
      super(context);
   }

   @Override
   public PageList onNewRootPageList() {
      App app = App.get();
      String topic = app.getTopicName();
      PageList pages = new PageList();
      pages.add(new SingleChoicePage(this)
       .setChoices(app.getResources().getStringArray(R.array.guide_types))
       .setTitle(app.getString(R.string.type_page_title)));
      pages.add(new EditTextPage(this)
       .setDescription(app.getString(R.string.topic_desc_str, topic.toLowerCase()))
       .setHint(app.getString(R.string.enter_text))
       .setTitle(topic));
      return pages;
   }

   /** The guide field that the page fills, from its title. */
   private String field(Page page) {
      String title = page.getTitle();
      if (title.equals(mContext.getString(R.string.type_page_title))) {
         return "type";
      } else if (title.equals(mContext.getString(R.string.title_page_title))) {
         return "title";
      } else if (title.equals(mContext.getString(R.string.intro_page_title))) {
         return "introduction";
      }
      return "category";
   }

   /** The guide fields the pages hold, as the create and edit calls take them. */
   public Bundle save() {
      Bundle bundle = new Bundle();
      for (Page page : getCurrentPageSequence()) {
         bundle.putString(field(page), page.getValue() == null ? "" : page.getValue());
      }
      return bundle;
   }

   /** Fills the pages from the guide. */
   public void load(Guide guide) {
      Bundle fields = new Bundle();
      fields.putString("type", guide.mType);
      fields.putString("category", guide.mTopic);
      fields.putString("title", guide.mTitle);
      fields.putString("introduction", guide.mIntroductionRaw);
      for (Page page : getCurrentPageSequence()) {
         page.setValue(fields.getString(field(page)));
      }
   }
}
