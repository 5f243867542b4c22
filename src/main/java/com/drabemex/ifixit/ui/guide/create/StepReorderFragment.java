/*
 * Lets the user reorder a guide's steps by dragging. onCreateView puts a copy of the guide's step
 * list into StepTitleAdapter on a DragSortListView and gives this fragment to the drop and remove
 * listeners. Cancel returns to the portal, and done runs saveOrder. saveOrder writes the adapter's
 * order back into the guide and sends it with ApiCall.reorderSteps; StepsActivity's StepReorder
 * subscriber handles the reply and shows the portal again.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.drabemex.ifixit.R;
import com.drabemex.ifixit.model.guide.Guide;
import com.drabemex.ifixit.model.guide.GuideStep;
import com.drabemex.ifixit.util.api.Api;
import com.drabemex.ifixit.util.api.ApiCall;
import com.mobeta.android.dslv.DragSortListView;

import java.util.ArrayList;

/** The guide's steps in a list whose rows are dragged into a new order; Save puts it on the site. */
public class StepReorderFragment extends Fragment {
   private static final String GUIDE = "GUIDE";

   private Guide mGuide;
   private ArrayAdapter<GuideStep> mAdapter;
   private DragSortListView mList;

   static StepReorderFragment newInstance(Guide guide) {
      StepReorderFragment fragment = new StepReorderFragment();
      Bundle args = new Bundle();
      args.putSerializable(GUIDE, guide);
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
      mGuide = (Guide) getArguments().getSerializable(GUIDE);
      View view = inflater.inflate(R.layout.step_reorder, container, false);
      // A copy, so dragging does not touch the guide's steps until saveOrder.
      mAdapter = new StepTitleAdapter(this, new ArrayList<GuideStep>(mGuide.getSteps()));
      mList = (DragSortListView) view.findViewById(R.id.step_reorder_list);
      mList.setAdapter(mAdapter);
      mList.setDropListener(new StepReorderFragment$1(this));
      mList.setRemoveListener(new StepReorderFragment$2(this));
      view.findViewById(R.id.step_reorder_cancel).setOnClickListener(v ->
       ((StepsActivity) getActivity()).showPortal());
      view.findViewById(R.id.step_reorder_done).setOnClickListener(v -> saveOrder());
      return view;
   }

   private void saveOrder() {
      // A new list in adapter order replaces mSteps; the step objects are the same ones.
      mGuide.mSteps = new ArrayList<GuideStep>();
      for (int i = 0; i < mAdapter.getCount(); i++) {
         mGuide.mSteps.add(mAdapter.getItem(i));
      }
      ((StepsActivity) getActivity()).showLoading();
      Api.call(getActivity(), ApiCall.reorderSteps(mGuide));
   }

   /**
    * Static accessors through which the drop and remove listeners reach the adapter and the list.
    */
   static ArrayAdapter<GuideStep> access$000(StepReorderFragment fragment) {
      return fragment.mAdapter;
   }

   static ListView access$100(StepReorderFragment fragment) {
      return fragment.mList;
   }

   /** A row per step, with its title. */
   private static class StepTitleAdapter extends ArrayAdapter<GuideStep> {
      StepTitleAdapter(Fragment fragment, ArrayList<GuideStep> steps) {
         // simple_list_item_1 is a single TextView, which the cast in getView relies on.
         super(fragment.getActivity(), android.R.layout.simple_list_item_1, steps);
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
         TextView row = (TextView) super.getView(position, convertView, parent);
         // Shows the step's title in place of the adapter's default toString text.
         row.setText(getItem(position).mTitle);
         return row;
      }
   }
}
