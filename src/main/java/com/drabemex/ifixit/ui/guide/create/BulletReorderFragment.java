/*
 * Edits a copy of the target StepEditLinesFragment's lines in a drag-and-sort list. The drop and
 * remove listeners work on the adapter, and applyOrder hands the adapter's rows back to the
 * target, so the target's own list is untouched until that call.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.drabemex.ifixit.model.guide.StepLine;
import com.drabemex.ifixit.R;
import com.mobeta.android.dslv.DragSortListView;

import java.util.ArrayList;

/**
 * The step's lines in a list whose rows are dragged into a new order or flung away; OK gives the
 * lines to the target StepEditLinesFragment, Cancel leaves them.
 */
public class BulletReorderFragment extends DialogFragment {
   private ArrayAdapter<StepLine> mAdapter;
   private DragSortListView mList;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
      View view = inflater.inflate(R.layout.bullet_reorder, container, false);
      // The copy lets Cancel leave the target's lineInfo as it was; the target must be a
      // StepEditLinesFragment, or the cast throws.
      mAdapter = new LineAdapter(this,
       new ArrayList<StepLine>(((StepEditLinesFragment) getTargetFragment()).lineInfo));
      mList = (DragSortListView) view.findViewById(R.id.bullet_reorder_list);
      mList.setAdapter(mAdapter);
      mList.setDropListener(new BulletReorderFragment$1(this));
      mList.setRemoveListener(new BulletReorderFragment$2(this));
      view.findViewById(R.id.bullet_reorder_ok).setOnClickListener(new BulletReorderFragment$3(this));
      view.findViewById(R.id.bullet_reorder_cancel)
       .setOnClickListener(new BulletReorderFragment$4(this));
      return view;
   }

   private void applyOrder() {
      ArrayList<StepLine> lines = new ArrayList<StepLine>();
      // Reads the rows in their current adapter order, so the target receives the list with its
      // drags and removals applied.
      for (int i = 0; i < mAdapter.getCount(); i++) {
         lines.add(mAdapter.getItem(i));
      }
      ((StepEditLinesFragment) getTargetFragment()).setLines(lines);
   }

   /**
    * This method and the next two give the listener classes the adapter, the list and applyOrder.
    */
   static ArrayAdapter<StepLine> access$000(BulletReorderFragment fragment) {
      return fragment.mAdapter;
   }

   static ListView access$100(BulletReorderFragment fragment) {
      return fragment.mList;
   }

   static void access$200(BulletReorderFragment fragment) {
      fragment.applyOrder();
   }

   /** A row per line, with its text. */
   private static class LineAdapter extends ArrayAdapter<StepLine> {
      LineAdapter(DialogFragment fragment, ArrayList<StepLine> lines) {
         super(fragment.getActivity(), android.R.layout.simple_list_item_1, lines);
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
         // The default row text would come from the line's toString, so each row's text is set to
         // the line's raw text instead.
         TextView row = (TextView) super.getView(position, convertView, parent);
         row.setText(getItem(position).getTextRaw());
         return row;
      }
   }
}
