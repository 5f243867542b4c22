/*
 * Edits one step's title and lines. onCreate copies the step's lines from the arguments into
 * lineInfo, and onCreateView builds one row per line with fillBullets. Removal, colour, indent,
 * unindent and reorder all go through onLinesChanged, which rebuilds the rows and posts
 * StepLinesChangedEvent with the step id and the list. The fragment is on the App bus from
 * onCreate to onDestroy, so it receives mic results and line rejections, and it handles only those
 * whose stepid matches its own. Each line's EditText has the line's index as its view id, and that
 * is how those events find the field.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.drabemex.ifixit.App;
import com.drabemex.ifixit.R;
import com.drabemex.ifixit.model.guide.GuideStep;
import com.drabemex.ifixit.model.guide.StepLine;
import com.peltetia.mexplorer.aspectj.MXActivityLifeCycle;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * A step's title and its bullet lines (at most 8), each with its bullet (colour and indent, chosen
 * in ChooseBulletDialog) and a mic button that dictates the line. The line's text field has the
 * line's index as its id.
 */
public class StepEditLinesFragment extends Fragment {
   private static final String STEP = "STEP";
   /**
    * Preference key for the index of the line that dictated text goes to; onMicComplete reads it
    * back and gets -1 when it is unset.
    */
   private static final String MIC_TEXT_LINE_ID_KEY = "MIC_TEXT_LINE_ID_KEY";
   /** How far each level indents a line, here and on the guide screen. */
   public static final int INDENT_DP = 24;

   String title;
   int position;
   /**
    * Working list of the step's lines. Its order gives each row its index, and so the id of each
    * text field.
    */
   ArrayList<StepLine> lineInfo;
   /**
    * fillBullets replaces every child but the last and inserts rows at index i, so the line rows
    * stay ahead of that last child.
    */
   ViewGroup bullets;
   View addButton;
   private ChooseBulletDialog mChooseBulletDialog;
   private boolean mChoosingBullet;

   static StepEditLinesFragment newInstance(GuideStep step) {
      StepEditLinesFragment fragment = new StepEditLinesFragment();
      Bundle args = new Bundle();
      // The step travels serialized in the arguments, and onCreate reads it back from there.
      args.putSerializable(STEP, step);
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public void onCreate(Bundle state) {
      super.onCreate(state);
      GuideStep step = (GuideStep) getArguments().getSerializable(STEP);
      title = step.mTitle;
      position = step.getStepid();
      // A new ArrayList copies only the references. Adding, removing or reordering here leaves
      // step.mLines alone, but the StepLine objects are shared with it.
      lineInfo = new ArrayList<StepLine>(step.mLines);
      // Paired with the unregister in onDestroy, so events stop once the fragment is destroyed.
      App.getBus().register(this);
   }

   @Override
   public void onDestroy() {
      App.getBus().unregister(this);
      super.onDestroy();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
      View view = inflater.inflate(R.layout.step_edit_lines, container, false);
      EditText titleView = (EditText) view.findViewById(R.id.step_edit_title);
      titleView.setText(title);
      titleView.addTextChangedListener(new StepEditLinesFragment$1(this));
      bullets = (ViewGroup) view.findViewById(R.id.step_edit_bullets);
      addButton = view.findViewById(R.id.step_edit_add_bullet);
      addButton.setOnClickListener(new StepEditLinesFragment$2(this));
      // fillBullets needs both bullets and addButton, so it runs after they are looked up.
      fillBullets();
      return view;
   }

   /** A line's view: bullet, text and mic. */
   View getView(StepLine line, int index) {
      View view = getActivity().getLayoutInflater().inflate(R.layout.step_edit_line, bullets,
       false);
      // Level times 24 dp, converted to pixels: level 2 at density 2.0 gives 2 * 24 * 2 = 96 px of
      // left padding. The cast drops any fraction.
      view.setPadding((int) (line.mLevel * INDENT_DP * getResources().getDisplayMetrics().density),
       0, 0, 0);
      TextView bullet = (TextView) view.findViewById(R.id.step_line_bullet);
      bullet.setTextColor(ChooseBulletDialog.colorOf(line.mColor));
      bullet.setOnClickListener(new StepEditLinesFragment$5(this, line));
      EditText text = (EditText) view.findViewById(R.id.step_line_text);
      // onMicComplete and onLineValidation find this field through bullets.findViewById(index).
      text.setId(index);
      text.setText(line.getTextRaw());
      text.addTextChangedListener(new StepEditLinesFragment$6(this, line));
      text.setOnKeyListener(new StepEditLinesFragment$7(this));
      View mic = view.findViewById(R.id.step_line_mic);
      // The mic carries the same index as its tag.
      mic.setTag(index);
      mic.setOnClickListener(new StepEditLinesFragment$8(this));
      return view;
   }

   /**
    * Rebuilds every row from lineInfo, so after a removal the later rows get indices, and field
    * ids, one lower. The add button shows only while there are fewer than 8 lines: at 7 lines it
    * is VISIBLE, at 8 it is GONE.
    */
   private void fillBullets() {
      bullets.removeViews(0, bullets.getChildCount() - 1);
      for (int i = 0; i < lineInfo.size(); i++) {
         bullets.addView(getView(lineInfo.get(i), i), i);
      }
      addButton.setVisibility(lineInfo.size() < 8 ? View.VISIBLE : View.GONE);
   }

   private void onLinesChanged() {
      fillBullets();
      // The event carries lineInfo itself, not a copy.
      App.getBus().post(new StepLinesChangedEvent(position, lineInfo));
   }

   void removeStepLine(int index) {
      // The index must be in range, or remove throws.
      lineInfo.remove(index);
      onLinesChanged();
   }

   boolean isAddButtonVisible() {
      return addButton.getVisibility() == View.VISIBLE;
   }

   void showAddButton() {
      // Ignores the 8-line limit; the next fillBullets sets the visibility again from the count.
      addButton.setVisibility(View.VISIBLE);
   }

   /** With every line deleted, the step gets an empty line to type into. */
   void checkForDeleteAll() {
      // Rebuilds the rows but posts no StepLinesChangedEvent.
      if (lineInfo.isEmpty()) {
         lineInfo.add(new StepLine());
         fillBullets();
      }
   }

   /** Offers no indent past the line above or the deepest level, and no unindent at the top. */
   void restrictDialogOptions(ChooseBulletDialog dialog, StepLine line) {
      int index = lineInfo.indexOf(line);
      if (line.mLevel == 0) {
         dialog.disableOption(ChooseBulletDialog.UNINDENT);
      }
      // The index == 0 test comes first, so get(index - 1) never runs for the top line. A line may
      // go at most one level below the line above it. With levels 0, 1, 1, the second line (1 > 0)
      // cannot indent, while the third (1 > 1 is false) can, reaching level 2.
      if (index == 0 || line.mLevel >= ChooseBulletDialog.MAX_LEVEL ||
       line.mLevel > lineInfo.get(index - 1).mLevel) {
         dialog.disableOption(ChooseBulletDialog.INDENT);
      }
   }

   /** What was chosen in ChooseBulletDialog for the line at the index. */
   void onBulletChosen(int index, int option) {
      mChoosingBullet = false;
      StepLine line = lineInfo.get(index);
      // Values below INDENT are read as indexes into COLORS. INDENT, UNINDENT and REORDER are
      // matched next, and any other value is taken as delete.
      if (option < ChooseBulletDialog.INDENT) {
         line.mColor = ChooseBulletDialog.COLORS[option];
      } else if (option == ChooseBulletDialog.INDENT) {
         line.mLevel++;
      } else if (option == ChooseBulletDialog.UNINDENT) {
         line.mLevel--;
      } else if (option == ChooseBulletDialog.REORDER) {
         BulletReorderFragment reorder = new BulletReorderFragment();
         // With this fragment as target, BulletReorderFragment can return the new order through
         // setLines. That call rebuilds and posts, so this branch returns before onLinesChanged.
         reorder.setTargetFragment(this, 0);
         reorder.show(getFragmentManager(), "fragment_bullet_reorder");
         MXActivityLifeCycle.aspectOf().ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$8$abd07d04(reorder);
         return;
      } else {
         // Nothing changes until the delete button is pressed; that listener gets the index and
         // does the removal, so this branch also returns early.
         AlertDialog dialog = new AlertDialog.Builder(getActivity())
          .setMessage(R.string.delete_line_message)
          .setPositiveButton(R.string.delete, new StepEditLinesFragment$4(this, index))
          .setNegativeButton(R.string.cancel, new StepEditLinesFragment$3(this))
          .create();
         dialog.show();
         MXActivityLifeCycle.aspectOf().ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$7$35d40fb6(dialog);
         MXActivityLifeCycle.aspectOf().ajc$afterReturning$com_peltetia_mexplorer_aspectj_MXActivityLifeCycle$8$abd07d04(dialog);
         return;
      }
      onLinesChanged();
   }

   /** The lines in the order BulletReorderFragment gives them. */
   void setLines(List<StepLine> lines) {
      // The same list object is cleared and refilled, not replaced, so anything already holding
      // lineInfo, such as an earlier StepLinesChangedEvent, sees the new order.
      lineInfo.clear();
      lineInfo.addAll(lines);
      onLinesChanged();
   }

   @Subscribe
   public void onMicComplete(StepMicCompleteEvent event) {
      // Only the first result is used. If the stored index is -1 or its row no longer exists,
      // findViewById returns null and the text stays unchanged.
      if (event.stepid == position && !event.results.isEmpty()) {
         int line = getActivity().getPreferences(0).getInt(MIC_TEXT_LINE_ID_KEY, -1);
         EditText text = (EditText) bullets.findViewById(line);
         if (text != null) {
            text.setText(event.results.get(0));
         }
      }
   }

   @Subscribe
   public void onLineValidation(StepLineValidationEvent event) {
      // bullets is null until onCreateView, while registration starts in onCreate; events in that
      // gap are dropped.
      if (event.stepid == position && bullets != null) {
         EditText text = (EditText) bullets.findViewById(event.index);
         if (text != null) {
            text.setError(getString(R.string.line_rejected));
            text.requestFocus();
         }
      }
   }

   /**
    * Static accessors through which the listener classes read and set this fragment's private
    * fields.
    */
   static int access$100(StepEditLinesFragment fragment) {
      return fragment.position;
   }

   static ArrayList<StepLine> access$200(StepEditLinesFragment fragment) {
      return fragment.lineInfo;
   }

   static View access$400(StepEditLinesFragment fragment) {
      return fragment.addButton;
   }

   static ChooseBulletDialog access$900(StepEditLinesFragment fragment) {
      return fragment.mChooseBulletDialog;
   }

   static ChooseBulletDialog access$902(StepEditLinesFragment fragment, ChooseBulletDialog dialog) {
      return fragment.mChooseBulletDialog = dialog;
   }

   static boolean access$1002(StepEditLinesFragment fragment, boolean choosing) {
      return fragment.mChoosingBullet = choosing;
   }
}
