/*
 * Lists the logged-in user's guides and keeps the list current by fetching it again on each
 * resume, each login, each pull to refresh and each publish or delete answer. Deleting goes
 * through a confirmation dialog whose open state and guide are saved with the instance state, so
 * the dialog shows again after a restart such as a rotation. The API answers arrive on the bus as
 * events, and the list keeps its old rows when a fetch fails.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.drabemex.ifixit.R;
import com.drabemex.ifixit.model.guide.GuideInfo;
import com.drabemex.ifixit.model.user.LoginEvent;
import com.drabemex.ifixit.ui.BaseMenuDrawerActivity;
import com.drabemex.ifixit.util.api.Api;
import com.drabemex.ifixit.util.api.ApiCall;
import com.drabemex.ifixit.util.api.ApiEvent;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.peltetia.mexplorer.aspectj.MXActivityLifeCycle;
import com.squareup.otto.Subscribe;

/**
 * "My guides": the user's guides in a list that is pulled to refresh, a button that starts the
 * intro wizard for a new guide, and the prompt before a guide is deleted.
 */
public class GuideCreateActivity extends BaseMenuDrawerActivity {
   /**
    * Saved-state keys for whether the delete prompt is open and for the guide it names.
    */
   private static final String SHOWING_DELETE = "SHOWING_DELETE";
   private static final String GUIDE_TO_DELETE = "GUIDE_TO_DELETE";

   private PullToRefreshListView mList;
   private GuideAdapter mAdapter;
   private boolean mShowingDelete;
   private GuideInfo mGuideToDelete;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.guide_create);
      mAdapter = new GuideAdapter(this);
      mList = (PullToRefreshListView) findViewById(R.id.guide_create_list);
      mList.setAdapter(mAdapter);
      mList.setOnRefreshListener(new GuideCreateActivity$1(this));
      findViewById(R.id.guide_create_button).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            startActivity(new Intent(GuideCreateActivity.this, GuideIntroActivity.class));
         }
      });
      // After a restart the guide is read back, and the prompt opens again only if it was showing
      // and a guide was saved.
      if (savedInstanceState != null) {
         mGuideToDelete = (GuideInfo) savedInstanceState.getSerializable(GUIDE_TO_DELETE);
         if (savedInstanceState.getBoolean(SHOWING_DELETE) && mGuideToDelete != null) {
            confirmDelete(mGuideToDelete);
         }
      }
   }

   @Override
   protected void onResume() {
      super.onResume();
      // Refreshes on every resume, so coming back from the intro wizard or any other screen shows
      // the current guides.
      Api.call(this, ApiCall.userGuides());
   }

   @Override
   protected void onSaveInstanceState(Bundle state) {
      super.onSaveInstanceState(state);
      state.putBoolean(SHOWING_DELETE, mShowingDelete);
      state.putSerializable(GUIDE_TO_DELETE, mGuideToDelete);
   }

   @Override
   public void onLogin(LoginEvent.Login event) {
      super.onLogin(event);
      Api.call(this, ApiCall.userGuides());
   }

   /** Asks before the guide is deleted. */
   void confirmDelete(GuideInfo guide) {
      // Both fields are set before the dialog appears, so a state save while it is open records
      // it.
      mGuideToDelete = guide;
      mShowingDelete = true;
      AlertDialog dialog = new AlertDialog.Builder(this)
       .setTitle(R.string.delete_guide)
       .setMessage(getString(R.string.delete_guide_message, guide.mTitle))
       .setPositiveButton(R.string.yes, new GuideCreateActivity$5(this))
       .setNegativeButton(R.string.no, new GuideCreateActivity$4(this))
       .create();
      dialog.setOnDismissListener(new GuideCreateActivity$3(this));
      dialog.show();
      // The dialog is passed to MXActivityLifeCycle's aspect only after show().
      MXActivityLifeCycle.aspectOf().ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$7$35d40fb6(dialog);
      MXActivityLifeCycle.aspectOf().ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$8$abd07d04(dialog);
   }

   @Subscribe
   public void onUserGuides(ApiEvent.UserGuides event) {
      // The pull-to-refresh indicator is stopped whatever the result; on error the old rows stay.
      mList.onRefreshComplete();
      if (!event.hasError()) {
         // The rows are replaced as a whole, not merged.
         mAdapter.clear();
         mAdapter.addAll(event.getResult());
      }
   }

   @Subscribe
   public void onPublishStatus(ApiEvent.PublishStatus event) {
      onGuideChanged(event);
   }

   @Subscribe
   public void onDeleteGuide(ApiEvent.DeleteGuide event) {
      onGuideChanged(event);
   }

   /**
    * Publish and delete answers are handled alike: hide the loading indicator, report any error,
    * and reload the list either way so the rows match the site.
    */
   private void onGuideChanged(ApiEvent<?> event) {
      hideLoading();
      if (event.hasError()) {
         Api.showErrorDialog(this, event);
      }
      Api.call(this, ApiCall.userGuides());
   }

   /**
    * This method and the next two let other classes set the prompt flag and read or set the guide
    * to delete; the setters return the value assigned.
    */
   static boolean access$002(GuideCreateActivity activity, boolean showing) {
      return activity.mShowingDelete = showing;
   }

   static GuideInfo access$100(GuideCreateActivity activity) {
      return activity.mGuideToDelete;
   }

   static GuideInfo access$102(GuideCreateActivity activity, GuideInfo guide) {
      return activity.mGuideToDelete = guide;
   }

   /** A GuideListItem per guide. */
   private static class GuideAdapter extends ArrayAdapter<GuideInfo> {
      private final GuideCreateActivity mActivity;

      GuideAdapter(GuideCreateActivity activity) {
         // No layout resource is given because getView always builds or reuses a GuideListItem
         // itself.
         super(activity, 0);
         mActivity = activity;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
         // A recycled row is reused only when it is a GuideListItem, and its guide is set again on
         // every call.
         GuideListItem item = convertView instanceof GuideListItem ? (GuideListItem) convertView :
          new GuideListItem(mActivity);
         item.setGuideItem(getItem(position));
         return item;
      }
   }
}
