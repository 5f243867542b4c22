/*
 * Stops the Enter key from reaching the view this listener is set on: onKey reports such events as
 * consumed and lets every other key through. The enclosing fragment is kept in a field set by
 * either constructor. As in the other listeners, each call first checks the static $change hook
 * and forwards to it when one is installed.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.view.KeyEvent;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class StepEditLinesFragment$7 implements View.OnKeyListener {

   /**
    * When non-null, the constructor and onKey hand their work to this shared hook.
    */
   public static transient volatile IncrementalChange $change;
   public final StepEditLinesFragment this$0;

   public StepEditLinesFragment$7(final StepEditLinesFragment stepEditLinesFragment) {
      // Read once so both checks in this constructor see the same hook.
      IncrementalChange localChange = $change;
      this.this$0 = stepEditLinesFragment;
      StepEditLinesFragment fragment1;
      // The array sent to the hook carries the fragment in args[1]; the value read back is only
      // passed to the body dispatch.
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
         localChange._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/create/StepEditLinesFragment$7;Lcom/drabemex/ifixit/ui/guide/create/StepEditLinesFragment;)V", new Object[]{this, fragment1});
      }
   }

   @Override
   public boolean onKey(View view, int keyCode, KeyEvent event) {
      IncrementalChange localChange = $change;
      if (localChange != null) {
         // The hook's result is cast to Boolean and unboxed, so a null result would throw
         // NullPointerException.
         return (Boolean) localChange._access$dispatch("onKey.(Landroid/view/View;ILandroid/view/KeyEvent;)Z", new Object[]{this, view, new Integer(keyCode), event});
      } else {
         boolean consumed = false;
         // 66 is KeyEvent.KEYCODE_ENTER
         if (keyCode == 66) {
            consumed = true;
         }

         return consumed;
      }
   }

   /**
    * Constructor used by the hook: one hash of the signature in args[0] leaves the fragment null,
    * and another reads it from args[1]. Any other hash throws InstantReloadException.
    */
   StepEditLinesFragment$7(Object[] args, InstantReloadException e) {
      String signature = (String) args[0];
      StepEditLinesFragment fragment1 = null;
      switch (signature.hashCode()) {
         case -1968665286:
            break;
         case -552569995:
            fragment1 = (StepEditLinesFragment) args[1];
            break;
         default:
            throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/create/StepEditLinesFragment$7"));
      }
      this.this$0 = fragment1;
   }

   /**
    * Routes a signature hash to one super$ helper, unboxing numeric arguments and boxing int or
    * boolean results. Void calls return null, and an unknown hash throws InstantReloadException.
    */
   public static Object access$super(StepEditLinesFragment$7 target, String signature, Object... args) {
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
                   "com/drabemex/ifixit/ui/guide/create/StepEditLinesFragment$7"));
         }
         return result;
      } catch (Throwable undeclared$) {
         // The throwable caught here is rethrown as the same object through rethrow$.
         throw rethrow$(undeclared$);
      }
   }

   // Rethrows any throwable without having to declare checked exceptions.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // With the cast erased, any throwable, checked or not, leaves unchanged.
      throw (T) thrown;
   }

   /**
    * Each helper below calls the Object implementation through super so access$super can reach it.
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
