/*
 * Keeps a step line's entry in the fragment's line list matched to its text field, and shows or
 * hides a view held by the fragment. After each edit, a non-empty field has its newlines stripped.
 * If the result differs from the stored text, it is written into the list entry for this line. The
 * fragment's access$400 view is then shown when this is the last line and the list does not hold 8
 * entries, and a StepLinesChangedEvent carrying the list is posted on the app bus. An emptied
 * field leaves the stored text alone and hides the view only when the line is last. The two other
 * TextWatcher callbacks do nothing unless the $change hook is set.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.App;
import com.drabemex.ifixit.model.guide.StepLine;
import com.drabemex.ifixit.util.Utils;

public class StepEditLinesFragment$6 implements TextWatcher {

   /**
    * When non-null, each constructor and callback forwards to this shared hook instead of running
    * its local body.
    */
   public static transient volatile IncrementalChange $change;
   public final StepEditLinesFragment this$0;
   /**
    * Looked up in the fragment's list on every edit, so its position is never cached.
    */
   public final StepLine val$line;

   public StepEditLinesFragment$6(final StepEditLinesFragment stepEditLinesFragment,
       final StepLine line) {

      // Read once so both hook checks in this constructor agree even if the field changes in
      // between.
      IncrementalChange localChange = $change;
      this.this$0 = stepEditLinesFragment;
      this.val$line = line;
      StepLine line1;
      StepEditLinesFragment fragment1;
      // The fields were already set above; the values read back from the hook only feed the body
      // dispatch.
      if (localChange != null) {
         Object[] args = new Object[3];
         args[0] = args;
         args[1] = stepEditLinesFragment;
         args[2] = line;
         localChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/create/StepEditLinesFragment;Lcom/drabemex/ifixit/model/guide/StepLine;)Ljava/lang/Object;", args);
         fragment1 = (StepEditLinesFragment) args[1];
         line1 = (StepLine) args[2];
      } else {
         line1 = line;
         fragment1 = stepEditLinesFragment;
      }

      if (localChange != null) {
         localChange._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/StepEditLinesFragment$6;Lcom/drabemex/ifixit/ui/guide/create/StepEditLinesFragment;Lcom/drabemex/ifixit/model/guide/StepLine;)V", new Object[]{this, fragment1, line1});
      }
   }

   @Override
   public void afterTextChanged(final Editable editable) {
      IncrementalChange localChange = $change;
      if (localChange != null) {
         localChange._access$dispatch("afterTextChanged.(Landroid/text/Editable;)V", new Object[]{this, editable});
      } else {
         String newText;
         int index;
         // An empty field never overwrites the stored text and posts no event.
         if (editable.length() <= 0) {
            // Hidden only for the last line, using GONE (8). Example: in a 3-line list, the line
            // at index 2 equals 3 - 1. A line missing from an empty list also matches, since both
            // sides are -1.
            if (StepEditLinesFragment.access$200(this.this$0).indexOf(this.val$line) == StepEditLinesFragment.access$200(this.this$0).size() - 1) {
               StepEditLinesFragment.access$400(this.this$0).setVisibility(8);
            }
         } else {
            // Newlines are removed before comparing, so text that differs from the stored value
            // only by line breaks counts as unchanged.
            newText = Utils.stripNewlines(editable).toString();
            // Skipping equal text avoids a redundant write and event, for instance when the field
            // is filled from the model.
            if (!newText.equals(this.val$line.getTextRaw())) {
               index = StepEditLinesFragment.access$200(this.this$0).indexOf(this.val$line);
               // The entry is fetched by the index indexOf found, which matches by equals. If the
               // line is absent, the index is -1, and the List contract makes get throw
               // IndexOutOfBoundsException.
               StepLine updatedLine = (StepLine) StepEditLinesFragment.access$200(this.this$0).get(index);
               updatedLine.setTextRaw(newText);
               // Example: with 5 lines, editing the one at index 4 makes the view VISIBLE (0);
               // with exactly 8 lines it is left as it was.
               if (StepEditLinesFragment.access$200(this.this$0).size() != 8 && StepEditLinesFragment.access$200(this.this$0).indexOf(this.val$line) == StepEditLinesFragment.access$200(this.this$0).size() - 1) {
                 StepEditLinesFragment.access$400(this.this$0).setVisibility(0);
               }

               // Posted after every stored change, carrying the fragment's access$100 value and
               // the whole list.
               App.getBus().post(new StepLinesChangedEvent(StepEditLinesFragment.access$100(this.this$0), StepEditLinesFragment.access$200(this.this$0)));
            }
         }
      }
   }

   @Override
   public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      IncrementalChange localChange = $change;
      if (localChange != null) {
         localChange._access$dispatch("beforeTextChanged.(Ljava/lang/CharSequence;III)V", new Object[]{this, text, new Integer(start), new Integer(count), new Integer(after)});
      }
   }

   /**
    * Same as beforeTextChanged: the call does nothing unless a hook is installed.
    */
   @Override
   public void onTextChanged(CharSequence text, int start, int before, int count) {
      IncrementalChange localChange = $change;
      if (localChange != null) {
         localChange._access$dispatch("onTextChanged.(Ljava/lang/CharSequence;III)V", new Object[]{this, text, new Integer(start), new Integer(before), new Integer(count)});
      }
   }

   /**
    * Constructor used by the hook. The signature in args[0] is matched by hash: one case leaves
    * fragment and line null, and the other reads them from args[1] and args[2]. An unknown hash
    * throws InstantReloadException.
    */
   StepEditLinesFragment$6(Object[] args, InstantReloadException e) {
      String signature = (String) args[0];
      StepEditLinesFragment fragment1 = null;
      StepLine line1 = null;
      switch (signature.hashCode()) {
         case -1968665286:
            break;
         case -1880071119:
            fragment1 = (StepEditLinesFragment) args[1];
            line1 = (StepLine) args[2];
            break;
         default:
            throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepEditLinesFragment$6"));
      }
      this.this$0 = fragment1;
      this.val$line = line1;
   }

   /**
    * Dispatches a signature hash to the matching super$ helper so the hook can call Object's
    * implementations. Arguments are unboxed through Number, results are boxed, void calls give
    * null, and unknown hashes throw.
    */
   public static Object access$super(StepEditLinesFragment$6 target, String signature, Object... args) {
      try {
         Object result;
         switch (signature.hashCode()) {
            case -2128160755:
               result = target.super$toString();
               break;
            case -1600833221:
               target.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
               result = null;
               break;
            case -1554832987:
               target.super$finalize();
               result = null;
               break;
            case -1166127280:
               target.super$notify();
               result = null;
               break;
            case -1021472056:
               target.super$wait(((Number) args[0]).longValue());
               result = null;
               break;
            case -712101345:
               target.super$notifyAll();
               result = null;
               break;
            case 201261558:
               result = target.super$getClass();
               break;
            case 244142972:
               target.super$wait();
               result = null;
               break;
            case 1403628309: {
               int hashCode = target.super$hashCode();
               result = new Integer(hashCode);
               break;
            }
            case 1814730534: {
               boolean equals = target.super$equals(args[0]);
               result = new Boolean(equals);
               break;
            }
            case 2025021518:
               result = target.super$clone();
               break;
            default:
               throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                   signature, Integer.valueOf(signature.hashCode()),
                   "com/drabemex/ifixit/ui/guide/create/StepEditLinesFragment$6"));
         }
         return result;
      } catch (Throwable undeclared$) {
         // Rethrows the caught throwable itself, checked or not, without wrapping it.
         throw rethrow$(undeclared$);
      }
   }

   // Rethrows any throwable without having to declare checked exceptions.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The cast is erased, so the original object is thrown whatever its type.
      throw (T) thrown;
   }

   /**
    * Each helper below forwards one Object method through super, for access$super to call.
    */
   private String super$toString() {
      return super.toString();
   }

   private void super$wait(long timeout, int nanos) throws InterruptedException {
      super.wait(timeout, nanos);
   }

   private void super$finalize() throws Throwable {
      super.finalize();
   }

   private void super$notify() {
      super.notify();
   }

   private void super$wait(long timeout) throws InterruptedException {
      super.wait(timeout);
   }

   private void super$notifyAll() {
      super.notifyAll();
   }

   private Class super$getClass() {
      return super.getClass();
   }

   private void super$wait() throws InterruptedException {
      super.wait();
   }

   private int super$hashCode() {
      return super.hashCode();
   }

   private boolean super$equals(Object other) {
      return super.equals(other);
   }

   private Object super$clone() throws CloneNotSupportedException {
      return super.clone();
   }

}
