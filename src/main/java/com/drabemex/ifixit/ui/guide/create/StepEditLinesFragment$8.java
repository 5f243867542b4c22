/*
 * Starts system speech recognition when a line's microphone view is clicked. Before launching, it
 * saves the clicked view's Integer tag in the activity's preferences under MIC_TEXT_LINE_ID_KEY,
 * where code that handles the result can read which line the dictation is for. The intent asks for
 * the free-form language model and for partial results. It is started from the activity with
 * request code 2342, so the reply comes to the activity's onActivityResult with that code. The
 * static $change hook, when set, takes over both the constructor and onClick.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class StepEditLinesFragment$8 implements View.OnClickListener {

   /**
    * When non-null, the constructor and onClick forward to this shared hook instead of running
    * locally.
    */
   public static transient volatile IncrementalChange $change;
   public final StepEditLinesFragment this$0;

   public StepEditLinesFragment$8(StepEditLinesFragment stepEditLinesFragment) {
      // Read once so both hook checks in this constructor agree.
      IncrementalChange localChange = $change;
      this.this$0 = stepEditLinesFragment;
      StepEditLinesFragment fragment1;
      // The fragment travels to the hook in args[1]; the value read back only feeds the body
      // dispatch.
      if (localChange != null) {
         Object[] args = new Object[2];
         args[0] = args;
         args[1] = stepEditLinesFragment;
         localChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/create/StepEditLinesFragment;)Ljava/lang/Object;", args);
         fragment1 = (StepEditLinesFragment) args[1];
      } else {
         fragment1 = stepEditLinesFragment;
      }

      if (localChange != null) {
         localChange._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/StepEditLinesFragment$8;Lcom/drabemex/ifixit/ui/guide/create/StepEditLinesFragment;)V", new Object[]{this, fragment1});
      }
   }

   @Override
   public void onClick(View view) {
      IncrementalChange localChange = $change;
      if (localChange != null) {
         localChange._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
      } else {
         // The action string is the platform's speech recognition intent; a device without a
         // recognizer cannot handle it.
         Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
         intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
         // Mode 0 is MODE_PRIVATE, giving the activity's own preferences file; getActivity must be
         // non-null, so the fragment must be attached.
         SharedPreferences sharedPref = this$0.getActivity().getPreferences(0);
         SharedPreferences.Editor editor = sharedPref.edit();
         // Remember which line the dictated text belongs to
         editor.putInt("MIC_TEXT_LINE_ID_KEY", (Integer) view.getTag()).commit();
         intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
         // Asks the recognizer to also send results while speech is still in progress.
         intent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
         // Launched from the activity rather than the fragment, so the result comes to the
         // activity's onActivityResult with request code 2342.
         this$0.getActivity().startActivityForResult(intent, 2342);
      }
   }

   /**
    * Constructor used by the hook: one hash of the signature in args[0] leaves the fragment null,
    * and another reads it from args[1]. An unknown hash throws InstantReloadException.
    */
   StepEditLinesFragment$8(Object[] args, InstantReloadException e) {
      String signature = (String) args[0];
      StepEditLinesFragment fragment1 = null;
      switch (signature.hashCode()) {
         case -1968665286:
            break;
         case 1934549780:
            fragment1 = (StepEditLinesFragment) args[1];
            break;
         default:
            throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepEditLinesFragment$8"));
      }
      this.this$0 = fragment1;
   }

   /**
    * Lets the hook call Object's methods on a target by signature hash. Numbers are unboxed
    * through Number, int and boolean results are boxed, void calls give null, and an unknown hash
    * throws.
    */
   public static Object access$super(StepEditLinesFragment$8 target, String signature, Object... args) {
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
                   "com/drabemex/ifixit/ui/guide/create/StepEditLinesFragment$8"));
         }
         return result;
      } catch (Throwable undeclared$) {
         // Any throwable from the helpers leaves through rethrow$ as the same object.
         throw rethrow$(undeclared$);
      }
   }

   // Rethrows any throwable without having to declare checked exceptions.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The cast is erased, so the original throwable is thrown as is.
      throw (T) thrown;
   }

   /**
    * Each helper below exposes one Object method through super for access$super.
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
