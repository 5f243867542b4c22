/*
 * Starts video playback once the MediaPlayer reports that it is prepared. Before starting, it
 * dismisses whatever VideoViewActivity.access$000 returns, when that is non-null, and requests
 * focus on the object from access$100. It holds only the activity given at construction. When
 * $change is set, both the constructor and onPrepared forward to the patch through
 * _access$dispatch, with checkConstructorCall and access$super backing that route.
 */
package com.drabemex.ifixit.ui.guide.view;

import android.media.MediaPlayer;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class PreparedListener implements MediaPlayer.OnPreparedListener {
   // Set by Instant Run when a patched version of this class is loaded
   public static transient volatile IncrementalChange $change;
   /**
    * Must be non-null for the unpatched onPrepared, which passes it to both static accessors.
    */
   public final VideoViewActivity activity;
   public PreparedListener(VideoViewActivity activity) {
      // One read of the volatile field decides both branches, so the two checks in this
      // constructor agree even if the field changes meanwhile.
      IncrementalChange change = $change;
      this.activity = activity;
      VideoViewActivity dispatchedActivity;
      if(change != null) {
         Object[] args = new Object[2];
         args[0] = args;
         args[1] = activity;
         Object[] superArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabemex/ifixit/ui/guide/view/VideoViewActivity;)Ljava/lang/Object;", args);
         dispatchedActivity = (VideoViewActivity) args[1];
         // A returned array whose first element is not an accepted signature string aborts
         // construction with InstantReloadException.
         checkConstructorCall(superArgs);
      } else {
         dispatchedActivity = activity;
      }
      if(change != null) {
         change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/view/VideoViewActivity$1;Lcom/drabemex/ifixit/ui/guide/view/VideoViewActivity;)V", new Object[]{this, dispatchedActivity});
      }
   }

   public void onPrepared(MediaPlayer mp) {
      IncrementalChange change = $change;
      if(change != null) {
         change._access$dispatch("onPrepared.(Landroid/media/MediaPlayer;)V", new Object[]{this, mp});
      } else {
         // The accessor is called again for the dismiss, so it must return the same non-null
         // object both times for the check to protect that call.
         if(VideoViewActivity.access$000(this.activity) != null) {
            VideoViewActivity.access$000(this.activity).dismiss();
         }

         VideoViewActivity.access$100(this.activity).requestFocus();
         // MediaPlayer.start is valid here because this callback fires only after preparation
         // completes. Starting comes last, after the dismiss and the focus request.
         mp.start();
      }
   }

   // Accepts only the constructors a patched class may chain to
   private static void checkConstructorCall(Object[] args) {
      String signature = (String) args[0];
      // Two hashes are accepted: the first is shared by every listener here, and the second
      // belongs to this class.
      switch(signature.hashCode()) {
      case -1968665286:
      case 560624445:
         break;
      default:
         throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
               signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/view/VideoViewActivity$1"));
      }
   }

   // Lets patched code reach the Object methods of this instance
   public static Object access$super(PreparedListener target, String signature, Object... args) {
      try {
         Object result;
         // Dispatch is by hash. For example, a call naming wait with a long timeout and an int
         // nanos value reaches super$wait(long, int) with args[0].longValue() and
         // args[1].intValue().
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
                  signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/guide/view/VideoViewActivity$1"));
         }
         return result;
      } catch(Throwable undeclared$) {
         // All throwables pass through rethrow$, so InterruptedException or
         // CloneNotSupportedException reaches the caller exactly as thrown.
         throw rethrow$(undeclared$);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }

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

   /**
    * Object.clone throws CloneNotSupportedException here because the class does not implement
    * Cloneable, and the exception reaches the caller of access$super through rethrow$.
    */
   private Object super$clone() throws CloneNotSupportedException {
      return super.clone();
   }
}
