/*
 * Runs the guide intro wizard as a pager with one view per wizard page plus a trailing review page
 * whose rows jump back to their page. Values flow from each page's view into its Page object as
 * the user types or picks a choice, and the review page reads them back each time navigation
 * updates on the last position. When the intent carries a guide id, the guide is loaded through
 * the Api, the pages are filled from it and the pager redraws. Create and edit results arrive as
 * events that close the screen on success.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drabemex.ifixit.R;
import com.drabemex.ifixit.model.guide.Guide;
import com.drabemex.ifixit.model.guide.wizard.EditTextPage;
import com.drabemex.ifixit.model.guide.wizard.Page;
import com.drabemex.ifixit.model.guide.wizard.SingleChoicePage;
import com.drabemex.ifixit.ui.BaseActivity;
import com.drabemex.ifixit.ui.guide.create.wizard.StepPagerStrip;
import com.drabemex.ifixit.util.Utils;
import com.drabemex.ifixit.util.api.Api;
import com.drabemex.ifixit.util.api.ApiCall;
import com.drabemex.ifixit.util.api.ApiEvent;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * The guide intro wizard: a page per field, then a review page whose rows jump back to their
 * page; finishing creates the guide, or with the extra GUIDEID saves that guide's intro.
 */
public class GuideIntroActivity extends BaseActivity {
   /**
    * Intent extra holding the id of the guide to edit; when absent it reads as -1, which means a
    * new guide.
    */
   public static final String GUIDEID = "GUIDEID";

   ViewPager pager;
   List<Page> pages;
   PagerAdapter adapter;
   GuideIntroWizardModel wizardModel;
   boolean editing;
   Guide guide;
   /**
    * Set once a review row sends the user back to a page; from then on the Next button reads
    * Review instead of Next.
    */
   boolean reviewMode;
   boolean pageChangeIgnored;
   StepPagerStrip pageStrip;
   private Button mNextButton;
   private Button mPrevButton;
   /**
    * The review page's container; it stays null until the adapter builds the last page, so
    * fillReview does nothing before then.
    */
   private LinearLayout mReview;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.guide_intro_wizard);
      wizardModel = new GuideIntroEditWizardModel(this);
      pages = wizardModel.getCurrentPageSequence();
      adapter = new WizardPagerAdapter();
      pager = (ViewPager) findViewById(R.id.guide_intro_pager);
      pager.setAdapter(adapter);
      pager.setOnPageChangeListener(new GuideIntroActivity$3(this));
      pageStrip = (StepPagerStrip) findViewById(R.id.guide_intro_strip);
      // The count includes the review page, so two wizard pages give a strip of three steps.
      pageStrip.setPageCount(adapter.getCount());
      pageStrip.setOnPageSelectedListener(new GuideIntroActivity$4(this));
      mNextButton = (Button) findViewById(R.id.guide_intro_next);
      mNextButton.setOnClickListener(new GuideIntroActivity$1(this));
      mPrevButton = (Button) findViewById(R.id.guide_intro_prev);
      mPrevButton.setOnClickListener(new GuideIntroActivity$2(this));

      int guideid = getIntent().getIntExtra(GUIDEID, -1);
      // Only the missing-extra value -1 means a new guide; any other id, 0 included, switches to
      // editing.
      editing = guideid != -1;
      if (editing) {
         // Covers the form while the guide loads; onGuideForEdit hides the cover again, on error
         // too.
         showLoading(R.id.guide_intro_container, getString(R.string.loading));
         Api.call(this, ApiCall.guideForEdit(guideid));
      }
      // Sets the buttons for the first page now; onGuideForEdit repeats this once the loaded
      // values are in.
      updateNavigation();
   }

   /**
    * Positions run from 0 to pages.size(), the last being the review page. With two pages,
    * position 2 refreshes the review and labels the button Save when editing or Finish otherwise.
    * Positions 0 and 1 show Next, or Review after a review row was used.
    */
   void updateNavigation() {
      int position = pager.getCurrentItem();
      if (position == pages.size()) {
         fillReview();
         mNextButton.setText(editing ? R.string.save : R.string.finish);
      } else {
         mNextButton.setText(reviewMode ? R.string.review : R.string.next);
      }
      // Hidden but still taking up its space on the first page.
      mPrevButton.setVisibility(position <= 0 ? View.INVISIBLE : View.VISIBLE);
   }

   /**
    * Builds one tappable row per page reading "title: value", with a null value shown as empty;
    * tapping a row moves the pager to that page in review mode.
    */
   private void fillReview() {
      if (mReview == null) {
         return;
      }
      // Old rows go first, since this runs on every visit to the review page.
      mReview.removeAllViews();
      for (int i = 0; i < pages.size(); i++) {
         // Copied into a final local so each row's listener keeps its own index.
         final int position = i;
         TextView row = (TextView) getLayoutInflater().inflate(
          android.R.layout.simple_list_item_1, mReview, false);
         String value = pages.get(i).getValue();
         row.setText(pages.get(i).getTitle() + ": " + (value == null ? "" : value));
         row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               reviewMode = true;
               pageChangeIgnored = true;
               pager.setCurrentItem(position);
               // Called directly after moving the pager, so the label changes to Review at once.
               updateNavigation();
            }
         });
         mReview.addView(row);
      }
   }

   @Subscribe
   public void onGuideForEdit(ApiEvent.GuideForEdit event) {
      hideLoading();
      if (event.hasError()) {
         Api.showErrorDialog(this, event);
         return;
      }
      guide = event.getResult();
      wizardModel.load(guide);
      // Every page reports POSITION_NONE, so this rebuilds all views and the fields and lists pick
      // up the loaded values.
      adapter.notifyDataSetChanged();
      updateNavigation();
   }

   @Subscribe
   public void onCreateGuide(ApiEvent.CreateGuide event) {
      onSaved(event);
   }

   @Subscribe
   public void onEditGuide(ApiEvent.EditGuide event) {
      onSaved(event);
   }

   /**
    * Shared by the create and edit results. The loading cover is hidden either way, and the screen
    * closes only on success, so after an error the values stay in the pages for another try.
    */
   private void onSaved(ApiEvent<Guide> event) {
      hideLoading();
      if (event.hasError()) {
         Api.showErrorDialog(this, event);
      } else {
         finish();
      }
   }

   /** A view per page: a text field or a list of choices, and the review page last. */
   private class WizardPagerAdapter extends PagerAdapter {
      @Override
      public int getCount() {
         // One more than the wizard pages, for the review page.
         return pages.size() + 1;
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
         View view;
         if (position == pages.size()) {
            // Replaced each time the pager builds the review page, so fillReview writes into the
            // newest one.
            mReview = new LinearLayout(GuideIntroActivity.this);
            mReview.setOrientation(LinearLayout.VERTICAL);
            fillReview();
            view = mReview;
         } else if (pages.get(position) instanceof EditTextPage) {
            view = textPage((EditTextPage) pages.get(position), container);
         } else {
            // Any page that is not an EditTextPage is taken to be a SingleChoicePage.
            view = choicePage((SingleChoicePage) pages.get(position));
         }
         container.addView(view);
         return view;
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
         container.removeView((View) object);
      }

      @Override
      public boolean isViewFromObject(View view, Object object) {
         return view == object;
      }

      @Override
      public int getItemPosition(Object object) {
         // Makes notifyDataSetChanged destroy and rebuild every page instead of keeping views with
         // old values.
         return POSITION_NONE;
      }
   }

   private View textPage(EditTextPage page, ViewGroup container) {
      View view = getLayoutInflater().inflate(R.layout.wizard_text_page, container, false);
      ((TextView) view.findViewById(R.id.wizard_page_title)).setText(page.getTitle());
      ((TextView) view.findViewById(R.id.wizard_page_description)).setText(page.getDescription());
      EditText text = (EditText) view.findViewById(R.id.wizard_page_text);
      text.setHint(page.getHint());
      text.setText(page.getValue());
      // The watcher is added after the text is set, so filling the field does not write the value
      // back into the page.
      text.addTextChangedListener(new PageTextWatcher(page));
      return view;
   }

   /** Keeps a text page's value as the user types, on one line unless the page keeps newlines. */
   private static class PageTextWatcher implements TextWatcher {
      private final EditTextPage mPage;

      PageTextWatcher(EditTextPage page) {
         mPage = page;
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
         // When the page asks for it, newlines are stripped before storing, so multi-line input is
         // kept as one line in the value.
         mPage.setValue((mPage.isStripNewlines() ? Utils.stripNewlines(editable) : editable)
          .toString());
      }
   }

   private View choicePage(final SingleChoicePage page) {
      ListView list = new ListView(this);
      list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
      list.setAdapter(new ArrayAdapter<String>(this,
       android.R.layout.simple_list_item_single_choice, page.getChoices()));
      for (int i = 0; i < page.getChoices().length; i++) {
         // Checks the choice that matches the stored value, ignoring case; a null value matches
         // nothing, so no choice is checked.
         if (page.getChoices()[i].equalsIgnoreCase(page.getValue())) {
            list.setItemChecked(i, true);
         }
      }
      list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Stores the choice text exactly as listed.
            page.setValue(page.getChoices()[position]);
         }
      });
      return list;
   }
}
