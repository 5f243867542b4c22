/*
 * A Runnable that captures a CommentsActivity and an int position and, when run, calls
 * setSelection with that position on the object CommentsActivity.access$600 returns for the
 * activity. Both the constructor and run first read the static $change hook; when it is set, the
 * call is forwarded through _access$dispatch with a method signature string and the arguments
 * boxed in an Object array, and run's own body is skipped. access$super lets that hook reach the
 * Object methods of an instance by name, and rethrow$ carries any exception out of it unchanged.
 */
package com.drabemex.ifixit.ui.guide;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class CommentsActivity$5 implements Runnable {
   // Set by Instant Run to redirect calls to patched code
   public static transient volatile IncrementalChange $change;
   /**
    * Activity whose access$600 result receives the selection; fixed at construction.
    */
   public final CommentsActivity this$0;
   /**
    * Position handed to setSelection, stored as given with no range check here.
    */
   public final int val$position;

   public CommentsActivity$5(CommentsActivity activity, int position) {
      // Reading the volatile hook once into a local keeps both dispatch checks below consistent
      // even if $change is replaced in between.
      IncrementalChange change = $change;
      this.this$0 = activity;
      // The captured activity and position are stored first, straight from the caller's arguments,
      // before any hook is consulted.
      this.val$position = position;
      CommentsActivity target = activity;
      if(change != null) {
         // Slot 0 holds the array itself, slots 1 and 2 the arguments with the int boxed; the
         // dispatched init$args may overwrite slots 1 and 2, and the values read back are what
         // init$body receives.
         Object[] args = new Object[3];
         args[0] = args;
         args[1] = activity;
         args[2] = new Integer(position);
         change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/CommentsActivity;I)Ljava/lang/Object;", args);
         target = (CommentsActivity)args[1];
         position = ((Number)args[2]).intValue();
      }

      if(change != null) {
         change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/CommentsActivity$5;Lcom/drabemex/ifixit/ui/guide/CommentsActivity;I)V", new Object[]{this, target, new Integer(position)});
      }
   }

   @Override
   public void run() {
      com.android.tools.fd.runtime.IncrementalChange incrementalChange = $change;
      if (incrementalChange != null) {
         incrementalChange._access$dispatch("run.()V", new Object[]{this});
      } else {
         // Reached only when no hook is set, using the activity and position captured at
         // construction.
         CommentsActivity.access$600(this.this$0).setSelection(this.val$position);
      }
   }

   public static Object access$super(CommentsActivity$5 target, String name, Object... args) {
      try {
         Object result;
         // Dispatch is keyed by name.hashCode(), each case matching one method name; boxed
         // arguments are unboxed through Number, and void methods yield null.
         switch(name.hashCode()) {
            case -2128160755:
               result = target.super$toString();
               break;
            case -1600833221:
               target.super$wait(((Number)args[0]).longValue(), ((Number)args[1]).intValue());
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
               target.super$wait(((Number)args[0]).longValue());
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
               // A name whose hash matches no case raises InstantReloadException naming the
               // string, its hash and this class.
               throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/drabemex/ifixit/ui/guide/CommentsActivity$5"));
         }
         return result;
      } catch(Throwable undeclared$) {
         // Any throwable from the called method, including checked ones such as
         // InterruptedException or CloneNotSupportedException, leaves through rethrow$ without
         // being wrapped.
         throw rethrow$(undeclared$);
      }
   }

   // Rethrows any throwable without having to declare it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // T is erased, so the cast is unchecked and the original throwable is thrown as it is; the
      // RuntimeException return type only lets callers write throw rethrow$(...) so the compiler
      // sees no normal return.
      throw (T)thrown;
   }

   /**
    * Each super$ helper calls the inherited Object implementation, giving access$super a route to
    * it from outside the class.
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
