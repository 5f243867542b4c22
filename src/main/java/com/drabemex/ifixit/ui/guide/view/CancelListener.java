/*
 * Closes the restart dialog and finishes the video activity when the user picks the dialog's
 * negative button. CompletionListener builds one for the close button of the dialog it shows when
 * playback ends, passing itself, and onClick reaches the activity through that listener's activity
 * field. While the static $change field is non-null, the constructor and onClick hand their work
 * to it through _access$dispatch. access$super, checkConstructorCall and the super$ helpers serve
 * that patched path.
 */
package com.drabemex.ifixit.ui.guide.view;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class CancelListener implements DialogInterface.OnClickListener {
   // Set by Instant Run when a patched version of this class is loaded
   public static transient volatile IncrementalChange $change;
   public final CompletionListener listener;
   public CancelListener(CompletionListener listener) {
      // Read into a local once so both checks below see the same value even if the volatile field
      // is swapped while the constructor runs.
      IncrementalChange change = $change;
      this.listener = listener;
      CompletionListener dispatchedListener;
      if(change != null) {
         Object[] args = new Object[2];
         args[0] = args;
         args[1] = listener;
         Object[] superArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/view/VideoViewActivity$2;)Ljava/lang/Object;", args);
         // Read back after dispatch so a patched init$args can substitute the argument. Only
         // init$body sees the substitute, because the final field already holds the listener as it
         // was passed.
         dispatchedListener = (CompletionListener) args[1];
         // The returned array must start with a signature string that checkConstructorCall
         // accepts, otherwise construction fails with an InstantReloadException.
         checkConstructorCall(superArgs);
      } else {
         dispatchedListener = listener;
      }
      if(change != null) {
         change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/view/VideoViewActivity$2$1;Lcom/drabemex/ifixit/ui/guide/view/VideoViewActivity$2;)V", new Object[]{this, dispatchedListener});
      }
   }

   public void onClick(DialogInterface dialog, int id) {
      IncrementalChange change = $change;
      if(change != null) {
         change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[]{this, dialog, new Integer(id)});
      } else {
         // The dialog is cancelled before the activity held by the listener is finished; a null
         // listener or a null activity would throw here.
         dialog.cancel();
         this.listener.activity.finish();
      }
   }

   // Accepts only the constructors a patched class may chain to
   private static void checkConstructorCall(Object[] args) {
      String signature = (String) args[0];
      // Only the String.hashCode of the signature is compared. Any hash outside the two cases
      // throws, naming the signature, its hash and a fixed class path.
      switch(signature.hashCode()) {
      case -1968665286:
      case 945423201:
         break;
      default:
         throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
               signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/view/VideoViewActivity$2$1"));
      }
   }

   // Lets patched code reach the Object methods of this instance
   public static Object access$super(CancelListener target, String signature, Object... args) {
      try {
         Object result;
         switch(signature.hashCode()) {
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
                  signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/view/VideoViewActivity$2$1"));
         }
         return result;
      } catch(Throwable undeclared$) {
         // Checked throwables, such as InterruptedException from wait, leave through rethrow$
         // unchanged, so access$super needs no throws clause.
         throw rethrow$(undeclared$);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the throwable is rethrown as is. The
      // RuntimeException return type only lets callers write throw rethrow$(...), since the method
      // never returns.
      throw (T) thrown;
   }

   /**
    * A static method cannot call super on an instance, so these private helpers make the Object
    * implementations reachable from access$super.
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
