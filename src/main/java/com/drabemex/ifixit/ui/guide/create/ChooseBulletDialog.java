package com.drabemex.ifixit.ui.guide.create;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.ArrayAdapter;

import com.drabemex.ifixit.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The choices for one bullet line: its colour, indent or unindent, reordering the lines, or
 * deleting the line; the target StepEditLinesFragment gets the choice.
 */
public class ChooseBulletDialog extends DialogFragment {
   /** The colours as StepLine holds them, in the order of R.array.bullet_options. */
   static final String[] COLORS = {"black", "red", "orange", "yellow", "green", "light_blue",
    "blue", "violet"};
   private static final int[] COLOR_VALUES = {Color.BLACK, Color.RED, 0xffff8800, 0xffddcc00,
    0xff00aa00, 0xff33b5e5, Color.BLUE, 0xff8800cc};
   static final int INDENT = 8;
   static final int UNINDENT = 9;
   static final int REORDER = 10;
   static final int MAX_LEVEL = 3;

   private int mStepIndex;
   private final Set<Integer> mDisabled = new HashSet<Integer>();
   /** The options the list offers, in its order, and the list's names of them once it exists. */
   private final List<Integer> mOptions = new ArrayList<Integer>();
   private ArrayAdapter<String> mItems;

   public static int colorOf(String color) {
      for (int i = 0; i < COLORS.length; i++) {
         if (COLORS[i].equals(color)) {
            return COLOR_VALUES[i];
         }
      }
      return Color.BLACK;
   }

   /** The index of the line the choice is for. */
   public void setStepIndex(int index) {
      mStepIndex = index;
   }

   /**
    * Leaves the option out; once the list is built (the SDK's after-show call builds it before
    * the fragment restricts the options), the option leaves the list.
    */
   void disableOption(int option) {
      mDisabled.add(option);
      int at = mOptions.indexOf(option);
      if (at >= 0) {
         mOptions.remove(at);
         mItems.remove(mItems.getItem(at));
      }
   }

   @Override
   public Dialog onCreateDialog(Bundle state) {
      String[] names = getResources().getStringArray(R.array.bullet_options);
      mOptions.clear();
      mItems = new ArrayAdapter<String>(getActivity(), android.R.layout.select_dialog_item);
      for (int i = 0; i < names.length; i++) {
         if (!mDisabled.contains(i)) {
            mOptions.add(i);
            mItems.add(names[i]);
         }
      }
      return new AlertDialog.Builder(getActivity())
       .setAdapter(mItems, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
             ((StepEditLinesFragment) getTargetFragment()).onBulletChosen(mStepIndex,
              mOptions.get(which));
          }
       })
       .create();
   }
}
